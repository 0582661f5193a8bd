/*
 * Gives typed access to the views of fragment_home_pro, which include a SmartRefreshLayout, a
 * ViewPager2 with a PageIndicatorView, a TouchCheckLayout, and a number of text, image and row
 * views. Unlike the card bindings, it declares one layout variable: a click handler of type
 * ProHomeFragment.ProxyClick, held in mClick and set through the abstract setClick that the
 * concrete subclass implements. Instances come from the static inflate and bind methods, which ask
 * ViewDataBinding for the subclass tied to fragment_home_pro. That subclass passes the found views
 * into the protected constructor.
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
import com.talmefen.app.home.ProHomeFragment;
import com.talmefen.app.widget.PageIndicatorView;
import com.talmefen.app.widget.TouchCheckLayout;

public abstract class FragmentHomeProBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bindCardTipLayout;
    @NonNull
    public final LinearLayout cardInfoLayout;
    @NonNull
    public final TextView cardNumText;
    /**
     * Declared as a plain View, so only View methods such as visibility and background are
     * available without a cast.
     */
    @NonNull
    public final View cardStatusDot;
    @NonNull
    public final TextView cardStatusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView homeActionButton;
    @NonNull
    public final ImageView homeActivityImage;
    @NonNull
    public final View homePageStatusBarView;
    @NonNull
    public final LinearLayout noCardLayout;
    @NonNull
    public final TextView normalTagView;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final ViewPager2 packageViewPager;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final TextView prechargeTagView;
    @NonNull
    public final TextView realNameStatusText;
    @NonNull
    public final LinearLayout rechargeLayout;
    @NonNull
    public final TextView rechargeText;
    /**
     * A SmartRefreshLayout from the scwang refresh library; this class only holds the reference
     * and attaches no listener.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TouchCheckLayout touchCheckLayout;
    /**
     * Backing field for the click variable; it is null by default, and getClick returns whatever
     * is stored here.
     */
    @Nullable
    protected ProHomeFragment.ProxyClick mClick;

    /**
     * Twenty-one views are assigned in this order, and most share the TextView or LinearLayout
     * type. The subclass must match the order exactly, because a swapped pair would not fail a
     * cast.
     */
    protected FragmentHomeProBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bindCardTipLayout, LinearLayout cardInfoLayout, TextView cardNumText, View cardStatusDot, TextView cardStatusText, TextView dateText, TextView homeActionButton, ImageView homeActivityImage, View homePageStatusBarView, LinearLayout noCardLayout, TextView normalTagView, LinearLayout orderLayout, TextView orderText, ViewPager2 packageViewPager, PageIndicatorView pageIndicator, TextView prechargeTagView, TextView realNameStatusText, LinearLayout rechargeLayout, TextView rechargeText, SmartRefreshLayout refreshLayout, TouchCheckLayout touchCheckLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCardTipLayout = bindCardTipLayout;
        this.cardInfoLayout = cardInfoLayout;
        this.cardNumText = cardNumText;
        this.cardStatusDot = cardStatusDot;
        this.cardStatusText = cardStatusText;
        this.dateText = dateText;
        this.homeActionButton = homeActionButton;
        this.homeActivityImage = homeActivityImage;
        this.homePageStatusBarView = homePageStatusBarView;
        this.noCardLayout = noCardLayout;
        this.normalTagView = normalTagView;
        this.orderLayout = orderLayout;
        this.orderText = orderText;
        this.packageViewPager = packageViewPager;
        this.pageIndicator = pageIndicator;
        this.prechargeTagView = prechargeTagView;
        this.realNameStatusText = realNameStatusText;
        this.rechargeLayout = rechargeLayout;
        this.rechargeText = rechargeText;
        this.refreshLayout = refreshLayout;
        this.touchCheckLayout = touchCheckLayout;
    }

    /**
     * The concrete subclass supplies the body. getClick reads mClick, so an implementation that
     * does not store into mClick leaves getClick returning null.
     */
    public abstract void setClick(@Nullable ProHomeFragment.ProxyClick click);

    @Nullable
    public ProHomeFragment.ProxyClick getClick() {
        // Returns the stored handler, which may be null when none has been set.
        return mClick;
    }

    @NonNull
    public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_home_pro and adds it to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentHomeProBinding>inflateInternal(inflater, R.layout.fragment_home_pro, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates a detached tree, so the caller is responsible for placing the root view.
        return ViewDataBinding.<FragmentHomeProBinding>inflateInternal(inflater, R.layout.fragment_home_pro, null, false, component);
    }

    public static FragmentHomeProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeProBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from fragment_home_pro; the cast relies on the library
        // resolving the binding class from that layout id. Set the click handler on the returned
        // binding.
        return (FragmentHomeProBinding) bind(component, view, R.layout.fragment_home_pro);
    }
}
