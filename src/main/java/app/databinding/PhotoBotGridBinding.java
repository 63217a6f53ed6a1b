/*
 * Binds photo_bot_grid_layout: a header held as its own MoreItemBinding, six image slots in three
 * rows of two, and dividers. Six variables drive it: an ItemListResponse, a click listener,
 * loading and empty flags, a position and a PageParams filter. Each enters through an abstract
 * setter a subclass implements and comes back through a getter that returns the protected field
 * unchanged. The inflate and bind factories all pass photo_bot_grid_layout to the base class and
 * cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contents.ItemListResponse;
import app.paging.PageParams;
import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.topcropimageview.TopCropImageView;

public abstract class PhotoBotGridBinding extends ViewDataBinding {

    public final ConstraintLayout gridLayout;
    public final View topDivider;
    public final View leftDivider;
    public final View rightDivider;
    /**
     * The six image views are fixed slots named by row and column, so the grid can show at most
     * six images at once.
     */
    public final TopCropImageView topLeftImage;
    public final TopCropImageView topRightImage;
    public final TopCropImageView middleLeftImage;
    public final TopCropImageView middleRightImage;
    public final TopCropImageView bottomLeftImage;
    public final TopCropImageView bottomRightImage;
    /**
     * A child binding rather than a view. The header's views and variables are reached through
     * headerBinding, not through fields of this class.
     */
    public final MoreItemBinding headerBinding;
    public final View bottomDivider;

    protected ItemListResponse photo;

    protected View.OnClickListener clickListener;

    /**
     * loading and empty are boxed Booleans, so each is null before a value is stored. Unboxing a
     * null one throws NullPointerException.
     */
    protected Boolean loading;

    protected Boolean empty;

    /**
     * A boxed Integer, null until set; unboxing it to int while it is null throws
     * NullPointerException.
     */
    protected Integer position;

    /**
     * The filter is held beside photo, and nothing in this class derives one from the other.
     */
    protected PageParams filter;

    /**
     * Twelve views are matched by position: six share the type TopCropImageView and four are plain
     * View. A swapped pair of the same type therefore compiles and wires the wrong view.
     */
    protected PhotoBotGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout gridLayout, View topDivider, View leftDivider,
                                  View rightDivider, TopCropImageView topLeftImage,
                                  TopCropImageView topRightImage, TopCropImageView middleLeftImage,
                                  TopCropImageView middleRightImage, TopCropImageView bottomLeftImage,
                                  TopCropImageView bottomRightImage, MoreItemBinding headerBinding,
                                  View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.topDivider = topDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.topLeftImage = topLeftImage;
        this.topRightImage = topRightImage;
        this.middleLeftImage = middleLeftImage;
        this.middleRightImage = middleRightImage;
        this.bottomLeftImage = bottomLeftImage;
        this.bottomRightImage = bottomRightImage;
        this.headerBinding = headerBinding;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setPhoto(ItemListResponse photo);

    public abstract void setLoading(Boolean loading);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setFilter(PageParams filter);

    public abstract void setPosition(Integer position);

    public abstract void setEmpty(Boolean empty);

    public static PhotoBotGridBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return (PhotoBotGridBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoBotGridBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true, the grid is added under root, and the binding's root is the
        // grid's own root view, not root.
        return (PhotoBotGridBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.photo_bot_grid_layout, root, attachToRoot, _bindingComponent);
    }

    public static PhotoBotGridBinding inflate(LayoutInflater inflater) {
        return (PhotoBotGridBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoBotGridBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (PhotoBotGridBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.photo_bot_grid_layout, null, false, _bindingComponent);
    }

    public static PhotoBotGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoBotGridBinding bind(View view, Object _bindingComponent) {
        // Reuses an already inflated tree. If the view came from another layout, the base class's
        // lookup or this cast fails.
        return (PhotoBotGridBinding) bind(_bindingComponent, view, LayoutRes.photo_bot_grid_layout);
    }

    @androidx.annotation.Nullable
    public ItemListResponse getPhoto() {
        return photo;
    }

    @androidx.annotation.Nullable
    public Boolean getLoading() {
        return loading;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public PageParams getFilter() {
        return filter;
    }

    @androidx.annotation.Nullable
    public Integer getPosition() {
        // Returns the boxed value; null means no position has been stored.
        return position;
    }

    @androidx.annotation.Nullable
    public Boolean getEmpty() {
        return empty;
    }
}
