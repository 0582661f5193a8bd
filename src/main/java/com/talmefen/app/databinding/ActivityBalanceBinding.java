/*
 * Declares the typed handle to the balance layout. It holds six view fields, assigned once in the
 * constructor, and a navigator callback that the concrete class stores in mClick through the
 * abstract setClick. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind with the activity_balance layout id. The overloads without a component argument supply
 * DataBindingUtil's default component. Callers work only through this abstract type, with its
 * public view fields and the getClick and setClick pair.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.BalanceActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView balanceImage;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView preCardCouponMoney;

    @NonNull
    public final TextView preCardMoney;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TopBar topBar;

    /**
     * Holds the navigator last passed to setClick and is null until then. The implementation reads
     * it each time a click arrives.
     */
    protected BalanceActivity.BalanceNavigator mClick;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks. The view
     * arguments must come in the same order as the fields above, because the implementation passes
     * array slots positionally.
     */
    protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView balanceImage,
            TextView balanceText,
            TextView preCardCouponMoney,
            TextView preCardMoney,
            RecyclerView recyclerView,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceImage = balanceImage;
        this.balanceText = balanceText;
        this.preCardCouponMoney = preCardCouponMoney;
        this.preCardMoney = preCardMoney;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable BalanceActivity.BalanceNavigator click);

    @Nullable
    public BalanceActivity.BalanceNavigator getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
    }

    public static ActivityBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only for a view inflated from
        // activity_balance.
        return (ActivityBalanceBinding) bind(component, view, R.layout.activity_balance);
    }
}
