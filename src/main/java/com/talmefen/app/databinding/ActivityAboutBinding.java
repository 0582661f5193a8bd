/*
 * The about screen's binding type. It holds the laid-out views as typed, non-null fields and
 * offers static factories. Every inflate overload ends in inflateInternal with
 * R.layout.activity_about, while bind attaches to a view that is already inflated. The concrete
 * subclass supplies the constructor arguments and the binding logic.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView businessTel;

    @NonNull
    public final TextView officialTel;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView versionName;

    /**
     * _localFieldCount is the number of observed fields passed to ViewDataBinding; the view
     * arguments fill the final fields once and never change.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView address,
            TextView businessTel,
            TextView officialTel,
            TopBar topBar,
            TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.businessTel = businessTel;
        this.officialTel = officialTel;
        this.topBar = topBar;
        this.versionName = versionName;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated root; when attachToRoot is true, the
        // view is also added to root.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, so the
        // caller must set layout parameters when adding it.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_about layout.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the shared bind returns the general ViewDataBinding type.
        return (ActivityAboutBinding) bind(component, view, R.layout.activity_about);
    }
}
