/*
 * Exposes the two views of activity_recharge_explain, an explanation TextView and a top bar, as
 * final fields. The inflate and bind overloads that take no component use DataBindingUtil's
 * default. All of them pass this layout resource to ViewDataBinding, which creates the concrete
 * subclass that fills the fields.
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
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityRechargeExplainBinding extends ViewDataBinding {
    @NonNull
    public final TextView explainText;

    @NonNull
    public final TopBar topBar;

    /**
     * Stores the views as given. _localFieldCount goes to the base class, and the shown subclass
     * passes 0.
     */
    protected ActivityRechargeExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView explainText,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.explainText = explainText;
        this.topBar = topBar;
    }

    /**
     * With attachToRoot true the result is added to root. Otherwise root only provides layout
     * parameters.
     */
    @NonNull
    public static ActivityRechargeExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeExplainBinding>inflateInternal(inflater, R.layout.activity_recharge_explain, root, attachToRoot, component);
    }

    /**
     * Inflates detached, so the caller attaches getRoot().
     */
    @NonNull
    public static ActivityRechargeExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeExplainBinding>inflateInternal(inflater, R.layout.activity_recharge_explain, null, false, component);
    }

    /**
     * Wraps an existing view. The cast in the two-argument form expects the root of
     * activity_recharge_explain.
     */
    public static ActivityRechargeExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeExplainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRechargeExplainBinding) bind(component, view, R.layout.activity_recharge_explain);
    }
}
