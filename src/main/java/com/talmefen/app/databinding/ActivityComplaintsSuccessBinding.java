/*
 * Typed view holder for the activity_complaints_success layout, exposing only the top bar as a
 * final field and keeping a closer object in mPresenter. Subclasses implement setPresenter, and
 * getPresenter returns the last stored value, or null before any is set. Inflate overloads create
 * the layout and binding together, and bind wraps a view already inflated from this layout.
 * DataBindingUtil's default component is used wherever none is passed.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.ComplaintsSuccessActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityComplaintsSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;

    /**
     * Null until assigned; nothing in this class assigns it.
     */
    protected ComplaintsSuccessActivity.SuccessCloser mPresenter;

    /**
     * The single located view is stored as is, and _localFieldCount is forwarded to
     * ViewDataBinding.
     */
    protected ActivityComplaintsSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
    }

    public abstract void setPresenter(@Nullable ComplaintsSuccessActivity.SuccessCloser presenter);

    @Nullable
    public ComplaintsSuccessActivity.SuccessCloser getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityComplaintsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Default-component path to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view is left unattached and root is used only for layout
        // params.
        return ViewDataBinding.<ActivityComplaintsSuccessBinding>inflateInternal(inflater, R.layout.activity_complaints_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment.
        return ViewDataBinding.<ActivityComplaintsSuccessBinding>inflateInternal(inflater, R.layout.activity_complaints_success, null, false, component);
    }

    public static ActivityComplaintsSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintsSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an activity_complaints_success layout and casts the result.
        return (ActivityComplaintsSuccessBinding) bind(component, view, R.layout.activity_complaints_success);
    }
}
