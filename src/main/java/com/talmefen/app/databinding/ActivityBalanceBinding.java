package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView balanceImage;

    @NonNull
    public final android.widget.TextView balanceText;

    @NonNull
    public final android.widget.TextView preCardCouponMoney;

    @NonNull
    public final android.widget.TextView preCardMoney;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected com.talmefen.app.personal.ui.BalanceActivity.BalanceNavigator mClick;

    protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView balanceImage,
            android.widget.TextView balanceText,
            android.widget.TextView preCardCouponMoney,
            android.widget.TextView preCardMoney,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.talmefen.app.widget.topbar.TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceImage = balanceImage;
        this.balanceText = balanceText;
        this.preCardCouponMoney = preCardCouponMoney;
        this.preCardMoney = preCardMoney;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable com.talmefen.app.personal.ui.BalanceActivity.BalanceNavigator click);

    @Nullable
    public com.talmefen.app.personal.ui.BalanceActivity.BalanceNavigator getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
    }

    public static ActivityBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBalanceBinding) bind(component, view, R.layout.activity_balance);
    }
}
