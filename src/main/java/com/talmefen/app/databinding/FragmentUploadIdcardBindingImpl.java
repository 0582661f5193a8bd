/*
 * Binds the ID-card upload layout to an UploadIdCardFragment.ClickHandler. Nothing is observed, so
 * executeBindings only attaches three click listeners, and it does so on full invalidation. The
 * front image, back image and submit view each carry a numbered callback. _internalCallbackOnClick
 * maps that number to capture-front, capture-back or submit on the handler current at click time.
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
import com.talmefen.app.home.ui.UploadIdCardFragment;

/** Binds fragment_upload_idcard. */
public class FragmentUploadIdcardBindingImpl extends FragmentUploadIdcardBinding implements BindingCallbacks.Listener {

    /**
     * Slots 4 to 9 hold the status and tip views found by id; slots 0 to 3 are tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.iv_front_status, 4);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_front_status, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.front_fail_tip, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.iv_back_status, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_back_status, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.back_fail_tip, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    /**
     * Callbacks 1, 2 and 3 are for the front image, back image and submit view, matching the
     * switch cases.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0 is click and bit 1 is full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUploadIdcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentUploadIdcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the two ID-card images come from slots 1 and 2 because they carry
        // listeners.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both images are tagged in the layout for their listeners, so their tags are cleared
        // along with the other tagged views.
        this.ivIdcardFront.setTag(null);
        this.ivIdcardBack.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the one executeBindings tests before attaching listeners.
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
        // Any id other than click is rejected with false.
        if (BR.click == variableId) {
            setClick((UploadIdCardFragment.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable UploadIdCardFragment.ClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings; the new handler takes effect on the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener objects are fixed, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ivIdcardFront.setOnClickListener(mCallback1);
            ivIdcardBack.setOnClickListener(mCallback2);
            mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UploadIdCardFragment.ClickHandler click = mClick;
        // With no handler, all three views ignore clicks.
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.captureFront();
                break;
            case 2:
                click.captureBack();
                break;
            case 3:
                click.submit();
                break;
        }
    }
}
