/*
 * Connects the fragment_ml_home layout to a HomeMlFragment.HomeClickActions handler. The
 * constructor maps 15 views, passes them to the base class, creates five numbered click callbacks
 * and requests a full rebind, during which executeBindings attaches the callbacks to the
 * tvChangeCard, tvBtnCopy, tvPreChargeTips, llAddCard and imgPromotion views. Each click is routed
 * through _internalCallbackOnClick, which reads the current handler, so setClick only has to store
 * it and set bit 0x1. mDirtyFlags is read and written inside synchronized blocks.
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
import com.talmefen.app.home.HomeMlFragment;
import com.talmefen.app.widget.TouchCheckLayout;

/** Binds fragment_ml_home. */
public class FragmentMlHomeBindingImpl extends FragmentMlHomeBinding implements BindingCallbacks.Listener {

    /**
     * Layout ids for slots 6 to 14; slots 0 to 5 are the tagged views, and every index must stay
     * below the 15 slots requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.srl_home, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.home_page_status_bar_view, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.v_spot, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_status, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.real_name_status, 10);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_card_number, 11);
        sViewsWithIds.put(cn.lanretia.app.R.id.pre_charge_balance_view, 12);
        sViewsWithIds.put(cn.lanretia.app.R.id.normal_balance_view, 13);
        sViewsWithIds.put(cn.lanretia.app.R.id.view_pager_transform, 14);
    }

    /**
     * The source ids 1 to 5 given to these callbacks must match the cases in
     * _internalCallbackOnClick; here 1 is the change-card action, whereas in the pro home binding
     * 1 is the copy action.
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
    /**
     * 0x1 marks a new click handler and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMlHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentMlHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's alphabetical parameter order, so slot 9 comes
        // first as cardStatus and slot 0, the root TouchCheckLayout, comes third.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (View) bindings[7]
                , (TouchCheckLayout) bindings[0]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (SmartRefreshLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (ViewPager2) bindings[14]);
        // Clears the tags mapBindings used to find the six tagged views.
        this.homeRootLayout.setTag(null);
        this.tvChangeCard.setTag(null);
        this.tvBtnCopy.setTag(null);
        this.tvPreChargeTips.setTag(null);
        this.llAddCard.setTag(null);
        this.imgPromotion.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass never attaches a null listener.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // A value of another type throws ClassCastException here; unknown ids fall through to
            // false.
            setClick((HomeMlFragment.HomeClickActions) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable HomeMlFragment.HomeClickActions click) {
        this.mClick = click;
        synchronized (this) {
            // Example: with flags at 0 a call leaves 0x1; the following executeBindings computes
            // 0x1 & 0x2 == 0 and only resets the flags, because the listeners already in place
            // read mClick on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners; they stay on the views afterwards.
        if ((dirtyFlags & 0x2L) != 0) {
            tvChangeCard.setOnClickListener(mCallback1);
            tvBtnCopy.setOnClickListener(mCallback2);
            tvPreChargeTips.setOnClickListener(mCallback3);
            llAddCard.setOnClickListener(mCallback4);
            imgPromotion.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomeMlFragment.HomeClickActions click = mClick;
        // Clicks before a handler is set, or after setClick(null), do nothing.
        if (click == null) {
            return;
        }
        // Ids outside 1 to 5 match no case and are ignored.
        switch (sourceId) {
            case 1:
                click.onChangeCardClick();
                break;
            case 2:
                click.onCopyIccidClick();
                break;
            case 3:
                click.onPreChargeTipsClick();
                break;
            case 4:
                click.onAddCardClick();
                break;
            case 5:
                click.onPromotionClick();
                break;
        }
    }
}
