/*
 * Declares the typed view holder for the activity_change_package_success layout. Four views found
 * by id are exposed as final fields, and a click handler object is held in mClick for the concrete
 * subclass to use. Static inflate overloads create a fresh layout together with its binding, while
 * bind wraps a view already inflated from that layout. Both paths pass a binding component and
 * fall back to DataBindingUtil's default when none is given. The handler must be supplied through
 * setClick after creation, since nothing in this class assigns mClick.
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
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.ChangePackageSuccessActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityChangePackageSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView effectTime;

    @NonNull
    public final TextView newPackageName;

    @NonNull
    public final TextView oldPackageName;

    @NonNull
    public final TopBar topBar;

    /**
     * Null until setClick runs. getClick returns it, and the implementation reads it when a click
     * arrives.
     */
    protected ChangePackageSuccessActivity.BackClickActions mClick;

    /**
     * Subclasses pass the already-located views in this fixed parameter order. _localFieldCount is
     * the number of observable fields the subclass watches, forwarded unchanged to
     * ViewDataBinding.
     */
    protected ActivityChangePackageSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView effectTime,
            TextView newPackageName,
            TextView oldPackageName,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectTime = effectTime;
        this.newPackageName = newPackageName;
        this.oldPackageName = oldPackageName;
        this.topBar = topBar;
    }

    /**
     * Implementations store the handler and schedule a rebind. Null is accepted and leaves no
     * handler to call.
     */
    public abstract void setClick(@Nullable ChangePackageSuccessActivity.BackClickActions click);

    @Nullable
    public ChangePackageSuccessActivity.BackClickActions getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component, so callers without a custom
        // DataBindingComponent take this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the returned binding's
        // root view is not added to root.
        return ViewDataBinding.<ActivityChangePackageSuccessBinding>inflateInternal(inflater, R.layout.activity_change_package_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the inflated root gets no parent layout params.
        return ViewDataBinding.<ActivityChangePackageSuccessBinding>inflateInternal(inflater, R.layout.activity_change_package_success, null, false, component);
    }

    public static ActivityChangePackageSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePackageSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_change_package_success layout, and the result
        // is cast to this type.
        return (ActivityChangePackageSuccessBinding) bind(component, view, R.layout.activity_change_package_success);
    }
}
