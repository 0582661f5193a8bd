/*
 * Declares the typed binding for the activity_setting layout, exposing the top bar and version
 * text as public fields and holding a SettingClickHandler. The inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads fill in
 * DataBindingUtil's default component, and setClick is left to a subclass.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.SettingActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvVersion;
    /**
     * Null until a subclass's setClick stores a handler; getClick returns it as is.
     */
    @Nullable
    protected SettingActivity.SettingClickHandler mClick;

    /**
     * Both views arrive from a subclass and are stored unchanged; _localFieldCount goes to
     * ViewDataBinding.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TopBar topBar, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvVersion = tvVersion;
    }

    public abstract void setClick(@Nullable SettingActivity.SettingClickHandler click);

    @Nullable
    public SettingActivity.SettingClickHandler getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root is used only
     * for layout parameters.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup uses this class's own layout id.
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
