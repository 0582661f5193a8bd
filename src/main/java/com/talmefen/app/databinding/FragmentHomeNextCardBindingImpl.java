/*
 * Concrete binding for fragment_home_next_card that collects its ten views once, through an
 * id-to-slot table, and passes them to the base constructor. invalidateAll sets the dirty flag and
 * schedules a rebind, and executeBindings clears it. Nothing is evaluated in between, and the
 * variable and field hooks return false, because the layout binds no data.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.talmefen.app.widget.CircleProgress;

/** Binds fragment_home_next_card. */
public class FragmentHomeNextCardBindingImpl extends FragmentHomeNextCardBinding {

    /**
     * Ten ids take slots 1 to 10, and slot 0 belongs to the root, so mapBindings is asked for 11.
     * Adding a view id here means raising that count and extending the base constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.card_container, 1);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_content, 2);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_progress, 3);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_leave_text, 4);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_used_text, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_total_text, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.no_flow_text, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.effective_date_text, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.auto_tip_layout, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.auto_tip_text, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x1. Either way,
     * hasPendingBindings reports true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeNextCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentHomeNextCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: slot 3, flow_progress, comes first, then 8
        // for the effective date, 9 and 10 for the tip row and its text, 1 for the container, 2
        // for the content row, 7 for no-flow, 6 for total, 4 for leave and 5 for used.
        super(bindingComponent, root, 0
                , (CircleProgress) bindings[3]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // This layout has no variables, so no id is ever handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll and hasPendingBindings keeps
        // their reads and writes of mDirtyFlags consistent.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
