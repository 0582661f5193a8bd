/*
 * The add-card screen's binding type. It has typed fields for the step view and top bar, one click
 * variable, and static factories that inflate or bind R.layout.activity_add_card. setClick is left
 * to the concrete subclass, and getClick returns the stored mClick.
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
import com.talmefen.app.home.ui.AddCardActivity;
import com.talmefen.app.widget.StepView;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
    @NonNull
    public final StepView stepView;

    @NonNull
    public final TopBar topBar;

    /**
     * Holds the click variable; it is null until a subclass's setClick stores a value.
     */
    protected AddCardActivity.BindingCallback mClick;

    protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StepView stepView,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepView = stepView;
        this.topBar = topBar;
    }

    /**
     * The screen passes its BindingCallback here so the layout's click expressions have a target.
     */
    public abstract void setClick(@Nullable AddCardActivity.BindingCallback click);

    @Nullable
    public AddCardActivity.BindingCallback getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated root; when attachToRoot is true, the
        // view is also added to root.
        return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, so the
        // caller must set layout parameters when adding it.
        return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_add_card layout.
     */
    public static ActivityAddCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the shared bind returns the general ViewDataBinding type.
        return (ActivityAddCardBinding) bind(component, view, R.layout.activity_add_card);
    }
}
