/*
 * Wires openPackageButton to a TrafficBuyRecordActivity.OpenPackageAction and hands the layout's
 * other views to the ActivityTrafficBuyRecordBinding base. The constructor takes eight slots from
 * mapBindings, creates one BindingCallbacks and calls invalidateAll. The 0x2 flag from
 * invalidateAll makes executeBindings set that callback as the button's click listener.
 * setEventHandler stores the action and raises flag 0x1. Each click reads the current action and
 * calls openPackageList if one is set.
 */
package com.talmefen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.BindingCallbacks;

public class ActivityTrafficBuyRecordBindingImpl extends ActivityTrafficBuyRecordBinding implements BindingCallbacks.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 hold views referenced only by id; slots 0 and 1 are the views tagged for
        // binding.
        sViewsWithIds.put(cn.lanretia.app.R.id.top_bar, 2);
        sViewsWithIds.put(cn.lanretia.app.R.id.next_flow_rl, 3);
        sViewsWithIds.put(cn.lanretia.app.R.id.cp_residualflow, 4);
        sViewsWithIds.put(cn.lanretia.app.R.id.flow_num, 5);
        sViewsWithIds.put(cn.lanretia.app.R.id.tv_date, 6);
        sViewsWithIds.put(cn.lanretia.app.R.id.record_list, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ActivityTrafficBuyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityTrafficBuyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.talmefen.app.widget.CircleProgress) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.talmefen.app.widget.topbar.TopBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.openPackageButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings used to find rootLayout, as was just done for
        // openPackageButton.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the bit executeBindings needs to attach the
                // listener. 0x1 alone does no work there.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler and other ids return false; a non-null value of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setEventHandler((com.talmefen.app.personal.ui.TrafficBuyRecordActivity.OpenPackageAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.talmefen.app.personal.ui.TrafficBuyRecordActivity.OpenPackageAction EventHandler) {
        // Read at click time, so a new handler applies to the next click without re-attaching the
        // listener.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 1 changed, then schedules a pass that clears the flags.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the pass stay for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 attaches the listener. Once attached it stays, since it looks up mEventHandler
        // on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.openPackageButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // eventHandler
        com.talmefen.app.personal.ui.TrafficBuyRecordActivity.OpenPackageAction eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // Copies to a local first, so the null check and the call use the same handler; with none
        // set, the click does nothing.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.openPackageList();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
