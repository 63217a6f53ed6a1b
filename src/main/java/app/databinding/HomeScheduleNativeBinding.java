/*
 * Wraps home_schedule_native_layout: an image used as a floating button, a schedule area, an
 * empty-state area, a list and a swipe-to-refresh container. It also holds two bindable variables,
 * a HomeScheduleViewModel and a click listener. A screen creates it with inflate or bind, then
 * passes the variables through the abstract setters that a concrete subclass supplies. The getters
 * only return the protected fields, and nothing in this class assigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.schedule2.HomeScheduleViewModel;
import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public abstract class HomeScheduleNativeBinding extends ViewDataBinding {

    public final ImageView homeScheduleFab;
    public final ConstraintLayout scheduleLayout;
    public final ConstraintLayout emptyLayout;
    /**
     * This class sets neither an adapter nor a layout manager on homeScheduleNativeRecycler. The owning screen
     * must supply both before the list can show rows.
     */
    public final RecyclerView homeScheduleNativeRecycler;
    public final GartevexSwipeRefreshLayout refreshLayout;

    /**
     * Null until a subclass stores a value. getSchedule returns it unchanged, so readers must
     * allow for null.
     */
    protected HomeScheduleViewModel schedule;

    protected View.OnClickListener clickListener;

    protected HomeScheduleNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView homeScheduleFab, ConstraintLayout scheduleLayout,
                                        ConstraintLayout emptyLayout, RecyclerView homeScheduleNativeRecycler,
                                        GartevexSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeScheduleFab = homeScheduleFab;
        this.scheduleLayout = scheduleLayout;
        this.emptyLayout = emptyLayout;
        this.homeScheduleNativeRecycler = homeScheduleNativeRecycler;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementing subclass decides how the view model reaches the views; this class only
     * declares the contract.
     */
    public abstract void setSchedule(HomeScheduleViewModel schedule);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HomeScheduleNativeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        // Reads the default component on each call, so a component installed later through
        // DataBindingUtil.setDefaultComponent applies to bindings made after that point.
        return (HomeScheduleNativeBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScheduleNativeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only lends
        // LayoutParams and the caller must add the view itself.
        return (HomeScheduleNativeBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_native_layout, root, attachToRoot, _bindingComponent);
    }

    public static HomeScheduleNativeBinding inflate(LayoutInflater inflater) {
        return (HomeScheduleNativeBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScheduleNativeBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (HomeScheduleNativeBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_schedule_native_layout, null, false, _bindingComponent);
    }

    public static HomeScheduleNativeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScheduleNativeBinding bind(View view, Object _bindingComponent) {
        // Attaches to an already inflated view rather than creating one. The view must come from
        // home_schedule_native_layout for the cast to hold.
        return (HomeScheduleNativeBinding) bind(_bindingComponent, view, LayoutRes.home_schedule_native_layout);
    }

    @androidx.annotation.Nullable
    public HomeScheduleViewModel getSchedule() {
        return schedule;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
