/*
 * Concrete binding for fragment_data_card_next that only locates views. mapBindings fills eight
 * slots: the FrameLayout root at 0 and seven id-mapped views at 1 to 7 through sViewsWithIds. The
 * constructor passes those seven to the parent's fields and keeps the root privately. With no
 * variables or expressions, invalidateAll sets the one dirty bit 0x1 and executeBindings just
 * clears it.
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
import com.talmefen.app.widget.StraightLineProgress;

/** Binds fragment_data_card_next. */
public class FragmentDataCardNextBindingImpl extends FragmentDataCardNextBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every exposed view is reached by id rather than by a binding tag, so each gets a fixed
        // slot here; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.container, 1);
        sViewsWithIds.put(cn.lanretia.app.R.id.background, 2);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_name_text, 3);
        sViewsWithIds.put(cn.lanretia.app.R.id.status_text, 4);
        sViewsWithIds.put(cn.lanretia.app.R.id.usage_progress, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.effective_time_text, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.more_button, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDataCardNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDataCardNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the parent's alphabetical parameter order. For
        // example, background is slot 2, effectiveTimeText slot 6 and moreButton slot 7.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (StraightLineProgress) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bindings to apply; resetting the flags lets hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
