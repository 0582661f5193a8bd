package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityPreCardDetailBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    @NonNull
    public final android.widget.TextView tvBalance;

    @NonNull
    public final android.widget.TextView tvCardNo;

    @NonNull
    public final android.widget.TextView tvNextPackageTime;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected com.talmefen.app.personal.ui.PreCardDetailActivity.PreCardClickHandler mClick;

    protected ActivityPreCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            com.talmefen.app.widget.topbar.TopBar topBar,
            android.widget.TextView tvBalance,
            android.widget.TextView tvCardNo,
            android.widget.TextView tvNextPackageTime,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.topBar = topBar;
        this.tvBalance = tvBalance;
        this.tvCardNo = tvCardNo;
        this.tvNextPackageTime = tvNextPackageTime;
        this.viewPager = viewPager;
    }

    public abstract void setClick(@Nullable com.talmefen.app.personal.ui.PreCardDetailActivity.PreCardClickHandler click);

    @Nullable
    public com.talmefen.app.personal.ui.PreCardDetailActivity.PreCardClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreCardDetailBinding>inflateInternal(inflater, R.layout.activity_pre_card_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreCardDetailBinding>inflateInternal(inflater, R.layout.activity_pre_card_detail, null, false, component);
    }

    public static ActivityPreCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPreCardDetailBinding) bind(component, view, R.layout.activity_pre_card_detail);
    }
}
