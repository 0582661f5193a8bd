/*
 * Gives typed access to the five views of fragment_home_card_pro: a straight-line progress, total,
 * leave and used texts, and the card container. Instances come only from the static inflate and
 * bind helpers. These defer to ViewDataBinding, which picks the subclass for this layout and
 * passes the found views into the protected constructor. Unlike fragment_home_card_next_pro, this
 * card also carries flowUsedText.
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
import com.talmefen.app.widget.StraightLineProgress;

public abstract class FragmentHomeCardProBinding extends ViewDataBinding {
    /**
     * Same type as in fragment_home_card_next_pro, but the other two card layouts use
     * CircleProgress.
     */
    @NonNull
    public final StraightLineProgress flowProgress;
    @NonNull
    public final TextView flowTotalText;
    @NonNull
    public final TextView flowLeaveText;
    @NonNull
    public final TextView flowUsedText;
    @NonNull
    public final LinearLayout cardContainer;

    /**
     * The parameter order is progress, total, leave, used, container. The subclass must pass its
     * array slots in exactly this order, because a swap between two TextViews would pass every
     * cast and still put views in the wrong fields.
     */
    protected FragmentHomeCardProBinding(Object _bindingComponent, View _root, int _localFieldCount, StraightLineProgress flowProgress, TextView flowTotalText, TextView flowLeaveText, TextView flowUsedText, LinearLayout cardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowProgress = flowProgress;
        this.flowTotalText = flowTotalText;
        this.flowLeaveText = flowLeaveText;
        this.flowUsedText = flowUsedText;
        this.cardContainer = cardContainer;
    }

    @NonNull
    public static FragmentHomeCardProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCardProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Returns the subclass that ViewDataBinding builds for fragment_home_card_pro.
        return ViewDataBinding.<FragmentHomeCardProBinding>inflateInternal(inflater, R.layout.fragment_home_card_pro, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeCardProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCardProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates a detached tree, so adding binding.getRoot() to a parent is left to the caller.
        return ViewDataBinding.<FragmentHomeCardProBinding>inflateInternal(inflater, R.layout.fragment_home_card_pro, null, false, component);
    }

    public static FragmentHomeCardProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCardProBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view from fragment_home_card_pro; the cast relies on the library
        // choosing the binding by that layout id.
        return (FragmentHomeCardProBinding) bind(component, view, R.layout.fragment_home_card_pro);
    }
}
