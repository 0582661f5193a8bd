/*
 * Binds the purchase-success layout and sends a tap on one text view to the back callback's
 * finishPage. mapBindings fills six slots: 0 is the root, 1 is the clickable text view, and 2 to 5
 * come from the static id table. The constructor creates one listener with id 1, and the first
 * full binding pass attaches it. When tapped, the listener reads the current mClick, so a callback
 * set later takes effect without attaching the listener again.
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
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.BuyOrderPackageSuccessActivity;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityBuyOrderpackageSuccessBindingImpl extends ActivityBuyOrderpackageSuccessBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.tv_order_name, 3);
        sViewsWithIds.put(R.id.tv_product_name, 4);
        sViewsWithIds.put(R.id.tv_pay_price, 5);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback1;
    /**
     * All bits start set, so a rebind reads as pending until the first pass clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBuyOrderpackageSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the slots: the root, the tagged text view and the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityBuyOrderpackageSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TopBar) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first pass has a listener to attach.
        mCallback1 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setClick only ORs in 0x1.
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
        if (BR.click == variableId) {
            setClick((BuyOrderPackageSuccessActivity.BackCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable BuyOrderPackageSuccessActivity.BackCallback click) {
        this.mClick = click;
        synchronized (this) {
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
        // Only a full rebind attaches the listener. A pass triggered by setClick alone has
        // dirtyFlags 0x1 and leaves the listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The value is read at tap time; with no callback set, the tap is ignored.
        BuyOrderPackageSuccessActivity.BackCallback click = mClick;
        if (click == null) {
            return;
        }
        // sourceId is not checked because this binding creates only the one listener, with id 1.
        click.finishPage();
    }
}
