/*
 * Implements the sale promotion binding. The constructor gathers nine views, clears the tags on
 * the root and the three clickable views, creates three click listeners numbered 1 to 3, and
 * schedules a first bind. executeBindings attaches those listeners to wxPayLayout, aliPayLayout
 * and payButton. Each click is then routed through _internalCallbackOnClick to whatever
 * PayTypeSelector is set at that moment. setClick and setVariable only store the handler and
 * request a rebind; they never reattach listeners.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.promotion.ui.SalePromotionOneActivity;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivitySalePromotionOneBindingImpl extends ActivitySalePromotionOneBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id go to slots 4 to 8. Slots 1 to 3, the clickable views, are filled from
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.activity_image, 5);
        sViewsWithIds.put(R.id.activity_detail_image, 6);
        sViewsWithIds.put(R.id.pay_type_one_check, 7);
        sViewsWithIds.put(R.id.pay_type_two_check, 8);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks a new click handler and bit 0x2 a full invalidation; only 0x2 causes listeners
     * to be attached.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySalePromotionOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySalePromotionOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: activityDetailImage comes from slot 6,
        // activityImage 5, aliPayLayout 2, payButton 3, payTypeOneCheck 7, payTypeTwoCheck 8,
        // topBar 4 and wxPayLayout 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (LoadingButton) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TopBar) bindings[4]
                , (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views are the click targets wired in executeBindings.
        this.wxPayLayout.setTag(null);
        this.aliPayLayout.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, dropping any pending 0x1; the 0x2 bit alone makes executeBindings
            // attach the listeners.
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
        // Only BR.click is accepted: it returns true after storing the handler and false for any
        // other id, leaving state untouched. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.click == variableId) {
            setClick((SalePromotionOneActivity.PayTypeSelector) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable SalePromotionOneActivity.PayTypeSelector click) {
        this.mClick = click;
        synchronized (this) {
            // Sets 0x1, which executeBindings does not test, so the rebind after this call
            // attaches nothing. The new handler still takes effect because clicks read mClick when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches all three
        // listeners. A later setClick leaves 0x1, and that pass only clears it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.wxPayLayout.setOnClickListener(mCallback1);
            this.aliPayLayout.setOnClickListener(mCallback2);
            this.payButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local once so the null check and the call use the same handler; with no
        // handler set, clicks are ignored.
        SalePromotionOneActivity.PayTypeSelector click = mClick;
        if (click == null) {
            return;
        }
        // Id 1 is wxPayLayout, 2 is aliPayLayout and 3 is payButton, matching the listeners set in
        // executeBindings; any other id does nothing.
        switch (sourceId) {
            case 1:
                click.selectPayTypeOne();
                break;
            case 2:
                click.selectPayTypeTwo();
                break;
            case 3:
                click.submitPay();
                break;
        }
    }
}
