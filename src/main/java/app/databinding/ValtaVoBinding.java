/*
 * Exposes the views of home_globalhome_layout together with one bindable ItemListViewModel. The
 * views are root and content ConstraintLayouts, an icon, a RecyclerView, a
 * GartevexSwipeRefreshLayout, and the binding of an included loading layout. Instances come only
 * from the static inflate and bind methods, which hand the layout id to the data binding library
 * and cast the returned subclass. That subclass fills the fields through the constructor and
 * implements setViewModel, and getViewModel returns what sits in mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.list.ItemListViewModel;
import app.res.LayoutRes;

public abstract class ValtaVoBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    /**
     * Views of the included loading layout live in this nested binding, not in fields of this
     * class.
     */
    public final HomeNewupdateLayoutBinding includedLoading;
    public final GartevexSwipeRefreshLayout refreshLayout;
    /**
     * Null until the subclass setter assigns it; getViewModel returns it as is, hence the nullable
     * annotation.
     */
    protected ItemListViewModel mViewModel;

    protected ValtaVoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, ConstraintLayout contentLayout, RecyclerView recyclerView, HomeNewupdateLayoutBinding includedLoading, GartevexSwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.includedLoading = includedLoading;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(ItemListViewModel ViewModel);

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is returned
     * unattached.
     */
    public static ValtaVoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ValtaVoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ValtaVoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ValtaVoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_globalhome_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static ValtaVoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ValtaVoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.home_globalhome_layout, root, attachToRoot, bindingComponent);
    }
    public static ValtaVoBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ValtaVoBinding bind(View view, Object bindingComponent) {
        return (ValtaVoBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_globalhome_layout);
    }

    @androidx.annotation.Nullable
    public ItemListViewModel getViewModel() {
        return mViewModel;
    }
}
