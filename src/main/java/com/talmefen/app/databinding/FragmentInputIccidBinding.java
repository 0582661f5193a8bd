/*
 * Declares the binding type for the fragment_input_iccid layout: it holds an EditText, a TextView
 * and a LoadingButton and offers static inflate and bind entry points. Every inflate overload ends
 * in inflateInternal with the same layout id, the ones without a component passing
 * DataBindingUtil's default component, and bind casts the base-class lookup result to this type.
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
import com.talmefen.app.widget.LoadingButton;

/**
 * Abstract so that the layout's implementation class supplies the binding pass; callers reach the
 * views through the three final fields, each set once in the constructor.
 */
public abstract class FragmentInputIccidBinding extends ViewDataBinding {
    @NonNull
    public final EditText iccidInput;
    @NonNull
    public final TextView scanButton;
    @NonNull
    public final LoadingButton submitButton;

    /**
     * Views arrive in alphabetical order of field name, which the implementation's casts from its
     * bindings array must follow.
     */
    protected FragmentInputIccidBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText iccidInput, TextView scanButton, LoadingButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iccidInput = iccidInput;
        this.scanButton = scanButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentInputIccidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInputIccidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentInputIccidBinding>inflateInternal(inflater, R.layout.fragment_input_iccid, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInputIccidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInputIccidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInputIccidBinding>inflateInternal(inflater, R.layout.fragment_input_iccid, null, false, component);
    }

    /**
     * Expects the root view of a fragment_input_iccid layout; the binding found for it is cast to
     * this type.
     */
    public static FragmentInputIccidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInputIccidBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInputIccidBinding) bind(component, view, R.layout.fragment_input_iccid);
    }
}
