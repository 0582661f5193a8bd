/*
 * Binds the take-video layout to a TakeVideoFragment.ClickProxy. The layout has no observed data,
 * so the only work is attaching two click listeners on full invalidation. Those listeners route to
 * the record and authorization-dialog actions on whatever proxy is set when the click happens.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.TakeVideoFragment;

/** Binds fragment_take_video. */
public class FragmentTakeVideoBindingImpl extends FragmentTakeVideoBinding implements BindingCallbacks.Listener {

    /**
     * Slots 3 to 5 are views with ids but no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.read_num_text, 3);
        sViewsWithIds.put(cn.lanretia.app.R.id.video_cover, 4);
        sViewsWithIds.put(cn.lanretia.app.R.id.upload_status_text, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Callback 1 is for the record frame and callback 2 is for the next button, matching the
     * switch cases.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0 is click and bit 1 is full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTakeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTakeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // nextButton is tagged in the layout because it carries a listener, so its tag is cleared
        // as well.
        this.nextButton.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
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
        // Only the click variable is recognized; any other id returns false.
        if (BR.click == variableId) {
            setClick((TakeVideoFragment.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable TakeVideoFragment.ClickProxy click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so setting a proxy changes no view state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners depend on nothing variable, so they are set only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            nextButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TakeVideoFragment.ClickProxy click = mClick;
        // With no proxy set, clicks do nothing.
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.onRecordClick();
                break;
            case 2:
                click.showAuthDialog();
                break;
        }
    }
}
