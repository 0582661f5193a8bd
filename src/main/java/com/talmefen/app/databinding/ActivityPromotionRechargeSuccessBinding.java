/*
 * Gives typed access to the three views of activity_promotion_recharge_success: a top bar, a
 * content LinearLayout and a tip TextView. Every inflate and bind overload ends with
 * ViewDataBinding using this layout resource. ViewDataBinding constructs the concrete subclass,
 * which passes the views into the protected constructor. The fields are final and set only there.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityPromotionRechargeSuccessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TopBar topBar;

    /**
     * Stores each view as given. _localFieldCount goes to the base class, and the shown subclass
     * passes 0.
     */
    protected ActivityPromotionRechargeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout,
            TextView tipText,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tipText = tipText;
        this.topBar = topBar;
    }

    /**
     * Uses the default component. If attachToRoot is true, the inflated view is added to root, so
     * root must be non-null in that case.
     */
    @NonNull
    public static ActivityPromotionRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPromotionRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPromotionRechargeSuccessBinding>inflateInternal(inflater, R.layout.activity_promotion_recharge_success, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityPromotionRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPromotionRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPromotionRechargeSuccessBinding>inflateInternal(inflater, R.layout.activity_promotion_recharge_success, null, false, component);
    }

    /**
     * Wraps an existing view. The result is cast to this type, so the view should be the root of
     * activity_promotion_recharge_success.
     */
    public static ActivityPromotionRechargeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPromotionRechargeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPromotionRechargeSuccessBinding) bind(component, view, R.layout.activity_promotion_recharge_success);
    }
}
