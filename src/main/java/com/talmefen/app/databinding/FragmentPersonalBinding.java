/*
 * Declares the binding type for the personal layout. It holds three final views and two variables:
 * mClick, a ClickActions, and mViewModel, a PersonalViewModel. Each variable has an abstract
 * setter for the implementation to supply and a getter that returns the stored reference. The
 * static factories inflate the layout or bind an existing root, using DataBindingUtil's default
 * component when none is given.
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
import cn.lanretia.app.R;
import com.talmefen.app.personal.PersonalFragment;
import com.talmefen.app.personal.viewmodel.PersonalViewModel;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final LinearLayout personalHeaderView;
    @NonNull
    public final View personalPageStatusBarView;
    /**
     * Protected so a subclass's setter can store it; it stays null until setClick runs.
     */
    @Nullable
    protected PersonalFragment.ClickActions mClick;
    /**
     * Also null until setViewModel is called.
     */
    @Nullable
    protected PersonalViewModel mViewModel;

    /**
     * The three view arguments are positional, so a subclass must pass them in this order.
     */
    protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImageView, LinearLayout personalHeaderView, View personalPageStatusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.personalHeaderView = personalHeaderView;
        this.personalPageStatusBarView = personalPageStatusBarView;
    }

    /**
     * Abstract so the implementation can both store the value and mark the binding for a rebind.
     */
    public abstract void setClick(@Nullable PersonalFragment.ClickActions click);

    @Nullable
    public PersonalFragment.ClickActions getClick() {
        return mClick;
    }

    /**
     * Abstract for the same reason as setClick.
     */
    public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

    @Nullable
    public PersonalViewModel getViewModel() {
        // Returns null before setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a view that is not attached to any parent.
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
    }

    public static FragmentPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of this layout.
        return (FragmentPersonalBinding) bind(component, view, R.layout.fragment_personal);
    }
}
