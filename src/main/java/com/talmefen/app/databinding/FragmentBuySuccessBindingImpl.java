/*
 * Concrete binding for fragment_buy_success that takes the root LinearLayout and one TextView out
 * of the tagged view tree. It gives that TextView a click listener; on a tap,
 * ReloadCallback.reload is called on whatever handler mClick holds at that moment. mDirtyFlags
 * records pending work: bit 0x1 marks a new click handler and bit 0x2 a full invalidation. Only
 * 0x2 attaches the listener, because the listener path looks up mClick on each tap instead of
 * capturing it. invalidateAll runs from the constructor, so the first executeBindings attaches the
 * listener.
 */
package com.talmefen.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.BuySuccessFragment;

/** Binds fragment_buy_success. */
public class FragmentBuySuccessBindingImpl extends FragmentBuySuccessBinding implements BindingCallbacks.Listener {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBuySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots: index 0 is the root and index 1 the tagged TextView. No included
        // layouts and no id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentBuySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, which drops a pending 0x1. That is
            // harmless, because 0x2 alone redoes every binding in this class.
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
        // Only the click variable is known; any other id returns false and changes nothing.
        if (BR.click == variableId) {
            setClick((BuySuccessFragment.ReloadCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable BuySuccessFragment.ReloadCallback click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // A rebind is scheduled even though executeBindings ignores 0x1 on its own. The new
        // handler takes effect at the next tap because the click path reads mClick directly.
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
            // Copies and clears the flags under the lock, so a setClick arriving mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mClick once into a local so a concurrent setClick cannot swap it between the null
        // check and the call. A null handler makes the tap a no-op, as does any source id other
        // than 1.
        BuySuccessFragment.ReloadCallback click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.reload();
                break;
        }
    }
}
