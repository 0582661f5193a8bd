/*
 * Concrete binding for the promotion layout. The constructor asks mapBindings for eight slots,
 * passes seven views to the base class, keeps the root LinearLayout and starts a full rebind. No
 * variables or expressions exist, so setVariable rejects every id, onFieldChange never reports a
 * change, and executeBindings only resets the dirty flags.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityCommonPromotionBindingImpl extends ActivityCommonPromotionBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table. Slot 0 is the root and has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.wechat_pay_layout, 3);
        sViewsWithIds.put(R.id.wechat_pay_check_box, 4);
        sViewsWithIds.put(R.id.ali_pay_layout, 5);
        sViewsWithIds.put(R.id.ali_pay_check_box, 6);
        sViewsWithIds.put(R.id.pay_button, 7);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommonPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed because the highest index used is 7, for pay_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityCommonPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order; for example,
        // aliPayCheckBox comes from slot 6 and wechatPayLayout from slot 3.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (LinearLayout) bindings[5]
                , (LoadingButton) bindings[7]
                , (RecyclerView) bindings[2]
                , (TopBar) bindings[1]
                , (CheckBox) bindings[4]
                , (LinearLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with the single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The lock keeps the read and the reset together against an invalidateAll on another
        // thread.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
