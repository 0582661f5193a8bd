/*
 * Keeps the login screen's inputs, send-code text and clickable texts in sync with a
 * LoginViewModel and routes taps to a LoginClickHandler. Text flows both ways. executeBindings
 * copies the phone, code and countdown fields into the views. The two InverseBindingListeners copy
 * typed text back into the model. Changes reach the views through dirty bits: setters and
 * onFieldChange OR in bits under the lock, and executeBindings takes and clears them, then reruns
 * only the blocks whose mask matches.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.login.ui.LoginActivity;
import com.talmefen.app.login.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id, in slot 9. The array size of 10 covers slots 0 to 9.
        sViewsWithIds.put(R.id.agreement_check_box, 9);
    }

    private final LinearLayout mboundView0;
    /**
     * mboundView3 is the send-code text, whose label and enabled state follow the countdown. Views
     * 4, 6, 7 and 8 only carry click listeners.
     */
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    /**
     * Six listeners with source ids 3 to 8, each routed by _internalCallbackOnClick to one handler
     * method.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    /**
     * Runs when the phone input's text changes and writes it into the model's phone field. With no
     * model, the typed text stays only in the view. The write sets bit 0x1 through onFieldChange,
     * so the next rebind passes the same text back to the input.
     */
    private final InverseBindingListener phoneEditTextTextChanged = () -> {
        LoginViewModel vm = mViewModel;
        if (vm != null) {
            vm.getPhone().set(TextViewBindingAdapter.getTextString(phoneEditText));
        }
    };
    /**
     * Does the same for the code input and the verification code field, whose changes set bit 0x2.
     */
    private final InverseBindingListener codeEditTextTextChanged = () -> {
        LoginViewModel vm = mViewModel;
        if (vm != null) {
            vm.getVerificationCode().set(TextViewBindingAdapter.getTextString(codeEditText));
        }
    };
    /**
     * Bits 0x1 to 0x8 are the phone, code, countdown and countdownString fields (local slots 0 to
     * 3). 0x10 is the click handler, 0x20 the view model and 0x40 a full invalidate.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four fields registered by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 4
                , (CheckBox) bindings[9]
                , (EditText) bindings[2]
                , (TextView) bindings[5]
                , (EditText) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEditText.setTag(null);
        this.codeEditText.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.oneStepLogin.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        mCallback6 = new BindingCallbacks(this, 6);
        mCallback7 = new BindingCallbacks(this, 7);
        mCallback8 = new BindingCallbacks(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone reruns every block, since it is inside the 0x6f mask and is also the bit
            // both listener blocks test.
            mDirtyFlags = 0x40L;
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
            setClick((LoginActivity.LoginClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable LoginActivity.LoginClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // 0x10 lies outside both 0x6f and 0x40, so a new handler reruns no block. Clicks read
            // mClick at the moment they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 lies inside 0x6f, so a new view model reruns the text block. That block
            // registers the new model's four fields in place of the old ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications count. ObservableField.set reports its change as
        // BR._all.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // localFieldId is the slot given to updateRegistration, 0 to 3. Example: a countdown
            // change, slot 2, sets bit 1<<2 = 0x4.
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
        // 0x6f is 0x40|0x20|0x8|0x4|0x2|0x1: a full rebind, a new view model or any of the four
        // fields. Only the click bit 0x10 is left out.
        if ((dirtyFlags & 0x6fL) != 0) {
            LoginViewModel vm = mViewModel;
            ObservableField<String> phone = vm == null ? null : vm.getPhone();
            ObservableField<String> code = vm == null ? null : vm.getVerificationCode();
            ObservableField<Boolean> countdown = vm == null ? null : vm.getCountdown();
            ObservableField<String> countdownString = vm == null ? null : vm.getCountdownString();
            // Registering null drops any earlier listener in that slot, so a null view model stops
            // updates from the previous one.
            updateRegistration(0, phone);
            updateRegistration(1, code);
            updateRegistration(2, countdown);
            updateRegistration(3, countdownString);
            // safeUnbox turns a null Boolean into false, so a missing countdown value counts as
            // not counting.
            boolean counting = countdown != null && safeUnbox(countdown.get());
            TextViewBindingAdapter.setText(phoneEditText, phone == null ? null : phone.get());
            TextViewBindingAdapter.setText(codeEditText, code == null ? null : code.get());
            // Example: if counting is true and countdownString holds "59s", the text shows "59s"
            // and is disabled. If counting is false, it shows the fixed literal label and is
            // enabled.
            TextViewBindingAdapter.setText(mboundView3, counting && countdownString != null ? countdownString.get() : "获取验证码");
            mboundView3.setEnabled(!counting);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Text watchers are attached only on a full invalidate. The null arguments leave the
            // before, on and after callbacks unset, so only the inverse listener fires.
            TextViewBindingAdapter.setTextWatcher(phoneEditText, null, null, null, phoneEditTextTextChanged);
            TextViewBindingAdapter.setTextWatcher(codeEditText, null, null, null, codeEditTextTextChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are set once per full invalidate. They stay valid across handler changes
            // because dispatch reads mClick.
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.oneStepLogin.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once per click. With no handler set, every click is ignored.
        LoginActivity.LoginClickHandler click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 3:
                click.onSendCodeClick();
                break;
            case 4:
                click.onLoginClick();
                break;
            case 5:
                click.onOneStepLoginClick();
                break;
            case 6:
                click.toggleAgreement();
                break;
            case 7:
                click.openUserAgreement();
                break;
            case 8:
                click.openPrivacyPolicy();
                break;
        }
    }
}
