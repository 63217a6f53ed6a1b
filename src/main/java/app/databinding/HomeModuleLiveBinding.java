/*
 * Holds typed references to the views of the home_module_live layout and one click-listener
 * variable, so callers reach the list, header and footer views without looking them up by id. The
 * static inflate methods create the layout and the binding together, while bind wraps a view that
 * was already inflated. Each overload without a component forwards to its fuller form with
 * DataBindingUtil's default component. The listener is stored through an abstract setter that a
 * concrete subclass supplies, and is read back through getClickListener.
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

import app.res.LayoutRes;

/**
 * Data binding for the home_module_live layout.
 */
public abstract class HomeModuleLiveBinding extends ViewDataBinding {
    /**
     * All view fields are final and are set once from the constructor's arguments, so they never
     * change for the life of the binding.
     */
    public final RecyclerView homeModuleLiveMatchList;
    public final ConstraintLayout topLayout;
    public final ImageView icon;
    public final TextView titleText;
    public final View divider;
    public final ConstraintLayout bottomLayout;
    public final ImageView arrowIcon;
    /**
     * Stays null until a subclass stores a value, because nothing in this class assigns it;
     * getClickListener returns it as is.
     */
    protected View.OnClickListener clickListener;

    protected HomeModuleLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView homeModuleLiveMatchList, ConstraintLayout topLayout, ImageView icon, TextView titleText,
        View divider, ConstraintLayout bottomLayout, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeModuleLiveMatchList = homeModuleLiveMatchList;
        this.topLayout = topLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.divider = divider;
        this.bottomLayout = bottomLayout;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Abstract: the concrete binding decides how the listener reaches the views, so the effect of
     * a call is not fixed here.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HomeModuleLiveBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeModuleLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleLiveBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_live, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeModuleLiveBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_live, null, false, component);
    }

    public static HomeModuleLiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleLiveBinding bind(View view, Object component) {
        return (HomeModuleLiveBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_live);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
