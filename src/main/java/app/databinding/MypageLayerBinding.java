/*
 * Binds mypage_layer, which exposes a single ConstraintLayout and no bindable variables. Callers
 * get an instance by inflating that layout or by binding its existing root. The overloads without
 * a component pass DataBindingUtil's default to the deprecated ones, which call the base class
 * with the mypage_layer id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MypageLayerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is final, so the instance keeps the view given here for its whole life.
     */
    protected MypageLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static MypageLayerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        return (MypageLayerBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageLayerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true, the layout is added to root before the binding is returned.
        // The binding's root is still the layout's own root view.
        return (MypageLayerBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_layer, root, attachToRoot, _bindingComponent);
    }

    public static MypageLayerBinding inflate(LayoutInflater inflater) {
        return (MypageLayerBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageLayerBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (MypageLayerBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_layer, null, false, _bindingComponent);
    }

    public static MypageLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageLayerBinding bind(View view, Object _bindingComponent) {
        // Binds an existing tree rather than creating one; the view must come from mypage_layer.
        return (MypageLayerBinding) bind(_bindingComponent, view, LayoutRes.mypage_layer);
    }
}
