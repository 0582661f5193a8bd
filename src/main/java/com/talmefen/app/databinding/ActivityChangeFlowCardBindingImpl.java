/*
 * Connects the card-change form's two buttons to the click-actions callback and accepts a view
 * model. mapBindings fills seven slots: 0 is the root, 1 and 2 are the query and change buttons,
 * and 3 to 6 are the top bar and the three inputs from the static table. The constructor creates
 * listeners with ids 1 and 2, and a full binding pass attaches them. A tap reads mClick at that
 * moment and calls loadCardInfo or submitChange. Setting either variable marks its own dirty bit
 * and requests a rebind.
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
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.personal.ui.ChangeFlowCardActivity;
import com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityChangeFlowCardBindingImpl extends ActivityChangeFlowCardBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.old_card_input, 4);
        sViewsWithIds.put(R.id.new_card_input, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangeFlowCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityChangeFlowCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (TextView) bindings[1]
                , (TopBar) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two buttons carry binding tags because they receive listeners. Each tag is cleared
        // once the view is mapped.
        this.queryCardInfoButton.setTag(null);
        this.changeCardButton.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the per-variable bits 0x1 for click and 0x2 for viewModel, so a full
            // rebind is told apart from a single-variable change.
            mDirtyFlags = 0x4L;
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
        // Variables are matched by BR id; each call sets at most one variable, and any unknown id
        // returns false.
        if (BR.click == variableId) {
            setClick((ChangeFlowCardActivity.ClickActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ChangeFlowCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable ChangeFlowCardActivity.ClickActions click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChangeFlowCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks only the view-model bit, leaving the click bit as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // Only the full-rebind bit attaches the listeners. For example, after setViewModel alone
        // dirtyFlags is 0x2, and 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.queryCardInfoButton.setOnClickListener(mCallback1);
            this.changeCardButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once at tap time; with no callback set, taps on both buttons do nothing.
        ChangeFlowCardActivity.ClickActions click = mClick;
        if (click == null) {
            return;
        }
        // Id 1 is the query button and id 2 the change button, as assigned in the constructor;
        // other ids are ignored.
        switch (sourceId) {
            case 1:
                click.loadCardInfo();
                break;
            case 2:
                click.submitChange();
                break;
        }
    }
}
