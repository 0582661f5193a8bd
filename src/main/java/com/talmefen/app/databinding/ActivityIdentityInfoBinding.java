package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityIdentityInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView idCardImage;

    @NonNull
    public final android.widget.EditText idCardNo;

    @NonNull
    public final android.widget.EditText realName;

    @NonNull
    public final android.widget.TextView submit;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected com.talmefen.app.personal.ui.IdInfoActivity.PromotionNavigator mClick;

    protected ActivityIdentityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView idCardImage,
            android.widget.EditText idCardNo,
            android.widget.EditText realName,
            android.widget.TextView submit,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCardImage = idCardImage;
        this.idCardNo = idCardNo;
        this.realName = realName;
        this.submit = submit;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable com.talmefen.app.personal.ui.IdInfoActivity.PromotionNavigator click);

    @Nullable
    public com.talmefen.app.personal.ui.IdInfoActivity.PromotionNavigator getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentityInfoBinding>inflateInternal(inflater, R.layout.activity_identity_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentityInfoBinding>inflateInternal(inflater, R.layout.activity_identity_info, null, false, component);
    }

    public static ActivityIdentityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIdentityInfoBinding) bind(component, view, R.layout.activity_identity_info);
    }
}
