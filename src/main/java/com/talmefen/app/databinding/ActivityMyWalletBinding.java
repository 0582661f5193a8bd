/*
 * Declares the view holder for the activity_my_wallet layout: a balance text, a RecyclerView, a
 * LoadingButton, two payment option rows each with a CheckBox, and a top bar. It holds no
 * variables, so it has no setters or getters beyond the final view fields assigned once in the
 * constructor. The static inflate and bind factories create or attach the binding by layout id.
 * Those without a component use DataBindingUtil's default and delegate to the deprecated
 * overloads.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
    /**
     * Checkbox of the aliPayLayout row. Any link between the two checkboxes is left to the screen
     * code.
     */
    @NonNull
    public final CheckBox aliPayCheckBox;

    /**
     * Row containing aliPayCheckBox, exposed so the screen can react to taps on the whole row.
     */
    @NonNull
    public final LinearLayout aliPayLayout;

    @NonNull
    public final TextView balanceText;

    /**
     * Custom LoadingButton. Its state is not bound here, so the screen code drives it directly.
     */
    @NonNull
    public final LoadingButton payButton;

    /**
     * The list is exposed unconfigured. Its adapter and layout manager must be set by the caller.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TopBar topBar;

    /**
     * Checkbox of the wechatPayLayout row, with the same role as aliPayCheckBox.
     */
    @NonNull
    public final CheckBox wechatPayCheckBox;

    @NonNull
    public final LinearLayout wechatPayLayout;

    /**
     * Parameters arrive in this field order from the concrete subclass, which casts each view from
     * the mapped tree.
     */
    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox aliPayCheckBox,
            LinearLayout aliPayLayout,
            TextView balanceText,
            LoadingButton payButton,
            RecyclerView rv,
            TopBar topBar,
            CheckBox wechatPayCheckBox,
            LinearLayout wechatPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayCheckBox = aliPayCheckBox;
        this.aliPayLayout = aliPayLayout;
        this.balanceText = balanceText;
        this.payButton = payButton;
        this.rv = rv;
        this.topBar = topBar;
        this.wechatPayCheckBox = wechatPayCheckBox;
        this.wechatPayLayout = wechatPayLayout;
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_my_wallet under the given parent, attaching it only if attachToRoot is
        // true.
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root carries no parent layout parameters.
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
    }

    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view was built from
        // activity_my_wallet.
        return (ActivityMyWalletBinding) bind(component, view, R.layout.activity_my_wallet);
    }
}
