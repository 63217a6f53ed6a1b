/*
 * Binds the poll detail layout: a back image, header, poll and web-container constraint layouts,
 * two divider views, a question text and a swipe-refresh wrapper. It also has PollViewModel and
 * click listener slots, which a subclass fills. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with LayoutRes.polldetail_layout, and the short overloads first fetch
 * DataBindingUtil's default component. The constructor only stores views; the model and listener
 * arrive later through the abstract setters.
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

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import poll.PollViewModel;

import app.res.LayoutRes;

public abstract class PolldetailLayoutBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter writes it; getViewModel reads it back unchanged.
   */
  protected PollViewModel viewModel;

  protected View.OnClickListener clickListener;

  public final ImageView backImage;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout pollLayout;

  public final GartevexSwipeRefreshLayout refreshLayout;

  public final ConstraintLayout webContainer;

  public final TextView questionText;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * dividerTop and dividerBottom are plain Views, and headerLayout, pollLayout and webContainer
   * share one type. Only argument position decides which field gets which view, so keep the order
   * backImage, headerLayout, refreshLayout, dividerTop, pollLayout, dividerBottom, questionText,
   * webContainer.
   */
  protected PolldetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ConstraintLayout headerLayout,
      GartevexSwipeRefreshLayout refreshLayout, View dividerTop, ConstraintLayout pollLayout,
      View dividerBottom, TextView questionText, ConstraintLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.dividerTop = dividerTop;
    this.pollLayout = pollLayout;
    this.dividerBottom = dividerBottom;
    this.questionText = questionText;
    this.webContainer = webContainer;
  }

  /**
   * Abstract: the subclass must write the protected viewModel field for getViewModel to reflect
   * the call.
   */
  public abstract void setViewModel(PollViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static PolldetailLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PolldetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from polldetail_layout; a view from another layout
   * would not yield this binding type.
   */
  @Deprecated
  public static PolldetailLayoutBinding bind(View view, Object component) {
    return (PolldetailLayoutBinding) ViewDataBinding.bind(component, view, LayoutRes.polldetail_layout);
  }

  @Deprecated
  public static PolldetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (PolldetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.polldetail_layout, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no parent and no attach, so the caller places the root, and its layout
   * params are not resolved against any container.
   */
  public static PolldetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with a null parent, but with a component chosen by the
   * caller.
   */
  @Deprecated
  public static PolldetailLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PolldetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.polldetail_layout, null, false, component);
  }

    @androidx.annotation.Nullable
    public PollViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
