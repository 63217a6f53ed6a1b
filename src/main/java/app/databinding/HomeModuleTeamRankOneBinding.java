/*
 * Binds the home_module_teamrank_one layout, keeping final references to its list, tab strip,
 * images, texts and layouts, plus a nested TeamRankTitleBinding. It also holds two layout
 * variables, a HomeModule and a click listener. Callers get an instance from a static inflate
 * method, which creates the view tree, or from bind, which attaches to an existing root view.
 * Every overload that omits a component passes DataBindingUtil.getDefaultComponent() on. The
 * variables are written through abstract setters that a subclass implements and are read through
 * nullable getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.home4.HomeModule;
import app.res.LayoutRes;

/**
 * Data binding for the home_module_teamrank_one layout.
 */
public abstract class HomeModuleTeamRankOneBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * A nested binding rather than a View, so the header's views are reached through its own
     * fields.
     */
    public final TeamRankTitleBinding rankHeader;
    public final TabLayout tabLayout;
    public final ImageView logoImage;
    public final ConstraintLayout contentLayout;
    public final TextView nameText;
    public final ImageView badgeImage;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    /**
     * Both variables start null and only a subclass, through the setters below, can change them,
     * so the getters can return null before the first set.
     */
    protected HomeModule teamRank;
    protected View.OnClickListener clickListener;

    protected HomeModuleTeamRankOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TeamRankTitleBinding rankHeader, TabLayout tabLayout,
        ImageView logoImage, ConstraintLayout contentLayout, TextView nameText,
        ImageView badgeImage, ConstraintLayout footerLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rankHeader = rankHeader;
        this.tabLayout = tabLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * Abstract; what changes in the views after a call is up to the concrete subclass.
     */
    public abstract void setTeamRank(HomeModule teamRank);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HomeModuleTeamRankOneBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container and the
     * caller must add it.
     */
    public static HomeModuleTeamRankOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleTeamRankOneBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_teamrank_one, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeModuleTeamRankOneBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_teamrank_one, null, false, component);
    }

    public static HomeModuleTeamRankOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleTeamRankOneBinding bind(View view, Object component) {
        return (HomeModuleTeamRankOneBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_teamrank_one);
    }

    @androidx.annotation.Nullable
    public HomeModule getTeamRank() {
        return teamRank;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
