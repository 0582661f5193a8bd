/*
 * Typed view holder for the activity_common_promotion layout, exposing seven views as final
 * fields. These are two pay-option rows, each with a CheckBox, plus a LoadingButton, a
 * RecyclerView and the top bar. It declares no variables, so no listener or data is set through
 * this binding. The static inflate methods create the layout and its binding in one step, while
 * bind attaches to a root view already inflated from that layout. Overloads without a component
 * argument fall back to DataBindingUtil's default component.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityCommonPromotionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox aliPayCheckBox;

    @NonNull
    public final LinearLayout aliPayLayout;

    @NonNull
    public final LoadingButton payButton;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final CheckBox wechatPayCheckBox;

    @NonNull
    public final LinearLayout wechatPayLayout;

    /**
     * Parameters are in the order the subclass must supply them. Each view is stored as is, and
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityCommonPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox aliPayCheckBox,
            LinearLayout aliPayLayout,
            LoadingButton payButton,
            RecyclerView rv,
            TopBar topBar,
            CheckBox wechatPayCheckBox,
            LinearLayout wechatPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayCheckBox = aliPayCheckBox;
        this.aliPayLayout = aliPayLayout;
        this.payButton = payButton;
        this.rv = rv;
        this.topBar = topBar;
        this.wechatPayCheckBox = wechatPayCheckBox;
        this.wechatPayLayout = wechatPayLayout;
    }

    @NonNull
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root, while false uses root only for layout
        // params.
        return ViewDataBinding.<ActivityCommonPromotionBinding>inflateInternal(inflater, R.layout.activity_common_promotion, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, routed through the two-argument component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates without a parent, so no parent layout params are
        // applied.
        return ViewDataBinding.<ActivityCommonPromotionBinding>inflateInternal(inflater, R.layout.activity_common_promotion, null, false, component);
    }

    public static ActivityCommonPromotionBinding bind(@NonNull View view) {
        // The view should be the root of an activity_common_promotion layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommonPromotionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the looked-up binding to this layout's type.
        return (ActivityCommonPromotionBinding) bind(component, view, R.layout.activity_common_promotion);
    }
}
