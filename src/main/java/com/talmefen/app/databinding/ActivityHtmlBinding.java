/*
 * Declares the view holder for the activity_html layout: a TopBar and the imported WebView,
 * exposed as final fields. Instances are created only through the static inflate and bind
 * factories, which pass the layout id to the data binding library. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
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
import com.talmefen.app.widget.topbar.TopBar;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityHtmlBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;

    @NonNull
    public final WebView webview;

    /**
     * Called by the concrete subclass once it has located each view in the inflated tree. The
     * local field count tells the base class how many observable fields it may register.
     */
    protected ActivityHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopBar topBar,
            WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.webview = webview;
    }

    @NonNull
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the root only supplies layout parameters and the new tree is
        // returned unattached.
        return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root has no parent layout parameters.
        return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, null, false, component);
    }

    public static ActivityHtmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHtmlBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one. The cast assumes
        // the view came from activity_html.
        return (ActivityHtmlBinding) bind(component, view, R.layout.activity_html);
    }
}
