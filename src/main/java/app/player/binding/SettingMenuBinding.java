/*
 * Gives typed access to the settings menu panel: a frame, a list of menu entries and a title, plus
 * two bindable variables for the title text and for whether the panel is shown from a popup.
 * Instances come from the static inflate or bind methods. SettingMenuBindingImpl turns the
 * variables into text and styling.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingMenuBinding extends ViewDataBinding {

  /**
   * root holds the frame that SettingMenuBindingImpl looks up by the close-button id, not the
   * layout's top view, which getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView title;

  /**
   * Backs setTitle, because the name title is already taken by the TextView field.
   */
  protected String titleText;

  protected Boolean fromPopup;

  protected SettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, RecyclerView menuList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.menuList = menuList;
    this.title = title;
  }

  /**
   * Takes the title text, not a view. Both setters accept null.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setFromPopup(@Nullable Boolean fromPopup);

  @NonNull
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the setting menu layout resource.
    return ViewDataBinding.<SettingMenuBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_setting_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingMenuBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_setting_menu, null, false, component);
  }

  /**
   * The view must be the root of an already inflated setting menu layout.
   */
  public static SettingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingMenuBinding)bind(component, view, app.sports.player.LayoutRes.view_sp_player_setting_menu);
  }
}
