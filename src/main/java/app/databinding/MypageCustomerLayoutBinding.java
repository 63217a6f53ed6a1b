/*
 * Exposes the views of the mypage_customer_layout screen as public final fields: six row
 * containers, ten icons and five labels. The only layout variable is an OnClickListener, declared
 * through the abstract setClickListener and read through getClickListener; how it is attached to
 * the rows is left to the concrete subclass. Instances come from the inflate overloads, which
 * build the tree, or from the bind overloads, which wrap an existing tree. All of them are keyed
 * to the mypage_customer_layout id and default the component to
 * DataBindingUtil.getDefaultComponent().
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

import app.res.LayoutRes;

public abstract class MypageCustomerLayoutBinding extends ViewDataBinding {
  @NonNull

  public final ImageView icon1;

  @NonNull

  public final ImageView icon2;

  @NonNull

  public final ImageView icon3;

  @NonNull

  public final ImageView icon4;

  @NonNull

  public final ImageView icon5;

  @NonNull

  public final ConstraintLayout row1;

  @NonNull

  public final ImageView icon6;

  @NonNull

  public final ConstraintLayout row2;

  @NonNull

  public final ConstraintLayout row3;

  @NonNull

  public final ImageView icon7;

  @NonNull

  public final ConstraintLayout row4;

  @NonNull

  public final ImageView icon8;

  @NonNull

  public final ConstraintLayout row5;

  @NonNull

  public final ImageView icon9;

  @NonNull

  public final TextView label1;

  @NonNull

  public final TextView label2;

  @NonNull

  public final TextView label3;

  @NonNull

  public final TextView label4;

  @NonNull

  public final TextView label5;

  @NonNull

  public final ConstraintLayout row6;

  @NonNull

  public final ImageView icon10;

  /**
   * A single listener shared by the layout; it is null until assigned, and getClickListener
   * returns it as is.
   */
  @Nullable
  protected OnClickListener mClickListener;

  protected MypageCustomerLayoutBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView icon5, ConstraintLayout row1, ImageView icon6, ConstraintLayout row2,
      ConstraintLayout row3, ImageView icon7, ConstraintLayout row4, ImageView icon8,
      ConstraintLayout row5, ImageView icon9, TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, ConstraintLayout row6, ImageView icon10) {
    // The constructor parameters interleave rows, icons and labels, and each is stored into the
    // field of the same name. Argument order must therefore match this parameter list exactly, or
    // views land in the wrong fields.
    super(bindingComponent, root, localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.row1 = row1;
    this.icon6 = icon6;
    this.row2 = row2;
    this.row3 = row3;
    this.icon7 = icon7;
    this.row4 = row4;
    this.icon8 = icon8;
    this.row5 = row5;
    this.icon9 = icon9;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.row6 = row6;
    this.icon10 = icon10;
  }

  /**
   * This setter is abstract, so the effect of passing null is defined by the subclass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static MypageCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is detached inflation: root is null and attachToRoot is false, so the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<MypageCustomerLayoutBinding>inflateInternal(inflater, LayoutRes.mypage_customer_layout, null, false, component);
  }

  @NonNull
  public static MypageCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned root is already added to root. Adding it again would
    // fail, since a View can have only one parent.
    return ViewDataBinding.<MypageCustomerLayoutBinding>inflateInternal(inflater, LayoutRes.mypage_customer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MypageCustomerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageCustomerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a mypage_customer_layout tree.
    return (MypageCustomerLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.mypage_customer_layout);
  }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}
