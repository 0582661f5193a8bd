/*
 * Connects the balance screen's three tappable views to the navigator callback. mapBindings fills
 * a ten-slot array: slots 0 to 3 are the root and the three clickable views kept here, and slots 4
 * to 9 come from the static id table and go to the base class. The constructor creates three
 * BindingCallbacks listeners, with ids 1, 2 and 3, and the first full binding pass attaches them.
 * A tap routes back to _internalCallbackOnClick with its id, which calls the matching navigator
 * method on whatever mClick holds at that moment. Replacing the navigator later therefore needs no
 * new listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.personal.ui.BalanceActivity;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityBalanceBindingImpl extends ActivityBalanceBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.balance_text, 5);
        sViewsWithIds.put(R.id.pre_card_money, 6);
        sViewsWithIds.put(R.id.pre_card_coupon_money, 7);
        sViewsWithIds.put(R.id.balance_image, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Each listener object is created once per binding; its id selects the branch in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[9]
                , (TopBar) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's binding tag now that mapBindings has mapped this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so they exist when the first pass
        // attaches them.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything; 0x1 marks only a navigator change.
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
        if (BR.click == variableId) {
            setClick((BalanceActivity.BalanceNavigator) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable BalanceActivity.BalanceNavigator click) {
        this.mClick = click;
        synchronized (this) {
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
        // Listeners are attached only on a full rebind. For example, after setClick alone
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this block is skipped. That works because the
        // listeners look up mClick when tapped rather than holding a copy.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same reference. With no
        // navigator set, taps do nothing.
        BalanceActivity.BalanceNavigator click = mClick;
        if (click == null) {
            return;
        }
        // These ids match the constructor: 1 is mboundView1, 2 is mboundView2 and 3 is
        // mboundView3. Any other id falls through and does nothing.
        switch (sourceId) {
            case 1:
                click.openWallet();
                break;
            case 2:
                click.openDetail();
                break;
            case 3:
                click.openAddCardOrPromotion();
                break;
        }
    }
}
