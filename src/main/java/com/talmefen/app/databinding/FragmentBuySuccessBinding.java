/*
 * Abstract binding for the fragment_buy_success layout. Every static inflate and bind overload
 * resolves to that layout id through ViewDataBinding and returns the concrete subclass, which
 * holds the views and implements setClick. The only data it carries is the nullable ReloadCallback
 * in mClick. Subclasses write it through setClick and callers read it back through getClick.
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
import com.talmefen.app.home.ui.BuySuccessFragment;

public abstract class FragmentBuySuccessBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setClick. It stays null until a handler is supplied, and
     * while it is null the subclass's click handling does nothing.
     */
    @Nullable
    protected BuySuccessFragment.ReloadCallback mClick;

    protected FragmentBuySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClick(@Nullable BuySuccessFragment.ReloadCallback click);

    @Nullable
    public BuySuccessFragment.ReloadCallback getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app registered one.
        // Otherwise it behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBuySuccessBinding>inflateInternal(inflater, R.layout.fragment_buy_success, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root view is detached and gets no
        // layout params from a container.
        return ViewDataBinding.<FragmentBuySuccessBinding>inflateInternal(inflater, R.layout.fragment_buy_success, null, false, component);
    }

    public static FragmentBuySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuySuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a root view inflated from fragment_buy_success; the cast assumes the binding
        // found for that layout is this subclass.
        return (FragmentBuySuccessBinding) bind(component, view, R.layout.fragment_buy_success);
    }
}
