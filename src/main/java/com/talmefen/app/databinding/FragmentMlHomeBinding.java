/*
 * Declares the binding type for the fragment_ml_home layout: fifteen views as final fields plus a
 * HomeMlFragment.HomeClickActions variable. The fields are filled once by the constructor from the
 * implementation's bindings array, the click variable is written only through the abstract
 * setClick and read back with getClick, and the static inflate and bind methods create or look up
 * the binding for that layout id, using DataBindingUtil's default component when none is passed.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.lanretia.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmefen.app.home.HomeMlFragment;
import com.talmefen.app.widget.TouchCheckLayout;

/**
 * Abstract because setClick and the binding pass live in the layout's implementation class.
 */
public abstract class FragmentMlHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardStatus;
    @NonNull
    public final View homePageStatusBarView;
    @NonNull
    public final TouchCheckLayout homeRootLayout;
    @NonNull
    public final ImageView imgPromotion;
    @NonNull
    public final LinearLayout llAddCard;
    @NonNull
    public final TextView normalBalanceView;
    @NonNull
    public final TextView preChargeBalanceView;
    @NonNull
    public final TextView realNameStatus;
    @NonNull
    public final SmartRefreshLayout srlHome;
    @NonNull
    public final TextView tvBtnCopy;
    @NonNull
    public final TextView tvCardNumber;
    @NonNull
    public final TextView tvChangeCard;
    @NonNull
    public final TextView tvPreChargeTips;
    @NonNull
    public final View vSpot;
    @NonNull
    public final ViewPager2 viewPagerTransform;
    /**
     * Holds the last value given to setClick, or null before any call; the implementation reads it
     * when a click arrives.
     */
    @Nullable
    protected HomeMlFragment.HomeClickActions mClick;

    /**
     * Views arrive in alphabetical order of field name, not layout order, so the caller must cast
     * each bindings slot to match its position here.
     */
    protected FragmentMlHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardStatus, View homePageStatusBarView, TouchCheckLayout homeRootLayout, ImageView imgPromotion, LinearLayout llAddCard, TextView normalBalanceView, TextView preChargeBalanceView, TextView realNameStatus, SmartRefreshLayout srlHome, TextView tvBtnCopy, TextView tvCardNumber, TextView tvChangeCard, TextView tvPreChargeTips, View vSpot, ViewPager2 viewPagerTransform) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardStatus = cardStatus;
        this.homePageStatusBarView = homePageStatusBarView;
        this.homeRootLayout = homeRootLayout;
        this.imgPromotion = imgPromotion;
        this.llAddCard = llAddCard;
        this.normalBalanceView = normalBalanceView;
        this.preChargeBalanceView = preChargeBalanceView;
        this.realNameStatus = realNameStatus;
        this.srlHome = srlHome;
        this.tvBtnCopy = tvBtnCopy;
        this.tvCardNumber = tvCardNumber;
        this.tvChangeCard = tvChangeCard;
        this.tvPreChargeTips = tvPreChargeTips;
        this.vSpot = vSpot;
        this.viewPagerTransform = viewPagerTransform;
    }

    /**
     * The implementation stores the handler, flags it and requests a rebind; null is accepted and
     * makes clicks do nothing.
     */
    public abstract void setClick(@Nullable HomeMlFragment.HomeClickActions click);

    @Nullable
    public HomeMlFragment.HomeClickActions getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentMlHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated root is added to the given parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMlHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMlHomeBinding>inflateInternal(inflater, R.layout.fragment_ml_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMlHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the default component is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMlHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMlHomeBinding>inflateInternal(inflater, R.layout.fragment_ml_home, null, false, component);
    }

    public static FragmentMlHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the base lookup returns for the fragment_ml_home layout id.
     */
    @Deprecated
    public static FragmentMlHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMlHomeBinding) bind(component, view, R.layout.fragment_ml_home);
    }
}
