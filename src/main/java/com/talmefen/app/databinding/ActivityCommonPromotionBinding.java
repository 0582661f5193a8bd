package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityCommonPromotionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox aliPayCheckBox;

    @NonNull
    public final android.widget.LinearLayout aliPayLayout;

    @NonNull
    public final com.talmefen.app.widget.LoadingButton payButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    @NonNull
    public final android.widget.CheckBox wechatPayCheckBox;

    @NonNull
    public final android.widget.LinearLayout wechatPayLayout;

    protected ActivityCommonPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox aliPayCheckBox,
            android.widget.LinearLayout aliPayLayout,
            com.talmefen.app.widget.LoadingButton payButton,
            androidx.recyclerview.widget.RecyclerView rv,
            com.talmefen.app.widget.topbar.TopBar topBar,
            android.widget.CheckBox wechatPayCheckBox,
            android.widget.LinearLayout wechatPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayCheckBox = aliPayCheckBox;
        this.aliPayLayout = aliPayLayout;
        this.payButton = payButton;
        this.rv = rv;
        this.topBar = topBar;
        this.wechatPayCheckBox = wechatPayCheckBox;
        this.wechatPayLayout = wechatPayLayout;
    }

    @NonNull
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonPromotionBinding>inflateInternal(inflater, R.layout.activity_common_promotion, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonPromotionBinding>inflateInternal(inflater, R.layout.activity_common_promotion, null, false, component);
    }

    public static ActivityCommonPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommonPromotionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommonPromotionBinding) bind(component, view, R.layout.activity_common_promotion);
    }
}
