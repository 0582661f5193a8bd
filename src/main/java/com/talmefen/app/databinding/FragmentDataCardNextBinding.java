/*
 * Abstract binding for fragment_data_card_next that exposes seven views as public final fields: a
 * LinearLayout, a FrameLayout, four TextViews and a StraightLineProgress. It holds no bindable
 * variables. All its static inflate and bind overloads resolve to the fragment_data_card_next
 * layout id. The concrete subclass passes the views in through the protected constructor, in the
 * order declared there.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.StraightLineProgress;

public abstract class FragmentDataCardNextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView effectiveTimeText;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final TextView packageNameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final StraightLineProgress usageProgress;

    /**
     * Parameters follow alphabetical field order, not layout order, so a subclass must match them
     * by name. Swapping two of the four TextView arguments still compiles but binds the wrong
     * views.
     */
    protected FragmentDataCardNextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout background, FrameLayout container, TextView effectiveTimeText, TextView moreButton, TextView packageNameText, TextView statusText, StraightLineProgress usageProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.container = container;
        this.effectiveTimeText = effectiveTimeText;
        this.moreButton = moreButton;
        this.packageNameText = packageNameText;
        this.statusText = statusText;
        this.usageProgress = usageProgress;
    }

    @NonNull
    public static FragmentDataCardNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the result is the concrete subclass chosen for
        // this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDataCardNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout params; with attachToRoot true, the inflated view is also added to
        // root.
        return ViewDataBinding.<FragmentDataCardNextBinding>inflateInternal(inflater, R.layout.fragment_data_card_next, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDataCardNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDataCardNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root view is detached.
        return ViewDataBinding.<FragmentDataCardNextBinding>inflateInternal(inflater, R.layout.fragment_data_card_next, null, false, component);
    }

    public static FragmentDataCardNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDataCardNextBinding bind(@NonNull View view, @Nullable Object component) {
        // Accepts a root view of fragment_data_card_next; the cast assumes the binding found for
        // that layout is this subclass.
        return (FragmentDataCardNextBinding) bind(component, view, R.layout.fragment_data_card_next);
    }
}
