/*
 * Implements the splash binding. The constructor maps eight views, uses the FrameLayout in slot 0
 * as splashLayout, clears tags on that root and four text views, builds four click listeners
 * numbered 1 to 4, and schedules a first bind. A full invalidation makes executeBindings attach
 * those listeners to the four text views. Clicks are dispatched in _internalCallbackOnClick to the
 * AgreementHandler current at click time. setHandler only stores the handler, so changing it never
 * reattaches listeners.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.splash.SplashActivity;

/** Binds activity_splash. */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 come from ids; slots 1 to 4, the clickable text views, come from binding
        // tags.
        sViewsWithIds.put(cn.lanretia.app.R.id.agreement_container, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.privacy_container, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.cb_agree, 7);
    }

    /**
     * mboundView1 to mboundView4 pair with mCallback1 to mCallback4 in executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation; only 0x2 wires listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // agreementContainer is slot 5, cbAgree slot 7 and privacyContainer slot 6. splashLayout
        // is slot 0, the root itself.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (CheckBox) bindings[7]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[0]);
        // The root is the public splashLayout field, so its tag is cleared through that field.
        this.splashLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 match the sourceId cases in _internalCallbackOnClick.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 survives, dropping any pending 0x1; that bit is what makes executeBindings
            // wire listeners.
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
        // BR.handler is the only variable: the method returns true after storing it and false for
        // every other id. A value that is not an AgreementHandler fails the cast.
        if (BR.handler == variableId) {
            setHandler((SplashActivity.AgreementHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable SplashActivity.AgreementHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // 0x1 is never tested in executeBindings, so this rebind attaches nothing. Clicks
            // still reach the new handler because they read mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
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
        // Example: construction leaves 0x2, so the first pass sets four listeners. A later
        // setHandler leaves 0x1, which is only cleared.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
            mboundView3.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once so the null check and the call agree; with no handler, each click
        // does nothing.
        SplashActivity.AgreementHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        // Id 1 comes from mboundView1, 2 from mboundView2, 3 from mboundView3 and 4 from
        // mboundView4; any other id is ignored.
        switch (sourceId) {
            case 1:
                handler.openUserAgreement();
                break;
            case 2:
                handler.openPrivacyPolicy();
                break;
            case 3:
                handler.onNextClick();
                break;
            case 4:
                handler.exitApp();
                break;
        }
    }
}
