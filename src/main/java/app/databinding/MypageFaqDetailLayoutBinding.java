/*
 * Typed access to the mypage_faq_detail_layout views: a question icon and title, answer,
 * attachment and footer containers, and an attachment icon. Two variables can be set, a
 * FaqViewModel and a click listener. Factories without a component use
 * DataBindingUtil.getDefaultComponent(), then pass the layout id to inflateInternal or
 * ViewDataBinding.bind. The result is cast to this type. Getters read the protected fields, which
 * stay null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.faq.FaqViewModel;
import app.res.LayoutRes;

public abstract class MypageFaqDetailLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView questionIcon;

  public final TextView questionTitle;

  public final ConstraintLayout answerLayout;

  public final ConstraintLayout attachmentLayout;

  public final ImageView attachmentIcon;

  public final ConstraintLayout footerLayout;

  /**
   * Null before setFaq supplies a model, so getFaq callers must check.
   */
  protected FaqViewModel mFaq;

  protected View.OnClickListener mClickHandler;

  /**
   * Views arrive by position. Four ConstraintLayouts and two ImageViews share types, so swapping
   * two same-typed arguments compiles and wires the wrong view.
   */
  protected MypageFaqDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView questionIcon, TextView questionTitle, ConstraintLayout answerLayout,
      ConstraintLayout attachmentLayout, ImageView attachmentIcon, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionIcon = questionIcon;
    this.questionTitle = questionTitle;
    this.answerLayout = answerLayout;
    this.attachmentLayout = attachmentLayout;
    this.attachmentIcon = attachmentIcon;
    this.footerLayout = footerLayout;
  }

  public abstract void setFaq(FaqViewModel faq);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * No parent is given, so the root's layout_ attributes yield no LayoutParams until the view is
   * added somewhere.
   */
  public static MypageFaqDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for LayoutParams.
   */
  public static MypageFaqDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MypageFaqDetailLayoutBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageFaqDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding for mypage_faq_detail_layout is not this type.
    return (MypageFaqDetailLayoutBinding)inflateInternal(inflater, LayoutRes.mypage_faq_detail_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static MypageFaqDetailLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MypageFaqDetailLayoutBinding)inflateInternal(inflater, LayoutRes.mypage_faq_detail_layout, null, false, component);
  }

  @Deprecated
  public static MypageFaqDetailLayoutBinding bind(View view, Object component) {
    // view must be the root of an inflated mypage_faq_detail_layout.
    return (MypageFaqDetailLayoutBinding)bind(component, view, LayoutRes.mypage_faq_detail_layout);
  }

    @androidx.annotation.Nullable
    public FaqViewModel getFaq() {
        return mFaq;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
