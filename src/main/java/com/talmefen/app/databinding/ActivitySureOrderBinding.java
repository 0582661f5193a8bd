/*
 * Declares the typed binding for the activity_sure_order layout, exposing twenty-nine views as
 * public final fields and holding a ClickHandler. A subclass passes every view through the long
 * constructor and implements setEventHandler; the handler field is assigned only by subclasses.
 * The static inflate overloads call ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads look up the binding for an already-inflated view. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.promotion.ui.SureOrderActivity;
import com.talmefen.app.widget.DrawLineTextView;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivitySureOrderBinding extends ViewDataBinding {
    /**
     * aliPayLayout, balanceLayout, noticeView and wechatPayView are RelativeLayouts; the checkable
     * rows are separate CheckBox fields.
     */
    @NonNull
    public final RelativeLayout aliPayLayout;
    @NonNull
    public final AppCompatImageView autoOrder;
    @NonNull
    public final TextView autoOrderText;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final ImageView preCardToastLayout;
    /**
     * cbAgreeAgreement is the CheckBox for the agreement row, distinct from the protocolCheckBox
     * container below.
     */
    @NonNull
    public final CheckBox cbAgreeAgreement;
    /**
     * aliPayRow, balanceRow and wechatRow are CheckBox views, so each carries its own checked
     * state apart from the RelativeLayout fields.
     */
    @NonNull
    public final CheckBox aliPayRow;
    @NonNull
    public final CheckBox balanceRow;
    @NonNull
    public final CheckBox wechatRow;
    @NonNull
    public final LinearLayout couponWrapper;
    @NonNull
    public final LinearLayout llServiceAgree;
    @NonNull
    public final LinearLayout morePayLl;
    /**
     * The NestedScrollView holding the scrollable part of the order screen.
     */
    @NonNull
    public final NestedScrollView orderScrollView;
    @NonNull
    public final TextView packageMoney;
    @NonNull
    public final TextView packageName;
    @NonNull
    public final TextView packageTime;
    @NonNull
    public final TextView packageTypeTip;
    /**
     * A LoadingButton rather than a plain Button.
     */
    @NonNull
    public final LoadingButton submitButton;
    @NonNull
    public final TextView payMoney;
    /**
     * A DrawLineTextView, not a plain TextView, placed alongside payMoney in the field order.
     */
    @NonNull
    public final DrawLineTextView payMoneyOri;
    @NonNull
    public final RelativeLayout noticeView;
    /**
     * A ConstraintLayout, not a CheckBox; code that casts it to CheckBox fails at runtime.
     */
    @NonNull
    public final ConstraintLayout protocolCheckBox;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCouponSelect;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView preChargeTipsView;
    @NonNull
    public final TextView supplementView;
    @NonNull
    public final RelativeLayout wechatPayView;
    /**
     * Stays null until a subclass's setEventHandler stores one; getEventHandler returns it without
     * checks.
     */
    @Nullable
    protected SureOrderActivity.ClickHandler mEventHandler;

    /**
     * Parameters follow the field declaration order, and each one is assigned unchanged;
     * _localFieldCount goes to ViewDataBinding.
     */
    protected ActivitySureOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout aliPayLayout, AppCompatImageView autoOrder, TextView autoOrderText, RelativeLayout balanceLayout, ImageView preCardToastLayout, CheckBox cbAgreeAgreement, CheckBox aliPayRow, CheckBox balanceRow, CheckBox wechatRow, LinearLayout couponWrapper, LinearLayout llServiceAgree, LinearLayout morePayLl, NestedScrollView orderScrollView, TextView packageMoney, TextView packageName, TextView packageTime, TextView packageTypeTip, LoadingButton submitButton, TextView payMoney, DrawLineTextView payMoneyOri, RelativeLayout noticeView, ConstraintLayout protocolCheckBox, TopBar topBar, TextView tvBalance, TextView tvCouponSelect, TextView tvNotice, TextView preChargeTipsView, TextView supplementView, RelativeLayout wechatPayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayLayout = aliPayLayout;
        this.autoOrder = autoOrder;
        this.autoOrderText = autoOrderText;
        this.balanceLayout = balanceLayout;
        this.preCardToastLayout = preCardToastLayout;
        this.cbAgreeAgreement = cbAgreeAgreement;
        this.aliPayRow = aliPayRow;
        this.balanceRow = balanceRow;
        this.wechatRow = wechatRow;
        this.couponWrapper = couponWrapper;
        this.llServiceAgree = llServiceAgree;
        this.morePayLl = morePayLl;
        this.orderScrollView = orderScrollView;
        this.packageMoney = packageMoney;
        this.packageName = packageName;
        this.packageTime = packageTime;
        this.packageTypeTip = packageTypeTip;
        this.submitButton = submitButton;
        this.payMoney = payMoney;
        this.payMoneyOri = payMoneyOri;
        this.noticeView = noticeView;
        this.protocolCheckBox = protocolCheckBox;
        this.topBar = topBar;
        this.tvBalance = tvBalance;
        this.tvCouponSelect = tvCouponSelect;
        this.tvNotice = tvNotice;
        this.preChargeTipsView = preChargeTipsView;
        this.supplementView = supplementView;
        this.wechatPayView = wechatPayView;
    }

    public abstract void setEventHandler(@Nullable SureOrderActivity.ClickHandler eventHandler);

    @Nullable
    public SureOrderActivity.ClickHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * With attachToRoot false, root only lends layout parameters; with true, the layout is added
     * under root.
     */
    @NonNull
    public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySureOrderBinding>inflateInternal(inflater, R.layout.activity_sure_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, so the result is detached.
     */
    @NonNull
    public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySureOrderBinding>inflateInternal(inflater, R.layout.activity_sure_order, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static ActivitySureOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySureOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup uses the activity_sure_order layout id.
        return (ActivitySureOrderBinding) bind(component, view, R.layout.activity_sure_order);
    }
}
