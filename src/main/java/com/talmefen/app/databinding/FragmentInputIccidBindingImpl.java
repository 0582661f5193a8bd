/*
 * Implements the fragment_input_iccid binding, which has no variables and no expressions. The
 * constructor finds the three id-bearing views in slots 1 to 3 plus the root LinearLayout in slot
 * 0, passes the three on and marks the binding dirty. Since nothing is bound, executeBindings only
 * clears the dirty flag and setVariable refuses every id.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.talmefen.app.widget.LoadingButton;

/** Binds fragment_input_iccid. */
public class FragmentInputIccidBindingImpl extends FragmentInputIccidBinding {

    /**
     * Slot numbers must stay below the four slots requested from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.iccid_input, 1);
        sViewsWithIds.put(cn.lanretia.app.R.id.scan_button, 2);
        sViewsWithIds.put(cn.lanretia.app.R.id.submit_button, 3);
    }

    /**
     * Root layout in slot 0, held only so its layout tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInputIccidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentInputIccidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (LoadingButton) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full rebind; hasPendingBindings reports true until
            // executeBindings clears it.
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
        // This layout declares no variables, so every id is reported unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
