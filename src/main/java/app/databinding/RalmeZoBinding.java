/*
 * Gives typed access to two ConstraintLayouts, an ImageView, a RecyclerView, a
 * GartevexSwipeRefreshLayout, and the nested binding of an included loading layout, plus one
 * bindable HomeViewModel. The static inflate and bind methods obtain the concrete subclass from
 * the data binding library and cast it. That subclass passes each view to the protected
 * constructor and implements setViewModel. getViewModel returns the protected viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;
import typehome.HomeViewModel;

/**
 * Binding for home_typehome_layout. It has the same views as ValtaVoBinding but a
 * HomeViewModel variable, and the two classes share no code.
 */
public abstract class RalmeZoBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    /**
     * Nested binding for an included layout, so its views are reached through this object rather
     * than through fields here.
     */
    public final HomeNewupdateLayoutBinding includedLoading;
    public final GartevexSwipeRefreshLayout refreshLayout;
    /**
     * Null until a subclass stores a value; getViewModel reads it directly and is therefore marked
     * nullable.
     */
    protected HomeViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
     * it; each view argument is stored once in a final field.
     */
    protected RalmeZoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, ConstraintLayout contentLayout, RecyclerView recyclerView, HomeNewupdateLayoutBinding includedLoading, GartevexSwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.includedLoading = includedLoading;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(HomeViewModel ViewModel);

    public static RalmeZoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent, so the root is inflated detached and not added to any container.
     */
    public static RalmeZoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RalmeZoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (RalmeZoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_typehome_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static RalmeZoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RalmeZoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_typehome_layout, root, attachToRoot, bindingComponent);
    }
    public static RalmeZoBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RalmeZoBinding bind(View view, Object bindingComponent) {
        return (RalmeZoBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_typehome_layout);
    }

    @androidx.annotation.Nullable
    public HomeViewModel getViewModel() {
        return viewModel;
    }
}
