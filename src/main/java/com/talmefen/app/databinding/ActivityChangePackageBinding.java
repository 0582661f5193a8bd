package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityChangePackageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packageList;

    @NonNull
    public final android.widget.TextView packageName;

    @NonNull
    public final android.widget.TextView packagePrice;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected com.talmefen.app.personal.ui.ChangePackageActivity.ChangeClickActions mClick;

    protected ActivityChangePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView packageList,
            android.widget.TextView packageName,
            android.widget.TextView packagePrice,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packageList = packageList;
        this.packageName = packageName;
        this.packagePrice = packagePrice;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable com.talmefen.app.personal.ui.ChangePackageActivity.ChangeClickActions click);

    @Nullable
    public com.talmefen.app.personal.ui.ChangePackageActivity.ChangeClickActions getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePackageBinding>inflateInternal(inflater, R.layout.activity_change_package, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePackageBinding>inflateInternal(inflater, R.layout.activity_change_package, null, false, component);
    }

    public static ActivityChangePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePackageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePackageBinding) bind(component, view, R.layout.activity_change_package);
    }
}
