/*
 * Binds the sort_tab_item layout and exposes a material TabLayout and its ConstraintLayout
 * container. No variables are declared, so any tab setup must go through the tabLayout field.
 * Static inflate and bind helpers without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads, which pass the layout id to the framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

import com.google.android.material.tabs.TabLayout;

public abstract class SortTabItemBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ConstraintLayout tabContainer;

    /**
     * The framework locates both views, and they are kept in final fields for this binding's
     * lifetime.
     */
    protected SortTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, ConstraintLayout tabContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
    }

    public static SortTabItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortTabItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<SortTabItemBinding>inflateInternal(inflater, LayoutRes.sort_tab_item, root, attachToRoot, bindingComponent);
    }

    public static SortTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortTabItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and no attach: layout params from the root's XML are not applied until it is
        // added to a parent.
        return ViewDataBinding.<SortTabItemBinding>inflateInternal(inflater, LayoutRes.sort_tab_item, null, false, bindingComponent);
    }

    public static SortTabItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortTabItemBinding bind(View view, Object bindingComponent) {
        // The cast relies on the framework building this binding type for sort_tab_item.
        return (SortTabItemBinding)bind(bindingComponent, view, LayoutRes.sort_tab_item);
    }
}
