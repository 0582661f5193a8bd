/*
 * A binding for the activity_wx_entry layout that exposes no views and no variables, so it only
 * wraps the inflated root view. The inflate overloads and bind forward to the data binding library
 * with R.layout.activity_wx_entry.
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

public abstract class ActivityWxEntryBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, so only the root held by the base class is reachable.
     */
    protected ActivityWxEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the caller must add the returned root view to a parent itself.
        return ViewDataBinding.<ActivityWxEntryBinding>inflateInternal(inflater, R.layout.activity_wx_entry, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent, so no container layout parameters are applied.
        return ViewDataBinding.<ActivityWxEntryBinding>inflateInternal(inflater, R.layout.activity_wx_entry, null, false, component);
    }

    public static ActivityWxEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWxEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast holds only for a view from
        // activity_wx_entry.
        return (ActivityWxEntryBinding) bind(component, view, R.layout.activity_wx_entry);
    }
}
