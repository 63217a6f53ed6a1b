/*
 * Holds typed references to the four views of the cheerteamsetting_pager_item layout. An instance
 * is made either by inflating that layout or by attaching to a view tree already inflated from it.
 * Every inflate and bind overload ends in one of two base-class calls, inflateInternal or bind,
 * and each passes LayoutRes.cheerteamsetting_pager_item. That constant is therefore the one place
 * that ties this class to its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

/**
 * Binding for cheerteamsetting_pager_item. It declares no variables or setters, so everything
 * shown is pushed into its views directly, such as the cheerteamsettingPagerItemList.
 */
public abstract class BrimeNixSettingPagerItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once in the constructor, so a binding stays tied to the
   * same view instances for its whole life.
   */
  public final ConstraintLayout container;
  public final ImageView cheerteamsettingPagerItemFab;
  public final RecyclerView cheerteamsettingPagerItemList;
  public final ConstraintLayout footerPanel;

  protected BrimeNixSettingPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView cheerteamsettingPagerItemFab,
      RecyclerView cheerteamsettingPagerItemList, ConstraintLayout footerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cheerteamsettingPagerItemFab = cheerteamsettingPagerItemFab;
    this.cheerteamsettingPagerItemList = cheerteamsettingPagerItemList;
    this.footerPanel = footerPanel;
  }

  /**
   * Passes on the default binding component. With attachToRoot true the inflated root is added to
   * root; with false, root only supplies layout parameters.
   */
  public static BrimeNixSettingPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BrimeNixSettingPagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrimeNixSettingPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BrimeNixSettingPagerItemBinding>inflateInternal(inflater, LayoutRes.cheerteamsetting_pager_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BrimeNixSettingPagerItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<BrimeNixSettingPagerItemBinding>inflateInternal(inflater, LayoutRes.cheerteamsetting_pager_item, null, false, component);
  }

  public static BrimeNixSettingPagerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrimeNixSettingPagerItemBinding bind(View view, Object component) {
    return (BrimeNixSettingPagerItemBinding)bind(component, view, LayoutRes.cheerteamsetting_pager_item);
  }
}
