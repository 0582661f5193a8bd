package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dealResult;

    @NonNull
    public final android.widget.TextView questionContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.talmefen.app.widget.topbar.TopBar topBar;

    protected ActivityFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dealResult,
            android.widget.TextView questionContent,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.talmefen.app.widget.topbar.TopBar topBar) {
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
        return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
    }

    public static ActivityFeedbackDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedbackDetailBinding) bind(component, view, R.layout.activity_feedback_detail);
    }
}
