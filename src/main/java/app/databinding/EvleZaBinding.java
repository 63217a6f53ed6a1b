/*
 * Gives callers typed handles to the views of one inflated layout, plus two bindable values: a
 * PhotoDetailViewModel and a click listener. Callers get an instance only through the static
 * inflate or bind methods. These pass the work to the data binding library and cast its result to
 * this type. The concrete subclass that the library returns fills the final view fields through
 * the protected constructor. After that, values the subclass stores in the two protected fields
 * are what the matching getters return, and both fields stay null until something assigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import photodetail.PhotoDetailViewModel;
import app.res.LayoutRes;

/**
 * Base binding for evleza_layout. Each final field is set once from the constructor, and
 * subclasses implement the two setters.
 */
public abstract class EvleZaBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final ImageView sortIconFirst;
    public final ImageView sortIconSecond;
    public final ImageView sortIconThird;
    public final ConstraintLayout sortRowLayout;
    public final ConstraintLayout sortTypeLayout;
    public final ImageView sortTypeIcon;
    public final ImageView sortTypeTitle;
    public final ConstraintLayout sortTypeContainer;
    public final View dividerMostView;
    public final ViewPager2 pager;
    public final ConstraintLayout sortLayoutFirst;
    public final ConstraintLayout sortLayoutSecond;
    public final View dividerBottom;
    public final TextView sortLabelFirst;
    public final TextView sortLabelSecond;
    public final TextView sortLabelThird;
    public final TextView sortCountFirst;
    public final TextView sortCountSecond;
    public final TextView sortCountThird;
    public final TextView sortCountFourth;
    /**
     * Read directly by getItemViewModel, which is why that getter is marked nullable: nothing here
     * gives it a value before a subclass does.
     */
    protected PhotoDetailViewModel mItemViewModel;
    /**
     * Same lifecycle as mItemViewModel; getItemClickHandler returns it as is.
     */
    protected View.OnClickListener mItemClickHandler;

    /**
     * Only a subclass can call this, passing each view it located in the inflated hierarchy.
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected EvleZaBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View dividerView, ImageView sortIconFirst, ImageView sortIconSecond, ImageView sortIconThird, ConstraintLayout sortRowLayout, ConstraintLayout sortTypeLayout, ImageView sortTypeIcon, ImageView sortTypeTitle, ConstraintLayout sortTypeContainer, View dividerMostView, ViewPager2 pager, ConstraintLayout sortLayoutFirst, ConstraintLayout sortLayoutSecond, View dividerBottom, TextView sortLabelFirst, TextView sortLabelSecond, TextView sortLabelThird, TextView sortCountFirst, TextView sortCountSecond, TextView sortCountThird, TextView sortCountFourth) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.sortIconFirst = sortIconFirst;
        this.sortIconSecond = sortIconSecond;
        this.sortIconThird = sortIconThird;
        this.sortRowLayout = sortRowLayout;
        this.sortTypeLayout = sortTypeLayout;
        this.sortTypeIcon = sortTypeIcon;
        this.sortTypeTitle = sortTypeTitle;
        this.sortTypeContainer = sortTypeContainer;
        this.dividerMostView = dividerMostView;
        this.pager = pager;
        this.sortLayoutFirst = sortLayoutFirst;
        this.sortLayoutSecond = sortLayoutSecond;
        this.dividerBottom = dividerBottom;
        this.sortLabelFirst = sortLabelFirst;
        this.sortLabelSecond = sortLabelSecond;
        this.sortLabelThird = sortLabelThird;
        this.sortCountFirst = sortCountFirst;
        this.sortCountSecond = sortCountSecond;
        this.sortCountThird = sortCountThird;
        this.sortCountFourth = sortCountFourth;
    }

    public abstract void setItemViewModel(PhotoDetailViewModel ItemViewModel);

    public abstract void setItemClickHandler(View.OnClickListener ItemClickHandler);

    /**
     * Uses the process-wide default binding component. When attachToRoot is false, root only
     * supplies layout parameters and the returned view is not added to it.
     */
    public static EvleZaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view is left detached and its XML layout parameters are
     * not resolved against any container.
     */
    public static EvleZaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EvleZaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Root is fixed to null and attachToRoot to false. The cast relies on inflateInternal
        // returning the binding class made for evleza_layout.
        return (EvleZaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.evleza_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static EvleZaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The three-argument inflate overload ends here with the default component filled in.
        return (EvleZaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.evleza_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * view must be the root of an inflated evleza_layout for the cast to hold.
     */
    public static EvleZaBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EvleZaBinding bind(View view, Object bindingComponent) {
        // Same lookup as the one-argument bind, but with a caller-chosen component instead of the
        // default one.
        return (EvleZaBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.evleza_layout);
    }

    @androidx.annotation.Nullable
    public PhotoDetailViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getItemClickHandler() {
        return mItemClickHandler;
    }
}
