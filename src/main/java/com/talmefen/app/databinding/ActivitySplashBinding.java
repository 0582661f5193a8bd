/*
 * Declares the typed binding for the activity_splash layout. It has four public view fields and an
 * AgreementHandler that a subclass sets through setHandler. The static inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads look up a binding
 * for an existing view. The shorter forms pass DataBindingUtil's default component.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.splash.SplashActivity;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout agreementContainer;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final LinearLayout privacyContainer;
    @NonNull
    public final FrameLayout splashLayout;
    /**
     * Null until setHandler runs in a subclass; getHandler returns it unchanged.
     */
    @Nullable
    protected SplashActivity.AgreementHandler mHandler;

    /**
     * Subclasses supply the views in this order, which is also the order of the fields.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout agreementContainer, CheckBox cbAgree, LinearLayout privacyContainer, FrameLayout splashLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementContainer = agreementContainer;
        this.cbAgree = cbAgree;
        this.privacyContainer = privacyContainer;
        this.splashLayout = splashLayout;
    }

    public abstract void setHandler(@Nullable SplashActivity.AgreementHandler handler);

    @Nullable
    public SplashActivity.AgreementHandler getHandler() {
        return mHandler;
    }

    /**
     * attachToRoot decides whether the inflated layout becomes a child of root; when root is null,
     * nothing is attached.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the result is detached and has no parent layout parameters.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the lookup uses the activity_splash layout id.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
