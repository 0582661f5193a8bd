/*
 * Declares the binding type for the car package layout. It holds sixteen final view fields, one
 * variable (mProxyClick, a FragmentActions), and static factories that inflate the layout or bind
 * an existing view. Subclasses must implement setProxyClick. getProxyClick returns whatever was
 * last stored. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.promotion.ui.NewBindCarPackageFragment;

public abstract class FragmentNewBindCarPackageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityEntrance;
    @NonNull
    public final ImageView activityImage;
    @NonNull
    public final TextView balance;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView infoTitle;
    @NonNull
    public final View mainTabIndicator;
    @NonNull
    public final TextView mainTabText;
    @NonNull
    public final LinearLayout nextPackageLayout;
    @NonNull
    public final RecyclerView nextPackageList;
    @NonNull
    public final View nextTabIndicator;
    @NonNull
    public final TextView nextTabText;
    @NonNull
    public final ImageView noticeIcon;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final TextView noticeTv;
    @NonNull
    public final RecyclerView packageList;
    /**
     * Protected so the concrete binding can store it and read it when a click arrives; it stays
     * null until setProxyClick is called.
     */
    @Nullable
    protected NewBindCarPackageFragment.FragmentActions mProxyClick;

    /**
     * The arguments are positional: swapping two of the same type still compiles but assigns the
     * wrong views, so the subclass's casts must follow this exact order.
     */
    protected FragmentNewBindCarPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activityEntrance, ImageView activityImage, TextView balance, TextView cardNumber, LinearLayout contentLayout, TextView infoTitle, View mainTabIndicator, TextView mainTabText, LinearLayout nextPackageLayout, RecyclerView nextPackageList, View nextTabIndicator, TextView nextTabText, ImageView noticeIcon, LinearLayout noticeLayout, TextView noticeTv, RecyclerView packageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityEntrance = activityEntrance;
        this.activityImage = activityImage;
        this.balance = balance;
        this.cardNumber = cardNumber;
        this.contentLayout = contentLayout;
        this.infoTitle = infoTitle;
        this.mainTabIndicator = mainTabIndicator;
        this.mainTabText = mainTabText;
        this.nextPackageLayout = nextPackageLayout;
        this.nextPackageList = nextPackageList;
        this.nextTabIndicator = nextTabIndicator;
        this.nextTabText = nextTabText;
        this.noticeIcon = noticeIcon;
        this.noticeLayout = noticeLayout;
        this.noticeTv = noticeTv;
        this.packageList = packageList;
    }

    /**
     * Abstract so the implementation can mark the binding dirty and notify observers, not just
     * store the value.
     */
    public abstract void setProxyClick(@Nullable NewBindCarPackageFragment.FragmentActions proxyClick);

    @Nullable
    public NewBindCarPackageFragment.FragmentActions getProxyClick() {
        // Returns null before any setProxyClick call.
        return mProxyClick;
    }

    @NonNull
    public static FragmentNewBindCarPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The public overloads differ from the deprecated ones only in supplying DataBindingUtil's
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewBindCarPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<FragmentNewBindCarPackageBinding>inflateInternal(inflater, R.layout.fragment_new_bind_car_package, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewBindCarPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewBindCarPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view with no layout params taken from a parent.
        return ViewDataBinding.<FragmentNewBindCarPackageBinding>inflateInternal(inflater, R.layout.fragment_new_bind_car_package, null, false, component);
    }

    public static FragmentNewBindCarPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewBindCarPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of this layout.
        return (FragmentNewBindCarPackageBinding) bind(component, view, R.layout.fragment_new_bind_car_package);
    }
}
