/*
 * Provides typed handles to home_schedule_layout's root, content and empty layouts, its
 * GartevexSwipeRefreshLayout and the nested toolbar binding. An instance comes from inflate or
 * bind. The ScreenState then goes in through setViewModel, which a concrete subclass implements,
 * and getViewModel reads the stored field back. Overloads without a component fetch
 * DataBindingUtil's default and forward to the Deprecated variants, which call ViewDataBinding
 * with LayoutRes.home_schedule_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.home.schedule2.ScreenState;
import app.res.LayoutRes;

/**
 * Binding for home_schedule_layout, a screen with a content layout, an empty layout, a
 * GartevexSwipeRefreshLayout and a HomeNewupdateLayoutBinding. One ScreenState variable drives all of them.
 */
public abstract class HomeScheduleLayoutBinding extends ViewDataBinding {
    /**
     * Holds the ScreenState. It is null until a subclass assigns it, and getViewModel returns it
     * as stored.
     */
    protected ScreenState viewModel;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    /**
     * A nested binding rather than a view; its root is toolbar.getRoot().
     */
    public final HomeNewupdateLayoutBinding toolbar;

    public final GartevexSwipeRefreshLayout refreshLayout;

    public final ConstraintLayout emptyLayout;

    /**
     * The three ConstraintLayout arguments share a type, so their order alone decides which
     * becomes rootLayout, contentLayout and emptyLayout.
     */
    protected HomeScheduleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            HomeNewupdateLayoutBinding toolbar, GartevexSwipeRefreshLayout refreshLayout, ConstraintLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setViewModel(ScreenState viewModel);

    public static HomeScheduleLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeScheduleLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static HomeScheduleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScheduleLayoutBinding bind(View view,
            Object component) {
        return (HomeScheduleLayoutBinding)bind(component, view, LayoutRes.home_schedule_layout);
    }

    @Deprecated
    public static HomeScheduleLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        // attachToParent true adds the root to container. False leaves it detached, and container
        // is used only to build its layout params.
        return (HomeScheduleLayoutBinding)inflateInternal(inflater, LayoutRes.home_schedule_layout, container, attachToParent, component);
    }

    @Deprecated
    public static HomeScheduleLayoutBinding inflate(LayoutInflater inflater,
            Object component) {
        return (HomeScheduleLayoutBinding)inflateInternal(inflater, LayoutRes.home_schedule_layout, null, false, component);
    }

    @androidx.annotation.Nullable
    public ScreenState getViewModel() {
        return viewModel;
    }
}
