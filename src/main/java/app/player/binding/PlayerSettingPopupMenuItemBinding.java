/*
 * Declares the typed view holder for one settings popup menu row. It exposes the row's icon, title
 * and summary views and two bindable variables, a MenuItem and a DataCallback, whose setters are
 * left to subclasses. Static inflate and bind methods create an instance for the row layout,
 * either by inflating it or by wrapping a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component and otherwise match the deprecated
 * ones.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fenvotra.gesture.DataCallback;
import app.sports.player.LayoutRes;
import app.player.setting.MenuItem;

public abstract class PlayerSettingPopupMenuItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final TextView summary;

  /**
   * Row data read when bindings run and handed to the click listener; it changes only through
   * setMenuItem.
   */
  protected MenuItem menuItem;

  /**
   * Called with the current menu item when the row is clicked; it may stay null, and then clicks
   * do nothing.
   */
  protected DataCallback itemClickListener;

  protected PlayerSettingPopupMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.summary = summary;
  }

  public abstract void setMenuItem(MenuItem menuItem);

  public abstract void setItemClickListener(DataCallback itemClickListener);

  @Deprecated
  public static PlayerSettingPopupMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<PlayerSettingPopupMenuItemBinding>inflateInternal(inflater, LayoutRes.view_sp_player_setting_popup_menu_item, root, attachToRoot, component);
  }

  public static PlayerSettingPopupMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSettingPopupMenuItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated row comes back detached.
    return ViewDataBinding.<PlayerSettingPopupMenuItemBinding>inflateInternal(inflater, LayoutRes.view_sp_player_setting_popup_menu_item, null, false, component);
  }

  public static PlayerSettingPopupMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSettingPopupMenuItemBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from the row layout.
    return (PlayerSettingPopupMenuItemBinding)bind(component, view, LayoutRes.view_sp_player_setting_popup_menu_item);
  }

  public static PlayerSettingPopupMenuItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
