/*
 * Connects the personal page layout to a PersonalViewModel and a PersonalFragment.ClickActions
 * handler. The constructor maps the inflated views, creates one numbered click callback per
 * clickable view, and marks everything dirty. Each setter or observed-data change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and updates
 * only the affected views. Clicks come back through _internalCallbackOnClick, which picks the
 * handler method by callback number and reads mClick at click time.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.personal.PersonalFragment;
import com.talmefen.app.personal.bean.PreCardBalanceBean;
import com.talmefen.app.personal.viewmodel.PersonalViewModel;

/** Binds fragment_personal. */
public class FragmentPersonalBindingImpl extends FragmentPersonalBinding implements BindingCallbacks.Listener {

    /**
     * Maps layout view ids to slots in the bindings array, so mapBindings can find views that have
     * an id but no binding expression (slots 12 to 14).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.background_image_view, 12);
        sViewsWithIds.put(cn.lanretia.app.R.id.personal_page_status_bar_view, 13);
        sViewsWithIds.put(cn.lanretia.app.R.id.personal_header_view, 14);
    }

    /**
     * Views at slots 0 to 11 carry binding expressions or click handlers and are reached only
     * through these private fields.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Each callback wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on; the numbers match the case labels there.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback7;
    @NonNull
    private final View.OnClickListener mCallback8;
    @NonNull
    private final View.OnClickListener mCallback9;
    @NonNull
    private final View.OnClickListener mCallback10;
    @NonNull
    private final View.OnClickListener mCallback11;
    /**
     * Bit 0 is the balance LiveData, bit 1 is click, bit 2 is viewModel and bit 3 is full
     * invalidation; the constructor's invalidateAll call replaces this initial value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is just the balance LiveData
        // registered as field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[14]
                , (View) bindings[13]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Clearing each mapped view's tag and tagging the root lets the framework later find this
        // binding from the root view.
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        mCallback6 = new BindingCallbacks(this, 6);
        mCallback7 = new BindingCallbacks(this, 7);
        mCallback8 = new BindingCallbacks(this, 8);
        mCallback9 = new BindingCallbacks(this, 9);
        mCallback10 = new BindingCallbacks(this, 10);
        mCallback11 = new BindingCallbacks(this, 11);
        // Runs last, so the first executeBindings sets the balance text and all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so only the full-invalidation bit is set; its
            // mask tests in executeBindings still cover every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id so the caller can tell the variable was not
        // applied.
        if (BR.click == variableId) {
            setClick((PersonalFragment.ClickActions) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((PersonalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable PersonalFragment.ClickActions click) {
        this.mClick = click;
        synchronized (this) {
            // The click bit is not part of either mask in executeBindings, because listeners read
            // mClick when clicked rather than when bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        // Bits are set before the rebind request so the scheduled pass sees them.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PersonalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes to one specific property are ignored; only a whole-object change marks the field
        // dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // The local field id becomes the bit position, so a change to balance LiveData (field
            // 0) sets bit 0x1.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xd covers bits 0, 2 and 3, meaning a balance change, a new view model or full
        // invalidation. For example, a click-only change of 0x2 gives 0x2 & 0xd = 0 and skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {
            PersonalViewModel viewModel = mViewModel;
            // A null view model yields a null LiveData, which cascades into null text rather than
            // an exception.
            MutableLiveData<PreCardBalanceBean> balance = viewModel != null ? viewModel.getPreCardBalanceLiveData() : null;
            // Re-registers observation on field 0, replacing any LiveData taken from an earlier
            // view model.
            updateLiveDataRegistration(0, balance);
            PreCardBalanceBean bean = balance != null ? balance.getValue() : null;
            // The balance text is cleared whenever the view model, LiveData or its value is null.
            TextViewBindingAdapter.setText(mboundView2, bean != null ? bean.getPreCardBalance() : null);
        }
        // Listeners are attached only on full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView3.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
            mboundView5.setOnClickListener(mCallback5);
            mboundView6.setOnClickListener(mCallback6);
            mboundView7.setOnClickListener(mCallback7);
            mboundView8.setOnClickListener(mCallback8);
            mboundView9.setOnClickListener(mCallback9);
            mboundView10.setOnClickListener(mCallback10);
            mboundView11.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading the handler once keeps the null check and the call on the same instance; with no
        // handler set, clicks do nothing.
        PersonalFragment.ClickActions click = mClick;
        if (click == null) {
            return;
        }
        // Source ids with no matching case fall through with no action.
        switch (sourceId) {
            case 1:
                click.openBalance();
                break;
            case 3:
                click.onRechargeClick();
                break;
            case 4:
                click.openTrafficRecord();
                break;
            case 5:
                click.openIndexTab();
                break;
            case 6:
                click.openChangeFlowCard();
                break;
            case 7:
                click.openChangePackage();
                break;
            case 8:
                click.onPromotionOrBindCard();
                break;
            case 9:
                click.openComplaints();
                break;
            case 10:
                click.openSetting();
                break;
            case 11:
                click.openUnbindCard();
                break;
        }
    }
}
