/*
 * Declares the view fields and variables for the real-name input layout. Static factories inflate
 * or bind that layout through the data binding framework, and a concrete subclass supplies the
 * setters. The five public views are the entry fields and a number text, handed in by the subclass
 * constructor. mClick and mViewModel hold the current layout variables, which the getters return.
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
import com.talmefen.app.home.ui.RealNameInputFragment;
import com.talmefen.app.home.viewmodel.RealNameInputViewModel;

/**
 * Subclasses hold the view references and set the two protected variables.
 */
public abstract class FragmentRealNameInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText idCardInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final EditText phoneInput;
    /**
     * Read when a click arrives, so replacing it takes effect on the next click without rebinding.
     */
    @Nullable
    protected RealNameInputFragment.ClickProxy mClick;
    @Nullable
    protected RealNameInputViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable sources this binding may
     * register.
     */
    protected FragmentRealNameInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput, EditText idCardInput, EditText nameInput, TextView numberText, EditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.idCardInput = idCardInput;
        this.nameInput = nameInput;
        this.numberText = numberText;
        this.phoneInput = phoneInput;
    }

    /**
     * Implementations must store the value in mClick and request a rebind.
     */
    public abstract void setClick(@Nullable RealNameInputFragment.ClickProxy click);

    @Nullable
    public RealNameInputFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Implementations must store the value in mViewModel so that dependent views refresh.
     */
    public abstract void setViewModel(@Nullable RealNameInputViewModel viewModel);

    @Nullable
    public RealNameInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRealNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRealNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the real-name input layout by resource id and returns the binding the framework
        // makes for it.
        return ViewDataBinding.<FragmentRealNameInputBinding>inflateInternal(inflater, R.layout.fragment_real_name_input, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRealNameInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRealNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return ViewDataBinding.<FragmentRealNameInputBinding>inflateInternal(inflater, R.layout.fragment_real_name_input, null, false, component);
    }

    public static FragmentRealNameInputBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRealNameInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from the real-name input layout.
        return (FragmentRealNameInputBinding) bind(component, view, R.layout.fragment_real_name_input);
    }
}
