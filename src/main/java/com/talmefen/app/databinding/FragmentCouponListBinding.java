/*
 * Abstract binding for fragment_coupon_list that exposes its RecyclerView as rv and its
 * SmartRefreshLayout as smartRefreshLayout, with no bindable variables. Every static inflate and
 * bind overload resolves to the fragment_coupon_list layout id through ViewDataBinding. The
 * concrete subclass supplies both views through the protected constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCouponListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * _localFieldCount sizes the observable-field tracking in ViewDataBinding. The subclass passes
     * 0 because this layout observes nothing.
     */
    protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless the app
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout params; with attachToRoot true, the inflated view is also added to
        // root.
        return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root comes back detached.
        return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
    }

    public static FragmentCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a root view of fragment_coupon_list; the cast relies on the binding found for
        // that layout being this subclass.
        return (FragmentCouponListBinding) bind(component, view, R.layout.fragment_coupon_list);
    }
}
