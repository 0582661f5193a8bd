/*
 * Exposes the views of the base-list layout, which are a RecyclerView, a SmartRefreshLayout and a
 * TopBar, as non-null final fields. It also provides static inflate and bind methods that route to
 * the data binding library for that layout. It declares no binding variables, so callers work only
 * with the handles. The four-argument inflate does the real work for the parented path, and the
 * two-argument form for the detached path. The short overloads only add
 * DataBindingUtil.getDefaultComponent().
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
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityDefaultBaseListBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the subclass finds in the inflated layout.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * Listed in the constructor after rv and before topBar; subclasses must pass arguments in this
     * order.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TopBar topBar;

    protected ActivityDefaultBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rv,
            SmartRefreshLayout smartRefreshLayout,
            TopBar topBar) {
        // _localFieldCount is the number of observable fields the base watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityDefaultBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDefaultBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Whether the result is attached depends on attachToRoot; a null root means no parent
        // layout parameters are applied.
        return ViewDataBinding.<ActivityDefaultBaseListBinding>inflateInternal(inflater, R.layout.activity_default_base_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDefaultBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDefaultBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, the same as calling the four-argument form with a null root
        // and attachToRoot false.
        return ViewDataBinding.<ActivityDefaultBaseListBinding>inflateInternal(inflater, R.layout.activity_default_base_list, null, false, component);
    }

    public static ActivityDefaultBaseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDefaultBaseListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an activity_default_base_list layout.
        return (ActivityDefaultBaseListBinding) bind(component, view, R.layout.activity_default_base_list);
    }
}
