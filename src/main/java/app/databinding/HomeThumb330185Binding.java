/*
 * Wraps home_thumb_330_185: a thumbnail, badge and icon image, a text container and the item
 * layout, bound to a HomeModuleItem and a click listener. The two variables are set through
 * abstract setters that a concrete subclass implements and are read back by @Nullable getters
 * returning the protected fields. Instances are created through bind or inflate, which take the
 * component from DataBindingUtil by default and pass LayoutRes.home_thumb_330_185 to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeThumb330185Binding extends ViewDataBinding {
    /**
     * Null until a subclass assigns it; getItem does not substitute a default.
     */
    protected HomeModuleItem item;

    protected View.OnClickListener clickListener;

    public final ImageView thumbnail;

    public final ImageView badge;

    public final ConstraintLayout textLayout;

    public final ImageView icon;

    public final ConstraintLayout itemLayout;

    /**
     * The three ImageView arguments come in a fixed order. Swapping thumbnail, badge or icon still
     * compiles but binds the wrong view.
     */
    protected HomeThumb330185Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail, ImageView badge,
            ConstraintLayout textLayout, ImageView icon, ConstraintLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.textLayout = textLayout;
        this.icon = icon;
        this.itemLayout = itemLayout;
    }

    public abstract void setItem(HomeModuleItem item);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HomeThumb330185Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeThumb330185Binding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static HomeThumb330185Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeThumb330185Binding bind(View view, Object component) {
        // Binds to a view already inflated from home_thumb_330_185. The cast depends on
        // DataBindingUtil mapping that id to this type.
        return (HomeThumb330185Binding)bind(component, view, LayoutRes.home_thumb_330_185);
    }

    @Deprecated
    public static HomeThumb330185Binding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        return (HomeThumb330185Binding)inflateInternal(inflater, LayoutRes.home_thumb_330_185, container, attachToParent, component);
    }

    @Deprecated
    public static HomeThumb330185Binding inflate(LayoutInflater inflater,
            Object component) {
        // There is no container, so the root's layout_ attributes are dropped until the view is
        // added to a parent with its own params.
        return (HomeThumb330185Binding)inflateInternal(inflater, LayoutRes.home_thumb_330_185, null, false, component);
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
