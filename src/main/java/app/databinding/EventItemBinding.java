/*
 * Abstract binding for event_item_layout that gives callers direct references to its title, time,
 * location and icon views and to its root layout. Instances come from an inflate overload or from
 * bind on an existing view. Every non-deprecated overload funnels into a deprecated one with
 * DataBindingUtil's default component. No binding variables are declared, so content has to be
 * written to the exposed views directly.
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

import app.res.LayoutRes;

public abstract class EventItemBinding extends ViewDataBinding {

    /**
     * Delegates with the default component. attachToRoot decides whether the inflated view is
     * added to root immediately.
     */
    public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EventItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (EventItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.event_item_layout, null, false, bindingComponent);
    }


    /**
     * Passing root lets inflation build layout parameters for that parent even when attachToRoot
     * is false.
     */
    @Deprecated
    public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EventItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.event_item_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Use this for a view inflated elsewhere from event_item_layout. The framework result is cast
     * to this type.
     */
    public static EventItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventItemBinding bind(View view, Object bindingComponent) {
        return (EventItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.event_item_layout);
    }

	    /**
	     * The concrete subclass passes the views it located in the inflated hierarchy. Each is
	     * stored once in a final field.
	     */
	    protected EventItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView timeView
        , ImageView iconView
        , TextView locationView
        , ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.timeView = timeView;
        this.iconView = iconView;
        this.locationView = locationView;
        this.rootLayout = rootLayout;
    }
    public final TextView titleView;
    public final TextView timeView;
    public final ImageView iconView;
    public final TextView locationView;
    public final ConstraintLayout rootLayout;
}
