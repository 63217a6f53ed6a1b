/*
 * Typed binding for the dummy_item layout that exposes no views or variables of its own. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutRes.dummy_item, and fills in the default binding component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class DummyItemBinding extends ViewDataBinding {

    protected DummyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates to the four-argument overload, passing DataBindingUtil's default component.
     */
    public static DummyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static DummyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static DummyItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DummyItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.dummy_item, null, false, bindingComponent);
    }

    @Deprecated

    public static DummyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DummyItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.dummy_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from dummy_item, using the default binding component.
     */
    public static DummyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static DummyItemBinding bind(View view, Object bindingComponent) {
        return (DummyItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.dummy_item);
    }

}
