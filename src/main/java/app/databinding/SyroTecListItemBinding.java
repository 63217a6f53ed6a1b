/*
 * Declares the typed views and bindable variables of the list item layout: containers, an image, a
 * tag layout, two dividers, five text views, and ratingView, which is a MoreItemBinding rather
 * than a View. The variables card, item, clickListener and position have abstract setters for a
 * subclass and plain getters over protected fields. Static inflate and bind overloads create
 * instances from the layout resource or from an existing view, using the default component when
 * none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contents.ContentsDetail;
import app.syrotec.SyroTecViewModel;
import app.res.LayoutRes;

public abstract class SyroTecListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout tagLayout;

  /**
   * Held as a MoreItemBinding, not a View, unlike the members around it.
   */
  @NonNull
  public final MoreItemBinding ratingView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  /**
   * The variable fields stay null until written; position is boxed, so null differs from index 0.
   */
  protected SyroTecViewModel card;

  protected ContentsDetail item;

  protected View.OnClickListener clickListener;

  protected Integer position;

  protected SyroTecListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentLayout, ImageView imageView,
      ConstraintLayout tagLayout, MoreItemBinding ratingView, View topDivider,
      View bottomDivider, TextView titleView, TextView subtitleView, TextView countView,
      TextView dateView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.tagLayout = tagLayout;
    this.ratingView = ratingView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.dateView = dateView;
    this.statusView = statusView;
  }

  /**
   * Abstract: the subclass stores each value and schedules any rebind, and null is allowed.
   */
  public abstract void setCard(@Nullable SyroTecViewModel card);

  public abstract void setItem(@Nullable ContentsDetail item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static SyroTecListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyroTecListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyroTecListItemBinding>inflateInternal(inflater, LayoutRes.syrotec_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SyroTecListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyroTecListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters taken from one.
    return ViewDataBinding.<SyroTecListItemBinding>inflateInternal(inflater, LayoutRes.syrotec_list_item, null, false, component);
  }

  public static SyroTecListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyroTecListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from the list item layout; the library result is cast to this
    // type.
    return (SyroTecListItemBinding)ViewDataBinding.bind(component, view, LayoutRes.syrotec_list_item);
  }

    /**
     * The getters have no side effects and return null until a value is stored.
     */
    @androidx.annotation.Nullable
    public SyroTecViewModel getCard() {
        return card;
    }

    @androidx.annotation.Nullable
    public ContentsDetail getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public Integer getPosition() {
        return position;
    }
}
