/*
 * Ties the banner expand item layout to a view tree. The constructor receives the image view found
 * during inflation. The static inflate and bind methods create an instance, either from a layout
 * inflater or from a view inflated elsewhere. Two bindable fields hold the item and the click
 * listener, which an implementing subclass stores through the abstract setters. Every inflate
 * overload ends in inflateInternal with the same banner_expand_item layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.model.content.HomeModuleItem;

public abstract class BannerExpandItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView contentImgView;

    /**
     * Item shown by this row; it is null until setViewModel runs, and getViewModel returns the
     * last stored value.
     */
    @Bindable
    protected HomeModuleItem viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    protected BannerExpandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView contentImgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImgView = contentImgView;
    }

    public abstract void setViewModel(@Nullable HomeModuleItem viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static BannerExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. With attachToRoot true the inflated view
        // is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static BannerExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.banner_expand_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BannerExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view comes back detached and without layout parameters taken
        // from a parent.
        return inflateInternal(inflater, LayoutRes.banner_expand_item, null, false, component);
    }

    public static BannerExpandItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerExpandItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of the banner_expand_item layout for this cast to hold.
        return (BannerExpandItemBinding) bind(component, view, LayoutRes.banner_expand_item);
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
