/*
 * Typed holder for the popupdialog_cylalia layout's views: an icon, a ScrollView, a RecyclerView,
 * two containers, a divider and a title. It declares an IdListViewModel variable and a click
 * listener. The static factories fall back to DataBindingUtil.getDefaultComponent(), then call
 * inflateInternal or ViewDataBinding.bind with the layout id. The result is cast to this type.
 * Getters return the protected fields, which are null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;
import app.viewmodel4.IdListViewModel;

public abstract class PopupdialogCylaliaBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView optionIcon;

  public final ScrollView optionScroll;

  /**
   * The RecyclerView still needs an adapter and layout manager from the caller; this class assigns
   * neither.
   */
  public final RecyclerView optionList;

  public final ConstraintLayout optionLayout;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  public final View optionDivider;

  public final ConstraintLayout optionFooter;

  public final TextView optionTitle;

  /**
   * Typed IdListViewModel; setCylaLia and getCylaLia use this field's name, not the type's.
   */
  protected IdListViewModel mCylaLia;

  protected View.OnClickListener mClickHandler;

  /**
   * Three ConstraintLayout-or-View arguments sit near each other in the list, so keep their order
   * in step with the fields when editing.
   */
  protected PopupdialogCylaliaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView optionIcon, ScrollView optionScroll, RecyclerView optionList,
      ConstraintLayout optionLayout, View optionDivider, ConstraintLayout optionFooter,
      TextView optionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionIcon = optionIcon;
    this.optionScroll = optionScroll;
    this.optionList = optionList;
    this.optionLayout = optionLayout;
    this.optionDivider = optionDivider;
    this.optionFooter = optionFooter;
    this.optionTitle = optionTitle;
  }

  public abstract void setCylaLia(IdListViewModel cylaLia);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Uses the default component from DataBindingUtil, a null root and attachToRoot false.
   */
  public static PopupdialogCylaliaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for LayoutParams.
   */
  public static PopupdialogCylaliaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static PopupdialogCylaliaBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupdialogCylaliaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding for popupdialog_cylalia is not this type.
    return (PopupdialogCylaliaBinding)inflateInternal(inflater, LayoutRes.popupdialog_cylalia, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupdialogCylaliaBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PopupdialogCylaliaBinding)inflateInternal(inflater, LayoutRes.popupdialog_cylalia, null, false, component);
  }

  @Deprecated
  public static PopupdialogCylaliaBinding bind(View view, Object component) {
    // view must be the root of an inflated popupdialog_cylalia layout.
    return (PopupdialogCylaliaBinding)bind(component, view, LayoutRes.popupdialog_cylalia);
  }

    /**
     * Null until a model is assigned, so check before use.
     */
    @androidx.annotation.Nullable
    public IdListViewModel getCylaLia() {
        return mCylaLia;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
