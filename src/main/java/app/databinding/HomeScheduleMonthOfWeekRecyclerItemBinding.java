/*
 * Wraps the home_schedule_monthofweek_recycler_item layout, whose only referenced view is a
 * RecyclerView. It has no layout variables, so there are no setters or getters. Instances come
 * from inflate, which builds the views, or from bind, which attaches to an existing root. The
 * short overloads fill in DataBindingUtil's default component and delegate to the longer ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

/**
 * Data binding for the home_schedule_monthofweek_recycler_item layout.
 */
public abstract class HomeScheduleMonthOfWeekRecyclerItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected HomeScheduleMonthOfWeekRecyclerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        // The component and local field count go unchanged to ViewDataBinding; the list reference
        // is kept final.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static HomeScheduleMonthOfWeekRecyclerItemBinding inflate(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeScheduleMonthOfWeekRecyclerItemBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScheduleMonthOfWeekRecyclerItemBinding inflate(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_monthofweek_recycler_item, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeScheduleMonthOfWeekRecyclerItemBinding inflate(
        LayoutInflater inflater, Object component) {
        // Null root and false attachToRoot create the view with no parent, so its root has no
        // container to produce layout parameters and the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_monthofweek_recycler_item, null, false, component);
    }

    public static HomeScheduleMonthOfWeekRecyclerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScheduleMonthOfWeekRecyclerItemBinding bind(View view,
        Object component) {
        return (HomeScheduleMonthOfWeekRecyclerItemBinding)ViewDataBinding.bind(component, view, LayoutRes.home_schedule_monthofweek_recycler_item);
    }
}
