/*
 * Gives typed access to one row of the settings menu: an icon and two text views, plus bindable
 * variables for the row's data item and for a click callback. Instances come from the static
 * inflate or bind methods. SettingMenuItemBindingImpl styles the row from the item and passes
 * clicks to the callback.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.player.setting.MenuItem;
import app.fenvotra.gesture.DataCallback;

public abstract class SettingMenuItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Both variables stay null until set. With a null callback a row click does nothing, and with a
   * null item both texts are set to null.
   */
  protected DataCallback itemClickListener;

  protected MenuItem menuItem;

  protected SettingMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Abstract setters. SettingMenuItemBindingImpl stores the value and schedules a rebind.
   */
  public abstract void setItemClickListener(@Nullable DataCallback itemClickListener);

  public abstract void setMenuItem(@Nullable MenuItem menuItem);

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the menu item layout resource. component may be null.
    return ViewDataBinding.<SettingMenuItemBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_setting_menu_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingMenuItemBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_setting_menu_item, null, false, component);
  }

  /**
   * The view must be the root of an already inflated menu item layout.
   */
  public static SettingMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingMenuItemBinding)bind(component, view, app.sports.player.LayoutRes.view_sp_player_setting_menu_item);
  }
}
