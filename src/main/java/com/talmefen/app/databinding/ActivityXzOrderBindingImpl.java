/*
 * Implements the activity_xz_order binding. It maps the inflated view tree into fields, tracks
 * pending work in a bit mask, and pushes view model state and click listeners into the views.
 * Setters and observable-field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears the mask, updates the verification code button from
 * the view model's countdown fields and, after a full invalidation, attaches four click listeners.
 * Clicks arrive in _internalCallbackOnClick with ids 1 to 4 and are routed to the current handler.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingCallbacks;
import com.milarix.basemvvm.callback.databind.BooleanObservableField;
import com.milarix.basemvvm.callback.databind.StringObservableField;
import com.talmefen.app.BR;
import com.talmefen.app.widget.topbar.TopBar;
import com.talmefen.app.xizang.XzOrderActivity;
import com.talmefen.app.xizang.viewmodel.XzOrderViewModel;

/** Binds activity_xz_order. */
public class ActivityXzOrderBindingImpl extends ActivityXzOrderBinding implements BindingCallbacks.Listener {

    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array. Slots 0
     * to 4 are the views the layout tags for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.top_bar, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.phone_input, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.code_input, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.address_input, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.name_input, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.id_card_input, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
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
     * Bit 0x1 is the countdown field, 0x2 countdownString, 0x4 the handler, 0x8 the view model and
     * 0x10 a full invalidation. The all-ones start value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityXzOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots, indexes 0 to 10, that mapBindings fills from the tagged views
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityXzOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the countdown registration and slot 1 the countdownString
        // registration made in executeBindings. The array indexes here must agree with
        // sViewsWithIds and the layout tags.
        super(bindingComponent, root, 2
                , (EditText) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (EditText) bindings[7]
                , (EditText) bindings[10]
                , (EditText) bindings[9]
                , (EditText) bindings[6]
                , (TopBar) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on each bound view now that mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.areaText.setTag(null);
        this.areaErrorView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 given here are the sourceId values _internalCallbackOnClick switches on,
        // so changing one means changing its case too.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        // Schedules the first executeBindings, which is the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other bits, but 0x10 lies inside both masks
            // tested in executeBindings, so every binding step still runs.
            mDirtyFlags = 0x10L;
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
        // Any other id returns false and leaves both variables untouched.
        if (BR.handler == variableId) {
            setHandler((XzOrderActivity.ClickHandler) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((XzOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable XzOrderActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // 0x4 is in neither mask that executeBindings checks. Clicks read mHandler at the
            // moment they happen, so a new handler takes effect without rebinding views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable XzOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 lies within 0x1b, so the next pass re-reads both countdown fields from the new
            // view model, or clears them when it is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications mark the field dirty. For example, a localFieldId
        // of 1 sets bit 0x2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change made during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1b covers bits 0x1, 0x2, 0x8 and 0x10: either countdown field, the view model, or a
        // full invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {
            XzOrderViewModel viewModel = mViewModel;
            BooleanObservableField countdown = viewModel != null ? viewModel.getCountdown() : null;
            StringObservableField countdownString = viewModel != null ? viewModel.getCountdownString() : null;
            // Registering the current fields, or null to drop an old one, makes later changes come
            // back through onFieldChange with these local ids.
            updateRegistration(0, countdown);
            updateRegistration(1, countdownString);
            // safeUnbox turns a null Boolean into false. Example: if countdown is true and
            // countdownString holds "59s", the button is disabled and shows "59s"; if countdown is
            // false, the button is enabled and shows the default label.
            boolean counting = countdown != null && safeUnbox(countdown.get());
            mboundView1.setEnabled(!counting);
            TextViewBindingAdapter.setText(mboundView1, counting && countdownString != null ? countdownString.get() : "获取验证码");
        }
        // Listeners are attached only on a full invalidation, since the BindingCallbacks objects
        // are fixed at construction.
        if ((dirtyFlags & 0x10L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            areaText.setOnClickListener(mCallback2);
            areaErrorView.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once at click time; with no handler, every click is ignored.
        XzOrderActivity.ClickHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        // An id outside 1 to 4 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                handler.sendVerificationCode();
                break;
            case 2:
                handler.showAreaPicker();
                break;
            case 3:
                handler.requestArea();
                break;
            case 4:
                handler.submit();
                break;
        }
    }
}
