/*
 * Binding type for the payment screen, exposing its TopBar and one layout variable of type
 * PaymentActivity.ClickProxy. setClick is left to the implementation, which stores the value in
 * mClick and schedules a rebind. getClick returns whatever was stored last, or null before any
 * call. The static inflate and bind overloads build an instance from R.layout.activity_payment,
 * using the default binding component unless one is passed.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.home.ui.PaymentActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;

    /**
     * Protected so the implementation's setClick can write it; callers read it through getClick.
     */
    protected PaymentActivity.ClickProxy mClick;

    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
    }

    /**
     * Also reached through setVariable with BR.click.
     */
    public abstract void setClick(@Nullable PaymentActivity.ClickProxy click);

    @Nullable
    public PaymentActivity.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal, which inflates the layout and returns the
        // matching binding instance.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
    }

    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view. The layout ID R.layout.activity_payment selects
        // which implementation is expected.
        return (ActivityPaymentBinding) bind(component, view, R.layout.activity_payment);
    }
}
