/*
 * Abstract binding for fragment_chat that exposes four views as public final fields: two
 * LinearLayouts, a View and a WebView. It also holds a nullable ChatFragment.RetryHandler in
 * mClick. Every static inflate and bind overload resolves to the fragment_chat layout id and
 * returns the concrete subclass. That subclass fills the view fields through the protected
 * constructor and implements setClick.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.chat.ChatFragment;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chatErrorView;
    @NonNull
    public final View chatPageStatusBarView;
    @NonNull
    public final LinearLayout chatRoot;
    @NonNull
    public final WebView webview;
    /**
     * Written only by setClick in the subclass and read through getClick; it is null until a
     * handler is set.
     */
    @Nullable
    protected ChatFragment.RetryHandler mClick;

    /**
     * The view fields are final and assigned only here, so the subclass must pass every view from
     * its binding slots in this call.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chatErrorView, View chatPageStatusBarView, LinearLayout chatRoot, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatErrorView = chatErrorView;
        this.chatPageStatusBarView = chatPageStatusBarView;
        this.chatRoot = chatRoot;
        this.webview = webview;
    }

    public abstract void setClick(@Nullable ChatFragment.RetryHandler click);

    @Nullable
    public ChatFragment.RetryHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout params for the inflated layout; attachToRoot decides whether the
        // view is also added to it.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root is detached and inflated without a
        // container's layout params.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_chat; the cast assumes the returned binding is
        // this layout's subclass.
        return (FragmentChatBinding) bind(component, view, R.layout.fragment_chat);
    }
}
