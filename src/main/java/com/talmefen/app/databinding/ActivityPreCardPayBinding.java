/*
 * Binding type for the pre-card pay screen. It exposes twenty-two views of
 * R.layout.activity_pre_card_pay and one layout variable of type
 * PreCardPayActivity.PayActionHandler. The views cover the package price, type, operator name and
 * validity, a precharge amount list, a balance section, a coupon row, three payment rows each with
 * a check box, an agreement row and the pay button. The implementation routes clicks on several of
 * these views to the handler held in mHandler. The static inflate and bind overloads build an
 * instance with the default or a given binding component.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.home.ui.PreCardPayActivity;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityPreCardPayBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final CheckBox aliPayCheckBox;

    @NonNull
    public final LinearLayout aliPayLayout;

    @NonNull
    public final CheckBox balancePayCheckBox;

    /**
     * In the implementation, a click here calls the handler's selectBalancePay. wechatPayLayout
     * and aliPayLayout call selectWeChatPay and selectAliPay the same way.
     */
    @NonNull
    public final LinearLayout balancePayLayout;

    @NonNull
    public final LinearLayout balanceSection;

    @NonNull
    public final TextView basePackageTip;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView couponArrow;

    /**
     * Clicks on this row call the handler's openCouponSelect.
     */
    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView operatorNameText;

    @NonNull
    public final TextView packagePriceText;

    @NonNull
    public final TextView packageTypeText;

    /**
     * The implementation attaches a listener here that calls the handler's submitPay.
     */
    @NonNull
    public final LoadingButton payButton;

    @NonNull
    public final LinearLayout prechargeAmountLayout;

    @NonNull
    public final RecyclerView prechargeRecyclerView;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView validityText;

    @NonNull
    public final CheckBox wechatPayCheckBox;

    @NonNull
    public final LinearLayout wechatPayLayout;

    /**
     * Null until setHandler runs. The click dispatch reads it on each click and ignores clicks
     * while it is null.
     */
    protected PreCardPayActivity.PayActionHandler mHandler;

    /**
     * Parameters follow alphabetical field order. The implementation casts each one from its slot
     * in the bindings array, for example payButton from slot 10 and topBar from slot 11.
     */
    protected ActivityPreCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox agreementCheckBox,
            LinearLayout agreementLayout,
            CheckBox aliPayCheckBox,
            LinearLayout aliPayLayout,
            CheckBox balancePayCheckBox,
            LinearLayout balancePayLayout,
            LinearLayout balanceSection,
            TextView basePackageTip,
            LinearLayout contentLayout,
            ImageView couponArrow,
            LinearLayout couponLayout,
            TextView couponText,
            TextView operatorNameText,
            TextView packagePriceText,
            TextView packageTypeText,
            LoadingButton payButton,
            LinearLayout prechargeAmountLayout,
            RecyclerView prechargeRecyclerView,
            TopBar topBar,
            TextView validityText,
            CheckBox wechatPayCheckBox,
            LinearLayout wechatPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.agreementLayout = agreementLayout;
        this.aliPayCheckBox = aliPayCheckBox;
        this.aliPayLayout = aliPayLayout;
        this.balancePayCheckBox = balancePayCheckBox;
        this.balancePayLayout = balancePayLayout;
        this.balanceSection = balanceSection;
        this.basePackageTip = basePackageTip;
        this.contentLayout = contentLayout;
        this.couponArrow = couponArrow;
        this.couponLayout = couponLayout;
        this.couponText = couponText;
        this.operatorNameText = operatorNameText;
        this.packagePriceText = packagePriceText;
        this.packageTypeText = packageTypeText;
        this.payButton = payButton;
        this.prechargeAmountLayout = prechargeAmountLayout;
        this.prechargeRecyclerView = prechargeRecyclerView;
        this.topBar = topBar;
        this.validityText = validityText;
        this.wechatPayCheckBox = wechatPayCheckBox;
        this.wechatPayLayout = wechatPayLayout;
    }

    /**
     * Also reached through setVariable with BR.handler. The implementation stores the value,
     * raises its dirty bit and requests a rebind.
     */
    public abstract void setHandler(@Nullable PreCardPayActivity.PayActionHandler handler);

    @Nullable
    public PreCardPayActivity.PayActionHandler getHandler() {
        // Returns the handler last passed to setHandler, or null before any call.
        return mHandler;
    }

    @NonNull
    public static ActivityPreCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null root with attachToRoot false gives a detached tree. With a root and true, the
        // inflated views are added to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreCardPayBinding>inflateInternal(inflater, R.layout.activity_pre_card_pay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreCardPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with no parent, so the returned root is not attached
        // anywhere.
        return ViewDataBinding.<ActivityPreCardPayBinding>inflateInternal(inflater, R.layout.activity_pre_card_pay, null, false, component);
    }

    public static ActivityPreCardPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreCardPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_pre_card_pay.
        return (ActivityPreCardPayBinding) bind(component, view, R.layout.activity_pre_card_pay);
    }
}
