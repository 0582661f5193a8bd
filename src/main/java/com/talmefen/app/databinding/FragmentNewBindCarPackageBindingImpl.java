/*
 * Connects the car package views to a FragmentActions object. Five views get click listeners that
 * call openWallet, showPromotionTips, openPromotionList, showPromotionTab or showPackageTab.
 * Construction maps the view tree into an 18-slot array, passes sixteen views to the base class,
 * creates five BindingCallbacks tagged 1–5 and requests a full rebind. The listeners are attached
 * on the pass that sees bit 0x2. Each tap reads mProxyClick at that moment, so the handler can be
 * supplied before or after that first pass.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.promotion.ui.NewBindCarPackageFragment;

/** Binds fragment_new_bind_car_package. */
public class FragmentNewBindCarPackageBindingImpl extends FragmentNewBindCarPackageBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6–17 are views known only by id. Slots 0–5 are tagged: the root scroll view, the
        // layout at slot 1, the notice icon, the activity entrance and the two tab texts.
        sViewsWithIds.put(cn.lanretia.app.R.id.content_layout, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.info_title, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.card_number, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.balance, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.notice_layout, 10);
        sViewsWithIds.put(cn.lanretia.app.R.id.notice_tv, 11);
        sViewsWithIds.put(cn.lanretia.app.R.id.activity_image, 12);
        sViewsWithIds.put(cn.lanretia.app.R.id.next_package_layout, 13);
        sViewsWithIds.put(cn.lanretia.app.R.id.main_tab_indicator, 14);
        sViewsWithIds.put(cn.lanretia.app.R.id.next_tab_indicator, 15);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_list, 16);
        sViewsWithIds.put(cn.lanretia.app.R.id.next_package_list, 17);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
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
     * Bit 0x1 records a new proxyClick and bit 0x2 a full rebind. invalidateAll replaces the
     * all-ones start value during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewBindCarPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the number of binding slots, indices 0–17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentNewBindCarPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order. For example, mainTabText comes from slot
        // 4 and nextTabText from slot 5, matching the tagged slots above.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[14]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[17]
                , (View) bindings[15]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[16]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noticeIcon.setTag(null);
        this.activityEntrance.setTag(null);
        this.mainTabText.setTag(null);
        this.nextTabText.setTag(null);
        setRootTag(root);
        // Ids 1–5 must match the switch cases in _internalCallbackOnClick.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        // Comes after the callbacks are created, because the binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 outright, dropping any pending 0x1 that a full rebind already
            // covers.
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
        // Any id other than proxyClick returns false, meaning this binding does not have that
        // variable.
        if (BR.proxyClick == variableId) {
            setProxyClick((NewBindCarPackageFragment.FragmentActions) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProxyClick(@Nullable NewBindCarPackageFragment.FragmentActions proxyClick) {
        // The binding pass never reads this field; only the click dispatcher does. Setting it
        // raises bit 0x1, which executeBindings does not test, so the listeners stay as they are.
        this.mProxyClick = proxyClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxyClick);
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
            // The flags are read and reset under the lock, so a flag raised during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the five listeners. For example, flags of 0x1 alone give 0x1
        // & 0x2 = 0, so a rebind started only by setProxyClick skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            noticeIcon.setOnClickListener(mCallback2);
            activityEntrance.setOnClickListener(mCallback3);
            mainTabText.setOnClickListener(mCallback4);
            nextTabText.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading the field once keeps the null check and the call on the same object. Taps before
        // a handler is set do nothing, and so do unknown ids.
        NewBindCarPackageFragment.FragmentActions proxyClick = mProxyClick;
        if (proxyClick == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // Case 1 is the layout at slot 1, case 2 the notice icon, case 3 the activity
                // entrance, case 4 mainTabText and case 5 nextTabText.
                proxyClick.openWallet();
                break;
            case 2:
                proxyClick.showPromotionTips();
                break;
            case 3:
                proxyClick.openPromotionList();
                break;
            case 4:
                proxyClick.showPromotionTab();
                break;
            case 5:
                proxyClick.showPackageTab();
                break;
        }
    }
}
