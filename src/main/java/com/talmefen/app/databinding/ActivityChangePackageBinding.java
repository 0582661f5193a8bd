/*
 * Typed handle for the package-change layout. It exposes the package list, the name and price text
 * views and a top bar, plus a click-actions callback kept in mClick. The constructor stores the
 * views supplied by the implementation, which writes mClick through the abstract setClick. The
 * inflate and bind overloads resolve to the library's inflateInternal or bind with the
 * activity_change_package layout id. The shorter forms use DataBindingUtil's default component.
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
import com.talmefen.app.personal.ui.ChangePackageActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityChangePackageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView packageList;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final TextView packagePrice;

    @NonNull
    public final TopBar topBar;

    /**
     * Null until setClick runs; the implementation reads it when the bound view is tapped.
     */
    protected ChangePackageActivity.ChangeClickActions mClick;

    /**
     * Views arrive as list, name, price, top bar. The implementation passes array slots 5, 3, 4
     * and 2 in that order.
     */
    protected ActivityChangePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView packageList,
            TextView packageName,
            TextView packagePrice,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packageList = packageList;
        this.packageName = packageName;
        this.packagePrice = packagePrice;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable ChangePackageActivity.ChangeClickActions click);

    @Nullable
    public ChangePackageActivity.ChangeClickActions getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters to the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePackageBinding>inflateInternal(inflater, R.layout.activity_change_package, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<ActivityChangePackageBinding>inflateInternal(inflater, R.layout.activity_change_package, null, false, component);
    }

    public static ActivityChangePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_change_package.
        return (ActivityChangePackageBinding) bind(component, view, R.layout.activity_change_package);
    }
}
