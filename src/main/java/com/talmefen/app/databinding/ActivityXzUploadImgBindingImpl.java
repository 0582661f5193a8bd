/*
 * Implements the activity_xz_upload_img binding with no observable state. It maps the view tree
 * into fields, attaches four click listeners on the first full binding pass, and routes clicks by
 * id to the current UploadClickHandler. mDirtyFlags records a changed handler (0x1) and a full
 * invalidation (0x2); executeBindings acts only on 0x2.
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
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.widget.topbar.TopBar;
import com.talmefen.app.xizang.XzUploadImgActivity;

/** Binds activity_xz_upload_img. */
public class ActivityXzUploadImgBindingImpl extends ActivityXzUploadImgBinding implements BindingCallbacks.Listener {

    /**
     * Only top_bar, slot 5, is found by id. Slots 0 to 4 are the tagged views used by the bindings
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.top_bar, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    /**
     * 0x1 marks a new click handler and 0x2 a full invalidation. invalidateAll in the constructor
     * replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityXzUploadImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, are filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityXzUploadImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields because nothing here is observed. Slot 3 is the back image and
        // slot 2 the front image.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TopBar) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.ivFront.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 must match the cases in _internalCallbackOnClick.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        // Schedules the pass that attaches the listeners.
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
            setClick((XzUploadImgActivity.UploadClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable XzUploadImgActivity.UploadClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings. Clicks read mClick when they happen, so a
            // new handler needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setClick made during the pass leaves its bit set for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are set only after invalidateAll, because the callback objects are fixed at
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            ivFront.setOnClickListener(mCallback2);
            ivBack.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        XzUploadImgActivity.UploadClickHandler click = mClick;
        // A click before setClick, or after it is set to null, is ignored.
        if (click == null) {
            return;
        }
        // Example: tapping ivFront fires callback 2 and calls onFrontClick. Ids outside 1 to 4 do
        // nothing.
        switch (sourceId) {
            case 1:
                click.showTip();
                break;
            case 2:
                click.onFrontClick();
                break;
            case 3:
                click.onBackClick();
                break;
            case 4:
                click.onHoldingClick();
                break;
        }
    }
}
