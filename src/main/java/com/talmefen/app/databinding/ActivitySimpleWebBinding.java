/*
 * Declares the typed binding for the activity_simple_web layout, exposing its TopBar and WebView
 * as public final fields. It has no variables. The static inflate and bind overloads all resolve
 * through ViewDataBinding with this layout id, and the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivitySimpleWebBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final WebView webview;

    /**
     * A subclass supplies the views in this order; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivitySimpleWebBinding(Object _bindingComponent, View _root, int _localFieldCount, TopBar topBar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.webview = webview;
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySimpleWebBinding>inflateInternal(inflater, R.layout.activity_simple_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySimpleWebBinding>inflateInternal(inflater, R.layout.activity_simple_web, null, false, component);
    }

    public static ActivitySimpleWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySimpleWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already-inflated view of this layout; the cast relies on the
        // layout id matching.
        return (ActivitySimpleWebBinding) bind(component, view, R.layout.activity_simple_web);
    }
}
