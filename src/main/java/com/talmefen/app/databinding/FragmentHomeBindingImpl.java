/*
 * Concrete binding for fragment_home. mapBindings fills sixteen slots: tagged views at 0 to 6 and
 * id-mapped views at 7 to 15. The constructor hands fourteen of them to the parent's fields and
 * keeps two TextViews, slots 2 and 6, privately. Six click listeners with source ids 1 to 6 are
 * attached to six views. _internalCallbackOnClick dispatches each source id to one ProxyClick
 * method on the handler held in mClick at tap time. In mDirtyFlags, bit 0x1 marks a new handler
 * and 0x2 a full invalidation; only 0x2 attaches the listeners, and the constructor's
 * invalidateAll sets it.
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
import com.talmefen.app.home.HomeFragment;
import com.talmefen.app.widget.HomeTabView;
import com.talmefen.app.widget.TouchCheckLayout;

/** Binds fragment_home. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements BindingCallbacks.Listener {

    /**
     * Maps the ids of views without binding expressions to slots 7 through 15, after the seven
     * tagged slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.refresh_layout, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.top_background, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_status_spot, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_status_text, 10);
        sViewsWithIds.put(cn.lanretia.app.R.id.real_name_status_text, 11);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_num_text, 12);
        sViewsWithIds.put(cn.lanretia.app.R.id.precharge_info, 13);
        sViewsWithIds.put(cn.lanretia.app.R.id.home_tab, 14);
        sViewsWithIds.put(cn.lanretia.app.R.id.view_pager, 15);
    }

    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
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
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: seven tagged views plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is chosen by slot to fit the parent's alphabetical order. For example,
        // stateLayout is slot 0 (the root), prechargeLabel slot 1 and viewPager slot 15.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (View) bindings[9]
                , (TextView) bindings[10]
                , (HomeTabView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (SmartRefreshLayout) bindings[7]
                , (TouchCheckLayout) bindings[0]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[8]
                , (ViewPager2) bindings[15]);
        // Clears tags only on the seven tagged views, slots 0 to 6; the id-mapped views are not
        // touched.
        this.stateLayout.setTag(null);
        this.prechargeLabel.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchCardButton.setTag(null);
        this.activityImage.setTag(null);
        this.buyFlowText.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The ids 1 to 6 given here are the cases in _internalCallbackOnClick. Changing one
        // without the other sends a tap to the wrong action or to none.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        mCallback6 = new BindingCallbacks(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x2 already redoes every binding, so a
            // pending 0x1 adds nothing.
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
        // Only BR.click is accepted; any other id returns false and changes nothing.
        if (BR.click == variableId) {
            setClick((HomeFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable HomeFragment.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // A rebind is requested although 0x1 alone binds nothing. The new handler is used from the
        // next tap because the dispatch reads mClick directly.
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
            // Takes and zeroes the flags in one locked step, so a setClick during this pass raises
            // a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs each view with its source id: prechargeLabel 1, the slot-2 TextView 2,
            // switchCardButton 3, activityImage 4, buyFlowText 5 and the slot-6 TextView 6. For
            // example, switchCardButton's id 3 selects changeCard.
            prechargeLabel.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
            switchCardButton.setOnClickListener(mCallback3);
            activityImage.setOnClickListener(mCallback4);
            buyFlowText.setOnClickListener(mCallback5);
            mboundView6.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // One read of mClick serves both the null check and the call, so a concurrent setClick
        // cannot change it in between. With no handler, every tap is dropped.
        HomeFragment.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        // Ids outside 1 to 6 match no case and do nothing.
        switch (sourceId) {
            case 1:
                click.showPrechargeTips();
                break;
            case 2:
                click.copyIccid();
                break;
            case 3:
                click.changeCard();
                break;
            case 4:
                click.toPromotionList();
                break;
            case 5:
                click.buyOrderPackage();
                break;
            case 6:
                click.toBuyRecord();
                break;
        }
    }
}
