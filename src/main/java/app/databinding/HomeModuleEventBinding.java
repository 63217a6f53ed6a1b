/*
 * Holds the views of the home_module_event layout and two bindable values, a HomeModule and a
 * click listener. The views are a title, an item RecyclerView, and an event row with icon,
 * subtitle, arrow and badge. Static inflate and bind methods obtain the concrete binding from the
 * data binding library, using the default component unless one is passed, and cast it to this
 * type. The subclass fills the final view fields through the constructor and implements both
 * setters. The getters return the protected fields, which are null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.res.LayoutRes;

public abstract class HomeModuleEventBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView itemRecyclerView;
    public final ImageView eventIcon;
    public final ConstraintLayout eventLayout;
    public final TextView eventSubtitle;
    public final ImageView eventArrowIcon;
    public final ConstraintLayout eventContainer;
    public final TextView eventBadgeText;
    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged, hence the nullable
     * annotation.
     */
    protected HomeModule mViewModel;
    /**
     * Read only by getClickHandler here; like mViewModel it starts as null.
     */
    protected View.OnClickListener mClickHandler;

    /**
     * Only a subclass can call this. Each view argument becomes the matching final field and
     * cannot be reassigned afterwards.
     */
    protected HomeModuleEventBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, RecyclerView itemRecyclerView, ImageView eventIcon, ConstraintLayout eventLayout, TextView eventSubtitle, ImageView eventArrowIcon, ConstraintLayout eventContainer, TextView eventBadgeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.itemRecyclerView = itemRecyclerView;
        this.eventIcon = eventIcon;
        this.eventLayout = eventLayout;
        this.eventSubtitle = eventSubtitle;
        this.eventArrowIcon = eventArrowIcon;
        this.eventContainer = eventContainer;
        this.eventBadgeText = eventBadgeText;
    }

    public abstract void setViewModel(HomeModule ViewModel);

    public abstract void setClickHandler(View.OnClickListener ClickHandler);

    /**
     * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static HomeModuleEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeModuleEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeModuleEventBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeModuleEventBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_event, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeModuleEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeModuleEventBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_event, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates with the default binding component; the deprecated overload below does the lookup
     * and the cast.
     */
    public static HomeModuleEventBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeModuleEventBinding bind(View view, Object bindingComponent) {
        return (HomeModuleEventBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_module_event);
    }

    @androidx.annotation.Nullable
    public HomeModule getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
