package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityChangePackageSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView effectTime;

    @NonNull
    public final android.widget.TextView newPackageName;

    @NonNull
    public final android.widget.TextView oldPackageName;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected com.talmefen.app.personal.ui.ChangePackageSuccessActivity.BackClickActions mClick;

    protected ActivityChangePackageSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView effectTime,
            android.widget.TextView newPackageName,
            android.widget.TextView oldPackageName,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectTime = effectTime;
        this.newPackageName = newPackageName;
        this.oldPackageName = oldPackageName;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable com.talmefen.app.personal.ui.ChangePackageSuccessActivity.BackClickActions click);

    @Nullable
    public com.talmefen.app.personal.ui.ChangePackageSuccessActivity.BackClickActions getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePackageSuccessBinding>inflateInternal(inflater, R.layout.activity_change_package_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePackageSuccessBinding>inflateInternal(inflater, R.layout.activity_change_package_success, null, false, component);
    }

    public static ActivityChangePackageSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePackageSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePackageSuccessBinding) bind(component, view, R.layout.activity_change_package_success);
    }
}
