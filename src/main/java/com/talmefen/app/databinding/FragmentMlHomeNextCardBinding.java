/*
 * Declares the binding type for the fragment_ml_home_next_card layout: six views, including a
 * StraightLineProgress and an ImageView, plus a HomeNextCardMlFragment.HomeNextCardActions
 * variable. The views are stored once by the constructor. The actions variable is written only
 * through the abstract setActions supplied by the implementation class and read back through
 * getActions. Static inflate and bind methods create or look up the binding for the layout id,
 * using DataBindingUtil's default component when none is passed.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.home.ui.HomeNextCardMlFragment;
import com.talmefen.app.widget.StraightLineProgress;

/**
 * Abstract because setActions and the binding pass belong to the implementation class.
 */
public abstract class FragmentMlHomeNextCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final TextView effectiveDateText;
    @NonNull
    public final TextView flowLeaveText;
    @NonNull
    public final StraightLineProgress flowProgress;
    @NonNull
    public final TextView flowTotalText;
    @NonNull
    public final ImageView tipIcon;
    /**
     * Last value passed to setActions, or null before any call.
     */
    @Nullable
    protected HomeNextCardMlFragment.HomeNextCardActions mActions;

    /**
     * Parameters follow alphabetical field order, which the implementation's casts from its
     * bindings array must match.
     */
    protected FragmentMlHomeNextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardContainer, TextView effectiveDateText, TextView flowLeaveText, StraightLineProgress flowProgress, TextView flowTotalText, ImageView tipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.effectiveDateText = effectiveDateText;
        this.flowLeaveText = flowLeaveText;
        this.flowProgress = flowProgress;
        this.flowTotalText = flowTotalText;
        this.tipIcon = tipIcon;
    }

    /**
     * Accepts null, so callers may clear the actions they set earlier.
     */
    public abstract void setActions(@Nullable HomeNextCardMlFragment.HomeNextCardActions actions);

    @Nullable
    public HomeNextCardMlFragment.HomeNextCardActions getActions() {
        return mActions;
    }

    @NonNull
    public static FragmentMlHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used; attachToRoot decides whether the inflated root is added
        // to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMlHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMlHomeNextCardBinding>inflateInternal(inflater, R.layout.fragment_ml_home_next_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMlHomeNextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMlHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentMlHomeNextCardBinding>inflateInternal(inflater, R.layout.fragment_ml_home_next_card, null, false, component);
    }

    public static FragmentMlHomeNextCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMlHomeNextCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base lookup returns for the fragment_ml_home_next_card layout
        // id.
        return (FragmentMlHomeNextCardBinding) bind(component, view, R.layout.fragment_ml_home_next_card);
    }
}
