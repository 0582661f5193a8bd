package com.talmefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanretia.app.R;
import com.talmefen.app.widget.CircleProgress;

public abstract class FragmentHomeNextCardBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgress a;
    @NonNull
    public final TextView c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final TextView e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;

    protected FragmentHomeNextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgress a, TextView c, LinearLayout d, TextView e, LinearLayout f, LinearLayout g, TextView i, TextView l, TextView m, TextView n) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @NonNull
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeNextCardBinding>inflateInternal(inflater, R.layout.fragment_home_next_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeNextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeNextCardBinding>inflateInternal(inflater, R.layout.fragment_home_next_card, null, false, component);
    }

    public static FragmentHomeNextCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeNextCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeNextCardBinding) bind(component, view, R.layout.fragment_home_next_card);
    }
}
