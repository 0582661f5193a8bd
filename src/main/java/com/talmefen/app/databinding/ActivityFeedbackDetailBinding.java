/*
 * Exposes the views of the feedback-detail layout, two TextViews for the question content and the
 * handling result, a RecyclerView and a TopBar, as non-null final handles. Static inflate and bind
 * methods pass this layout to ViewDataBinding.inflateInternal or ViewDataBinding.bind. There are
 * no binding variables, so callers fill the TextViews and the list directly. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanretia.app.R;
import com.talmefen.app.widget.topbar.TopBar;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
    /**
     * The text for the result is set by callers, because this binding binds no expressions.
     */
    @NonNull
    public final TextView dealResult;

    @NonNull
    public final TextView questionContent;

    /**
     * Assigned once; the adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TopBar topBar;

    /**
     * Subclasses must pass the four views in this order: dealResult, questionContent, recyclerView
     * and topBar.
     */
    protected ActivityFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dealResult,
            TextView questionContent,
            RecyclerView recyclerView,
            TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealResult = dealResult;
        this.questionContent = questionContent;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; otherwise root, when it is not null, supplies
        // only layout parameters.
        return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A detached inflate: no parent and no parent layout parameters.
        return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
    }

    public static ActivityFeedbackDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_feedback_detail layout.
        return (ActivityFeedbackDetailBinding) bind(component, view, R.layout.activity_feedback_detail);
    }
}
