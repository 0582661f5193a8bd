/*
 * Declares the binding type for the payment layout. It holds thirteen final views, including three
 * CheckBoxes with their LinearLayout rows, several texts and a LoadingButton, plus one variable
 * (mClickHandler, a PayOptionHandler). Subclasses must implement setClickHandler, and
 * getClickHandler returns the last stored value. The static factories inflate the layout or bind
 * an existing root, passing DataBindingUtil's default component when none is given.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.home.ui.PaymentFragment;
import com.talmefen.app.widget.LoadingButton;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox aliPayCheckBox;
    @NonNull
    public final LinearLayout aliPayLayout;
    @NonNull
    public final CheckBox balancePayCheckBox;
    @NonNull
    public final LinearLayout balancePayLayout;
    @NonNull
    public final TextView basicPackageTips;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView packageNameText;
    @NonNull
    public final TextView packageTypeText;
    @NonNull
    public final LoadingButton payButton;
    @NonNull
    public final TextView payPriceText;
    @NonNull
    public final TextView validPeriodText;
    @NonNull
    public final CheckBox wechatPayCheckBox;
    @NonNull
    public final LinearLayout wechatPayLayout;
    /**
     * Protected so the concrete binding can store it and read it when a click arrives; it is null
     * until setClickHandler runs.
     */
    @Nullable
    protected PaymentFragment.PayOptionHandler mClickHandler;

    /**
     * The arguments are positional, and many share a type: three CheckBoxes, four LinearLayouts
     * and five TextViews. A wrong cast order in the subclass would compile but attach fields to
     * the wrong views.
     */
    protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox aliPayCheckBox, LinearLayout aliPayLayout, CheckBox balancePayCheckBox, LinearLayout balancePayLayout, TextView basicPackageTips, LinearLayout contentLayout, TextView packageNameText, TextView packageTypeText, LoadingButton payButton, TextView payPriceText, TextView validPeriodText, CheckBox wechatPayCheckBox, LinearLayout wechatPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayCheckBox = aliPayCheckBox;
        this.aliPayLayout = aliPayLayout;
        this.balancePayCheckBox = balancePayCheckBox;
        this.balancePayLayout = balancePayLayout;
        this.basicPackageTips = basicPackageTips;
        this.contentLayout = contentLayout;
        this.packageNameText = packageNameText;
        this.packageTypeText = packageTypeText;
        this.payButton = payButton;
        this.payPriceText = payPriceText;
        this.validPeriodText = validPeriodText;
        this.wechatPayCheckBox = wechatPayCheckBox;
        this.wechatPayLayout = wechatPayLayout;
    }

    /**
     * Abstract so the implementation can flag a rebind and notify observers besides storing the
     * handler.
     */
    public abstract void setClickHandler(@Nullable PaymentFragment.PayOptionHandler clickHandler);

    @Nullable
    public PaymentFragment.PayOptionHandler getClickHandler() {
        // Returns null until a handler has been set.
        return mClickHandler;
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the deprecated overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it if attachToRoot is true,
        // and returns the binding.
        return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is created detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
    }

    public static FragmentPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is this layout's root.
        return (FragmentPaymentBinding) bind(component, view, R.layout.fragment_payment);
    }
}
