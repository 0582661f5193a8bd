package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityChangeFlowCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView changeCardButton;

    @NonNull
    public final android.widget.EditText newCardInput;

    @NonNull
    public final android.widget.EditText oldCardInput;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final android.widget.TextView queryCardInfoButton;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected com.talmefen.app.personal.ui.ChangeFlowCardActivity.ClickActions mClick;

    protected com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel mViewModel;

    protected ActivityChangeFlowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView changeCardButton,
            android.widget.EditText newCardInput,
            android.widget.EditText oldCardInput,
            android.widget.EditText phoneInput,
            android.widget.TextView queryCardInfoButton,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeCardButton = changeCardButton;
        this.newCardInput = newCardInput;
        this.oldCardInput = oldCardInput;
        this.phoneInput = phoneInput;
        this.queryCardInfoButton = queryCardInfoButton;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable com.talmefen.app.personal.ui.ChangeFlowCardActivity.ClickActions click);

    @Nullable
    public com.talmefen.app.personal.ui.ChangeFlowCardActivity.ClickActions getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel viewModel);

    @Nullable
    public com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeFlowCardBinding>inflateInternal(inflater, R.layout.activity_change_flow_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeFlowCardBinding>inflateInternal(inflater, R.layout.activity_change_flow_card, null, false, component);
    }

    public static ActivityChangeFlowCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeFlowCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeFlowCardBinding) bind(component, view, R.layout.activity_change_flow_card);
    }
}
