/*
 * Binds the cheerteamsetting_layer layout, which exposes one ConstraintLayout, by inflating that
 * layout or by attaching to a view already inflated from it. The overloads without a component
 * argument read DataBindingUtil's default component and forward to the deprecated overloads, which
 * pass the layout id to the base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class BrimeNixSettingBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount sizes the base class's table of watched observable fields. rootLayout is
     * final, so whatever is passed here, null included, stays for the object's whole life.
     */
    protected BrimeNixSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static BrimeNixSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        return (BrimeNixSettingBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrimeNixSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, Object _bindingComponent) {
        return (BrimeNixSettingBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.cheerteamsetting_layer, root, attachToRoot, _bindingComponent);
    }

    public static BrimeNixSettingBinding inflate(LayoutInflater inflater) {
        return (BrimeNixSettingBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrimeNixSettingBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false returns the tree detached, and its root gets no
        // LayoutParams from a parent.
        return (BrimeNixSettingBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.cheerteamsetting_layer, null, false, _bindingComponent);
    }

    public static BrimeNixSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrimeNixSettingBinding bind(View view, Object _bindingComponent) {
        // The view must be the root of a cheerteamsetting_layer inflation, because the cast needs
        // the base class to hand back this binding type.
        return (BrimeNixSettingBinding) bind(_bindingComponent, view, LayoutRes.cheerteamsetting_layer);
    }
}
