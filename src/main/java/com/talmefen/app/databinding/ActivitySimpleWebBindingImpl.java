/*
 * Implements the binding for a layout with a root LinearLayout, a TopBar and a WebView. The
 * constructor maps three slots, clears the root's tag, ties the binding to root and schedules a
 * bind. With no variables, setVariable rejects every id and executeBindings only clears the
 * pending flag.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.talmefen.app.widget.topbar.TopBar;

/** Binds activity_simple_web. */
public class ActivitySimpleWebBindingImpl extends ActivitySimpleWebBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // top_bar fills slot 1 and webview fills slot 2; slot 0 is the root.
        sViewsWithIds.put(cn.lanretia.app.R.id.top_bar, 1);
        sViewsWithIds.put(cn.lanretia.app.R.id.webview, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Any nonzero value means a pending bind; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySimpleWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySimpleWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TopBar) bindings[1]
                , (WebView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole bind, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
