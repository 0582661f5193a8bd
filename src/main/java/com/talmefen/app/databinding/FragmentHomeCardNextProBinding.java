/*
 * Exposes the four views of fragment_home_card_next_pro: a card container, a straight-line
 * progress, and leave and total texts. The inflate overloads create the view tree from that
 * layout, and bind wraps an existing tree. Both return the subclass that ViewDataBinding
 * constructs, which fills the public final fields through the protected constructor. The binding
 * declares no variables, so after creation callers work only through the fields.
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

public abstract class FragmentHomeCardNextProBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final TextView flowLeaveText;
    /**
     * This is a StraightLineProgress, while fragment_home_card and fragment_home_next_card bind
     * flowProgress as CircleProgress, so code shared across cards cannot treat this field as one
     * type.
     */
    @NonNull
    public final StraightLineProgress flowProgress;
    @NonNull
    public final TextView flowTotalText;

    /**
     * The fields are assigned once here and do not change for the life of the binding.
     */
    protected FragmentHomeCardNextProBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardContainer, TextView flowLeaveText, StraightLineProgress flowProgress, TextView flowTotalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.flowLeaveText = flowLeaveText;
        this.flowProgress = flowProgress;
        this.flowTotalText = flowTotalText;
    }

    @NonNull
    public static FragmentHomeCardNextProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCardNextProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root,
        // if given, is used only for layout parameters.
        return ViewDataBinding.<FragmentHomeCardNextProBinding>inflateInternal(inflater, R.layout.fragment_home_card_next_pro, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeCardNextProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCardNextProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<FragmentHomeCardNextProBinding>inflateInternal(inflater, R.layout.fragment_home_card_next_pro, null, false, component);
    }

    public static FragmentHomeCardNextProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCardNextProBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_home_card_next_pro; the library resolves the
        // binding class from that layout id before the cast.
        return (FragmentHomeCardNextProBinding) bind(component, view, R.layout.fragment_home_card_next_pro);
    }
}
