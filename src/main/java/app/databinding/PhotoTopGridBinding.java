/*
 * Holds typed references to the fifteen views of photo_top_grid_layout and to six variables the
 * layout reads: a grid model, a tile model, a selected flag, a count, a badge flag and a click
 * listener. The views include six top-cropping photo views, a count overlay and the binding of an
 * included more-item layout. inflate builds the tree from the layout, and bind wraps one built
 * earlier; the short overloads only add DataBindingUtil's default component. Each variable has an
 * abstract setter for a subclass and a getter over the protected field it is expected to fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contents.ItemListResponse;
import app.paging.PageParams;
import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.topcropimageview.TopCropImageView;

public abstract class PhotoTopGridBinding extends ViewDataBinding {

  protected ItemListResponse gridModel;
  /**
   * The boxed Boolean and Integer fields stay null until set, so code reading getSelected,
   * getCount or getHasBadge must handle null rather than assume false or 0. Unboxing a null throws
   * NullPointerException.
   */
  protected Boolean selected;
  protected View.OnClickListener clickListener;
  protected PageParams tileModel;
  protected Integer count;
  protected Boolean hasBadge;
  public final ConstraintLayout rootLayout;
  public final View topLeftView;
  public final View topRightView;
  public final View bottomView;
  public final TopCropImageView photoImage1;
  public final TopCropImageView photoImage2;
  public final TopCropImageView photoImage3;
  public final TopCropImageView photoImage4;
  public final TopCropImageView photoImage5;
  public final TopCropImageView photoImage6;
  public final ConstraintLayout overlayLayout;
  public final View overlayView;
  public final TextView countText;
  /**
   * This is the binding of the included layout, not a View; that layout's own views are reached
   * through its fields.
   */
  public final MoreItemBinding includedBinding;
  public final View bottomDivider;

  /**
   * The six photo views share one type and are assigned by position. Swapping two of those
   * arguments compiles but binds, for example, photoImage1 to another slot's view.
   */
  protected PhotoTopGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View topLeftView, View topRightView, View bottomView,
      TopCropImageView photoImage1, TopCropImageView photoImage2, TopCropImageView photoImage3,
      TopCropImageView photoImage4, TopCropImageView photoImage5, TopCropImageView photoImage6,
      ConstraintLayout overlayLayout, View overlayView, TextView countText,
      MoreItemBinding includedBinding, View bottomDivider) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.bottomView = bottomView;
    this.photoImage1 = photoImage1;
    this.photoImage2 = photoImage2;
    this.photoImage3 = photoImage3;
    this.photoImage4 = photoImage4;
    this.photoImage5 = photoImage5;
    this.photoImage6 = photoImage6;
    this.overlayLayout = overlayLayout;
    this.overlayView = overlayView;
    this.countText = countText;
    this.includedBinding = includedBinding;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setGridModel(ItemListResponse gridModel);

  public abstract void setSelected(Boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTileModel(PageParams tileModel);

  public abstract void setCount(Integer count);

  public abstract void setHasBadge(Boolean hasBadge);

  public static PhotoTopGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PhotoTopGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoTopGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true and root is not null, the new tree is added to root; otherwise root
    // is used only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.photo_top_grid_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static PhotoTopGridBinding inflate(LayoutInflater inflater,
      Object component) {
    // The tree is built with no parent, so its root is detached and its layout parameters are
    // unresolved until the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.photo_top_grid_layout, null, false, component);
  }

  public static PhotoTopGridBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoTopGridBinding bind(View view, Object component) {
    // Reuses or creates the binding for a view inflated from photo_top_grid_layout and casts it to
    // this type.
    return (PhotoTopGridBinding)ViewDataBinding.bind(component, view, LayoutRes.photo_top_grid_layout);
  }

    @androidx.annotation.Nullable
    public ItemListResponse getGridModel() {
        return gridModel;
    }

    @androidx.annotation.Nullable
    public Boolean getSelected() {
        return selected;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public PageParams getTileModel() {
        return tileModel;
    }

    @androidx.annotation.Nullable
    public Integer getCount() {
        return count;
    }

    @androidx.annotation.Nullable
    public Boolean getHasBadge() {
        return hasBadge;
    }
}
