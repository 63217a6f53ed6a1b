/*
 * Exposes the five views of home_team_layout: the root, a logo image, a content container, the
 * team list and a custom swipe refresh container. No bound variables are declared, so the binding
 * only gives typed view access. Each static inflate or bind method ends in a ViewDataBinding call
 * keyed by the home_team_layout id, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;


public abstract class HomeTeamLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView teamList;
    /**
     * Typed as the imported custom swipe refresh class, so its own methods can be called without a
     * cast.
     */
    @NonNull
    public final GartevexSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The five views are stored as passed, in parameter order, and the final fields are never
     * reassigned.
     */
    protected HomeTeamLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView logoImage
        , ConstraintLayout contentLayout
        , RecyclerView teamList
        , GartevexSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.teamList = teamList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static HomeTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component DataBindingUtil holds at the moment of the call.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the caller must add the root
        // to a container.
        return (HomeTeamLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_team_layout, null, false, bindingComponent);
    }
    public static HomeTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent is given, it supplies layout params, and attachToRoot true also adds the
        // root to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeTeamLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_team_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeTeamLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTeamLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the cast holds only if that view was inflated from
        // home_team_layout.
        return (HomeTeamLayoutBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.home_team_layout);
    }
}
