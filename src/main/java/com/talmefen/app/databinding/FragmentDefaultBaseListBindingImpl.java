/*
 * Concrete binding for fragment_default_base_list that only locates views. The SmartRefreshLayout
 * root goes in slot 0 and the RecyclerView, found through sViewsWithIds, in slot 1. It has no
 * variables, so setVariable refuses every id. executeBindings only clears the dirty bit 0x1 that
 * invalidateAll sets from the constructor.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds fragment_default_base_list. */
public class FragmentDefaultBaseListBindingImpl extends FragmentDefaultBaseListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding tag, so this map is how mapBindings places it
        // at slot 1.
        sViewsWithIds.put(cn.lanretia.app.R.id.rv, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDefaultBaseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDefaultBaseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]);
        // Only the root carried a binding tag; it is cleared once captured.
        this.smartRefreshLayout.setTag(null);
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
        // Nothing is bindable here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply; zeroing the flags is what makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
