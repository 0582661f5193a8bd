/*
 * Wires the views of the layout to a HomeNextCardActions object so that four views pass their
 * clicks on to it. The constructor maps the inflated view tree into a 10-slot bindings array and
 * hands six named views to the base class. It then creates four BindingCallbacks, each tagged with
 * a source id, and requests a full rebind. executeBindings attaches those callbacks on the
 * full-rebind pass. _internalCallbackOnClick sends each tap, by source id, to whatever actions
 * object is stored at tap time, so the actions may be set before or after the listeners are
 * attached.
 */
package com.talmefen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.BindingCallbacks;
import com.talmefen.app.BR;
import com.talmefen.app.home.ui.HomeNextCardMlFragment;
import com.talmefen.app.widget.StraightLineProgress;

/** Binds fragment_ml_home_next_card. */
public class FragmentMlHomeNextCardBindingImpl extends FragmentMlHomeNextCardBinding implements BindingCallbacks.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slots 5–9 are views found only by id.
        // Slots 0–4 are the tagged views: the root, the text at slot 1, the tip icon, the layout
        // at slot 3 and the text at slot 4.
        sViewsWithIds.put(cn.lanretia.app.R.id.card_container, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_leave_text, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_progress, 7);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_total_text, 8);
        sViewsWithIds.put(cn.lanretia.app.R.id.effective_date_text, 9);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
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
     * Bit 0x1 marks a new actions object and bit 0x2 marks a full rebind. The all-ones start value
     * is replaced by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMlHomeNextCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one slot for each index 0–9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentMlHomeNextCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false. The casts must follow the base constructor's parameter order: container,
        // effective date, leave text, progress, total text, tip icon.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (StraightLineProgress) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each captured tagged view has its binding tag cleared here and below, so that tag is no
        // longer set on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tipIcon.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source ids 1–4 are what _internalCallbackOnClick switches on, so each id here must match
        // its case label.
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback4 = new BindingCallbacks(this, 4);
        // Runs last so that the callbacks exist before the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only 0x2 set; a full rebind already covers a
            // pending 0x1.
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
        // Only the actions id is accepted; any other id returns false, meaning this binding does
        // not have that variable.
        if (BR.actions == variableId) {
            setActions((HomeNextCardMlFragment.HomeNextCardActions) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActions(@Nullable HomeNextCardMlFragment.HomeNextCardActions actions) {
        // executeBindings never reads mActions; the click dispatcher reads it on each tap. Bit 0x1
        // is set, but the binding pass only tests 0x2, so swapping actions does not reattach
        // listeners.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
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
            // The flags are read and cleared under the lock, so a flag set during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set. For example, a pass started only by
        // setActions has flags 0x1, so 0x1 & 0x2 is 0 and nothing changes here.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            tipIcon.setOnClickListener(mCallback2);
            mboundView3.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copying to a local keeps the null check and the call on the same object. Taps made while
        // no actions object is set are ignored, as are source ids outside 1–4.
        HomeNextCardMlFragment.HomeNextCardActions actions = mActions;
        if (actions == null) {
            return;
        }
        switch (sourceId) {
            // Case 1 is the text at slot 1, case 2 the tip icon, case 3 the layout at slot 3 and
            // case 4 the text at slot 4.
            case 1:
                actions.onTabClick();
                break;
            case 2:
                actions.onAutoTipClick();
                break;
            case 3:
                actions.onFlowClick();
                break;
            case 4:
                actions.onDetailClick();
                break;
        }
    }
}
