package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;

    @NonNull
    public final android.widget.EditText codeEditText;

    @NonNull
    public final android.widget.TextView oneStepLogin;

    @NonNull
    public final android.widget.EditText phoneEditText;

    protected com.talmefen.app.login.ui.LoginActivity.LoginClickHandler mClick;

    protected com.talmefen.app.login.viewmodel.LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox agreementCheckBox,
            android.widget.EditText codeEditText,
            android.widget.TextView oneStepLogin,
            android.widget.EditText phoneEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.codeEditText = codeEditText;
        this.oneStepLogin = oneStepLogin;
        this.phoneEditText = phoneEditText;
    }

    public abstract void setClick(@Nullable com.talmefen.app.login.ui.LoginActivity.LoginClickHandler click);

    @Nullable
    public com.talmefen.app.login.ui.LoginActivity.LoginClickHandler getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable com.talmefen.app.login.viewmodel.LoginViewModel viewModel);

    @Nullable
    public com.talmefen.app.login.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
