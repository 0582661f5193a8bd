/*
 * Implements the settings binding. The constructor collects nine views, clears the tags on the
 * seven that are bound, builds six click listeners numbered 1 to 6, and schedules a first bind. On
 * a full invalidation, executeBindings attaches those listeners to mboundView1 through
 * mboundView6. Each click then goes through _internalCallbackOnClick to the SettingClickHandler
 * held at that moment. setClick only stores the handler and requests a rebind, so swapping
 * handlers never touches the views.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.personal.ui.SettingActivity;
import com.talmefen.app.widget.topbar.TopBar;

/** Binds activity_setting. */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // topBar and tvVersion go to slots 7 and 8 by id; slots 0 to 6 come from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.top_bar, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_version, 8);
    }

    /**
     * Slot 0 is the root. mboundView1 to mboundView6 are the click targets, paired in order with
     * mCallback1 to mCallback6.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    /**
     * Bit 0x1 records a new handler and bit 0x2 a full invalidation; only 0x2 wires listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the two id-mapped views reach the base class; the tagged views stay private to this
        // class.
        super(bindingComponent, root, 0
                , (TopBar) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Ids 1 to 6 equal the sourceId cases in _internalCallbackOnClick.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        mCallback6 = new BindingCallbacks(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x2, including a pending 0x1, so the next pass reattaches
            // all six listeners.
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
        // Any other id returns false. For BR.click, a value that is not a SettingClickHandler
        // throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((SettingActivity.SettingClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable SettingActivity.SettingClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // The 0x1 bit is not tested in executeBindings, so this rebind only clears flags.
            // Clicks still pick up the new handler because they read mClick when they fire.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass calls
        // setOnClickListener six times. After a setClick alone they are 0x1, and nothing is
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
            mboundView3.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
            mboundView5.setOnClickListener(mCallback5);
            mboundView6.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied once so the null test and the dispatch see the same handler; a null handler makes
        // every click a no-op.
        SettingActivity.SettingClickHandler click = mClick;
        if (click == null) {
            return;
        }
        // Id 1 comes from mboundView1 and so on through id 6 from mboundView6; unknown ids fall
        // through without a call.
        switch (sourceId) {
            case 1:
                click.openUserAgreement();
                break;
            case 2:
                click.openPrivacy();
                break;
            case 3:
                click.openAbout();
                break;
            case 4:
                click.checkNewVersion();
                break;
            case 5:
                click.showCancellationDialog();
                break;
            case 6:
                click.showLogoutDialog();
                break;
        }
    }
}
