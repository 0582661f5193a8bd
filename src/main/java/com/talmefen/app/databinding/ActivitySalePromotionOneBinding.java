/*
 * Declares the typed binding for the activity_sale_promotion_one layout. It exposes eight views as
 * public final fields, holds a PayTypeSelector click handler, and offers static inflate and bind
 * factories. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and
 * the non-deprecated overloads fill in DataBindingUtil's default component. A subclass implements
 * setClick, which is where the handler field gets assigned.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.promotion.ui.SalePromotionOneActivity;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivitySalePromotionOneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityDetailImage;

    @NonNull
    public final ImageView activityImage;

    @NonNull
    public final LinearLayout aliPayLayout;

    @NonNull
    public final LoadingButton payButton;

    @NonNull
    public final ImageView payTypeOneCheck;

    @NonNull
    public final ImageView payTypeTwoCheck;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final LinearLayout wxPayLayout;

    /**
     * Read by getClick; it stays null until a subclass's setClick stores a handler.
     */
    protected SalePromotionOneActivity.PayTypeSelector mClick;

    /**
     * A subclass passes the views in this parameter order, and each one is stored unchanged;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivitySalePromotionOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView activityDetailImage,
            ImageView activityImage,
            LinearLayout aliPayLayout,
            LoadingButton payButton,
            ImageView payTypeOneCheck,
            ImageView payTypeTwoCheck,
            TopBar topBar,
            LinearLayout wxPayLayout) {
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

    public abstract void setClick(@Nullable SalePromotionOneActivity.PayTypeSelector click);

    @Nullable
    public SalePromotionOneActivity.PayTypeSelector getClick() {
        return mClick;
    }

    /**
     * Uses the default component. With attachToRoot true the new layout is added to root;
     * otherwise root only supplies layout parameters.
     */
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

    /**
     * Inflates without a parent, so the result is not attached anywhere and gets no parent layout
     * parameters.
     */
    @NonNull
    public static ActivitySalePromotionOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalePromotionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalePromotionOneBinding>inflateInternal(inflater, R.layout.activity_sale_promotion_one, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivitySalePromotionOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalePromotionOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works from the layout id, and the cast holds because that id is this
        // class's layout.
        return (ActivitySalePromotionOneBinding) bind(component, view, R.layout.activity_sale_promotion_one);
    }
}
