/*
 * Gives typed access to the views of the activity_test layout: a container with left and right
 * icons, a RecyclerView, a SmartRefreshLayout and a TopBar. Every inflate and bind entry point
 * resolves through the data binding library to an instance of this type for
 * R.layout.activity_test. The constructor only stores the views handed to it.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmefen.app.widget.topbar.TopBar;

/**
 * Abstract, so callers get instances only through inflate or bind rather than new.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout pickTimeContainer;
    @NonNull
    public final ImageView pickTimeLeftIcon;
    @NonNull
    public final ImageView pickTimeRightIcon;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TopBar topBar;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding may
     * register. The view arguments are stored unchanged in final fields that never become null.
     */
    protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout pickTimeContainer, ImageView pickTimeLeftIcon, ImageView pickTimeRightIcon, RecyclerView rv, SmartRefreshLayout smartRefreshLayout, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickTimeContainer = pickTimeContainer;
        this.pickTimeLeftIcon = pickTimeLeftIcon;
        this.pickTimeRightIcon = pickTimeRightIcon;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, so this call matches the
        // four-argument overload given that same default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself. With true, the view is added to root.
        return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
    }

    public static ActivityTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated instead of inflating a new one. The cast
        // relies on the layout id resolving to this binding type.
        return (ActivityTestBinding) bind(component, view, R.layout.activity_test);
    }
}
