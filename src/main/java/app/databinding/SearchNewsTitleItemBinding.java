/*
 * Holds typed references to the five views of search_news_title_item (a thumbnail, item container,
 * title, arrow and date) and to two variables: a SearchViewModel and a click listener. inflate
 * creates the views, bind wraps existing ones, and the short overloads add DataBindingUtil's
 * default component.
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
import app.search3.SearchViewModel;

public abstract class SearchNewsTitleItemBinding extends ViewDataBinding {

  /**
   * This field's setter and getter are named setItem and getItem, so callers look for item rather
   * than newsModel. The field stays null until setItem runs.
   */
  protected SearchViewModel newsModel;
  protected View.OnClickListener clickListener;
  public final ImageView thumbImage;
  public final ConstraintLayout itemLayout;
  public final TextView titleText;
  public final ImageView arrowImage;
  public final TextView dateText;

  /**
   * Views are assigned by position, and the list holds two ImageViews and two TextViews. Swapping
   * thumbImage and arrowImage, or titleText and dateText, compiles but binds each field to the
   * other view.
   */
  protected SearchNewsTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImage, ConstraintLayout itemLayout, TextView titleText, ImageView arrowImage,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.dateText = dateText;
  }

  public abstract void setItem(SearchViewModel newsModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static SearchNewsTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchNewsTitleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchNewsTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true and root is not null, the item view is added to root. List adapters
    // usually pass false and let the list attach it.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.search_news_title_item, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchNewsTitleItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.search_news_title_item, null, false, component);
  }

  public static SearchNewsTitleItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchNewsTitleItemBinding bind(View view, Object component) {
    // Returns the existing or newly created binding for a view of search_news_title_item, cast to
    // this type.
    return (SearchNewsTitleItemBinding)ViewDataBinding.bind(component, view, LayoutRes.search_news_title_item);
  }

    @androidx.annotation.Nullable
    public SearchViewModel getItem() {
        return newsModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
