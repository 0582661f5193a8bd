/*
 * Binding type for the order package screen. It holds the TopBar found in the layout and offers
 * static factories that either inflate R.layout.activity_order_package_new or bind an already
 * inflated view. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which pass an explicit component on to ViewDataBinding.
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
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityOrderPackageNewBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;

    protected ActivityOrderPackageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityOrderPackageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated tree is added to it, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderPackageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderPackageNewBinding>inflateInternal(inflater, R.layout.activity_order_package_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderPackageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderPackageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, attachToRoot is fixed to false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityOrderPackageNewBinding>inflateInternal(inflater, R.layout.activity_order_package_new, null, false, component);
    }

    public static ActivityOrderPackageNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderPackageNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout. The cast relies on the layout
        // ID matching.
        return (ActivityOrderPackageNewBinding) bind(component, view, R.layout.activity_order_package_new);
    }
}
