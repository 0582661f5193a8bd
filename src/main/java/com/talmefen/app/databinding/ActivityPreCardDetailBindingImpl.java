/*
 * Concrete binding for the pre-card detail layout that also serves as the click target for two
 * text views. mapBindings fills nine slots: the root and two text views without IDs take slots 0
 * to 2, and six views with IDs take slots 3 to 8 and go to the superclass. Each of the two
 * listeners is a BindingCallbacks built with this binding and a source id, and
 * _internalCallbackOnClick maps that id to a handler method, reading mClick only when the click
 * happens. The listeners are attached on the full rebind that invalidateAll triggers.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.personal.ui.PreCardDetailActivity;
import com.talmefen.app.widget.topbar.TopBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityPreCardDetailBindingImpl extends ActivityPreCardDetailBinding implements BindingCallbacks.Listener {

    /**
     * IDs start at slot 3 because slots 1 and 2 hold text views that have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_next_package_time, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the click handler changed, and bit 0x2 means a full rebind. The constructor's
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPreCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityPreCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[7]
                , (TopBar) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ViewPager2) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the source ids matched in _internalCallbackOnClick: 1 belongs to
        // mboundView1 and 2 to mboundView2.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        // Called last, so both listeners already exist when the rebind it requests attaches them.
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
            setClick((PreCardDetailActivity.PreCardClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable PreCardDetailActivity.PreCardClickHandler click) {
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
        // Only the 0x2 bit attaches listeners. After setClick alone the flags are 0x1, and since
        // 0x1 & 0x2 is 0, nothing is re-attached. This is enough because the listeners look up
        // mClick on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied once, so the null check and the call use the same handler even if setClick runs
        // in between.
        PreCardDetailActivity.PreCardClickHandler click = mClick;
        if (click == null) {
            return;
        }
        // Any id other than 1 or 2 matches no case and is ignored.
        switch (sourceId) {
            case 1:
                click.showToast();
                break;
            case 2:
                click.openRecharge();
                break;
        }
    }
}
