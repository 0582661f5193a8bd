/*
 * Typed handle for the card-change form. It holds three EditText inputs, two TextView buttons and
 * a top bar, plus two bound variables: a click-actions callback and a view model. Both variables
 * live in protected fields that only the implementation's setters write, and each has a getter
 * that may return null. The static inflate and bind overloads pass the activity_change_flow_card
 * layout id. When no component is given, they use DataBindingUtil's default component.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.ChangeFlowCardActivity;
import com.talmefen.app.personal.viewmodel.ChangeFlowCardViewModel;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityChangeFlowCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeCardButton;

    @NonNull
    public final EditText newCardInput;

    @NonNull
    public final EditText oldCardInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView queryCardInfoButton;

    @NonNull
    public final TopBar topBar;

    /**
     * Null until setClick runs; the implementation reads it on each button tap.
     */
    protected ChangeFlowCardActivity.ClickActions mClick;

    /**
     * Null until setViewModel runs; getViewModel returns whatever was last set.
     */
    protected ChangeFlowCardViewModel mViewModel;

    /**
     * The order is fixed: change button, new card input, old card input, phone input, query
     * button, top bar. The implementation feeds array slots 2, 5, 4, 6, 1 and 3 into it.
     */
    protected ActivityChangeFlowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView changeCardButton,
            EditText newCardInput,
            EditText oldCardInput,
            EditText phoneInput,
            TextView queryCardInfoButton,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeCardButton = changeCardButton;
        this.newCardInput = newCardInput;
        this.oldCardInput = oldCardInput;
        this.phoneInput = phoneInput;
        this.queryCardInfoButton = queryCardInfoButton;
        this.topBar = topBar;
    }

    public abstract void setClick(@Nullable ChangeFlowCardActivity.ClickActions click);

    @Nullable
    public ChangeFlowCardActivity.ClickActions getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable ChangeFlowCardViewModel viewModel);

    @Nullable
    public ChangeFlowCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeFlowCardBinding>inflateInternal(inflater, R.layout.activity_change_flow_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the caller attaches the returned root.
        return ViewDataBinding.<ActivityChangeFlowCardBinding>inflateInternal(inflater, R.layout.activity_change_flow_card, null, false, component);
    }

    public static ActivityChangeFlowCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeFlowCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_change_flow_card.
        return (ActivityChangeFlowCardBinding) bind(component, view, R.layout.activity_change_flow_card);
    }
}
