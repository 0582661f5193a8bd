/*
 * Declares the view fields and click variable for the take-video layout. Static factories inflate
 * or bind that layout through the data binding framework. The concrete subclass supplies the
 * setter and the click wiring. The layout has only a click variable and no view model.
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
import com.talmefen.app.home.ui.TakeVideoFragment;

/**
 * Subclasses must supply setClick and pass in the four views.
 */
public abstract class FragmentTakeVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView readNumText;
    @NonNull
    public final TextView uploadStatusText;
    @NonNull
    public final ImageView videoCover;
    /**
     * Holds the handler that click callbacks read at click time.
     */
    @Nullable
    protected TakeVideoFragment.ClickProxy mClick;

    /**
     * The four views arrive already looked up by the subclass.
     */
    protected FragmentTakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nextButton, TextView readNumText, TextView uploadStatusText, ImageView videoCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.readNumText = readNumText;
        this.uploadStatusText = uploadStatusText;
        this.videoCover = videoCover;
    }

    /**
     * Implementations must store the proxy in mClick.
     */
    public abstract void setClick(@Nullable TakeVideoFragment.ClickProxy click);

    @Nullable
    public TakeVideoFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the framework's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the take-video layout by resource id.
        return ViewDataBinding.<FragmentTakeVideoBinding>inflateInternal(inflater, R.layout.fragment_take_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the root unattached.
        return ViewDataBinding.<FragmentTakeVideoBinding>inflateInternal(inflater, R.layout.fragment_take_video, null, false, component);
    }

    public static FragmentTakeVideoBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTakeVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from the take-video layout.
        return (FragmentTakeVideoBinding) bind(component, view, R.layout.fragment_take_video);
    }
}
