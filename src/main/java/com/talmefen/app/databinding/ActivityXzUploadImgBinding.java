/*
 * Declares the typed views of the activity_xz_upload_img layout (front and back image views and a
 * TopBar) and one bindable variable, an UploadClickHandler. The abstract setClick is left to a
 * subclass, which stores the value in mClick for getClick to return. All inflate and bind entry
 * points resolve to R.layout.activity_xz_upload_img through the data binding library.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;
import com.talmefen.app.xizang.XzUploadImgActivity;

public abstract class ActivityXzUploadImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFront;
    @NonNull
    public final TopBar topBar;
    /**
     * Null until setClick runs. ActivityXzUploadImgBindingImpl reads it on each click, so while it
     * is null, taps on the four clickable views do nothing.
     */
    @Nullable
    protected XzUploadImgActivity.UploadClickHandler mClick;

    /**
     * The three views are stored as passed and are final from here on.
     */
    protected ActivityXzUploadImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivFront, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFront = ivFront;
        this.topBar = topBar;
    }

    /**
     * getClick returns mClick, so an implementation must store the value there.
     */
    public abstract void setClick(@Nullable XzUploadImgActivity.UploadClickHandler click);

    @Nullable
    public XzUploadImgActivity.UploadClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityXzUploadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXzUploadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller attaches the
        // view.
        return ViewDataBinding.<ActivityXzUploadImgBinding>inflateInternal(inflater, R.layout.activity_xz_upload_img, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityXzUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXzUploadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters yet.
        return ViewDataBinding.<ActivityXzUploadImgBinding>inflateInternal(inflater, R.layout.activity_xz_upload_img, null, false, component);
    }

    public static ActivityXzUploadImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXzUploadImgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an inflated tree; the cast holds only for a view from activity_xz_upload_img.
        return (ActivityXzUploadImgBinding) bind(component, view, R.layout.activity_xz_upload_img);
    }
}
