package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;

public class ActivityPreCardPayBindingImpl extends ActivityPreCardPayBinding implements BindingCallbacks.Listener {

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

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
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
    @NonNull
    private final View.OnClickListener mCallback7;
    @NonNull
    private final View.OnClickListener mCallback8;
    @NonNull
    private final View.OnClickListener mCallback9;
    @NonNull
    private final View.OnClickListener mCallback10;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPreCardPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityPreCardPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[27]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.CheckBox) bindings[25]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.CheckBox) bindings[21]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.talmefen.app.widget.LoadingButton) bindings[10]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.talmefen.app.widget.topbar.TopBar) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.widget.CheckBox) bindings[24]
                , (android.widget.LinearLayout) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.balancePayLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.couponLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.wechatPayLayout.setTag(null);
        this.aliPayLayout.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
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
        if (BR.handler == variableId) {
            setHandler((com.talmefen.app.home.ui.PreCardPayActivity.PayActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable com.talmefen.app.home.ui.PreCardPayActivity.PayActionHandler handler) {
        this.mHandler = handler;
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
        com.talmefen.app.home.ui.PreCardPayActivity.PayActionHandler handler = mHandler;
        if (handler == null) {
            return;
        }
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
