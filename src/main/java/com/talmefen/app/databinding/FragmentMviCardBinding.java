/*
 * Declares the binding type for the MVI card layout, which exposes a single RecyclerView, along
 * with static factories that either inflate the layout or bind an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, and those do the work through ViewDataBinding.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;

public abstract class FragmentMviCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerView is final and set only here, so it refers to the same view for the whole life of
     * the binding.
     */
    protected FragmentMviCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMviCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMviCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; with attachToRoot true the
        // view is also added to root.
        return ViewDataBinding.<FragmentMviCardBinding>inflateInternal(inflater, R.layout.fragment_mvi_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMviCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMviCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false yields an unattached view with no parent layout params.
        return ViewDataBinding.<FragmentMviCardBinding>inflateInternal(inflater, R.layout.fragment_mvi_card, null, false, component);
    }

    public static FragmentMviCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMviCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of this layout.
        return (FragmentMviCardBinding) bind(component, view, R.layout.fragment_mvi_card);
    }
}
