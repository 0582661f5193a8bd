/*
 * Holds the views of activity_real_name_auth: a top bar, a header LinearLayout, a tip view and
 * three step views. Apart from the header and top bar, these fields are typed as plain View, so
 * callers cast them before using anything more specific. Every inflate and bind path hands this
 * layout resource to ViewDataBinding, which builds the subclass that fills the final fields
 * through the protected constructor.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * stepOneView, stepThreeView and stepTwoView are declared, and taken by the constructor, in
     * alphabetical order rather than step order.
     */
    @NonNull
    public final View stepOneView;

    @NonNull
    public final View stepThreeView;

    @NonNull
    public final View stepTwoView;

    @NonNull
    public final View tipView;

    @NonNull
    public final TopBar topBar;

    /**
     * Only stores the views. _localFieldCount is forwarded to the base class, and the shown
     * subclass passes 0.
     */
    protected ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout,
            View stepOneView,
            View stepThreeView,
            View stepTwoView,
            View tipView,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.stepOneView = stepOneView;
        this.stepThreeView = stepThreeView;
        this.stepTwoView = stepTwoView;
        this.tipView = tipView;
        this.topBar = topBar;
    }

    /**
     * Uses the default component. With attachToRoot false, root only provides layout parameters.
     */
    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, component);
    }

    /**
     * Returns a detached hierarchy that the caller must attach.
     */
    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, null, false, component);
    }

    /**
     * Binds an already inflated root view. The cast in the two-argument form expects the
     * activity_real_name_auth layout.
     */
    public static ActivityRealNameAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRealNameAuthBinding) bind(component, view, R.layout.activity_real_name_auth);
    }
}
