/*
 * Holds the ten views of fragment_home_next_card: a circular progress with its content row and
 * three texts, a no-flow text, an effective date text, a tip row with its text, and the card
 * container. The static inflate and bind methods get the concrete subclass for that layout from
 * ViewDataBinding. Its constructor then hands every view to the protected constructor here. The
 * binding declares no variables, so everything the card shows is set by caller code through these
 * fields.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.CircleProgress;

public abstract class FragmentHomeNextCardBinding extends ViewDataBinding {
    /**
     * CircleProgress, as in fragment_home_card; the pro card layouts use StraightLineProgress
     * under this same name.
     */
    @NonNull
    public final CircleProgress flowProgress;
    @NonNull
    public final TextView effectiveDateText;
    @NonNull
    public final LinearLayout autoTipLayout;
    @NonNull
    public final TextView autoTipText;
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final LinearLayout flowContent;
    @NonNull
    public final TextView noFlowText;
    @NonNull
    public final TextView flowTotalText;
    @NonNull
    public final TextView flowLeaveText;
    @NonNull
    public final TextView flowUsedText;

    /**
     * Ten views arrive in this order, and several share the TextView or LinearLayout type. A
     * swapped argument in the subclass would therefore compile and run but fill the wrong field.
     */
    protected FragmentHomeNextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgress flowProgress, TextView effectiveDateText, LinearLayout autoTipLayout, TextView autoTipText, LinearLayout cardContainer, LinearLayout flowContent, TextView noFlowText, TextView flowTotalText, TextView flowLeaveText, TextView flowUsedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowProgress = flowProgress;
        this.effectiveDateText = effectiveDateText;
        this.autoTipLayout = autoTipLayout;
        this.autoTipText = autoTipText;
        this.cardContainer = cardContainer;
        this.flowContent = flowContent;
        this.noFlowText = noFlowText;
        this.flowTotalText = flowTotalText;
        this.flowLeaveText = flowLeaveText;
        this.flowUsedText = flowUsedText;
    }

    @NonNull
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_home_next_card into root when attachToRoot is true; otherwise root, if
        // present, only informs the layout parameters.
        return ViewDataBinding.<FragmentHomeNextCardBinding>inflateInternal(inflater, R.layout.fragment_home_next_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller adds the root view.
        return ViewDataBinding.<FragmentHomeNextCardBinding>inflateInternal(inflater, R.layout.fragment_home_next_card, null, false, component);
    }

    public static FragmentHomeNextCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeNextCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from fragment_home_next_card, and the returned fields point into
        // that view's tree.
        return (FragmentHomeNextCardBinding) bind(component, view, R.layout.fragment_home_next_card);
    }
}
