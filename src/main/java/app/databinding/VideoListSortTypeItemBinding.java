/*
 * Gives typed references to nine views of the videolist_sorttype_item layout: six text views, a
 * check icon and two divider views. It also holds slots for a ContentsViewModel and a click
 * handler, whose setters a subclass supplies. The static inflate and bind methods create or wrap
 * the view hierarchy with the default binding component and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import gartevex.contents.ContentsViewModel;

public abstract class VideoListSortTypeItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Read by getViewModel and getClickHandler. Nothing in this class writes these fields, so both
   * getters return null until the fields are set elsewhere.
   */
  protected ContentsViewModel mViewModel;

  protected View.OnClickListener mClickHandler;

  /**
   * Fields are assigned by name, so a subclass must pass views in this parameter order:
   * countLabel, countText, labelText, divider1, divider2, checkIcon, subtitleText, titleText,
   * valueText. Six of these are TextViews, so a misordered call still compiles.
   */
  protected VideoListSortTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countLabel, TextView countText, TextView labelText, View divider1, View divider2,
      ImageView checkIcon, TextView subtitleText, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.countLabel = countLabel;
    this.countText = countText;
    this.labelText = labelText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(ContentsViewModel viewModel);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  @NonNull
  public static VideoListSortTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListSortTypeItemBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // No parent and attachToRoot false; the caller adds getRoot() to a container.
    return (VideoListSortTypeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.videolist_sorttype_item, null, false, _bindingComponent);
  }

  @NonNull
  public static VideoListSortTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListSortTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true, the inflated views are added to root during inflation; otherwise
    // root only supplies layout parameters.
    return (VideoListSortTypeItemBinding) inflateInternal(inflater, LayoutRes.videolist_sorttype_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static VideoListSortTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListSortTypeItemBinding bind(View view, Object _bindingComponent) {
    // The cast fails with ClassCastException if the view's binding is of another type.
    return (VideoListSortTypeItemBinding) bind(_bindingComponent, view, LayoutRes.videolist_sorttype_item);
  }

    @androidx.annotation.Nullable
    public ContentsViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
