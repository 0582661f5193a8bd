/*
 * Connects the views of the ActivitySureOrderBinding layout to a SureOrderActivity.ClickHandler
 * through Android data binding. mapBindings fills a 32-slot array from the root view. The
 * constructor hands those views to the base class, creates fourteen BindingCallbacks and calls
 * invalidateAll. The executeBindings pass that follows attaches each callback as a view's click
 * listener. A click arrives in _internalCallbackOnClick with the callback's source id and is
 * forwarded to the matching handler method, looked up from mEventHandler at that moment.
 * mDirtyFlags, guarded by synchronized(this), records pending work: 0x1 when the handler changes,
 * 0x2 when every listener must be attached.
 */
package com.talmefen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.BindingCallbacks;

/**
 * Each BindingCallbacks is given this instance as its Listener, so their clicks come back to
 * _internalCallbackOnClick here.
 */
public class ActivitySureOrderBindingImpl extends ActivitySureOrderBinding implements BindingCallbacks.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by resource id, with the slot
        // mapBindings stores each one in. Slots 15 to 31 come from here, while slots 0 to 14 are
        // the views tagged for binding. The constructor reads the same slots, so the two must stay
        // in step: for example top_bar goes to slot 15 and is cast to TopBar there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lanretia.app.R.id.top_bar, 15);
        sViewsWithIds.put(cn.lanretia.app.R.id.order_scroll_view, 16);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_name, 17);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_type_tip, 18);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_time, 19);
        sViewsWithIds.put(cn.lanretia.app.R.id.package_money, 20);
        sViewsWithIds.put(cn.lanretia.app.R.id.coupon_wrapper, 21);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_coupon_select, 22);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_notice, 23);
        sViewsWithIds.put(cn.lanretia.app.R.id.auto_order_text, 24);
        sViewsWithIds.put(cn.lanretia.app.R.id.auto_order, 25);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_balance, 26);
        sViewsWithIds.put(cn.lanretia.app.R.id.more_pay_ll, 27);
        sViewsWithIds.put(cn.lanretia.app.R.id.ll_service_agree, 28);
        sViewsWithIds.put(cn.lanretia.app.R.id.cb_agree_agreement, 29);
        sViewsWithIds.put(cn.lanretia.app.R.id.pay_money, 30);
        sViewsWithIds.put(cn.lanretia.app.R.id.pay_money_ori, 31);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener10;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener14;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener13;
    @Nullable
    public final android.view.View.OnClickListener clickListener11;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener12;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    /**
     * Inflation entry point: mapBindings walks the root view and returns an array of 32 slots,
     * indices 0 to 31, one for each view this binding knows about.
     */
    public ActivitySureOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the array laid out by mapBindings and sViewsWithIds; a view of the wrong type in a
     * slot fails with ClassCastException at the casts below.
     */
    public ActivitySureOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.talmefen.app.widget.LoadingButton) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (com.talmefen.app.widget.DrawLineTextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.talmefen.app.widget.topbar.TopBar) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views. This is done for
        // every view that later gets a click listener, plus containerLayout.
        this.aliPayLayout.setTag(null);
        this.balanceLayout.setTag(null);
        this.preCardToastLayout.setTag(null);
        this.aliPayRow.setTag(null);
        this.balanceRow.setTag(null);
        this.wechatRow.setTag(null);
        // Slots 0, 2 and 5 are kept as fields of this class rather than passed to the base class.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.backIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.backIcon.setTag(null);
        this.submitButton.setTag(null);
        this.noticeView.setTag(null);
        this.protocolCheckBox.setTag(null);
        this.preChargeTipsView.setTag(null);
        this.supplementView.setTag(null);
        this.wechatPayView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener10 = new BindingCallbacks(this, 10);
        // Each number is the source id that the switch in _internalCallbackOnClick maps to a
        // handler method, and executeBindings decides which view gets which id; for example 14
        // goes to submitButton and calls submit. Ids 9 and 10, 6 and 8, and 11 and 12 form pairs
        // that reach the same method.
        clickListener8 = new BindingCallbacks(this, 8);
        clickListener6 = new BindingCallbacks(this, 6);
        clickListener14 = new BindingCallbacks(this, 14);
        clickListener4 = new BindingCallbacks(this, 4);
        clickListener1 = new BindingCallbacks(this, 1);
        clickListener13 = new BindingCallbacks(this, 13);
        clickListener11 = new BindingCallbacks(this, 11);
        clickListener9 = new BindingCallbacks(this, 9);
        clickListener7 = new BindingCallbacks(this, 7);
        clickListener5 = new BindingCallbacks(this, 5);
        clickListener3 = new BindingCallbacks(this, 3);
        clickListener12 = new BindingCallbacks(this, 12);
        clickListener2 = new BindingCallbacks(this, 2);
        // The listeners are created first, so executeBindings finds the final fields set whenever
        // it runs. At this point mDirtyFlags still holds its all-ones initial value from the field
        // initializer, and this call replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings acts only on 0x2, and that bit attaches every listener.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a lone 0x1 left by setEventHandler. There are no
            // included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of the event handler. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (1 == variableId) {
            // A non-null value that is not a ClickHandler throws ClassCastException here.
            setEventHandler((com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler EventHandler) {
        // The click callbacks read mEventHandler when a click happens, so a new handler, or null,
        // takes effect on the next click without re-attaching listeners.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Marks the handler as changed. executeBindings only checks 0x2, so this bit only
            // keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while the listeners are
            // being attached stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. A handler change alone (0x1) leaves them in
        // place, which is enough because each callback looks up mEventHandler itself.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the callback whose id selects its action. For example aliPayLayout
            // gets 11 and aliPayRow gets 12, and both ids call selectAliPay.
            this.aliPayLayout.setOnClickListener(clickListener11);
            this.balanceLayout.setOnClickListener(clickListener6);
            this.preCardToastLayout.setOnClickListener(clickListener7);
            this.aliPayRow.setOnClickListener(clickListener12);
            this.balanceRow.setOnClickListener(clickListener8);
            this.wechatRow.setOnClickListener(clickListener10);
            this.footerLayout.setOnClickListener(clickListener2);
            this.backIcon.setOnClickListener(clickListener5);
            // Id 14 is the only case that calls submit.
            this.submitButton.setOnClickListener(clickListener14);
            this.noticeView.setOnClickListener(clickListener3);
            this.protocolCheckBox.setOnClickListener(clickListener4);
            this.preChargeTipsView.setOnClickListener(clickListener1);
            this.supplementView.setOnClickListener(clickListener13);
            this.wechatPayView.setOnClickListener(clickListener9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number the BindingCallbacks was created with; an id with no case here
        // does nothing.
        switch(sourceId) {
            // Each case copies mEventHandler into a local once, so the null check and the call use
            // the same handler. With no handler set the click is ignored.
            case 10: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from wechatRow; id 9 from wechatPayView calls the same method.
                    eventHandler.selectWechat();
                }
                break;
            }
            case 8: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from balanceRow; case 6 from balanceLayout does the same.
                    eventHandler.selectBalance();
                }
                break;
            }
            case 6: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from balanceLayout.
                    eventHandler.selectBalance();
                }
                break;
            }
            case 14: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from submitButton.
                    eventHandler.submit();
                }
                break;
            }
            case 4: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from protocolCheckBox; the handler gets no view or checked state,
                    // only the call.
                    eventHandler.clickProtocol();
                }
                break;
            }
            case 1: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from preChargeTipsView, callback id 1.
                    eventHandler.clickPreChargeTips();
                }
                break;
            }
            case 13: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from supplementView.
                    eventHandler.clickSupplement();
                }
                break;
            }
            case 11: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from aliPayLayout; case 12 from aliPayRow does the same.
                    eventHandler.selectAliPay();
                }
                break;
            }
            case 9: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from wechatPayView.
                    eventHandler.selectWechat();
                }
                break;
            }
            case 7: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from preCardToastLayout.
                    eventHandler.clickPreCardToast();
                }
                break;
            }
            case 5: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from backIcon, one of the views held by this class.
                    eventHandler.clickBackIcon();
                }
                break;
            }
            case 3: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from noticeView.
                    eventHandler.clickNotice();
                }
                break;
            }
            case 12: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from aliPayRow.
                    eventHandler.selectAliPay();
                }
                break;
            }
            case 2: {
                // eventHandler
                com.talmefen.app.promotion.ui.SureOrderActivity.ClickHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Reached from footerLayout, one of the views held by this class.
                    eventHandler.clickFooter();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
