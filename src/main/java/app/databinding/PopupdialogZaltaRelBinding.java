/*
 * Wraps the views of the popupdialog_syrotec_select layout: a title, a container, a RecyclerView,
 * a divider and a GartevexSwipeRefreshLayout. Inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent(). The deprecated forms then pass the layout id to
 * inflateInternal or ViewDataBinding.bind and cast to this type. The two variables are stored in
 * protected fields that the getters read back; each is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;
import app.viewmodel4.SportsPageViewModel;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

/**
 * Content-group selection popup. The bound variable is typed SportsPageViewModel and is set
 * through setSyroTec, together with a click handler.
 */
public abstract class PopupdialogZaltaRelBinding extends androidx.databinding.ViewDataBinding {

  public final TextView groupTitle;

  public final ConstraintLayout groupLayout;

  /**
   * The caller supplies the list's adapter and layout manager; nothing here sets them.
   */
  public final RecyclerView groupList;

  public final View groupDivider;

  /**
   * A refresh container whose behaviour comes from GartevexSwipeRefreshLayout; refresh listeners
   * are not attached here.
   */
  public final GartevexSwipeRefreshLayout groupRefresh;

  /**
   * Nullable until set; getSyroTec returns it as is.
   */
  protected SportsPageViewModel mSyroTec;

  protected View.OnClickListener mClickHandler;

  /**
   * groupLayout and groupList differ in type, but groupDivider is a plain View, so passing any
   * other view there still compiles.
   */
  protected PopupdialogZaltaRelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupTitle, ConstraintLayout groupLayout,
      RecyclerView groupList, View groupDivider, GartevexSwipeRefreshLayout groupRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTitle = groupTitle;
    this.groupLayout = groupLayout;
    this.groupList = groupList;
    this.groupDivider = groupDivider;
    this.groupRefresh = groupRefresh;
  }

  /**
   * The setter name follows the field mSyroTec, not the view model's type name.
   */
  public abstract void setSyroTec(SportsPageViewModel syroTec);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams until it is
   * added to a container.
   */
  public static PopupdialogZaltaRelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for LayoutParams.
   */
  public static PopupdialogZaltaRelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static PopupdialogZaltaRelBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupdialogZaltaRelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id popupdialog_syrotec_select shares no name with this class. If its binding is
    // not this type, the cast throws ClassCastException.
    return (PopupdialogZaltaRelBinding)inflateInternal(inflater, LayoutRes.popupdialog_syrotec_select, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupdialogZaltaRelBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PopupdialogZaltaRelBinding)inflateInternal(inflater, LayoutRes.popupdialog_syrotec_select, null, false, component);
  }

  @Deprecated
  public static PopupdialogZaltaRelBinding bind(View view,
      Object component) {
    // view must be the root of an inflated popupdialog_syrotec_select layout.
    return (PopupdialogZaltaRelBinding)bind(component, view, LayoutRes.popupdialog_syrotec_select);
  }

    @androidx.annotation.Nullable
    public SportsPageViewModel getSyroTec() {
        return mSyroTec;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
