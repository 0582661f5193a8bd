package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
    @NonNull
    public final com.talmefen.app.widget.StepView stepView;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected com.talmefen.app.home.ui.AddCardActivity.BindingCallback mClick;

    protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.talmefen.app.widget.StepView stepView,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepView = stepView;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable com.talmefen.app.home.ui.AddCardActivity.BindingCallback click);

    @Nullable
    public com.talmefen.app.home.ui.AddCardActivity.BindingCallback getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
    }

    public static ActivityAddCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddCardBinding) bind(component, view, R.layout.activity_add_card);
    }
}
