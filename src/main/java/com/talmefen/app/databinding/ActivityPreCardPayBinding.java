package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityPreCardPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;

    @NonNull
    public final android.widget.LinearLayout agreementLayout;

    @NonNull
    public final android.widget.CheckBox aliPayCheckBox;

    @NonNull
    public final android.widget.LinearLayout aliPayLayout;

    @NonNull
    public final android.widget.CheckBox balancePayCheckBox;

    @NonNull
    public final android.widget.LinearLayout balancePayLayout;

    @NonNull
    public final android.widget.LinearLayout balanceSection;

    @NonNull
    public final android.widget.TextView basePackageTip;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.ImageView couponArrow;

    @NonNull
    public final android.widget.LinearLayout couponLayout;

    @NonNull
    public final android.widget.TextView couponText;

    @NonNull
    public final android.widget.TextView operatorNameText;

    @NonNull
    public final android.widget.TextView packagePriceText;

    @NonNull
    public final android.widget.TextView packageTypeText;

    @NonNull
    public final com.talmefen.app.widget.LoadingButton payButton;

    @NonNull
    public final android.widget.LinearLayout prechargeAmountLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView prechargeRecyclerView;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    @NonNull
    public final android.widget.TextView validityText;

    @NonNull
    public final android.widget.CheckBox wechatPayCheckBox;

    @NonNull
    public final android.widget.LinearLayout wechatPayLayout;

    protected com.talmefen.app.home.ui.PreCardPayActivity.PayActionHandler mHandler;

    protected ActivityPreCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox agreementCheckBox,
            android.widget.LinearLayout agreementLayout,
            android.widget.CheckBox aliPayCheckBox,
            android.widget.LinearLayout aliPayLayout,
            android.widget.CheckBox balancePayCheckBox,
            android.widget.LinearLayout balancePayLayout,
            android.widget.LinearLayout balanceSection,
            android.widget.TextView basePackageTip,
            android.widget.LinearLayout contentLayout,
            android.widget.ImageView couponArrow,
            android.widget.LinearLayout couponLayout,
            android.widget.TextView couponText,
            android.widget.TextView operatorNameText,
            android.widget.TextView packagePriceText,
            android.widget.TextView packageTypeText,
            com.talmefen.app.widget.LoadingButton payButton,
            android.widget.LinearLayout prechargeAmountLayout,
            androidx.recyclerview.widget.RecyclerView prechargeRecyclerView,
            com.talmefen.app.widget.topbar.TopBar topBar,
            android.widget.TextView validityText,
            android.widget.CheckBox wechatPayCheckBox,
            android.widget.LinearLayout wechatPayLayout) {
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

    public abstract void setHandler(@Nullable com.talmefen.app.home.ui.PreCardPayActivity.PayActionHandler handler);

    @Nullable
    public com.talmefen.app.home.ui.PreCardPayActivity.PayActionHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityPreCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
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
        return ViewDataBinding.<ActivityPreCardPayBinding>inflateInternal(inflater, R.layout.activity_pre_card_pay, null, false, component);
    }

    public static ActivityPreCardPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreCardPayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPreCardPayBinding) bind(component, view, R.layout.activity_pre_card_pay);
    }
}
