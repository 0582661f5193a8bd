/*
 * Exposes the guide screen's ViewPager2 and its GuideIndicator as non-null final handles. Static
 * inflate and bind methods route to the data binding library for the activity_guide layout. No
 * binding variables are declared, so paging and keeping the indicator in step with the pager are
 * left to the caller. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.lanretia.app.R;
import com.talmefen.app.widget.GuideIndicator;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    /**
     * Set once from the inflated layout; it is a separate view, and nothing in this class connects
     * it to vpContent.
     */
    @NonNull
    public final GuideIndicator indicator;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Subclasses pass the indicator before the pager.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GuideIndicator indicator,
            ViewPager2 vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.vpContent = vpContent;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is returned unattached, and a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent or parent layout parameters.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an inflated activity_guide layout; the result is cast to
        // this type.
        return (ActivityGuideBinding) bind(component, view, R.layout.activity_guide);
    }
}
