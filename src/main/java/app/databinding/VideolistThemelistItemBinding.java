/*
 * Exposes the videolist_themelist_item layout through a single RecyclerView field and defines no
 * binding variables. Public inflate and bind overloads add the default binding component and
 * forward to deprecated versions, which call ViewDataBinding with the layout id and cast the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

public abstract class VideolistThemelistItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView reference is fixed at construction; the other arguments pass to
     * ViewDataBinding.
     */
    protected VideolistThemelistItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static VideolistThemelistItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged; only the binding component is filled in
        // here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VideolistThemelistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideolistThemelistItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (VideolistThemelistItemBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.videolist_themelist_item, root, attachToRoot, component);
    }

    @Deprecated
    public static VideolistThemelistItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return (VideolistThemelistItemBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.videolist_themelist_item, null, false, component);
    }

    public static VideolistThemelistItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideolistThemelistItemBinding bind(View view,
        Object component) {
        // A binding of another type makes this cast throw ClassCastException.
        return (VideolistThemelistItemBinding)ViewDataBinding.bind(component, view,
            LayoutRes.videolist_themelist_item);
    }
}
