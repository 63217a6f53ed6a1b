/*
 * Exposes the five views of home_news_layout: the root, a header image, a content container, the
 * news list and a custom swipe refresh container. It declares no bound variables, so it serves
 * only as typed view access. Each static inflate or bind method ends in a ViewDataBinding call
 * keyed by the home_news_layout id, and the result is cast to this type.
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


public abstract class HomeNewsLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView newsList;
    /**
     * Typed as the imported custom swipe refresh class, so its own methods are available without a
     * cast.
     */
    @NonNull
    public final GartevexSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Views are stored exactly as passed, in the declared parameter order, and never reassigned.
     */
    protected HomeNewsLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView headerImage
        , ConstraintLayout contentLayout
        , RecyclerView newsList
        , GartevexSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.newsList = newsList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static HomeNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever default component DataBindingUtil holds at call time.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root is returned detached and has no
        // container layout params.
        return (HomeNewsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_news_layout, null, false, bindingComponent);
    }
    public static HomeNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params, and attachToRoot true also adds the inflated
        // root to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeNewsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_news_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeNewsLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeNewsLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast holds only when that view came from
        // home_news_layout.
        return (HomeNewsLayoutBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.home_news_layout);
    }
}
