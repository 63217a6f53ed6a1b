/*
 * Binds the mypagestartpagetooltippopupitem layout without exposing any child view or variable, so
 * callers reach the inflated tree only through getRoot(). The static inflate and bind helpers
 * differ only in parent, attach flag and binding component. Those without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MypagestartpagetooltippopupitemBinding extends ViewDataBinding {
    /**
     * Takes no views, because the class has no fields to hold them; only the root is passed up.
     */
    protected MypagestartpagetooltippopupitemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static MypagestartpagetooltippopupitemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypagestartpagetooltippopupitemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<MypagestartpagetooltippopupitemBinding>inflateInternal(inflater, LayoutRes.mypagestartpagetooltippopupitem, root, attachToRoot, bindingComponent);
    }

    public static MypagestartpagetooltippopupitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypagestartpagetooltippopupitemBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passing null and false returns a detached tree, and the root's layout params from XML
        // are not applied yet.
        return ViewDataBinding.<MypagestartpagetooltippopupitemBinding>inflateInternal(inflater, LayoutRes.mypagestartpagetooltippopupitem, null, false, bindingComponent);
    }

    public static MypagestartpagetooltippopupitemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypagestartpagetooltippopupitemBinding bind(View view, Object bindingComponent) {
        // The cast relies on the framework building this binding type for the layout id given.
        return (MypagestartpagetooltippopupitemBinding)bind(bindingComponent, view, LayoutRes.mypagestartpagetooltippopupitem);
    }
}
