/*
 * Typed view holder for the activity_complaints_feedback layout. Two EditTexts, two RadioGroups, a
 * LoadingButton, the top bar and a TextView are exposed as final fields, and a submitter object is
 * kept in mPresenter. The subclass implements setPresenter, and getPresenter only returns what was
 * last stored. Inflate overloads create the layout and binding together, and bind wraps a view
 * already inflated from this layout. DataBindingUtil's default component is used when none is
 * given.
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.personal.ui.ComplaintsAndFeedbackActivity;
import com.talmefen.app.widget.LoadingButton;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityComplaintsFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final RadioGroup questionFunGroup;

    @NonNull
    public final RadioGroup questionTypeGroup;

    @NonNull
    public final LoadingButton stateView;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView userInfoView;

    /**
     * Null until setPresenter stores a value. The implementation reads it on each click.
     */
    protected ComplaintsAndFeedbackActivity.FeedbackSubmitter mPresenter;

    /**
     * Receives views already located by the subclass, in this parameter order. _localFieldCount is
     * forwarded unchanged.
     */
    protected ActivityComplaintsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText contentInput,
            EditText phoneInput,
            RadioGroup questionFunGroup,
            RadioGroup questionTypeGroup,
            LoadingButton stateView,
            TopBar topBar,
            TextView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = contentInput;
        this.phoneInput = phoneInput;
        this.questionFunGroup = questionFunGroup;
        this.questionTypeGroup = questionTypeGroup;
        this.stateView = stateView;
        this.topBar = topBar;
        this.userInfoView = userInfoView;
    }

    /**
     * Accepts null, which leaves no submitter to call.
     */
    public abstract void setPresenter(@Nullable ComplaintsAndFeedbackActivity.FeedbackSubmitter presenter);

    @Nullable
    public ComplaintsAndFeedbackActivity.FeedbackSubmitter getPresenter() {
        // Returns the stored reference with no null check, so callers must allow for null.
        return mPresenter;
    }

    @NonNull
    public static ActivityComplaintsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Default-component path, delegating to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, the inflated view is not added to root and root only
        // contributes layout params.
        return ViewDataBinding.<ActivityComplaintsFeedbackBinding>inflateInternal(inflater, R.layout.activity_complaints_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach.
        return ViewDataBinding.<ActivityComplaintsFeedbackBinding>inflateInternal(inflater, R.layout.activity_complaints_feedback, null, false, component);
    }

    public static ActivityComplaintsFeedbackBinding bind(@NonNull View view) {
        // Same lookup, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintsFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root, and the result is cast to this type.
        return (ActivityComplaintsFeedbackBinding) bind(component, view, R.layout.activity_complaints_feedback);
    }
}
