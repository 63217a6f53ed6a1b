/*
 * Declares the typed view fields of the mix-two home module layout and the entry points that
 * inflate or bind it, and leaves the module setter to a subclass. The constructor receives every
 * view and included binding already located and stores each in a final field, so the fields never
 * change after construction. The inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with the layout id home_module_mix_two. They supply the default
 * component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.home4.HomeModule;
import app.res.LayoutRes;

/**
 * Binding for home_module_mix_two: the mix-two module's header (background, logo, title bar, fold button) and its two thumbnails. The module is its one variable.
 */
public abstract class HomeModuleMixTwoBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout backgroundColor;

    /**
     * foldLayout, firstItem and secondItem are bindings of included layouts rather than views;
     * each of their own roots holds the included views.
     */
    @NonNull
    public final BtnFoldLayoutBinding foldLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final HomeThumb162x97Binding firstItem;

    @NonNull
    public final ConstraintLayout thumbLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final HomeThumb162x97Binding secondItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Stored by the subclass's setHomeModule and returned unchanged by getHomeModule. It stays
     * null until the subclass stores a module.
     */
    @Bindable
    protected HomeModule module;

    protected HomeModuleMixTwoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage,
            ConstraintLayout backgroundColor,
            BtnFoldLayoutBinding foldLayout,
            RecyclerView recyclerView,
            ImageView logoImage,
            ConstraintLayout titleLayout,
            HomeThumb162x97Binding firstItem,
            ConstraintLayout thumbLayout,
            View divider,
            ImageView arrowImage,
            HomeThumb162x97Binding secondItem,
            TextView titleText,
            ConstraintLayout titleBar) {
        // The local field count tells ViewDataBinding how many observable slots to allocate for
        // the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.backgroundColor = backgroundColor;
        this.foldLayout = foldLayout;
        this.recyclerView = recyclerView;
        this.logoImage = logoImage;
        this.titleLayout = titleLayout;
        this.firstItem = firstItem;
        this.thumbLayout = thumbLayout;
        this.divider = divider;
        this.arrowImage = arrowImage;
        this.secondItem = secondItem;
        this.titleText = titleText;
        this.titleBar = titleBar;
    }

    public abstract void setHomeModule(@Nullable HomeModule module);

    @Nullable
    public HomeModule getHomeModule() {
        return module;
    }

    @NonNull
    public static HomeModuleMixTwoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeModuleMixTwoBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeModuleMixTwoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has its LayoutInflater meaning: when it is true, the inflated view is added
        // to root.
        return ViewDataBinding.<HomeModuleMixTwoBindingBase>inflateInternal(inflater, LayoutRes.home_module_mix_two, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeModuleMixTwoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeModuleMixTwoBindingBase>inflateInternal(inflater, LayoutRes.home_module_mix_two, null, false, component);
    }

    public static HomeModuleMixTwoBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleMixTwoBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_module_mix_two, because bind looks up
        // the binding class by this layout id.
        return (HomeModuleMixTwoBindingBase) bind(component, view, LayoutRes.home_module_mix_two);
    }
}
