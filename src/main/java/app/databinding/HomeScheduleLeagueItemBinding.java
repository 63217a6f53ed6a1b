/*
 * Exposes the single RecyclerView of the home_schedule_league_recycler_item layout and the static
 * methods that produce its binding. inflate and bind without a component argument fill in the
 * default component and delegate to the deprecated overloads. Those call the data binding library
 * and cast its result to this type, and the concrete subclass then stores the RecyclerView through
 * the protected constructor. No bindable variables are declared, so nothing beyond the view field
 * is offered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

public abstract class HomeScheduleLeagueItemBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView leagueRecyclerView;

    protected HomeScheduleLeagueItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView leagueRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.leagueRecyclerView = leagueRecyclerView;
    }

    public static HomeScheduleLeagueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the inflated root is not attached to any container.
     */
    public static HomeScheduleLeagueItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeScheduleLeagueItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeScheduleLeagueItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_league_recycler_item, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeScheduleLeagueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeScheduleLeagueItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_league_recycler_item, root, attachToRoot, bindingComponent);
    }
    public static HomeScheduleLeagueItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeScheduleLeagueItemBinding bind(View view, Object bindingComponent) {
        return (HomeScheduleLeagueItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_schedule_league_recycler_item);
    }
}
