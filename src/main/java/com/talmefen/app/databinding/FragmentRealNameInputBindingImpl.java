/*
 * Binds the real-name input layout to a RealNameInputViewModel and a
 * RealNameInputFragment.ClickProxy. The view model's countdown flag and countdown text are
 * observed as local fields 0 and 1. While the countdown runs, the send-code button is disabled and
 * shows the countdown text; otherwise it is enabled and shows a fixed label. Two numbered
 * callbacks route the send-code and submit clicks to the click proxy, which is read at click time.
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
import com.talmefen.app.home.ui.RealNameInputFragment;
import com.talmefen.app.home.viewmodel.RealNameInputViewModel;

/** Binds fragment_real_name_input. */
public class FragmentRealNameInputBindingImpl extends FragmentRealNameInputBinding implements BindingCallbacks.Listener {

    /**
     * Maps the ids of the input and number views to slots 3 to 7 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.number_text, 3);
        sViewsWithIds.put(cn.lanretia.app.R.id.name_input, 4);
        sViewsWithIds.put(cn.lanretia.app.R.id.id_card_input, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.phone_input, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.code_input, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Callback 1 is for send code and callback 2 is for submit; these match the switch in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0 is countdown, bit 1 is countdown text, bit 2 is click, bit 3 is viewModel and bit 4 is
     * full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRealNameInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentRealNameInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the countdown flag and the countdown string.
        super(bindingComponent, root, 2
                , (EditText) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (TextView) bindings[3]
                , (EditText) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        // Triggers the first pass, which sets the button state, label and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit, which falls within both masks in executeBindings.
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
        if (BR.click == variableId) {
            setClick((RealNameInputFragment.ClickProxy) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((RealNameInputViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable RealNameInputFragment.ClickProxy click) {
        this.mClick = click;
        synchronized (this) {
            // Sets a bit outside every mask, so a new proxy schedules a pass but updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RealNameInputViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in mask 0x1b, so a new view model re-reads and re-registers both
            // observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of an observed field marks it dirty; other property ids are
        // ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Field 0 sets 0x1 and field 1 sets 0x2; both are covered by mask 0x1b.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1b covers bits 0, 1, 3 and 4: either observed field, the view model or full
        // invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {
            RealNameInputViewModel viewModel = mViewModel;
            BooleanObservableField countdown = viewModel != null ? viewModel.getCountdown() : null;
            StringObservableField countdownString = viewModel != null ? viewModel.getCountdownString() : null;
            // Registration slots must match the bit positions tested in the mask above.
            updateRegistration(0, countdown);
            updateRegistration(1, countdownString);
            // safeUnbox turns a null value into false, so a missing field or value leaves the
            // button enabled.
            boolean counting = countdown != null && safeUnbox(countdown.get());
            mboundView1.setEnabled(!counting);
            // Example: counting true and countdown text "59s" gives a disabled button showing
            // "59s"; counting false shows the fixed label whatever the countdown text holds.
            TextViewBindingAdapter.setText(mboundView1, counting && countdownString != null ? countdownString.get() : "获取验证码");
        }
        // Listeners depend on nothing variable, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no proxy set, both buttons ignore clicks.
        RealNameInputFragment.ClickProxy click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.onSendCodeClick();
                break;
            case 2:
                click.onSubmitClick();
                break;
        }
    }
}
