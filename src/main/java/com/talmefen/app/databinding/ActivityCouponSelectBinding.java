/*
 * Declares the typed view handles for the coupon-select layout and the static ways to create or
 * attach its binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this one
 * layout, and every bind overload ends in ViewDataBinding.bind, so the data binding library picks
 * the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Only the subclass's setClick writes the confirm handler
 * held in mClick.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.promotion.ui.CouponSelectActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityCouponSelectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TopBar topBar;

    /**
     * The handler is read when the confirm view is clicked, not when it is bound, so it may be set
     * after inflation and may be null.
     */
    protected CouponSelectActivity.SelectConfirmHandler mClick;

    protected ActivityCouponSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            TopBar topBar) {
        // Passes the count of observable local fields through to the base binding; the concrete
        // subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    /**
     * The subclass stores the handler, marks the binding dirty and notifies property listeners.
     */
    public abstract void setClick(@Nullable CouponSelectActivity.SelectConfirmHandler click);

    @Nullable
    public CouponSelectActivity.SelectConfirmHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, if it is not null.
        return ViewDataBinding.<ActivityCouponSelectBinding>inflateInternal(inflater, R.layout.activity_coupon_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityCouponSelectBinding>inflateInternal(inflater, R.layout.activity_coupon_select, null, false, component);
    }

    public static ActivityCouponSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_coupon_select layout.
        return (ActivityCouponSelectBinding) bind(component, view, R.layout.activity_coupon_select);
    }
}
