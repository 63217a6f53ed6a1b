/*
 * Holds the two views of home_team_league_tab_item, a Material TabLayout and its ConstraintLayout
 * root, with no view model or click handler. With no binding variables it only gives typed access
 * to the views, and this class adds no tabs or listeners to the TabLayout. The inflate and bind
 * overloads pass the layout id to ViewDataBinding and cast the result, using DataBindingUtil's
 * default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutRes;

 abstract public class HomeTeamLeagueTabItemBinding extends ViewDataBinding {


    /**
     * Filled from the constructor's tabLayout argument. It is set once and never reassigned.
     */
    @NonNull
    public final TabLayout homeTeamLeagueTabLayout;
    @NonNull
    public final ConstraintLayout mRootLayout;

    protected HomeTeamLeagueTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeTeamLeagueTabLayout = tabLayout;
        this.mRootLayout = rootLayout;
    }

    @NonNull
    public static HomeTeamLeagueTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and
        // attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTeamLeagueTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTeamLeagueTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTeamLeagueTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTeamLeagueTabItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_team_league_tab_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeTeamLeagueTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeTeamLeagueTabItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_team_league_tab_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeTeamLeagueTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view to this type, so the view must come from
        // home_team_league_tab_item.
        return (HomeTeamLeagueTabItemBinding)ViewDataBinding.bind(component, view, LayoutRes.home_team_league_tab_item);
    }
}
