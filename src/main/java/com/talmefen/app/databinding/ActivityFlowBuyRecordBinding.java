/*
 * Exposes the views of the flow purchase-record layout as non-null final handles: a date-picker
 * TextView, a RecyclerView inside a SmartRefreshLayout, and a TopBar. Static inflate and bind
 * methods hand this one layout to the data binding library. There are no binding variables, so
 * callers wire up clicks, the adapter and refreshing through these handles. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityFlowBuyRecordBinding extends ViewDataBinding {
    /**
     * A plain TextView handle; any click handling on it is added by the caller.
     */
    @NonNull
    public final TextView pickDate;

    @NonNull
    public final RecyclerView rv;

    /**
     * Held separately from rv so that callers can drive refresh and load-more on the container.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TopBar topBar;

    /**
     * The order of the view parameters is pickDate, rv, smartRefreshLayout, topBar, and the
     * subclass must follow it.
     */
    protected ActivityFlowBuyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView pickDate,
            RecyclerView rv,
            SmartRefreshLayout smartRefreshLayout,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickDate = pickDate;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityFlowBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFlowBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Attached to root only when attachToRoot is true; otherwise root, when it is not null,
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityFlowBuyRecordBinding>inflateInternal(inflater, R.layout.activity_flow_buy_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFlowBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFlowBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is detached.
        return ViewDataBinding.<ActivityFlowBuyRecordBinding>inflateInternal(inflater, R.layout.activity_flow_buy_record, null, false, component);
    }

    public static ActivityFlowBuyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFlowBuyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_flow_buy_record layout for the cast to hold.
        return (ActivityFlowBuyRecordBinding) bind(component, view, R.layout.activity_flow_buy_record);
    }
}
