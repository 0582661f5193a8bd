/*
 * Holds the views of the activity_identity_info layout and the click handler variable that the
 * layout binds to. The views are an id card image, two text inputs, a submit text and a top bar.
 * The setter is abstract so the concrete binding can mark its dirty flags and schedule a rebind;
 * the getter returns the stored handler. The static inflate and bind factories resolve the layout
 * by id, and those without a component supply the default one and delegate.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.IdInfoActivity;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityIdentityInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idCardImage;

    @NonNull
    public final EditText idCardNo;

    @NonNull
    public final EditText realName;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TopBar topBar;

    /**
     * Handler stored by setClick. It is null until set and may be set back to null.
     */
    protected IdInfoActivity.PromotionNavigator mClick;

    /**
     * Parameters follow this field order, not the slot order. The subclass passes idCardNo from
     * slot 5 and realName from slot 4.
     */
    protected ActivityIdentityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView idCardImage,
            EditText idCardNo,
            EditText realName,
            TextView submit,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCardImage = idCardImage;
        this.idCardNo = idCardNo;
        this.realName = realName;
        this.submit = submit;
        this.topBar = topBar;
    }

    /**
     * The ActivityIdentityInfoBindingImpl version stores the handler, sets its dirty bit, notifies
     * BR.click and requests a rebind.
     */
    public abstract void setClick(@Nullable IdInfoActivity.PromotionNavigator click);

    @Nullable
    public IdInfoActivity.PromotionNavigator getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates a new tree from activity_identity_info, attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityIdentityInfoBinding>inflateInternal(inflater, R.layout.activity_identity_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityIdentityInfoBinding>inflateInternal(inflater, R.layout.activity_identity_info, null, false, component);
    }

    public static ActivityIdentityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating. The cast assumes the view was built from
        // activity_identity_info.
        return (ActivityIdentityInfoBinding) bind(component, view, R.layout.activity_identity_info);
    }
}
