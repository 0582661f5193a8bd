/*
 * Typed view holder for the activity_chat layout, exposing four views found in it as final fields:
 * a frame container, a reload TextView, the top bar and a WebView. It declares no variables, so it
 * carries no state beyond the views. Inflate overloads build the layout and the binding together,
 * and bind wraps an existing root view. Each variant without a component argument uses
 * DataBindingUtil's default component.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout chatLayout;

    @NonNull
    public final TextView reloadView;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final WebView webview;

    /**
     * Views arrive already looked up by the subclass, and _localFieldCount is passed straight
     * through to ViewDataBinding.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout chatLayout,
            TextView reloadView,
            TopBar topBar,
            WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
        this.reloadView = reloadView;
        this.topBar = topBar;
        this.webview = webview;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout params and the new view is left
        // unattached.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is inflated without parent layout params and left
        // unattached.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an activity_chat layout and casts the result to this type.
        return (ActivityChatBinding) bind(component, view, R.layout.activity_chat);
    }
}
