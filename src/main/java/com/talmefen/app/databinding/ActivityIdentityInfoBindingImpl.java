/*
 * Connects the identity info layout to an IdInfoActivity.PromotionNavigator. Tapping the id card
 * image calls requestCameraPermission and tapping submit calls navigateNext. The constructor finds
 * the views, clears their tags, builds two BindingCallbacks listeners with source ids 1 and 2, and
 * schedules a first rebind. executeBindings attaches the listeners only when the invalidate bit is
 * set. Each click reads the current handler, so replacing the handler never requires rebuilding
 * the listeners.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.personal.ui.IdInfoActivity;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityIdentityInfoBindingImpl extends ActivityIdentityInfoBinding implements BindingCallbacks.Listener {

    /**
     * Slots 1 and 2, the image and submit, have no id entry here. The array size of 6 covers slots
     * 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.real_name, 4);
        sViewsWithIds.put(R.id.id_card_no, 5);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new click handler and bit 0x2 a full invalidate. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIdentityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityIdentityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (TextView) bindings[2]
                , (TopBar) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idCardImage.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // The number passed here is the source id that _internalCallbackOnClick switches on: 1 for
        // the image, 2 for submit.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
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
        // Returns true only for BR.click. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.click == variableId) {
            setClick((IdInfoActivity.PromotionNavigator) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable IdInfoActivity.PromotionNavigator click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 does not overlap the 0x2 test in executeBindings, so a new handler does not
            // reattach the listeners. That is not needed, because each click reads mClick.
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
        // Example: after invalidateAll the flags are 0x2, the test passes and both listeners are
        // set. After setClick alone they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.idCardImage.setOnClickListener(mCallback1);
            this.submit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once, so one click dispatches to a single handler. A null handler turns every click
        // into a no-op.
        IdInfoActivity.PromotionNavigator click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.requestCameraPermission();
                break;
            case 2:
                click.navigateNext();
                break;
        }
    }
}
