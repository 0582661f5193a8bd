/*
 * Holds typed references to the views of the activity_pre_card_recharge layout: a top bar, two
 * money text views, a RecyclerView, the wechatPay and aliPay rows with their check boxes, and a
 * pay button. Callers get an instance through one of the inflate or bind methods. Each of those
 * funnels the same layout resource into ViewDataBinding, which builds the concrete subclass and
 * feeds the located views to the protected constructor. Every field is final and set only there,
 * so it refers to the same view for the whole life of the binding.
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

public abstract class ActivityPreCardRechargeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox aliPayCheckBox;

    @NonNull
    public final LinearLayout aliPayLayout;

    @NonNull
    public final LoadingButton payButton;

    /**
     * The two money TextViews are separate fields; the constructor takes preCardCouponMoney before
     * preCardMoney, so callers must keep that order.
     */
    @NonNull
    public final TextView preCardCouponMoney;

    @NonNull
    public final TextView preCardMoney;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final CheckBox wechatPayCheckBox;

    @NonNull
    public final LinearLayout wechatPayLayout;

    /**
     * _localFieldCount goes to the base class, which sizes its observed-field bookkeeping from it;
     * ActivityPreCardRechargeBindingImpl passes 0. Each view argument is stored unchanged in the
     * field of the same name.
     */
    protected ActivityPreCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox aliPayCheckBox,
            LinearLayout aliPayLayout,
            LoadingButton payButton,
            TextView preCardCouponMoney,
            TextView preCardMoney,
            RecyclerView rv,
            TopBar topBar,
            CheckBox wechatPayCheckBox,
            LinearLayout wechatPayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayCheckBox = aliPayCheckBox;
        this.aliPayLayout = aliPayLayout;
        this.payButton = payButton;
        this.preCardCouponMoney = preCardCouponMoney;
        this.preCardMoney = preCardMoney;
        this.rv = rv;
        this.topBar = topBar;
        this.wechatPayCheckBox = wechatPayCheckBox;
        this.wechatPayLayout = wechatPayLayout;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityPreCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreCardRechargeBinding>inflateInternal(inflater, R.layout.activity_pre_card_recharge, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place binding.getRoot()
     * into a view hierarchy itself.
     */
    @NonNull
    public static ActivityPreCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreCardRechargeBinding>inflateInternal(inflater, R.layout.activity_pre_card_recharge, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The two-argument form casts the base result to this
     * type, so the view is expected to be the root of activity_pre_card_recharge.
     */
    public static ActivityPreCardRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPreCardRechargeBinding) bind(component, view, R.layout.activity_pre_card_recharge);
    }
}
