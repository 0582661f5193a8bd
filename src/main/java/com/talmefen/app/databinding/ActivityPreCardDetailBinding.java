/*
 * Binding type for PreCardDetailActivity's layout. It exposes six views from
 * R.layout.activity_pre_card_detail: a MagicIndicator, a ViewPager2, a TopBar, and text views for
 * the card number, balance and next package time. It also holds one layout variable of type
 * PreCardDetailActivity.PreCardClickHandler, which the implementation stores in mClick and calls
 * when its clickable views are pressed. The static inflate and bind overloads build an instance
 * with the default binding component or a given one.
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
import androidx.viewpager2.widget.ViewPager2;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.PreCardDetailActivity;
import com.talmefen.app.widget.topbar.TopBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityPreCardDetailBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCardNo;

    @NonNull
    public final TextView tvNextPackageTime;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Null until setClick is called. The implementation's click dispatch reads it at click time
     * and does nothing while it is null.
     */
    protected PreCardDetailActivity.PreCardClickHandler mClick;

    /**
     * Views arrive already looked up by the implementation, which passes 0 for _localFieldCount
     * since no observable fields are tracked.
     */
    protected ActivityPreCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MagicIndicator magicIndicator,
            TopBar topBar,
            TextView tvBalance,
            TextView tvCardNo,
            TextView tvNextPackageTime,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.topBar = topBar;
        this.tvBalance = tvBalance;
        this.tvCardNo = tvCardNo;
        this.tvNextPackageTime = tvNextPackageTime;
        this.viewPager = viewPager;
    }

    /**
     * Implemented to store the handler, mark it dirty and request a rebind; setVariable with
     * BR.click also lands here.
     */
    public abstract void setClick(@Nullable PreCardDetailActivity.PreCardClickHandler click);

    @Nullable
    public PreCardDetailActivity.PreCardClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreCardDetailBinding>inflateInternal(inflater, R.layout.activity_pre_card_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root.
        return ViewDataBinding.<ActivityPreCardDetailBinding>inflateInternal(inflater, R.layout.activity_pre_card_detail, null, false, component);
    }

    public static ActivityPreCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_pre_card_detail.
        return (ActivityPreCardDetailBinding) bind(component, view, R.layout.activity_pre_card_detail);
    }
}
