/*
 * Exposes the views of the notice_item_layout layout: two images, a container and three text
 * views. It declares a single variable, a NoticeItem. Inflate and bind overloads without a
 * component fetch DataBindingUtil.getDefaultComponent(). They then hand the layout id to
 * inflateInternal or ViewDataBinding.bind and cast the result. getNotice returns the protected
 * field, null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.notice.NoticeItem;
import app.res.LayoutRes;

public abstract class NoticeItemLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView noticeIcon;

  public final ImageView noticeBadge;

  public final ConstraintLayout noticeLayout;

  public final TextView noticeTitle;

  public final TextView noticeDate;

  public final TextView noticeWriter;

  /**
   * The only variable; getNotice returns null until it is assigned.
   */
  protected NoticeItem mNotice;

  protected NoticeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noticeIcon, ImageView noticeBadge, ConstraintLayout noticeLayout,
      TextView noticeTitle, TextView noticeDate, TextView noticeWriter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeIcon = noticeIcon;
    this.noticeBadge = noticeBadge;
    this.noticeLayout = noticeLayout;
    this.noticeTitle = noticeTitle;
    this.noticeDate = noticeDate;
    this.noticeWriter = noticeWriter;
  }

  /**
   * There is no click-handler setter here, so any click handling has to go through the public view
   * fields.
   */
  public abstract void setNotice(NoticeItem notice);

  /**
   * Parentless inflate: the root gets no LayoutParams until a container adds it.
   */
  public static NoticeItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static NoticeItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static NoticeItemLayoutBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding for notice_item_layout is not this type.
    return (NoticeItemLayoutBinding)inflateInternal(inflater, LayoutRes.notice_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static NoticeItemLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (NoticeItemLayoutBinding)inflateInternal(inflater, LayoutRes.notice_item_layout, null, false, component);
  }

  @Deprecated
  public static NoticeItemLayoutBinding bind(View view, Object component) {
    // view must be the root of an inflated notice_item_layout.
    return (NoticeItemLayoutBinding)bind(component, view, LayoutRes.notice_item_layout);
  }

    @androidx.annotation.Nullable
    public NoticeItem getNotice() {
        return mNotice;
    }
}
