/*
 * Concrete binding for fragment_chat. mapBindings fills five slots: tagged views at 0 and 1, and
 * the views found through sViewsWithIds at 2 to 4. The constructor hands four of them to the
 * parent's public fields and keeps the TextView in slot 1 privately. That TextView gets a click
 * listener, and a tap calls retry on the RetryHandler in mClick at that moment. In mDirtyFlags,
 * bit 0x1 marks a new handler and 0x2 a full invalidation. Only 0x2 attaches the listener, and the
 * constructor's invalidateAll sets it.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.chat.ChatFragment;

/** Binds fragment_chat. */
public class FragmentChatBindingImpl extends FragmentChatBinding implements BindingCallbacks.Listener {

    /**
     * Maps the ids of views that have an id but no binding expression to binding slots, so
     * mapBindings can place them at indices 2, 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.chat_page_status_bar_view, 2);
        sViewsWithIds.put(cn.lanretia.app.R.id.webview, 3);
        sViewsWithIds.put(cn.lanretia.app.R.id.chat_error_view, 4);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: chatErrorView is slot 4, chatPageStatusBarView
        // slot 2, chatRoot slot 0 (the root) and webview slot 3. These match sViewsWithIds, with
        // the root at index 0.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (View) bindings[2]
                , (LinearLayout) bindings[0]
                , (WebView) bindings[3]);
        // Only the tagged views, the root and slot 1, have their binding tags cleared; the
        // id-mapped views are left as they are.
        this.chatRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them; 0x2 already covers everything a pending
            // 0x1 would.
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
        // Any variable id other than BR.click is rejected with false and leaves the binding
        // untouched.
        if (BR.click == variableId) {
            setClick((ChatFragment.RetryHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable ChatFragment.RetryHandler click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // The rebind runs even though 0x1 alone attaches nothing; the new handler is used from the
        // next tap because the click path reads mClick directly.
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
            // Takes and zeroes the flags in one locked step, so a handler set during this pass
            // raises a new bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The local copy gives one consistent handler for the null check and the call. With no
        // handler, or with a source id other than 1, the tap does nothing.
        ChatFragment.RetryHandler click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.retry();
                break;
        }
    }
}
