/*
 * Declares the typed view fields of the activity_xz_order form (address, code, ID card, name and
 * phone inputs, area text and area error views, and a TopBar) together with two bindable
 * variables, a ClickHandler and an XzOrderViewModel. Subclasses implement the abstract setters and
 * keep the values in mHandler and mViewModel, which the getters return. Instances come from
 * inflate or bind, both tied to R.layout.activity_xz_order.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;
import com.talmefen.app.xizang.XzOrderActivity;
import com.talmefen.app.xizang.viewmodel.XzOrderViewModel;

public abstract class ActivityXzOrderBinding extends ViewDataBinding {
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final TextView areaErrorView;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText idCardInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TopBar topBar;
    /**
     * Null until setHandler runs. ActivityXzOrderBindingImpl reads it when a click is dispatched,
     * so while it is null clicks do nothing.
     */
    @Nullable
    protected XzOrderActivity.ClickHandler mHandler;
    /**
     * Source of the observable countdown fields shown on the verification code button. When it is
     * null, that button stays enabled with its default label.
     */
    @Nullable
    protected XzOrderViewModel mViewModel;

    /**
     * The eight views are stored as passed and never change afterwards.
     */
    protected ActivityXzOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText addressInput, TextView areaErrorView, TextView areaText, EditText codeInput, EditText idCardInput, EditText nameInput, EditText phoneInput, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.areaErrorView = areaErrorView;
        this.areaText = areaText;
        this.codeInput = codeInput;
        this.idCardInput = idCardInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.topBar = topBar;
    }

    /**
     * getHandler reads mHandler, so an implementation must store the value there.
     */
    public abstract void setHandler(@Nullable XzOrderActivity.ClickHandler handler);

    @Nullable
    public XzOrderActivity.ClickHandler getHandler() {
        return mHandler;
    }

    /**
     * getViewModel reads mViewModel, so an implementation must store the value there and schedule
     * a rebind for the form to refresh.
     */
    public abstract void setViewModel(@Nullable XzOrderViewModel viewModel);

    @Nullable
    public XzOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityXzOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXzOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return ViewDataBinding.<ActivityXzOrderBinding>inflateInternal(inflater, R.layout.activity_xz_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityXzOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXzOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view has no container layout parameters yet.
        return ViewDataBinding.<ActivityXzOrderBinding>inflateInternal(inflater, R.layout.activity_xz_order, null, false, component);
    }

    public static ActivityXzOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXzOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an inflated activity_xz_order tree; the cast depends on that layout id.
        return (ActivityXzOrderBinding) bind(component, view, R.layout.activity_xz_order);
    }
}
