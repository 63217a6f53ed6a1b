/*
 * Binds the news_item layout, an article row with title, date, view, comment and like counts,
 * images, dividers and an included layout held as a MoreItemBinding. Six variables feed it: a
 * NewsArticle, an OnClickListener, PageParams, a Boolean selected flag, and Integer position and
 * count. Each has an abstract setter and a getter over its protected field, so the mapping from
 * variables to views lives in the concrete subclass. Although the class is named NewsItemBinding2,
 * every inflate and bind overload uses the news_item layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import model.NewsArticle;
import app.paging.PageParams;
import app.res.LayoutRes;

public abstract class NewsItemBinding2 extends ViewDataBinding {
  @NonNull

  public final TextView titleText;

  @NonNull

  public final ImageView thumbnail;

  @NonNull

  public final TextView dateText;

  @NonNull

  public final TextView viewCount;

  @NonNull

  public final View divider;

  @NonNull

  public final ImageView badge;

  @NonNull

  public final ConstraintLayout container;

  /**
   * The included layout is reached through its own binding rather than as a bare View.
   */
  @NonNull
  public final MoreItemBinding includedLayout;

  @NonNull

  public final View separator;

  @NonNull

  public final TextView commentCount;

  @NonNull

  public final TextView likeCount;

  @NonNull

  public final ImageView icon;

  @NonNull

  public final ConstraintLayout footer;

  /**
   * These boxed types allow null to mean "not set". Callers that unbox getSelected, getPosition or
   * getCount into primitives while the value is null get a NullPointerException.
   */
  @Nullable
  protected Boolean mSelected;

  @Nullable
  protected NewsArticle mItem;

  @Nullable
  protected OnClickListener mClickListener;

  @Nullable
  protected PageParams mExtra;

  @Nullable
  protected Integer mPosition;

  @Nullable
  protected Integer mCount;

  protected NewsItemBinding2(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, TextView titleText, ImageView thumbnail, TextView dateText,
      TextView viewCount, View divider, ImageView badge, ConstraintLayout container,
      MoreItemBinding includedLayout, View separator, TextView commentCount, TextView likeCount,
      ImageView icon, ConstraintLayout footer) {
    // The thirteen arguments after localFieldCount are stored one to one, including the included
    // binding.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.dateText = dateText;
    this.viewCount = viewCount;
    this.divider = divider;
    this.badge = badge;
    this.container = container;
    this.includedLayout = includedLayout;
    this.separator = separator;
    this.commentCount = commentCount;
    this.likeCount = likeCount;
    this.icon = icon;
    this.footer = footer;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setItem(@Nullable NewsArticle item);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setExtra(@Nullable PageParams extra);

  /**
   * Position and count are independent Integers. This class relates them in no way, so any range
   * rule is left to the subclass or the caller.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates news_item without a parent and returns a detached tree.
    return ViewDataBinding.<NewsItemBinding2>inflateInternal(inflater, LayoutRes.news_item, null, false, component);
  }

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemBinding2>inflateInternal(inflater, LayoutRes.news_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from news_item.
    return (NewsItemBinding2)ViewDataBinding.bind(component, view, LayoutRes.news_item);
  }

    @androidx.annotation.Nullable
    public Boolean getSelected() {
        // May return null, because the Boolean is not defaulted to false.
        return mSelected;
    }

    @androidx.annotation.Nullable
    public NewsArticle getItem() {
        return mItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }

    @androidx.annotation.Nullable
    public PageParams getExtra() {
        return mExtra;
    }

    @androidx.annotation.Nullable
    public Integer getPosition() {
        // Returns the Integer as stored, or null if it is unset.
        return mPosition;
    }

    @androidx.annotation.Nullable
    public Integer getCount() {
        return mCount;
    }
}
