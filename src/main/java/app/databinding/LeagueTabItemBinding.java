/*
 * Binds league_tab_item, a layout exposing a material TabLayout and the ConstraintLayout that
 * holds it, with no bindable variables. The inflate and bind overloads all end in the base class
 * with the league_tab_item id, and the shorter ones first fill in DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutRes;

public abstract class LeagueTabItemBinding extends ViewDataBinding {

    /**
     * This class adds no tabs and attaches no selection listener; callers configure the strip
     * after inflating.
     */
    public final TabLayout tabLayout;
    public final ConstraintLayout tabContainer;

    protected LeagueTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TabLayout tabLayout, ConstraintLayout tabContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
    }

    public static LeagueTabItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        return (LeagueTabItemBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeagueTabItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object _bindingComponent) {
        // The returned binding's root is the layout's own root view even when attachToRoot is
        // true; root is only the parent it was added to.
        return (LeagueTabItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.league_tab_item, root, attachToRoot, _bindingComponent);
    }

    public static LeagueTabItemBinding inflate(LayoutInflater inflater) {
        return (LeagueTabItemBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeagueTabItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (LeagueTabItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.league_tab_item, null, false, _bindingComponent);
    }

    public static LeagueTabItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeagueTabItemBinding bind(View view, Object _bindingComponent) {
        // Binding a view not inflated from league_tab_item breaks the base class's layout lookup
        // or the cast, so pass only that layout's root.
        return (LeagueTabItemBinding) bind(_bindingComponent, view, LayoutRes.league_tab_item);
    }
}
