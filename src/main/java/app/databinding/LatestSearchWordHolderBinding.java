/*
 * Binds the latestsearchwordholder layout to a keyword string and a click listener, exposing its
 * delete image, item layout and word text as final fields. inflate creates the views and the
 * binding together, bind attaches to a view already inflated from this layout, and the overloads
 * lacking a component use DataBindingUtil's default one. The keyword and the listener are written
 * only through the abstract setters and stay null until then, as the nullable getters show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

/**
 * Data binding for the latestsearchwordholder layout.
 */
public abstract class LatestSearchWordHolderBinding extends ViewDataBinding {
    public final ImageView deleteImage;
    public final ConstraintLayout itemLayout;
    public final TextView wordText;
    /**
     * Set only through setKeyword in a subclass; the type accepts a null keyword, and getKeyword
     * returns whatever is stored.
     */
    protected String keyword;
    protected View.OnClickListener clickListener;

    protected LatestSearchWordHolderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView deleteImage, ConstraintLayout itemLayout,
        TextView wordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImage;
        this.itemLayout = itemLayout;
        this.wordText = wordText;
    }

    /**
     * Abstract; storing the value and any view update are left to the concrete subclass.
     */
    public abstract void setKeyword(String keyword);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static LatestSearchWordHolderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LatestSearchWordHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LatestSearchWordHolderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.latestsearchwordholder, root, attachToRoot, component);
    }

    @Deprecated
    public static LatestSearchWordHolderBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.latestsearchwordholder, null, false, component);
    }

    public static LatestSearchWordHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LatestSearchWordHolderBinding bind(View view,
        Object component) {
        // The cast relies on the binding built for the latestsearchwordholder id being of this
        // class; the view must be that layout's root.
        return (LatestSearchWordHolderBinding)ViewDataBinding.bind(component, view, LayoutRes.latestsearchwordholder);
    }

    @androidx.annotation.Nullable
    public String getKeyword() {
        return keyword;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
