/*
 * Connects the payment layout's views to a PayOptionHandler. Taps on the tips text, the three
 * payment rows and the pay button call showTipsDialog, selectBalancePay, selectWechatPay,
 * selectAliPay and confirmPay. The constructor maps 14 binding slots, passes thirteen views to the
 * base class, creates five BindingCallbacks tagged 1–5 and requests a full rebind. The listeners
 * are attached on the pass that sees bit 0x2. Each tap reads mClickHandler when it happens, so the
 * handler can be set at any time.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.PaymentFragment;
import com.talmefen.app.widget.LoadingButton;

/** Binds fragment_payment. */
public class FragmentPaymentBindingImpl extends FragmentPaymentBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6–13 are views known only by id, the three CheckBoxes among them. Slots 0–5 are
        // tagged: the root, the tips text, the three payment rows and the pay button.
        sViewsWithIds.put(cn.lanretia.app.R.id.content_layout, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_name_text, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_type_text, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.valid_period_text, 9);
        sViewsWithIds.put(cn.lanretia.app.R.id.balance_pay_check_box, 10);
        sViewsWithIds.put(cn.lanretia.app.R.id.wechat_pay_check_box, 11);
        sViewsWithIds.put(cn.lanretia.app.R.id.ali_pay_check_box, 12);
        sViewsWithIds.put(cn.lanretia.app.R.id.pay_price_text, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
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
    /**
     * Bit 0x1 marks a new click handler and bit 0x2 a full rebind. The all-ones start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 covers slot indices 0–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order. For example, basicPackageTips comes from
        // slot 1, balancePayLayout from 2, wechatPayLayout from 3, aliPayLayout from 4 and
        // payButton from 5, the same order as callbacks 1–5.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[12]
                , (LinearLayout) bindings[4]
                , (CheckBox) bindings[10]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (LoadingButton) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (CheckBox) bindings[11]
                , (LinearLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.basicPackageTips.setTag(null);
        this.balancePayLayout.setTag(null);
        this.wechatPayLayout.setTag(null);
        this.aliPayLayout.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // Ids 1–5 must match the switch cases in _internalCallbackOnClick.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        // Runs after the callbacks exist so that the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 outright discards a pending 0x1, since the full pass covers it.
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
        // Any other variable id returns false, meaning this binding does not have that variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((PaymentFragment.PayOptionHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable PaymentFragment.PayOptionHandler clickHandler) {
        // The binding pass does not read mClickHandler; only the dispatcher does, at click time.
        // Bit 0x1 is raised, but executeBindings tests only 0x2, so the listeners are not
        // reattached.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            // The flags are copied and reset under the lock, so a flag raised mid-pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. A pass with flags of 0x1 alone gives 0x1 &
        // 0x2 = 0 and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            basicPackageTips.setOnClickListener(mCallback1);
            balancePayLayout.setOnClickListener(mCallback2);
            wechatPayLayout.setOnClickListener(mCallback3);
            aliPayLayout.setOnClickListener(mCallback4);
            payButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Using a local copy keeps the null check and the call on one object. Clicks before a
        // handler is set are dropped, and unknown ids fall through without action.
        PaymentFragment.PayOptionHandler clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        switch (sourceId) {
            // Case 1 is basicPackageTips, case 2 the balance row, case 3 the WeChat row, case 4
            // the Alipay row and case 5 the pay button.
            case 1:
                clickHandler.showTipsDialog();
                break;
            case 2:
                clickHandler.selectBalancePay();
                break;
            case 3:
                clickHandler.selectWechatPay();
                break;
            case 4:
                clickHandler.selectAliPay();
                break;
            case 5:
                clickHandler.confirmPay();
                break;
        }
    }
}
