/*
 * Exposes the views of the activity_traffic_buy_record layout (a CircleProgress, text views, a
 * RelativeLayout, a record RecyclerView and a TopBar) plus one bindable variable, an
 * OpenPackageAction event handler. A subclass implements setEventHandler, and getEventHandler
 * reads back mEventHandler. The static inflate and bind methods obtain an instance for the layout
 * through the data binding library.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.TrafficBuyRecordActivity;
import com.talmefen.app.widget.CircleProgress;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityTrafficBuyRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView openPackageButton;
    @NonNull
    public final CircleProgress cpResidualflow;
    @NonNull
    public final TextView flowNum;
    @NonNull
    public final RelativeLayout nextFlowRl;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvDate;
    /**
     * Protected so the implementing subclass can write it from setEventHandler. It stays null
     * until a handler is set, so getEventHandler may return null.
     */
    @Nullable
    protected TrafficBuyRecordActivity.OpenPackageAction mEventHandler;

    /**
     * Each view argument is stored as given in a final field, and no view is looked up here.
     */
    protected ActivityTrafficBuyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView openPackageButton, CircleProgress cpResidualflow, TextView flowNum, RelativeLayout nextFlowRl, RecyclerView recordList, TopBar topBar, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openPackageButton = openPackageButton;
        this.cpResidualflow = cpResidualflow;
        this.flowNum = flowNum;
        this.nextFlowRl = nextFlowRl;
        this.recordList = recordList;
        this.topBar = topBar;
        this.tvDate = tvDate;
    }

    /**
     * getEventHandler reads mEventHandler directly, so an implementation must store the value
     * there for the getter to see it.
     */
    public abstract void setEventHandler(@Nullable TrafficBuyRecordActivity.OpenPackageAction eventHandler);

    @Nullable
    public TrafficBuyRecordActivity.OpenPackageAction getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static ActivityTrafficBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the result is the same as calling the
        // four-argument overload with that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrafficBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view
        // later. With true, the view is attached to root at once.
        return ViewDataBinding.<ActivityTrafficBuyRecordBinding>inflateInternal(inflater, R.layout.activity_traffic_buy_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrafficBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrafficBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no container layout parameters until it is
        // attached.
        return ViewDataBinding.<ActivityTrafficBuyRecordBinding>inflateInternal(inflater, R.layout.activity_traffic_buy_record, null, false, component);
    }

    public static ActivityTrafficBuyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrafficBuyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated. The cast holds only if the view comes from
        // activity_traffic_buy_record.
        return (ActivityTrafficBuyRecordBinding) bind(component, view, R.layout.activity_traffic_buy_record);
    }
}
