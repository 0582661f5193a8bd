/*
 * Binds the add-card screen's layout. A static id table puts the top bar and step view in slots 1
 * and 2 of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The
 * constructor passes those views to the base binding. The one variable, the click callback, can be
 * set through setVariable or setClick; either path sets a dirty bit and asks for a rebind. The
 * binding pass only reads and clears the dirty bits, since no view here takes a value from the
 * callback.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.AddCardActivity;
import com.talmefen.app.widget.StepView;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot index in the bindings array; the count of 3 passed to mapBindings
        // covers slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.step_view, 2);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StepView) bindings[2]
                , (TopBar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the scheduled first pass never sees a
        // null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, one above the 0x1 bit that setClick uses. Assigning it
            // rather than OR-ing it replaces whatever bits were pending.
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.click == variableId) {
            setClick((AddCardActivity.BindingCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable AddCardActivity.BindingCallback click) {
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
            // Reading and clearing happen under the same lock as setClick's update. A bit set
            // after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
