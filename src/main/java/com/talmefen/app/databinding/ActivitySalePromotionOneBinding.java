package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivitySalePromotionOneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView activityDetailImage;

    @NonNull
    public final android.widget.ImageView activityImage;

    @NonNull
    public final android.widget.LinearLayout aliPayLayout;

    @NonNull
    public final com.talmefen.app.widget.LoadingButton payButton;

    @NonNull
    public final android.widget.ImageView payTypeOneCheck;

    @NonNull
    public final android.widget.ImageView payTypeTwoCheck;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    @NonNull
    public final android.widget.LinearLayout wxPayLayout;

    protected com.talmefen.app.promotion.ui.SalePromotionOneActivity.PayTypeSelector mClick;

    protected ActivitySalePromotionOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView activityDetailImage,
            android.widget.ImageView activityImage,
            android.widget.LinearLayout aliPayLayout,
            com.talmefen.app.widget.LoadingButton payButton,
            android.widget.ImageView payTypeOneCheck,
            android.widget.ImageView payTypeTwoCheck,
            com.talmefen.app.widget.topbar.TopBar topBar,
            android.widget.LinearLayout wxPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDetailImage = activityDetailImage;
        this.activityImage = activityImage;
        this.aliPayLayout = aliPayLayout;
        this.payButton = payButton;
        this.payTypeOneCheck = payTypeOneCheck;
        this.payTypeTwoCheck = payTypeTwoCheck;
        this.topBar = topBar;
        this.wxPayLayout = wxPayLayout;
    }

    public abstract void setClick(@Nullable com.talmefen.app.promotion.ui.SalePromotionOneActivity.PayTypeSelector click);

    @Nullable
    public com.talmefen.app.promotion.ui.SalePromotionOneActivity.PayTypeSelector getClick() {
        return mClick;
    }

    @NonNull
    public static ActivitySalePromotionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalePromotionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalePromotionOneBinding>inflateInternal(inflater, R.layout.activity_sale_promotion_one, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySalePromotionOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalePromotionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalePromotionOneBinding>inflateInternal(inflater, R.layout.activity_sale_promotion_one, null, false, component);
    }

    public static ActivitySalePromotionOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalePromotionOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySalePromotionOneBinding) bind(component, view, R.layout.activity_sale_promotion_one);
    }
}
