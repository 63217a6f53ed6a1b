/*
 * Binds the six views of mypage_notice_detail_layout and carries two inputs, a FaqViewModel stored
 * as notice and a click listener. Callers inflate or bind to get an instance, then pass both
 * inputs through the abstract setters, whose bodies a concrete subclass supplies. The getters read
 * back the protected fields. Every factory overload ends in inflateInternal or bind with the same
 * layout constant.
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

import app.faq.FaqViewModel;
import app.res.LayoutRes;

/**
 * Binding for mypage_notice_detail_layout. It is driven by a FaqViewModel and a click
 * listener, and both are set through their own setters.
 */
public abstract class FenteNorLayoutBinding extends ViewDataBinding {
  public final ImageView attachmentIcon;
  public final TextView contentText;
  public final ConstraintLayout headerPanel;
  public final ConstraintLayout bodyPanel;
  public final ImageView expandIcon;
  public final ConstraintLayout footerPanel;

  /**
   * Protected so that a subclass implementing setNotice can store into it. It has no initializer,
   * so getNotice returns null until something is stored.
   */
  protected FaqViewModel notice;

  protected View.OnClickListener clickListener;

  protected FenteNorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentIcon, TextView contentText,
      ConstraintLayout headerPanel, ConstraintLayout bodyPanel, ImageView expandIcon,
      ConstraintLayout footerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentIcon = attachmentIcon;
    this.contentText = contentText;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.expandIcon = expandIcon;
    this.footerPanel = footerPanel;
  }

  /**
   * Abstract, so the concrete subclass decides what setting a notice does to the views.
   */
  public abstract void setNotice(FaqViewModel notice);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static FenteNorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component and no parent, so the root comes back unattached.
   */
  public static FenteNorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FenteNorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FenteNorLayoutBinding>inflateInternal(inflater, LayoutRes.mypage_notice_detail_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static FenteNorLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FenteNorLayoutBinding>inflateInternal(inflater, LayoutRes.mypage_notice_detail_layout, null, false, component);
  }

  public static FenteNorLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FenteNorLayoutBinding bind(View view, Object component) {
    return (FenteNorLayoutBinding)bind(component, view, LayoutRes.mypage_notice_detail_layout);
  }

    /**
     * Both getters return the field exactly as stored, with no default applied, which is why they
     * carry the Nullable mark.
     */
    @androidx.annotation.Nullable
    public FaqViewModel getNotice() {
        return notice;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
