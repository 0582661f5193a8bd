package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.view.View stepOneView;

    @NonNull
    public final android.view.View stepThreeView;

    @NonNull
    public final android.view.View stepTwoView;

    @NonNull
    public final android.view.View tipView;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout headerLayout,
            android.view.View stepOneView,
            android.view.View stepThreeView,
            android.view.View stepTwoView,
            android.view.View tipView,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.stepOneView = stepOneView;
        this.stepThreeView = stepThreeView;
        this.stepTwoView = stepTwoView;
        this.tipView = tipView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, null, false, component);
    }

    public static ActivityRealNameAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRealNameAuthBinding) bind(component, view, R.layout.activity_real_name_auth);
    }
}
