/*
 * Abstract binding for home_module_news_default. It exposes a thumbnail and play image, the root,
 * info and video ConstraintLayouts, a length TextView, and an included MoreItemBinding. Besides
 * the inflate and bind factories, it declares six variables: count, teamItem, liked, position,
 * clickListener and viewCount. Each has an abstract setter for concrete subclasses and a nullable
 * getter over a protected field.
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

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeNewsDefaultBinding extends ViewDataBinding {

    /**
     * Uses DataBindingUtil's default component and inflates LayoutRes.home_module_news_default.
     */
    public static HomeNewsDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeNewsDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNewsDefaultBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeNewsDefaultBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_news_default, null, false, bindingComponent);
    }


    @Deprecated
    public static HomeNewsDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeNewsDefaultBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_news_default, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing view of this layout using the default component.
     */
    public static HomeNewsDefaultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNewsDefaultBinding bind(View view, Object bindingComponent) {
        return (HomeNewsDefaultBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_module_news_default);
    }

	    /**
	     * moreItem is a binding of an included layout rather than a plain view, so its own views
	     * are reached through it. Every reference is fixed once here.
	     */
	    protected HomeNewsDefaultBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView thumbImage
        , ConstraintLayout infoLayout
        , MoreItemBinding moreItem
        , ImageView playImage
        , ConstraintLayout videoLayout
        , TextView lengthView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.infoLayout = infoLayout;
        this.moreItem = moreItem;
        this.playImage = playImage;
        this.videoLayout = videoLayout;
        this.lengthView = lengthView;
    }

    /**
     * Concrete subclasses implement these setters. Callers should set values through them rather
     * than writing the protected fields, so that subclass bookkeeping runs.
     */
    public abstract void setCount(Integer count);
    public abstract void setTeamItem(HomeModuleItem teamItem);
    public abstract void setLiked(Boolean liked);
    public abstract void setPosition(Integer position);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setViewCount(Integer viewCount);
    public final ConstraintLayout rootLayout;
    public final ImageView thumbImage;
    public final ConstraintLayout infoLayout;
    public final MoreItemBinding moreItem;
    public final ImageView playImage;
    public final ConstraintLayout videoLayout;
    public final TextView lengthView;
    /**
     * Boxed types let each value be null, meaning not yet set. Integer and Boolean must be unboxed
     * with a null check before use.
     */
    protected Integer count;
    protected HomeModuleItem teamItem;
    protected Boolean liked;
    protected Integer position;
    protected android.view.View.OnClickListener clickListener;
    protected Integer viewCount;

    /**
     * Returns the stored count, null before setCount or after a null value was set.
     */
    @androidx.annotation.Nullable
    public Integer getCount() {
        return count;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getTeamItem() {
        return teamItem;
    }

    @androidx.annotation.Nullable
    public Boolean getLiked() {
        return liked;
    }

    /**
     * Returns the boxed position. A caller unboxing it directly gets a NullPointerException while
     * it is still null.
     */
    @androidx.annotation.Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * Nullable: null until the subclass stores a listener.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns the stored view count. This is a separate variable from count, and each has its own
     * setter.
     */
    @androidx.annotation.Nullable
    public Integer getViewCount() {
        return viewCount;
    }
}
