/*
 * Abstract binding for fragment_home that exposes fourteen views as public final fields, plus a
 * nullable HomeFragment.ProxyClick in mClick. The views include a SmartRefreshLayout, a
 * ViewPager2, a HomeTabView and a TouchCheckLayout. Every static inflate and bind overload
 * resolves to the fragment_home layout id and returns the concrete subclass. That subclass
 * supplies every view through the protected constructor and implements setClick. Callers read the
 * views directly and read the handler back through getClick.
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
import com.talmefen.app.home.HomeFragment;
import com.talmefen.app.widget.HomeTabView;
import com.talmefen.app.widget.TouchCheckLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityImage;
    @NonNull
    public final TextView buyFlowText;
    @NonNull
    public final TextView cardNumText;
    @NonNull
    public final View cardStatusSpot;
    @NonNull
    public final TextView cardStatusText;
    @NonNull
    public final HomeTabView homeTab;
    @NonNull
    public final TextView prechargeInfo;
    @NonNull
    public final TextView prechargeLabel;
    @NonNull
    public final TextView realNameStatusText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TouchCheckLayout stateLayout;
    @NonNull
    public final TextView switchCardButton;
    @NonNull
    public final LinearLayout topBackground;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Set only through setClick in the subclass; while it is null, the subclass's click routing
     * ignores taps.
     */
    @Nullable
    protected HomeFragment.ProxyClick mClick;

    /**
     * Fourteen views arrive in alphabetical field order, not layout order. Seven share the
     * TextView type, so a swapped argument still compiles; a subclass must match them by name.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView activityImage, TextView buyFlowText, TextView cardNumText, View cardStatusSpot, TextView cardStatusText, HomeTabView homeTab, TextView prechargeInfo, TextView prechargeLabel, TextView realNameStatusText, SmartRefreshLayout refreshLayout, TouchCheckLayout stateLayout, TextView switchCardButton, LinearLayout topBackground, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityImage = activityImage;
        this.buyFlowText = buyFlowText;
        this.cardNumText = cardNumText;
        this.cardStatusSpot = cardStatusSpot;
        this.cardStatusText = cardStatusText;
        this.homeTab = homeTab;
        this.prechargeInfo = prechargeInfo;
        this.prechargeLabel = prechargeLabel;
        this.realNameStatusText = realNameStatusText;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.switchCardButton = switchCardButton;
        this.topBackground = topBackground;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the handler in mClick and schedules a rebind.
     */
    public abstract void setClick(@Nullable HomeFragment.ProxyClick click);

    @Nullable
    public HomeFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root provides layout params; with attachToRoot true, the inflated view is also added to
        // root.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root view is returned detached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is a root inflated from fragment_home, whose binding is this
        // subclass.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
