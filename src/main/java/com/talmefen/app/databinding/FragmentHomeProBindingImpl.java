/*
 * Connects the views of the fragment_home_pro layout to a ProHomeFragment.ProxyClick handler. The
 * constructor locates 22 views through mapBindings, hands them to the base class, creates seven
 * numbered click callbacks and marks the binding dirty. The next executeBindings attaches those
 * callbacks to seven views once. A click then reaches _internalCallbackOnClick, which reads the
 * current mClick and calls the matching handler method, so replacing the handler through setClick
 * takes effect without reattaching any listener. mDirtyFlags, read and written inside synchronized
 * blocks, records what still needs binding.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import callback.BindingCallbacks;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmefen.app.BR;
import com.talmefen.app.home.ProHomeFragment;
import com.talmefen.app.widget.PageIndicatorView;
import com.talmefen.app.widget.TouchCheckLayout;

/** Binds fragment_home_pro. */
public class FragmentHomeProBindingImpl extends FragmentHomeProBinding implements BindingCallbacks.Listener {

    /**
     * Maps layout ids to slots 8 through 21 of the 22-slot bindings array; slots 0 to 7 are the
     * views found by their layout tags instead, so each index must be unique and below 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.refresh_layout, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.home_page_status_bar_view, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_info_layout, 10);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_status_dot, 11);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_status_text, 12);
        sViewsWithIds.put(cn.lanretia.app.R.id.real_name_status_text, 13);
        sViewsWithIds.put(cn.lanretia.app.R.id.precharge_tag_view, 14);
        sViewsWithIds.put(cn.lanretia.app.R.id.normal_tag_view, 15);
        sViewsWithIds.put(cn.lanretia.app.R.id.date_text, 16);
        sViewsWithIds.put(cn.lanretia.app.R.id.bind_card_tip_layout, 17);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_view_pager, 18);
        sViewsWithIds.put(cn.lanretia.app.R.id.page_indicator, 19);
        sViewsWithIds.put(cn.lanretia.app.R.id.recharge_text, 20);
        sViewsWithIds.put(cn.lanretia.app.R.id.order_text, 21);
    }

    /**
     * View in slot 2 that the base class does not expose; kept here so executeBindings can give it
     * the second click callback.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Each callback carries its own source id (1 to 7) back to _internalCallbackOnClick, which is
     * how one listener method tells the seven views apart.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback7;
    /**
     * Bit 0x1 means the click handler changed and bit 0x2 means a full rebind; the all-ones start
     * value is replaced with 0x2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots is one more than the highest index used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentHomeProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that position, so
        // moving a view in the layout or changing its type means changing both the slot index and
        // the cast; slot 0 is the root TouchCheckLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[1]
                , (View) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (View) bindings[9]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[21]
                , (ViewPager2) bindings[18]
                , (PageIndicatorView) bindings[19]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[20]
                , (SmartRefreshLayout) bindings[8]
                , (TouchCheckLayout) bindings[0]);
        // Clears the tags that mapBindings used to find the tagged views.
        this.touchCheckLayout.setTag(null);
        this.cardNumText.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noCardLayout.setTag(null);
        this.homeActionButton.setTag(null);
        this.rechargeLayout.setTag(null);
        this.orderLayout.setTag(null);
        this.homeActivityImage.setTag(null);
        setRootTag(root);
        // Callbacks are created before invalidateAll, so the rebind it requests never attaches a
        // null listener.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        mCallback6 = new BindingCallbacks(this, 6);
        mCallback7 = new BindingCallbacks(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 bit, which changes nothing
            // because executeBindings only tests 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller learns the variable is unknown; a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((ProHomeFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable ProHomeFragment.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            // Example: after setClick alone the flags are 0x1, so executeBindings computes 0x1 &
            // 0x2 == 0, attaches nothing and resets the flags to 0; the new handler is still used
            // because each click reads mClick when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count passed to the base is 0), so no
        // field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so that a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; they never need replacing because each
        // callback looks up the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            cardNumText.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
            noCardLayout.setOnClickListener(mCallback3);
            homeActionButton.setOnClickListener(mCallback4);
            rechargeLayout.setOnClickListener(mCallback5);
            orderLayout.setOnClickListener(mCallback6);
            homeActivityImage.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ProHomeFragment.ProxyClick click = mClick;
        // Clicks before setClick, or after it is given null, are ignored.
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.onCopyIccidClick();
                break;
            case 2:
                click.onChangeCardClick();
                break;
            case 3:
                click.onAddCardClick();
                break;
            // Source ids 4 and 5, the home action button and the recharge layout, both call
            // onBuyPackageClick.
            case 4:
                click.onBuyPackageClick();
                break;
            case 5:
                click.onBuyPackageClick();
                break;
            case 6:
                click.onTrafficRecordClick();
                break;
            case 7:
                click.onPromotionClick();
                break;
        }
    }
}
