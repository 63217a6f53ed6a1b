/*
 * Gives typed access to the footer layout's root and its link list, plus static ways to obtain the
 * binding. inflate builds the views from LayoutRes.footer_bottomlink_layout, and bind wraps a view
 * that already exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads, which call the library's inflateInternal or bind. A concrete
 * subclass passes the mapped views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;

/**
 * Binding for footer_bottomlink_layout: the footer's root and its list of links. It has no variables.
 */
public abstract class FooterBottomlinkLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView contentsRecyclerView;

    protected FooterBottomlinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            RecyclerView contentsRecyclerView) {
        // _localFieldCount goes to the library as the number of observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentsRecyclerView = contentsRecyclerView;
    }

    @NonNull
    public static FooterBottomlinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterBottomlinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FooterBottomlinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view itself.
        return ViewDataBinding.<FooterBottomlinkLayoutBinding>inflateInternal(inflater, LayoutRes.footer_bottomlink_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FooterBottomlinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without layout parameters from a
        // container.
        return ViewDataBinding.<FooterBottomlinkLayoutBinding>inflateInternal(inflater, LayoutRes.footer_bottomlink_layout, null, false, component);
    }

    public static FooterBottomlinkLayoutBinding bind(@NonNull View view) {
        // Same lookup as the deprecated overload, using the default component, which is null
        // unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBottomlinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's generic result to this binding type.
        return (FooterBottomlinkLayoutBinding) bind(component, view, LayoutRes.footer_bottomlink_layout);
    }
}
