/*
 * Binds the news item layout, holding its arrow image, thumbnail image and title text, along with
 * slots for a HomeNewsViewModel and a click listener that a subclass implements. Items are built
 * by inflating LayoutRes.news_infomation_item or by binding a view already inflated from it.
 * DataBindingUtil's default component is used unless the caller passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeNewsViewModel;

import app.res.LayoutRes;

public abstract class NewsInfomationItemBinding extends ViewDataBinding {
  /**
   * Both slots stay null until the subclass's setters store values; getViewModel and
   * getClickListener only read them.
   */
  protected HomeNewsViewModel viewModel;

  protected View.OnClickListener clickListener;

  public final ImageView arrowImage;

  public final ImageView thumbImage;

  public final TextView titleText;

  /**
   * arrowImage and thumbImage share a type, so swapping them at the call site compiles but wires
   * each field to the other view.
   */
  protected NewsInfomationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView thumbImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
  }

  public abstract void setViewModel(HomeNewsViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static NewsInfomationItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToParent false with a parent lets the root take its layout params from parent
   * while leaving it to the caller to add the view.
   */
  public static NewsInfomationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsInfomationItemBinding bind(View view, Object component) {
    return (NewsInfomationItemBinding) ViewDataBinding.bind(component, view, LayoutRes.news_infomation_item);
  }

  @Deprecated
  public static NewsInfomationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (NewsInfomationItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.news_infomation_item, parent, attachToParent, component);
  }

  public static NewsInfomationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsInfomationItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (NewsInfomationItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.news_infomation_item, null, false, component);
  }

    @androidx.annotation.Nullable
    public HomeNewsViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
