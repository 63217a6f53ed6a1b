/*
 * Wraps the newsdetail_layer layout in a binding that exposes its one ConstraintLayout as
 * layoutPrimary; it has no binding variables. Its static inflate and bind overloads resolve to
 * deprecated versions that take the binding component explicitly and cast the result from
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class NewsdetailLayerBinding extends ViewDataBinding {
    public final ConstraintLayout layoutPrimary;

    /**
     * layoutPrimary is fixed here; the other three arguments are given to ViewDataBinding
     * unchanged.
     */
    protected NewsdetailLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutPrimary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
    }

    public static NewsdetailLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsdetailLayerBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument inflate, which inflates with no parent and does not attach
        // the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsdetailLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (NewsdetailLayerBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.newsdetail_layer, root, attachToRoot, component);
    }

    @Deprecated
    public static NewsdetailLayerBinding inflate(LayoutInflater inflater,
        Object component) {
        return (NewsdetailLayerBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.newsdetail_layer, null, false, component);
    }

    public static NewsdetailLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsdetailLayerBinding bind(View view, Object component) {
        // The returned binding is cast to NewsdetailLayerBinding, so a binding of any other type
        // raises ClassCastException.
        return (NewsdetailLayerBinding)ViewDataBinding.bind(component, view,
            LayoutRes.newsdetail_layer);
    }
}
