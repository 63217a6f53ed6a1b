/*
 * Abstract binding for footer_layout that exposes a RecyclerView and the root ConstraintLayout.
 * The static factories either inflate LayoutRes.footer_layout or bind an existing view. The
 * shorter overloads supply DataBindingUtil's default component to the deprecated ones. No binding
 * variables are declared, so callers configure the list through the footerLayoutList field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

public abstract class FooterBinding extends ViewDataBinding {

    /**
     * With attachToRoot true, the inflated view is added to root as part of this call.
     */
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FooterBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.footer_layout, null, false, bindingComponent);
    }


    @Deprecated
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FooterBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.footer_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing footer_layout view using the default component.
     */
    public static FooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBinding bind(View view, Object bindingComponent) {
        return (FooterBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.footer_layout);
    }

	    /**
	     * Both references are set once here from views the concrete subclass found, and neither
	     * can be reassigned.
	     */
	    protected FooterBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView footerLayoutList
        , ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayoutList = footerLayoutList;
        this.rootLayout = rootLayout;
    }
    public final RecyclerView footerLayoutList;
    public final ConstraintLayout rootLayout;
}
