/*
 * Concrete binding for the pre-card pay layout that wires ten views to ten handler methods.
 * mapBindings fills twenty-eight slots: slots 11 to 27 come from the ID table, and slots 0 to 10
 * hold the root and the ten clickable views. Five of those views are kept as private text views
 * and five are passed on as public fields. Each clickable view gets a BindingCallbacks built with
 * this binding and a source id equal to its slot, and _internalCallbackOnClick turns that id into
 * a PayActionHandler call using whatever handler is set at that moment.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.PreCardPayActivity;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityPreCardPayBindingImpl extends ActivityPreCardPayBinding implements BindingCallbacks.Listener {

    /**
     * Covers only slots 11 to 27. The root and the clickable views in slots 0 to 10 have no entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.package_price_text, 13);
        sViewsWithIds.put(R.id.package_type_text, 14);
        sViewsWithIds.put(R.id.operator_name_text, 15);
        sViewsWithIds.put(R.id.validity_text, 16);
        sViewsWithIds.put(R.id.base_package_tip, 17);
        sViewsWithIds.put(R.id.precharge_amount_layout, 18);
        sViewsWithIds.put(R.id.precharge_recycler_view, 19);
        sViewsWithIds.put(R.id.balance_section, 20);
        sViewsWithIds.put(R.id.balance_pay_check_box, 21);
        sViewsWithIds.put(R.id.coupon_text, 22);
        sViewsWithIds.put(R.id.coupon_arrow, 23);
        sViewsWithIds.put(R.id.wechat_pay_check_box, 24);
        sViewsWithIds.put(R.id.ali_pay_check_box, 25);
        sViewsWithIds.put(R.id.agreement_layout, 26);
        sViewsWithIds.put(R.id.agreement_check_box, 27);
    }

    private final LinearLayout mboundView0;
    /**
     * These are click targets with no public field, in slots 1, 3, 5, 8 and 9.
     */
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * Listener n is attached to the view in slot n, and its source id is also n.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    /**
     * Bit 0x1 marks a changed handler, and bit 0x2 marks a full rebind. The constructor's
     * invalidateAll turns the all-ones start value into 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPreCardPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots, 0 to 27, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityPreCardPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Public views come from mixed slots. balancePayLayout, couponLayout, wechatPayLayout,
        // aliPayLayout and payButton come from the low slots 2, 4, 6, 7 and 10; the rest come from
        // slots 11 to 27, which have IDs.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[27]
                , (LinearLayout) bindings[26]
                , (CheckBox) bindings[25]
                , (LinearLayout) bindings[7]
                , (CheckBox) bindings[21]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[22]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (LoadingButton) bindings[10]
                , (LinearLayout) bindings[18]
                , (RecyclerView) bindings[19]
                , (TopBar) bindings[11]
                , (TextView) bindings[16]
                , (CheckBox) bindings[24]
                , (LinearLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on every view in slots 0 to 10, public or private, once mapBindings has
        // found them.
        this.balancePayLayout.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.couponLayout.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.wechatPayLayout.setTag(null);
        this.aliPayLayout.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll is called, so the listeners are in place when the rebind it
        // requests attaches them.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback5 = new BindingCallbacks(this, 5);
        mCallback6 = new BindingCallbacks(this, 6);
        mCallback7 = new BindingCallbacks(this, 7);
        mCallback8 = new BindingCallbacks(this, 8);
        mCallback9 = new BindingCallbacks(this, 9);
        mCallback10 = new BindingCallbacks(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which still leads to
            // listener attachment.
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
        // Only BR.handler is accepted and any other ID returns false. A value of the wrong type
        // fails the cast.
        if (BR.handler == variableId) {
            setHandler((PreCardPayActivity.PayActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable PreCardPayActivity.PayActionHandler handler) {
        this.mHandler = handler;
        // Locked because executeBindings swaps mDirtyFlags to 0 under the same monitor.
        synchronized (this) {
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
        // Runs only when bit 0x2 is set. setHandler alone leaves 0x1, and since 0x1 & 0x2 is 0,
        // the listeners are not re-attached. None need to be, because each click reads mHandler
        // afresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.balancePayLayout.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.couponLayout.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.wechatPayLayout.setOnClickListener(mCallback6);
            this.aliPayLayout.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.payButton.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call see the same handler.
        PreCardPayActivity.PayActionHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        // Example: payButton in slot 10 has the listener built with source id 10, so tapping it
        // reaches case 10 and calls submitPay. An id outside 1 to 10 matches no case and does
        // nothing.
        switch (sourceId) {
            case 1:
                handler.showPreChargeTips();
                break;
            case 2:
                handler.selectBalancePay();
                break;
            case 3:
                handler.showToast();
                break;
            case 4:
                handler.openCouponSelect();
                break;
            case 5:
                handler.showChargeInfo();
                break;
            case 6:
                handler.selectWeChatPay();
                break;
            case 7:
                handler.selectAliPay();
                break;
            case 8:
                handler.openPrechargeAgreement();
                break;
            case 9:
                handler.openSupplementaryAgreement();
                break;
            case 10:
                handler.submitPay();
                break;
        }
    }
}
