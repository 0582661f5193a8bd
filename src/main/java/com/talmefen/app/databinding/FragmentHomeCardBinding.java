/*
 * Holds typed references to the views of the fragment_home_card layout: an expiry date text, a
 * content row, a circular progress and four more texts. The static inflate overloads inflate that
 * layout, and the bind overloads wrap a view that is already inflated. Both paths end in
 * ViewDataBinding, which builds the concrete subclass, and that subclass passes the matched views
 * into the protected constructor. Callers read the public final fields afterwards, since this
 * class declares no variable setters.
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

public abstract class FragmentHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView expireDateText;
    @NonNull
    public final LinearLayout flowContent;
    @NonNull
    public final TextView flowLeaveText;
    @NonNull
    public final CircleProgress flowProgress;
    /**
     * Here this field is a CircleProgress, but the pro card layouts bind flowProgress as
     * StraightLineProgress, so code reading this field must use the binding type that matches the
     * inflated layout.
     */
    @NonNull
    public final TextView flowTotalText;
    @NonNull
    public final TextView flowUsedText;
    @NonNull
    public final TextView flowWarning;

    /**
     * Each view argument is stored as given. The subclass supplies them from its mapped view
     * array, so the argument order must match its casts.
     */
    protected FragmentHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expireDateText, LinearLayout flowContent, TextView flowLeaveText, CircleProgress flowProgress, TextView flowTotalText, TextView flowUsedText, TextView flowWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expireDateText = expireDateText;
        this.flowContent = flowContent;
        this.flowLeaveText = flowLeaveText;
        this.flowProgress = flowProgress;
        this.flowTotalText = flowTotalText;
        this.flowUsedText = flowUsedText;
        this.flowWarning = flowWarning;
    }

    @NonNull
    public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When root is given and attachToRoot is true, the tree is added to root; otherwise it
        // stays detached.
        return ViewDataBinding.<FragmentHomeCardBinding>inflateInternal(inflater, R.layout.fragment_home_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add binding.getRoot() to a view hierarchy
        // itself.
        return ViewDataBinding.<FragmentHomeCardBinding>inflateInternal(inflater, R.layout.fragment_home_card, null, false, component);
    }

    public static FragmentHomeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_home_card; the cast holds because the
        // library chooses the binding class by that layout id.
        return (FragmentHomeCardBinding) bind(component, view, R.layout.fragment_home_card);
    }
}
