/*
 * Gives typed access to the views of home_module_news_default_one and carries one HomeModule value
 * as newsItem. setNewsItem is abstract, which leaves storage and view refresh to a subclass, and
 * getNewsItem reads the protected field back. Static inflate and bind methods reach the concrete
 * binding through ViewDataBinding with that layout id and cast the result, so the view or layout
 * involved must match that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;

/**
 * Abstract base for a news module. foldMoreLayout and homeModuleNewsDefaultOneMatch are nested bindings of
 * included layouts, not plain views. The one variable is a HomeModule.
 */
public abstract class HomeModuleNewsDefaultOneBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final BtnFoldLayoutBinding foldMoreLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This field and foldMoreLayout are bindings, so their views are reached through the nested
     * binding's own fields or getRoot(), not directly from this class.
     */
    @NonNull
    public final SmallMatchInfoBinding homeModuleNewsDefaultOneMatch;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setNewsItem has stored a value.
     */
    protected HomeModule newsItem;

    /**
     * Both nested bindings arrive already built and are stored unchanged alongside the plain
     * views.
     */
    protected HomeModuleNewsDefaultOneBinding(Object bindingComponent, View root, int localFieldCount
        , BtnFoldLayoutBinding foldMoreLayout
        , RecyclerView recyclerView
        , SmallMatchInfoBinding homeModuleNewsDefaultOneMatch
        , ConstraintLayout rootLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.foldMoreLayout = foldMoreLayout;
        this.recyclerView = recyclerView;
        this.homeModuleNewsDefaultOneMatch = homeModuleNewsDefaultOneMatch;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    public abstract void setNewsItem(@Nullable HomeModule newsItem);

    @NonNull
    public static HomeModuleNewsDefaultOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component DataBindingUtil holds when called.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeModuleNewsDefaultOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (HomeModuleNewsDefaultOneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_module_news_default_one, null, false, bindingComponent);
    }
    public static HomeModuleNewsDefaultOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params, and attachToRoot true also adds the root to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeModuleNewsDefaultOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeModuleNewsDefaultOneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_module_news_default_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeModuleNewsDefaultOneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeModuleNewsDefaultOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from home_module_news_default_one; the cast holds
        // only for that layout.
        return (HomeModuleNewsDefaultOneBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.home_module_news_default_one);
    }

    @androidx.annotation.Nullable
    public HomeModule getNewsItem() {
        return newsItem;
    }
}
