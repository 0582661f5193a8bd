/*
 * Declares the binding type for the fragment_ml_home_card layout: six views, among them a
 * LinearLayout container and a CircleProgress, as final fields, with no variables. The constructor
 * only stores what the implementation's bindings array supplies, and the static inflate and bind
 * methods create or look up the binding for that layout id, falling back to DataBindingUtil's
 * default component when none is given.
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
import com.talmefen.app.widget.CircleProgress;

/**
 * Abstract only because the binding pass lives in the implementation class; with no variables
 * there is no setter.
 */
public abstract class FragmentMlHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final TextView expireDateText;
    @NonNull
    public final TextView flowLeaveText;
    @NonNull
    public final CircleProgress flowProgress;
    @NonNull
    public final TextView flowTotalText;
    @NonNull
    public final TextView flowUsedText;

    /**
     * Parameters are in alphabetical field order, which is the order the implementation must
     * follow when casting its bindings slots.
     */
    protected FragmentMlHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardContainer, TextView expireDateText, TextView flowLeaveText, CircleProgress flowProgress, TextView flowTotalText, TextView flowUsedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.expireDateText = expireDateText;
        this.flowLeaveText = flowLeaveText;
        this.flowProgress = flowProgress;
        this.flowTotalText = flowTotalText;
        this.flowUsedText = flowUsedText;
    }

    @NonNull
    public static FragmentMlHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used; attachToRoot decides whether the inflated root is added
        // to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMlHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMlHomeCardBinding>inflateInternal(inflater, R.layout.fragment_ml_home_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMlHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMlHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentMlHomeCardBinding>inflateInternal(inflater, R.layout.fragment_ml_home_card, null, false, component);
    }

    public static FragmentMlHomeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the base lookup returns for the fragment_ml_home_card layout id.
     */
    @Deprecated
    public static FragmentMlHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMlHomeCardBinding) bind(component, view, R.layout.fragment_ml_home_card);
    }
}
