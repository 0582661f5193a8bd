/*
 * Concrete binding for the complaints-feedback screen. The constructor has mapBindings find eight
 * views, passes seven to the base class, keeps the root and marks everything dirty. mDirtyFlags
 * uses bit 0x1 for a presenter change and 0x2 for a full invalidate, and executeBindings,
 * scheduled through requestRebind, takes and clears them under the lock. Its only binding puts
 * mCallback1 on stateView. A click that reaches _internalCallbackOnClick calls submit on whatever
 * mPresenter holds at that moment.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import cn.lanretia.app.R;
import com.talmefen.app.BR;
import com.talmefen.app.personal.ui.ComplaintsAndFeedbackActivity;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public class ActivityComplaintsFeedbackBindingImpl extends ActivityComplaintsFeedbackBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot table for views found by id. Slot 0 (the root) and slot 1 (stateView) have no entry
        // and are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.question_type_group, 3);
        sViewsWithIds.put(R.id.question_fun_group, 4);
        sViewsWithIds.put(R.id.content_input, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
        sViewsWithIds.put(R.id.user_info_view, 7);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityComplaintsFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, enough for the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityComplaintsFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so contentInput comes from slot 5 and
        // stateView from slot 1. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (RadioGroup) bindings[4]
                , (RadioGroup) bindings[3]
                , (LoadingButton) bindings[1]
                , (TopBar) bindings[2]
                , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // stateView carries a binding tag as a bound view, and the tag is cleared here after
        // capture.
        this.stateView.setTag(null);
        setRootTag(root);
        // The 1 is the source id handed back to _internalCallbackOnClick, where it is not checked.
        mCallback1 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is absorbed by the full rebind.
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
        // Any other variable id returns false, and a value of the wrong type throws at the cast.
        if (BR.presenter == variableId) {
            setPresenter((ComplaintsAndFeedbackActivity.FeedbackSubmitter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable ComplaintsAndFeedbackActivity.FeedbackSubmitter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // executeBindings ignores 0x1, but the click path reads mPresenter live, so a replaced
            // presenter is still used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
        // Example: the first pass sees 0x2 and attaches the listener. A later setPresenter leaves
        // 0x1; since 0x1 & 0x2 is 0, the listener is left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.stateView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A local copy keeps the null check and the call on the same reference. With no presenter,
        // the click does nothing.
        ComplaintsAndFeedbackActivity.FeedbackSubmitter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        presenter.submit();
    }
}
