/*
 * Wraps the home_module_schedule_all_sort_item_holder layout, whose only exposed member is
 * sortItemView. That member is the CommonTabItemBinding of an included layout rather than a plain
 * view. Callers create the binding through the static inflate overloads, or attach it to an
 * existing view with bind. Both use the default binding component unless one is given, and cast
 * the library's result to this type. The class declares no bindable variables of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.LayoutRes;

public abstract class HomeScheduleSortItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Views inside the included layout are reached through this nested binding, not as fields of
     * this class.
     */
    public final CommonTabItemBinding sortItemView;

    protected HomeScheduleSortItemBinding(Object bindingComponent, View root, int localFieldCount, CommonTabItemBinding sortItemView) {
        super(bindingComponent, root, localFieldCount);
        this.sortItemView = sortItemView;
    }

    public static HomeScheduleSortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeScheduleSortItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeScheduleSortItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeScheduleSortItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_schedule_all_sort_item_holder, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeScheduleSortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeScheduleSortItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_schedule_all_sort_item_holder, root, attachToRoot, bindingComponent);
    }
    public static HomeScheduleSortItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeScheduleSortItemBinding bind(View view, Object bindingComponent) {
        return (HomeScheduleSortItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_module_schedule_all_sort_item_holder);
    }
}
