/*
 * Holds nineteen view references for a report popup dialog layout and static factories that
 * inflate or bind that layout and cast the result to this type. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. A click
 * listener and an IndexViewModel sit in protected fields that this class only reads through its
 * getters. Storing and applying them is left to a subclass via the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutRes;
import app.viewmodel4.IndexViewModel;

public abstract class PopupDialogReportTalkBinding extends ViewDataBinding {

  public final ImageView bottomIcon;

  public final ConstraintLayout bottomLayout;

  public final ImageView closeImage;

  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final View divider;

  public final ConstraintLayout firstOptionLayout;

  public final ImageView firstOptionIcon;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView footerText;

  public final ConstraintLayout headerLayout;

  protected View.OnClickListener clickListener;

  protected IndexViewModel popupModel;

  public final ConstraintLayout secondOptionLayout;

  public final ScrollView scrollView;

  public final ConstraintLayout submitLayout;

  public final ImageView submitIcon;

  public final TextView titleText;

  public final ConstraintLayout thirdOptionLayout;

  public final ImageView thirdOptionIcon;

  /**
   * A subclass must pass the views in this parameter order, which differs from the field
   * declarations. Swapping two arguments of the same type, such as two ConstraintLayouts, still
   * compiles but assigns the wrong view to a field.
   */
  protected PopupDialogReportTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView bottomIcon, TextView descriptionText,
      TextView footerText, ConstraintLayout contentLayout, ImageView footerIcon,
      ConstraintLayout headerLayout, ConstraintLayout firstOptionLayout, ImageView firstOptionIcon,
      ConstraintLayout submitLayout, ImageView submitIcon, View divider,
      ConstraintLayout footerLayout, ScrollView scrollView, ConstraintLayout secondOptionLayout,
      ImageView closeImage, TextView titleText, ConstraintLayout thirdOptionLayout,
      ImageView thirdOptionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIcon = bottomIcon;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionIcon = firstOptionIcon;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.scrollView = scrollView;
    this.submitLayout = submitLayout;
    this.submitIcon = submitIcon;
    this.titleText = titleText;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionIcon = thirdOptionIcon;
  }

  public static PopupDialogReportTalkBinding bind(View view) {
    // Binds a view already inflated from this layout, whereas the inflate overloads create the
    // view as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopupDialogReportTalkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only to build layout parameters and leaves
    // adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogReportTalkBinding bind(View view, Object bindingComponent) {
    return (PopupDialogReportTalkBinding)    bind(bindingComponent, view, LayoutRes.popupdialog_report_talk);
  }

  @Deprecated
  public static PopupDialogReportTalkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (PopupDialogReportTalkBinding)    inflateInternal(inflater, LayoutRes.popupdialog_report_talk, root, attachToRoot, bindingComponent);
  }

  public static PopupDialogReportTalkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogReportTalkBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent inflates the layout detached, so the root view's layout_ parameters are
    // ignored until it is added somewhere.
    return (PopupDialogReportTalkBinding)    inflateInternal(inflater, LayoutRes.popupdialog_report_talk, null, false, bindingComponent);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setPopupModel(IndexViewModel popupModel);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        // Null until a subclass's setClickListener has stored a listener.
        return clickListener;
    }

    @androidx.annotation.Nullable
    public IndexViewModel getPopupModel() {
        // Null until a subclass's setPopupModel has stored a view model.
        return popupModel;
    }
}
