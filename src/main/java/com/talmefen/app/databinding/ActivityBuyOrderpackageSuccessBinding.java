/*
 * Typed handle for the purchase-success layout. It exposes the top bar and three text views, plus
 * a back callback kept in mClick. The constructor only stores the views the implementation
 * resolves; nothing here fills them with text. The inflate and bind overloads all end in the
 * library's inflateInternal or bind with the activity_buy_orderpackage_success layout id. The
 * shorter forms supply DataBindingUtil's default component.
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
import com.talmefen.app.home.ui.BuyOrderPackageSuccessActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityBuyOrderpackageSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvOrderName;

    @NonNull
    public final TextView tvPayPrice;

    @NonNull
    public final TextView tvProductName;

    /**
     * Written only through the abstract setClick, so getClick returns null until a callback is
     * set.
     */
    protected BuyOrderPackageSuccessActivity.BackCallback mClick;

    /**
     * Views must arrive as top bar, order name, pay price, product name. The implementation passes
     * array slots 2, 3, 5 and 4 to match that order.
     */
    protected ActivityBuyOrderpackageSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TopBar topBar,
            TextView tvOrderName,
            TextView tvPayPrice,
            TextView tvProductName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvOrderName = tvOrderName;
        this.tvPayPrice = tvPayPrice;
        this.tvProductName = tvProductName;
    }

    public abstract void setClick(@Nullable BuyOrderPackageSuccessActivity.BackCallback click);

    @Nullable
    public BuyOrderPackageSuccessActivity.BackCallback getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityBuyOrderpackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters to the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyOrderpackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBuyOrderpackageSuccessBinding>inflateInternal(inflater, R.layout.activity_buy_orderpackage_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyOrderpackageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyOrderpackageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<ActivityBuyOrderpackageSuccessBinding>inflateInternal(inflater, R.layout.activity_buy_orderpackage_success, null, false, component);
    }

    public static ActivityBuyOrderpackageSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyOrderpackageSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout.
        return (ActivityBuyOrderpackageSuccessBinding) bind(component, view, R.layout.activity_buy_orderpackage_success);
    }
}
