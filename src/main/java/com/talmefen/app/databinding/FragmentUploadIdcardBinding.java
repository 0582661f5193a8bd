/*
 * Declares the views and click variable for the ID-card upload layout. Static factories inflate or
 * bind that layout through the data binding framework. The concrete subclass supplies setClick and
 * the listener wiring. The eight public views cover the front and back image, status icon, status
 * text and failure tip.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.home.ui.UploadIdCardFragment;

/**
 * Subclasses pass in the eight views and must implement setClick.
 */
public abstract class FragmentUploadIdcardBinding extends ViewDataBinding {
    @NonNull
    public final TextView backFailTip;
    @NonNull
    public final TextView frontFailTip;
    @NonNull
    public final ImageView ivBackStatus;
    @NonNull
    public final ImageView ivFrontStatus;
    @NonNull
    public final ImageView ivIdcardBack;
    @NonNull
    public final ImageView ivIdcardFront;
    @NonNull
    public final TextView tvBackStatus;
    @NonNull
    public final TextView tvFrontStatus;
    /**
     * Read at click time by the subclass's callbacks.
     */
    @Nullable
    protected UploadIdCardFragment.ClickHandler mClick;

    /**
     * The argument order must match the order the subclass passes views from its bindings array.
     */
    protected FragmentUploadIdcardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backFailTip, TextView frontFailTip, ImageView ivBackStatus, ImageView ivFrontStatus, ImageView ivIdcardBack, ImageView ivIdcardFront, TextView tvBackStatus, TextView tvFrontStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backFailTip = backFailTip;
        this.frontFailTip = frontFailTip;
        this.ivBackStatus = ivBackStatus;
        this.ivFrontStatus = ivFrontStatus;
        this.ivIdcardBack = ivIdcardBack;
        this.ivIdcardFront = ivIdcardFront;
        this.tvBackStatus = tvBackStatus;
        this.tvFrontStatus = tvFrontStatus;
    }

    /**
     * Implementations must store the handler in mClick.
     */
    public abstract void setClick(@Nullable UploadIdCardFragment.ClickHandler click);

    @Nullable
    public UploadIdCardFragment.ClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the ID-card upload layout by resource id.
        return ViewDataBinding.<FragmentUploadIdcardBinding>inflateInternal(inflater, R.layout.fragment_upload_idcard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the root unattached.
        return ViewDataBinding.<FragmentUploadIdcardBinding>inflateInternal(inflater, R.layout.fragment_upload_idcard, null, false, component);
    }

    public static FragmentUploadIdcardBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUploadIdcardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from the ID-card upload layout.
        return (FragmentUploadIdcardBinding) bind(component, view, R.layout.fragment_upload_idcard);
    }
}
