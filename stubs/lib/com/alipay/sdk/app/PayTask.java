package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (Alipay is a billing host): it answers at once that the
 * user cancelled ("6001") and never reports an order paid.
 */
public class PayTask {
    /** A test's stand-in for the user in the Alipay app: runs with the order info before the answer. */
    public static java.util.function.Consumer<String> onPay;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (onPay != null) onPay.accept(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
