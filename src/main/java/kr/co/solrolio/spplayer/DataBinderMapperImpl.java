/*
 * Maps layout resource ids and root-view tags to data binding classes for thirteen player layouts.
 * A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1
 * to 13. The root view's tag is then checked against the expected "layout/<name>_0" string before
 * the matching binding is constructed. The reverse direction, tag to layout id, goes through
 * InnerLayoutIdLookup, and BR field ids become property names through InnerBrLookup. Layouts or
 * ids outside these tables yield null or 0 rather than an error.
 */
package kr.co.solrolio.spplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sports.player.LayoutRes;

import app.player.binding.LevelProgressBindingImpl;
import app.player.binding.SpMultiPlayBindingImpl;
import app.player.binding.SpMultiPlayItemBindingImpl;
import app.player.binding.OtherGamesMatchBinding;
import app.player.binding.OtherGamesListBinding;
import app.player.binding.DoubleTapSideBinding;
import app.player.binding.PlayerDoubleTapBindingImpl;
import app.player.binding.ViewSpPlayerLiveControllerBinding;
import app.player.binding.SettingMenuBindingImpl;
import app.player.binding.SettingMenuItemBindingImpl;
import app.player.binding.PlayerSettingPopupMenuItemBindingImpl;
import app.player.binding.SpPlayerDummyItemBindingImpl;
import app.player.binding.SpPlayerViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_VIEWLEVELPROGRESS = 1;

  private static final int LAYOUT_VIEWSPMULTIPLAY = 2;

  private static final int LAYOUT_VIEWSPMULTIPLAYITEM = 3;

  private static final int LAYOUT_VIEWSPOTHERGAMES = 4;

  private static final int LAYOUT_VIEWSPOTHERGAMESBASEBALLLISTITEM = 5;

  private static final int LAYOUT_VIEWSPPLAYERDOUBLETAP = 6;

  private static final int LAYOUT_VIEWSPPLAYERDOUBLETAPSIDE = 7;

  private static final int LAYOUT_VIEWSPPLAYERLIVECONTROLLER = 8;

  private static final int LAYOUT_VIEWSPPLAYERSETTINGMENU = 9;

  private static final int LAYOUT_VIEWSPPLAYERSETTINGMENUITEM = 10;

  private static final int LAYOUT_VIEWSPPLAYERSETTINGPOPUPMENUITEM = 11;

  private static final int LAYOUT_VIEWSPPLAYERDUMMYITEM = 12;

  private static final int LAYOUT_VIEWSPPLAYERVIEW = 13;

  /**
   * Keyed by LayoutRes resource id and valued by the local constants above; the initial capacity
   * matches the thirteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Adding a layout needs an entry here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or one direction of the mapping will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_level_progress, LAYOUT_VIEWLEVELPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_multi_play, LAYOUT_VIEWSPMULTIPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_multi_play_item, LAYOUT_VIEWSPMULTIPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_other_games, LAYOUT_VIEWSPOTHERGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_other_games_baseball_list_item, LAYOUT_VIEWSPOTHERGAMESBASEBALLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_player_doubletap, LAYOUT_VIEWSPPLAYERDOUBLETAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_player_doubletap_side, LAYOUT_VIEWSPPLAYERDOUBLETAPSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_player_live_controller, LAYOUT_VIEWSPPLAYERLIVECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_player_setting_menu, LAYOUT_VIEWSPPLAYERSETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_player_setting_menu_item, LAYOUT_VIEWSPPLAYERSETTINGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_sp_player_setting_popup_menu_item, LAYOUT_VIEWSPPLAYERSETTINGPOPUPMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_spplayer_dummy_item, LAYOUT_VIEWSPPLAYERDUMMYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_spplayer_view, LAYOUT_VIEWSPPLAYERVIEW);
  }

  /**
   * Unknown layout ids fall through to null. Known ones require a tag on the view, and a tag other
   * than the expected string throws IllegalArgumentException. Example:
   * LayoutRes.view_spplayer_view maps to 13, and a root tagged "layout/view_spplayer_view_0"
   * yields SpPlayerViewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views of unrelated layouts are not
      // required to have one here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against one fixed tag, including the "_0" suffix, so a view of the same
      // layout carrying any other tag throws instead of binding.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWLEVELPROGRESS: {
          if("layout/view_level_progress_0".equals(tag)) {
            return new LevelProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_level_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPMULTIPLAY: {
          if("layout/view_sp_multi_play_0".equals(tag)) {
            return new SpMultiPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_multi_play is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPMULTIPLAYITEM: {
          if("layout/view_sp_multi_play_item_0".equals(tag)) {
            return new SpMultiPlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_multi_play_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPOTHERGAMES: {
          if("layout/view_sp_other_games_0".equals(tag)) {
            return new OtherGamesListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_other_games is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPOTHERGAMESBASEBALLLISTITEM: {
          if("layout/view_sp_other_games_baseball_list_item_0".equals(tag)) {
            return new OtherGamesMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_other_games_baseball_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERDOUBLETAP: {
          if("layout/view_sp_player_doubletap_0".equals(tag)) {
            return new DoubleTapSideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_player_doubletap is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERDOUBLETAPSIDE: {
          if("layout/view_sp_player_doubletap_side_0".equals(tag)) {
            return new PlayerDoubleTapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_player_doubletap_side is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERLIVECONTROLLER: {
          if("layout/view_sp_player_live_controller_0".equals(tag)) {
            return new ViewSpPlayerLiveControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_player_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERSETTINGMENU: {
          if("layout/view_sp_player_setting_menu_0".equals(tag)) {
            return new SettingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_player_setting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERSETTINGMENUITEM: {
          if("layout/view_sp_player_setting_menu_item_0".equals(tag)) {
            return new SettingMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_player_setting_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERSETTINGPOPUPMENUITEM: {
          if("layout/view_sp_player_setting_popup_menu_item_0".equals(tag)) {
            return new PlayerSettingPopupMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sp_player_setting_popup_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERDUMMYITEM: {
          if("layout/view_spplayer_dummy_item_0".equals(tag)) {
            return new SpPlayerDummyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_spplayer_dummy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPPLAYERVIEW: {
          if("layout/view_spplayer_view_0".equals(tag)) {
            return new SpPlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_spplayer_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when localizedLayoutId is 0, meaning layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Null or empty arrays return null at once. For a known layout, the first view must carry a tag
   * or a RuntimeException is thrown. No binding is constructed here, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: a null or unknown tag returns 0, and a known tag returns its
   * LayoutRes id; e.g. "layout/view_level_progress_0" returns LayoutRes.view_level_progress.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, and the ternary turns that into 0 instead of
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for ids outside 0 to 27, since SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a one-element list holding the data binding library's base adapters mapper as this
   * mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to property-name table; as a nested class it is initialised only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is "_all"; ids 0 to 27 follow the case-sensitive character order of the names, so the
      // two isRight… spellings sit apart.
      sKeys.put(0, "_all");
      sKeys.put(1, "forwardTime");
      sKeys.put(2, "fromPopup");
      sKeys.put(3, "isCheckBoxEnable");
      sKeys.put(4, "isChecked");
      sKeys.put(5, "isFocused");
      sKeys.put(6, "isLeftPlayerExist");
      sKeys.put(7, "isMultiSelectMode");
      sKeys.put(8, "isPort");
      sKeys.put(9, "isRightOrLeft");
      sKeys.put(10, "isRightPlayerExist");
      sKeys.put(11, "isRightorLeft");
      sKeys.put(12, "isStop");
      sKeys.put(13, "itemClickListener");
      sKeys.put(14, "itemData");
      sKeys.put(15, "leftLogoUrl");
      sKeys.put(16, "leftTeamName");
      sKeys.put(17, "leftTeamScore");
      sKeys.put(18, "menuItem");
      sKeys.put(19, "position");
      sKeys.put(20, "rewindTime");
      sKeys.put(21, "rightLogoUrl");
      sKeys.put(22, "rightTeamName");
      sKeys.put(23, "rightTeamScore");
      sKeys.put(24, "spControllerViewModel");
      sKeys.put(25, "title");
      sKeys.put(26, "todayGameData");
      sKeys.put(27, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys are the same strings getDataBinder compares
   * tags against, so a layout's tag must be changed in both places together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/view_level_progress_0", LayoutRes.view_level_progress);
      sKeys.put("layout/view_sp_multi_play_0", LayoutRes.view_sp_multi_play);
      sKeys.put("layout/view_sp_multi_play_item_0", LayoutRes.view_sp_multi_play_item);
      sKeys.put("layout/view_sp_other_games_0", LayoutRes.view_sp_other_games);
      sKeys.put("layout/view_sp_other_games_baseball_list_item_0", LayoutRes.view_sp_other_games_baseball_list_item);
      sKeys.put("layout/view_sp_player_doubletap_0", LayoutRes.view_sp_player_doubletap);
      sKeys.put("layout/view_sp_player_doubletap_side_0", LayoutRes.view_sp_player_doubletap_side);
      sKeys.put("layout/view_sp_player_live_controller_0", LayoutRes.view_sp_player_live_controller);
      sKeys.put("layout/view_sp_player_setting_menu_0", LayoutRes.view_sp_player_setting_menu);
      sKeys.put("layout/view_sp_player_setting_menu_item_0", LayoutRes.view_sp_player_setting_menu_item);
      sKeys.put("layout/view_sp_player_setting_popup_menu_item_0", LayoutRes.view_sp_player_setting_popup_menu_item);
      sKeys.put("layout/view_spplayer_dummy_item_0", LayoutRes.view_spplayer_dummy_item);
      sKeys.put("layout/view_spplayer_view_0", LayoutRes.view_spplayer_view);
    }
  }
}
