/*
 * Exposes the login layout's agreement checkbox, phone and code inputs and one-step login text. It
 * keeps two variables: a LoginClickHandler for taps and a LoginViewModel for the form state. Both
 * setters are abstract so the concrete binding can record which variable changed and schedule a
 * rebind. The getters return whatever was last set, possibly null. Static inflate and bind
 * factories create or attach the binding by the activity_login layout id, and the no-component
 * overloads pass the default component on.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.login.ui.LoginActivity;
import com.talmefen.app.login.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final TextView oneStepLogin;

    @NonNull
    public final EditText phoneEditText;

    /**
     * Receives the taps routed by the implementation's click callbacks. It is null until setClick
     * is called.
     */
    protected LoginActivity.LoginClickHandler mClick;

    /**
     * Source of the phone, code and countdown fields shown in the layout, and the target of text
     * typed into the inputs.
     */
    protected LoginViewModel mViewModel;

    /**
     * Only these four views are public. The other clickable texts are kept privately by the
     * implementation.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox agreementCheckBox,
            EditText codeEditText,
            TextView oneStepLogin,
            EditText phoneEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.codeEditText = codeEditText;
        this.oneStepLogin = oneStepLogin;
        this.phoneEditText = phoneEditText;
    }

    /**
     * Implementations store the handler and set a dirty bit. A new handler alone does not refresh
     * any view text.
     */
    public abstract void setClick(@Nullable LoginActivity.LoginClickHandler click);

    @Nullable
    public LoginActivity.LoginClickHandler getClick() {
        return mClick;
    }

    /**
     * Implementations store the model and mark the text bindings dirty, so its fields are
     * re-registered on the next rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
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
        // Inflates activity_login under the given parent, attaching it only if attachToRoot is
        // true.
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
        // Binds an already inflated view. The cast assumes the view was built from activity_login.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
