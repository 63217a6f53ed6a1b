/*
 * Turns an Android layout resource id and its inflated root view into the matching generated
 * binding object, and answers the reverse lookups that the data-binding runtime asks for.
 * getDataBinder converts the resource id into a dense index from 1 to 224 through
 * resourceToLayoutId and requires a tag on the root view. It then hands off to one of five factory
 * methods, chosen by (index - 1) / 50, and each factory compares the tag against one exact string
 * and constructs one class. getLayoutId goes from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id into its name through
 * InnerBrLookup. The three tables are static, built once during class initialisation and only read
 * afterwards, so a layout added to one must be added to the others with the same index and tag.
 */
package com.fensatra.gartevex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AlarmSettingDividerBinding;
import app.databinding.AlarmSettingHeaderBinding;
import app.databinding.AlarmSettingInputBinding;
import app.databinding.AlarmSettingMarketingBinding;
import app.databinding.AlarmSettingPushBinding;
import app.databinding.AlarmSettingRowBinding;
import app.databinding.BadgeTextBinding;
import app.databinding.CalendarDayItemBindingImpl;
import app.databinding.CalendarHolderBindingImpl;
import app.databinding.CalendarItemBindingImpl;
import app.databinding.CalendarMonthBinding;
import app.databinding.CheerTalkItemBindingImpl;
import app.databinding.CheertalkviewBindingImpl;
import app.databinding.CheerTeamItemBindingImpl;
import app.databinding.CheerteamsettingLayoutBindingImpl;
import app.databinding.CheerteamsettingPagerItemBindingImpl;
import app.databinding.CompanyMypageBinding;
import app.databinding.ConstraintContainerBindingImpl;
import app.databinding.ConstraintRootBinding;
import app.databinding.ConstraintSingleAltBinding;
import app.databinding.ConstraintSingleBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContainerBindingImpl;
import app.databinding.ContainerLayoutBinding;
import app.databinding.SyroTecItemBinding;
import app.databinding.SyroTecPhotoBinding;
import app.databinding.ZaltaRelItemBindingImpl;
import app.databinding.SyrotecSelectItemBindingImpl;
import app.databinding.EvlezaLayoutBindingImpl;
import app.databinding.EvleZaPagerBindingImpl;
import app.databinding.SyrotecLayoutBindingImpl;
import app.databinding.DataUseAlertBinding;
import app.databinding.DialogLoadingSwipeBinding;
import app.databinding.DividerBinding;
import app.databinding.DividerItemBindingImpl;
import app.databinding.EmptyLayoutBinding;
import app.databinding.ErrorActivityBinding;
import app.databinding.ErrorLayoutBinding;
import app.databinding.EventPagerBinding;
import app.databinding.ExoControllerBinding;
import app.databinding.ExoOptionPopupHeaderBinding;
import app.databinding.ExoOptionPopupListItemBinding;
import app.databinding.ExoPlayerControllerBindingImpl;
import app.databinding.ExoPlayerOptionPopupBindingImpl;
import app.databinding.ExternalVideoBinding;
import app.databinding.ValrarexLayoutBindingImpl;
import app.databinding.FaqItemBinding;
import app.databinding.FaqPagerBindingImpl;
import app.databinding.FoldLayoutBinding;
import app.databinding.FooterBottomLinkBinding;
import app.databinding.FooterListBinding;
import app.databinding.FooterNoticeLayoutBindingImpl;
import app.databinding.FooterNoticeItemBindingImpl;
import app.databinding.FrameLayoutBinding;
import app.databinding.FrameOnlyBinding;
import app.databinding.GlobalHomeBannerImageItemBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeEmptyItemBinding;
import app.databinding.HomeGlobalhomeLayoutBindingImpl;
import app.databinding.HomeLayerBindingImpl;
import app.databinding.HomeLiveModuleBindingImpl;
import app.databinding.HomeModuleBrimeNixBinding;
import app.databinding.HomeModuleSyroTecBinding;
import app.databinding.HomeModuleSyroTecListItemBinding;
import app.databinding.HomeModuleEventBindingImpl;
import app.databinding.HomeModuleLiveMatchItemBinding;
import app.databinding.HomeModuleMixBinding;
import app.databinding.HomeModuleMixThreeBindingImpl;
import app.databinding.HomeModuleMixTwoBinding;
import app.databinding.HomeModuleNewsBinding;
import app.databinding.HomeModuleNewsDefaultTwoBindingImpl;
import app.databinding.HomeModuleScheduleAllMatchItemBinding;
import app.databinding.HomeModuleTitleBinding;
import app.databinding.HomeModuleVideoBinding;
import app.databinding.HomeModuleVideoOneItemBinding;
import app.databinding.HomeModuleVideoTwoBinding;
import app.databinding.HomeNewUpdateBinding;
import app.databinding.HomeNewsBinding;
import app.databinding.HomeModuleNewsOneLineItemBindingImpl;
import app.databinding.HomeRecordBinding;
import app.databinding.HomeScheduleBinding;
import app.databinding.HomeScheduleFragmentBinding;
import app.databinding.HomeScheduleHolderBinding;
import app.databinding.HomeScheduleLeagueBinding;
import app.databinding.HomeScheduleMonthBindingImpl;
import app.databinding.HomeGartevexHotBinding;
import app.databinding.HomeTabItemBinding;
import app.databinding.HomeTeamBinding;
import app.databinding.HomeTeamInfoBinding;
import app.databinding.HomeTeamLeagueTabBinding;
import app.databinding.HomeTeamRankModuleBindingImpl;
import app.databinding.HomeThumb330185BindingImpl;
import app.databinding.HomeThumbBinding;
import app.databinding.HomeVideoItemBinding;
import app.databinding.ZalveRelBinding;
import app.databinding.HomeVideoOneBinding;
import app.databinding.ItemBrimeNixBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ItemNewsBinding;
import app.databinding.ItemSectionBinding;
import app.databinding.KakaoLoginDialogBinding;
import app.databinding.LayoutOnlyBindingImpl;
import app.databinding.LeagueTabLayoutBinding;
import app.databinding.LoginAgreeBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginCompleteBinding;
import app.databinding.LoginDormantMemberBinding;
import app.databinding.LoginRegisterNicknameBinding;
import app.databinding.MaintabItemBindingImpl;
import app.databinding.MaintenanceInspectionBinding;
import app.databinding.ModuleTeamRankItemBinding;
import app.databinding.ModuleTeamRankTitleBinding;
import app.databinding.MoreButtonBinding;
import app.databinding.MorePlusBinding;
import app.databinding.MorePlusItemBindingImpl;
import app.databinding.MorePlusLayoutBinding;
import app.databinding.MorePlusLayoutBindingImpl;
import app.databinding.MatchdetailLayoutBindingImpl;
import app.databinding.MyPageBinding;
import app.databinding.MypageChangenameLayoutBindingImpl;
import app.databinding.MypageProfileLayoutBindingImpl;
import app.databinding.MypageChangeEmailBinding;
import app.databinding.MypageChangePhoneBinding;
import app.databinding.MypageCustomerBinding;
import app.databinding.MypageEmailBindingImpl;
import app.databinding.MypageEventBinding;
import app.databinding.MypageFaqBinding;
import app.databinding.MypageFaqDetailBinding;
import app.databinding.MypageNoticeBinding;
import app.databinding.MypageOverseaAgreementBindingImpl;
import app.databinding.MypagePolicyBinding;
import app.databinding.MypageSettingBinding;
import app.databinding.MypageSettingStartPageBindingImpl;
import app.databinding.MypageSettingStartpageBinding;
import app.databinding.MypageWithdrawConfirmBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsExceptionPhotoBinding;
import app.databinding.NewsInfomationBinding;
import app.databinding.NewsItemBinding;
import app.databinding.NewsItemBinding3;
import app.databinding.NewsSortTypeBindingImpl;
import app.databinding.NewsTitleItemBindingImpl;
import app.databinding.NoticeDetailBinding;
import app.databinding.NoticeItemBinding;
import app.databinding.OpenLicenseBinding;
import app.databinding.PhotoBotGridLayoutBinding;
import app.databinding.PhotoTopGridLayoutBindingImpl;
import app.databinding.PlainLayoutBinding;
import app.databinding.PlayerSettingBinding;
import app.databinding.PollCommonHolderItemBindingImpl;
import app.databinding.PollDetailBinding;
import app.databinding.PollListBinding;
import app.databinding.PollPagerBinding;
import app.databinding.PopupAlarmSettingBinding;
import app.databinding.PopupCalendarBindingImpl;
import app.databinding.PopupZaltaRelBinding;
import app.databinding.PopupDialogInfoBinding;
import app.databinding.PopupDialogYesBindingImpl;
import app.databinding.PopupGlobalBannerBinding;
import app.databinding.PopupNightPushBinding;
import app.databinding.PopupRequestMarketingBinding;
import app.databinding.PopupRestrictionBinding;
import app.databinding.PopupGartevexDataProvideBinding;
import app.databinding.PopupCylaLiaBinding;
import app.databinding.PopupdialogEndbannerBinding;
import app.databinding.RankItemBinding;
import app.databinding.ReAgreementPrivateBinding;
import app.databinding.ReagreementLayerBindingImpl;
import app.databinding.ReportTalkDialogBinding;
import app.databinding.RoundImageBinding;
import app.databinding.RoundRectImageBinding;
import app.databinding.ScheduleAllBinding;
import app.databinding.ScheduleallLayoutBindingImpl;
import app.databinding.ScheduleDateInfoBinding;
import app.databinding.ScheduleInfoBinding;
import app.databinding.ScheduleLeagueInfoBinding;
import app.databinding.ScheduleMatchItemBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchMoreNewsTitleItemBindingImpl;
import app.databinding.SearchMoreVodTitleItemBindingImpl;
import app.databinding.SearchNewsTitleItemBindingImpl;
import app.databinding.SearchVideoTitleItemBindingImpl;
import app.databinding.ShortTextBindingImpl;
import app.databinding.SimpleConstraintBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.PlayersettingLayerBindingImpl;
import app.databinding.SingleLayoutBindingImpl;
import app.databinding.SingleRootBinding;
import app.databinding.SingleRootLayoutBinding;
import app.databinding.SizedTextBinding;
import app.databinding.SortTabBinding;
import app.databinding.SplashBinding;
import app.databinding.SplashPermissionBinding;
import app.databinding.SportsGatherModuleBinding;
import app.databinding.TabItemIncludeBinding;
import app.databinding.TalkoptionitemBindingImpl;
import app.databinding.TeamDetailBinding;
import app.databinding.TeamNoticeInfoBinding;
import app.databinding.AlmeLioPopupBinding;
import app.databinding.TeamSubscriptionBannerBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextPairBinding;
import app.databinding.TextPopupBinding;
import app.databinding.ToastIconBindingImpl;
import app.databinding.UniversalGnbAdItemBindingImpl;
import app.databinding.UniversalMidAdItemBindingImpl;
import app.databinding.VideodetailLayoutBindingImpl;
import app.databinding.VideoListSortTypeBinding;
import app.databinding.VideoListThemeBinding;
import app.databinding.VideoRecommendBinding;
import app.databinding.VideoRecommendItemBindingImpl;
import app.databinding.ZalderiaLayoutBindingImpl;
import app.databinding.ViewAllButtonBinding;
import app.databinding.VodThemeItemBindingImpl;
import app.databinding.VodTitleViewBinding;
import app.databinding.WebActivityBinding;
import app.databinding.WebLayoutBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.UiWebviewLayoutBindingImpl;
import app.databinding.WithdrawMemoBinding;
import app.databinding.WithdrawReasonBinding;
import app.databinding.YesNoDialogBinding;

import app.res.LayoutRes;

/**
 * Extends DataBinderMapper and has no instance fields, so every instance reads the same static
 * tables. The classes built in the factories often do not match their layout names. The case
 * label, not the class name, is the only reliable record of which binding a layout gets. When
 * renaming a layout, search for its tag string rather than for a class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by LayoutRes constants and valued by the dense indices 1 to 224 that the factory
   * switches use as case labels. SparseIntArray.get returns 0 for a key it lacks, which is why no
   * layout has index 0: getDataBinder reads 0 as "not mine" and returns null. If two LayoutRes
   * constants shared a value, the later put in the static block would overwrite the earlier one,
   * and the first layout would be routed to the other layout's case, where its tag check would
   * throw. The field is assigned only once, in the static block at the end of the class.
   */
  private static final SparseIntArray resourceToLayoutId;

  /**
   * Handles indices 1 to 50, the group for which (id - 1) / 50 is 0. Each case accepts one tag
   * string and throws IllegalArgumentException, naming the received tag, for anything else. A view
   * inflated from another layout, or one whose tag was overwritten after inflation, therefore
   * fails loudly instead of getting a binding for the wrong view tree. The component and the view
   * go to the constructor unchanged.
   */
  private final ViewDataBinding createFirstBindings(DataBindingComponent dataBindingComponent,
      View view, int id, Object key) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // Only an id without a case here reaches the null after the switch.
    switch (id) {
        // Index 1, the first of this group. The binding class name does not follow the layout
        // name, so only this case fixes which class a caller gets for alarmsetting_layer. Two
        // SingleLayout bindings exist: SingleLayoutBinding here and SingleLayoutBindingImpl at
        // index 218. They are easy to swap by mistake.
        case 1: {
          // Calling equals on the string constant means a tag that is not a String compares false
          // and falls through to the throw. Null tags never arrive here, because getDataBinder
          // rejects them first.
          if ("layout/alarmsetting_layer_0".equals(key)) {
            return new SingleLayoutBinding(dataBindingComponent, view);
          }
          // Throwing instead of returning null separates a mismatched view from an unknown layout.
          // Unknown layouts already got null in getDataBinder, so reaching this line means the
          // resource id was known but the root view did not carry that layout's tag. The message
          // concatenates the key, so a non-String tag appears through its toString.
          throw new IllegalArgumentException("The tag for alarmsetting_layer is invalid. Received: " + key);
        }
        // alarmsetting_marketingalarm_layout here and alarmsetting_pushalarm_layout at index 3
        // each get a class named after their screen, unlike alarmsetting_layer at index 1. The tag
        // must be exactly layout/alarmsetting_marketingalarm_layout_0, including the trailing _0.
        case 2: {
          if ("layout/alarmsetting_marketingalarm_layout_0".equals(key)) {
            return new AlarmSettingMarketingBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alarmsetting_marketingalarm_layout is invalid. Received: " + key);
        }
        // Reached for index 3 because (3 - 1) / 50 is 0. AlarmSettingPushBinding is constructed as
        // a plain Binding class with no Impl suffix, the same as index 2.
        case 3: {
          if ("layout/alarmsetting_pushalarm_layout_0".equals(key)) {
            return new AlarmSettingPushBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alarmsetting_pushalarm_layout is invalid. Received: " + key);
        }
        // banner_expand_item is bound by RoundRectImageBinding, whose name does not follow the
        // layout. RoundImageBinding at index 61 is a different class, used for
        // home_module_event_pager_item, and the two are easy to mix up.
        case 4: {
          if ("layout/banner_expand_item_0".equals(key)) {
            return new RoundRectImageBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_expand_item is invalid. Received: " + key);
        }
        // btn_fold_layout gets FoldLayoutBinding. A view carrying another layout's tag makes this
        // case throw, even if that other layout is valid at its own index.
        case 5: {
          if ("layout/btn_fold_layout_0".equals(key)) {
            return new FoldLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for btn_fold_layout is invalid. Received: " + key);
        }
        // calendar_day_item and calendar_item at index 7 both use Impl classes named after their
        // layouts. CalendarHolderBindingImpl at index 23 and CalendarMonthBinding at index 87
        // belong to date_list_item and home_schedule_monthofweek_item.
        case 6: {
          if ("layout/calendar_day_item_0".equals(key)) {
            return new CalendarDayItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day_item is invalid. Received: " + key);
        }
        // calendar_item shares the calendar_ prefix with index 6. Because equals compares whole
        // strings, the tag layout/calendar_day_item_0 never satisfies this case.
        case 7: {
          if ("layout/calendar_item_0".equals(key)) {
            return new CalendarItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_item is invalid. Received: " + key);
        }
        // cheer_talk_item and cheer_team_item at index 9 differ by one word in layout name, tag
        // and class. Copying one case to make the other requires all three to change together, or
        // the tag check throws for every view.
        case 8: {
          if ("layout/cheer_talk_item_0".equals(key)) {
            return new CheerTalkItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cheer_talk_item is invalid. Received: " + key);
        }
        // CheerTeamItemBindingImpl binds only this list item. The home cheer-team layouts at
        // indices 51 to 54 use classes with other names.
        case 9: {
          if ("layout/cheer_team_item_0".equals(key)) {
            return new CheerTeamItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cheer_team_item is invalid. Received: " + key);
        }
        // cheertalkview has no underscores, so its tag is layout/cheertalkview_0. The Impl class
        // capitalises only the first letter of that word.
        case 10: {
          if ("layout/cheertalkview_0".equals(key)) {
            return new CheertalkviewBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cheertalkview is invalid. Received: " + key);
        }
        // cheerteamsetting_layer is bound by SimpleConstraintBinding, a name unrelated to the
        // layout. The _layout and _pager_item variants that follow use cheerteamsetting classes.
        case 11: {
          if ("layout/cheerteamsetting_layer_0".equals(key)) {
            return new SimpleConstraintBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cheerteamsetting_layer is invalid. Received: " + key);
        }
        // Indices 12 and 13 use CheerteamsettingLayoutBindingImpl and
        // CheerteamsettingPagerItemBindingImpl, which sit next to each other. Swapping them compiles
        // without complaint but attaches the wrong binding to each layout.
        case 12: {
          if ("layout/cheerteamsetting_layout_0".equals(key)) {
            return new CheerteamsettingLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cheerteamsetting_layout is invalid. Received: " + key);
        }
        // cheerteamsetting_pager_item takes CheerteamsettingPagerItemBindingImpl, the partner of
        // index 12's class. Keep the two in step if either layout changes.
        case 13: {
          if ("layout/cheerteamsetting_pager_item_0".equals(key)) {
            return new CheerteamsettingPagerItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cheerteamsetting_pager_item is invalid. Received: " + key);
        }
        // common_error_layout uses ErrorLayoutBinding, while error_activity_layout at index 27
        // uses ErrorActivityBinding. The two error classes are distinct and cannot be swapped.
        case 14: {
          if ("layout/common_error_layout_0".equals(key)) {
            return new ErrorLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_error_layout is invalid. Received: " + key);
        }
        // common_tab_item is bound by ItemImageBinding. The class name mentions an image, not a
        // tab, so look this layout up by its case label when changing it.
        case 15: {
          if ("layout/common_tab_item_0".equals(key)) {
            return new ItemImageBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_tab_item is invalid. Received: " + key);
        }
        // syrotec_layer gets ContainerLayoutBinding. ContainerBinding at index 109 and
        // ContainerBindingImpl at index 114 are separate classes, for main_activity_layout and
        // matchdetail_layer.
        case 16: {
          if ("layout/syrotec_layer_0".equals(key)) {
            return new ContainerLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for syrotec_layer is invalid. Received: " + key);
        }
        // syrotec_layout uses SyrotecLayoutBindingImpl, with a lower-case t. syrotec_list_item at
        // index 18 uses SyroTecItemBinding, with a capital T. Both spellings exist as separate
        // classes.
        case 17: {
          if ("layout/syrotec_layout_0".equals(key)) {
            return new SyrotecLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for syrotec_layout is invalid. Received: " + key);
        }
        // syrotec_list_item is bound by SyroTecItemBinding. HomeModuleSyroTecListItemBinding at
        // index 56 serves a different list-item layout.
        case 18: {
          if ("layout/syrotec_list_item_0".equals(key)) {
            return new SyroTecItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for syrotec_list_item is invalid. Received: " + key);
        }
        // syrotec_select_item takes SyrotecSelectItemBindingImpl, a ZaltaRelItemBinding. Index 166
        // takes ZaltaRelItemBindingImpl for a different layout, so the two must not be swapped.
        case 19: {
          if ("layout/syrotec_select_item_0".equals(key)) {
            return new SyrotecSelectItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for syrotec_select_item is invalid. Received: " + key);
        }
        // evleza_layer is paired with ExoOptionPopupHeaderBinding. The class name points at
        // another screen, but this case alone decides what a caller of evleza_layer
        // receives.
        case 20: {
          if ("layout/evleza_layer_0".equals(key)) {
            return new ExoOptionPopupHeaderBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for evleza_layer is invalid. Received: " + key);
        }
        // evleza_layout uses EvlezaLayoutBindingImpl, and evleza_pager_item at index 22 uses
        // EvleZaPagerBindingImpl. The capital Z in the second name is part of that class name.
        case 21: {
          if ("layout/evleza_layout_0".equals(key)) {
            return new EvlezaLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for evleza_layout is invalid. Received: " + key);
        }
        // The pager item's tag ends in pager_item_0, while its class drops the Item word. Matching
        // on the class name alone will not find the layout.
        case 22: {
          if ("layout/evleza_pager_item_0".equals(key)) {
            return new EvleZaPagerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for evleza_pager_item is invalid. Received: " + key);
        }
        // date_list_item is bound by CalendarHolderBindingImpl, so a search for a date-named class
        // will not find it. The case label is the only link.
        case 23: {
          if ("layout/date_list_item_0".equals(key)) {
            return new CalendarHolderBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for date_list_item is invalid. Received: " + key);
        }
        // dialog_loadinglayout has no underscore between loading and layout, and it takes
        // DialogLoadingSwipeBinding. The tag string must keep that exact spelling.
        case 24: {
          if ("layout/dialog_loadinglayout_0".equals(key)) {
            return new DialogLoadingSwipeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loadinglayout is invalid. Received: " + key);
        }
        case 25: {
          if ("layout/divider_item_0".equals(key)) {
            return new DividerItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for divider_item is invalid. Received: " + key);
        }
        // dummy_item is bound by LayoutOnlyBindingImpl. The tag check still applies, so even this
        // layout needs layout/dummy_item_0 on its root.
        case 26: {
          if ("layout/dummy_item_0".equals(key)) {
            return new LayoutOnlyBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dummy_item is invalid. Received: " + key);
        }
        // error_activity_layout takes ErrorActivityBinding. A view from common_error_layout looked
        // up with this layout's resource id throws here rather than being bound.
        case 27: {
          if ("layout/error_activity_layout_0".equals(key)) {
            return new ErrorActivityBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_activity_layout is invalid. Received: " + key);
        }
        // event_item_layout is bound by ItemSectionBinding, and event_pager_item at index 29 by
        // EventPagerBinding. Only the second follows its layout name.
        case 28: {
          if ("layout/event_item_layout_0".equals(key)) {
            return new ItemSectionBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_item_layout is invalid. Received: " + key);
        }
        // event_pager_item is a different layout from home_module_event_pager_item at index 61,
        // and the two use unrelated classes.
        case 29: {
          if ("layout/event_pager_item_0".equals(key)) {
            return new EventPagerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_pager_item is invalid. Received: " + key);
        }
        // exoplayer_controller_layout gets ExoPlayerControllerBindingImpl, and
        // exoplayer_custom_controller at index 31 gets ExoControllerBinding. The controller
        // classes are separate, so a change to one layout affects only its own binding.
        case 30: {
          if ("layout/exoplayer_controller_layout_0".equals(key)) {
            return new ExoPlayerControllerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exoplayer_controller_layout is invalid. Received: " + key);
        }
        case 31: {
          if ("layout/exoplayer_custom_controller_0".equals(key)) {
            return new ExoControllerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exoplayer_custom_controller is invalid. Received: " + key);
        }
        // exoplayer_option_popup uses ExoPlayerOptionPopupBindingImpl, and its list item at index
        // 33 uses ExoOptionPopupListItemBinding. The header class from the same family is used at
        // index 20 by evleza_layer, not by this popup.
        case 32: {
          if ("layout/exoplayer_option_popup_0".equals(key)) {
            return new ExoPlayerOptionPopupBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exoplayer_option_popup is invalid. Received: " + key);
        }
        // The list item's class drops the Player word that the popup's class at index 32 keeps.
        // The tag still spells out exoplayer_option_popup_list_item in full.
        case 33: {
          if ("layout/exoplayer_option_popup_list_item_0".equals(key)) {
            return new ExoOptionPopupListItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exoplayer_option_popup_list_item is invalid. Received: " + key);
        }
        // externalvideo_layer takes ConstraintRootBinding, and externalvideo_layout at index 35
        // takes ExternalVideoBinding. Several screens here follow the same split, where the _layer
        // layout gets a generically named class and the _layout gets a screen-named one.
        case 34: {
          if ("layout/externalvideo_layer_0".equals(key)) {
            return new ConstraintRootBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for externalvideo_layer is invalid. Received: " + key);
        }
        case 35: {
          if ("layout/externalvideo_layout_0".equals(key)) {
            return new ExternalVideoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for externalvideo_layout is invalid. Received: " + key);
        }
        // valrarex_layer takes ConstraintContainerBindingImpl, an Impl class with a generic name.
        // valrarex_layout at index 37 takes ValrarexLayoutBindingImpl.
        case 36: {
          if ("layout/valrarex_layer_0".equals(key)) {
            return new ConstraintContainerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for valrarex_layer is invalid. Received: " + key);
        }
        case 37: {
          if ("layout/valrarex_layout_0".equals(key)) {
            return new ValrarexLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for valrarex_layout is invalid. Received: " + key);
        }
        // faq_item_layout uses FaqItemBinding, and faq_pager_item at index 39 uses
        // FaqPagerBindingImpl. mypage_faq_layout and mypage_faq_detail_layout, at indices 127 and
        // 126, have their own classes.
        case 38: {
          if ("layout/faq_item_layout_0".equals(key)) {
            return new FaqItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_layout is invalid. Received: " + key);
        }
        case 39: {
          if ("layout/faq_pager_item_0".equals(key)) {
            return new FaqPagerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_pager_item is invalid. Received: " + key);
        }
        // footer_bottomlink_layout gets FooterBottomLinkBinding, and footer_layout at index 41
        // gets FooterListBinding, whose name does not mention a layout.
        case 40: {
          if ("layout/footer_bottomlink_layout_0".equals(key)) {
            return new FooterBottomLinkBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_bottomlink_layout is invalid. Received: " + key);
        }
        case 41: {
          if ("layout/footer_layout_0".equals(key)) {
            return new FooterListBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_layout is invalid. Received: " + key);
        }
        // footer_link_item is bound by NewsItemBinding. news_item at index 149 takes
        // NewsItemBinding3, and home_module_news_default at index 67 takes ItemNewsBinding, so
        // three similarly named classes serve three unrelated layouts.
        case 42: {
          if ("layout/footer_link_item_0".equals(key)) {
            return new NewsItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_link_item is invalid. Received: " + key);
        }
        // footer_notice_item here and footer_notice_layout at index 44 both use Impl classes named
        // after them. The item comes before the layout in index order.
        case 43: {
          if ("layout/footer_notice_item_0".equals(key)) {
            return new FooterNoticeItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_notice_item is invalid. Received: " + key);
        }
        case 44: {
          if ("layout/footer_notice_layout_0".equals(key)) {
            return new FooterNoticeLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_notice_layout is invalid. Received: " + key);
        }
        // globalhome_banner_item gets GlobalHomeBannerImageItemBinding. The popup form,
        // popupdialog_globalhome_banner at index 169, takes PopupGlobalBannerBinding.
        case 45: {
          if ("layout/globalhome_banner_item_0".equals(key)) {
            return new GlobalHomeBannerImageItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for globalhome_banner_item is invalid. Received: " + key);
        }
        // globalhome_teamsubscription_item is bound by AlmeLioPopupBinding, while
        // popupdialog_globalhome_teamsubscription_banner at index 170 takes
        // TeamSubscriptionBannerBinding. The names cross over, so go by the case.
        case 46: {
          if ("layout/globalhome_teamsubscription_item_0".equals(key)) {
            return new AlmeLioPopupBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for globalhome_teamsubscription_item is invalid. Received: " + key);
        }
        // home_globalhome_layout takes HomeGlobalhomeLayoutBindingImpl, with a lower-case h in
        // Globalhome. That matches the layout name rather than the GlobalHome spelling used at
        // index 45.
        case 47: {
          if ("layout/home_globalhome_layout_0".equals(key)) {
            return new HomeGlobalhomeLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_globalhome_layout is invalid. Received: " + key);
        }
        // home_layer takes HomeLayerBindingImpl, one of the few _layer layouts whose class follows
        // its name.
        case 48: {
          if ("layout/home_layer_0".equals(key)) {
            return new HomeLayerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_layer is invalid. Received: " + key);
        }
        // home_module_banner is bound by NewsTitleItemBindingImpl, and home_module_banner_expand
        // at index 50 by VodTitleViewBinding. Neither class name mentions a banner.
        case 49: {
          if ("layout/home_module_banner_0".equals(key)) {
            return new NewsTitleItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_banner is invalid. Received: " + key);
        }
        // Index 50 is the last of this group: (50 - 1) / 50 is 0, while 51 gives 1 and goes to
        // createSecondBindings. A case added here with a label above 50 would never be reached,
        // because getDataBinder would route that index elsewhere.
        case 50: {
          if ("layout/home_module_banner_expand_0".equals(key)) {
            return new VodTitleViewBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_banner_expand is invalid. Received: " + key);
        }
      }
    // getDataBinder sends only ids 1 to 50 here, and each of those has a case above. Through that
    // route this null is not reached.
    return null;
  }

  /**
   * Handles indices 51 to 100, for which (id - 1) / 50 is 1. For example, 51 gives 50 / 50 = 1 and
   * 100 gives 99 / 50 = 1. The contract is the same as createFirstBindings: one accepted tag per
   * case, IllegalArgumentException otherwise, and null only for an id without a case.
   */
  private final ViewDataBinding createSecondBindings(DataBindingComponent dataBindingComponent,
      View view, int id, Object key) {
    switch (id) {
        // home_module_cheer_team takes HomeModuleBrimeNixBinding, and
        // home_module_cheer_team_type_solo_item at index 54 takes ItemBrimeNixBinding. The
        // cheer_team layouts in this group are bound by BrimeNix-named classes, not by
        // CheerTeamItemBindingImpl from index 9.
        case 51: {
          if ("layout/home_module_cheer_team_0".equals(key)) {
            return new HomeModuleBrimeNixBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_cheer_team is invalid. Received: " + key);
        }
        // home_module_cheer_team_global_item gets MorePlusLayoutBindingImpl, while
        // mypage_team_subscribe_none_item at index 139 gets MorePlusLayoutBinding without the Impl
        // suffix. They are separate classes and must not be swapped.
        case 52: {
          if ("layout/home_module_cheer_team_global_item_0".equals(key)) {
            return new MorePlusLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_cheer_team_global_item is invalid. Received: " + key);
        }
        // home_module_cheer_team_type_item is bound by RankItemBinding, a name unrelated to the
        // layout. The team-rank module layouts at indices 75 to 77 use their own classes.
        case 53: {
          if ("layout/home_module_cheer_team_type_item_0".equals(key)) {
            return new RankItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_cheer_team_type_item is invalid. Received: " + key);
        }
        // The solo item differs from index 53 only by the _solo part of its tag. The two views
        // cannot be bound with each other's class, because each case accepts only its own tag.
        case 54: {
          if ("layout/home_module_cheer_team_type_solo_item_0".equals(key)) {
            return new ItemBrimeNixBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_cheer_team_type_solo_item is invalid. Received: " + key);
        }
        // home_module_syrotec_list and its list item at index 56 use HomeModuleSyroTecBinding and
        // HomeModuleSyroTecListItemBinding, both with the capital-T spelling.
        case 55: {
          if ("layout/home_module_syrotec_list_0".equals(key)) {
            return new HomeModuleSyroTecBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_syrotec_list is invalid. Received: " + key);
        }
        case 56: {
          if ("layout/home_module_syrotec_list_item_0".equals(key)) {
            return new HomeModuleSyroTecListItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_syrotec_list_item is invalid. Received: " + key);
        }
        // home_module_syrotec_name_item is bound by BadgeTextBinding, whose name gives no hint of
        // this layout.
        case 57: {
          if ("layout/home_module_syrotec_name_item_0".equals(key)) {
            return new BadgeTextBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_syrotec_name_item is invalid. Received: " + key);
        }
        // home_module_syrotec_photo gets SyroTecPhotoBinding, without the HomeModule prefix that
        // its neighbours at indices 55 and 56 carry.
        case 58: {
          if ("layout/home_module_syrotec_photo_0".equals(key)) {
            return new SyroTecPhotoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_syrotec_photo is invalid. Received: " + key);
        }
        // home_module_syrotec_video returns HomeModuleVideoBinding. home_module_video_one
        // and home_module_video_two, at 78 and 80, use their own classes, so a change to one does
        // not carry over to the others.
        case 59: {
          if ("layout/home_module_syrotec_video_0".equals(key)) {
            return new HomeModuleVideoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_syrotec_video is invalid. Received: " + key);
        }
        // home_module_event takes HomeModuleEventBindingImpl, but its pager item at index 61 takes
        // RoundImageBinding, not an event class. event_pager_item at index 29 is a different
        // layout with EventPagerBinding.
        case 60: {
          if ("layout/home_module_event_0".equals(key)) {
            return new HomeModuleEventBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_event is invalid. Received: " + key);
        }
        // home_module_event_pager_item is bound by RoundImageBinding. RoundRectImageBinding at
        // index 4 is the similarly named class for banner_expand_item.
        case 61: {
          if ("layout/home_module_event_pager_item_0".equals(key)) {
            return new RoundImageBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_event_pager_item is invalid. Received: " + key);
        }
        // home_module_live takes HomeLiveModuleBindingImpl, with the words in a different order
        // from the layout name. Its match item at index 63 takes HomeModuleLiveMatchItemBinding.
        case 62: {
          if ("layout/home_module_live_0".equals(key)) {
            return new HomeLiveModuleBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_live is invalid. Received: " + key);
        }
        case 63: {
          if ("layout/home_module_live_match_item_0".equals(key)) {
            return new HomeModuleLiveMatchItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_live_match_item is invalid. Received: " + key);
        }
        // The mix modules come in the order one, three, two, so index 65 is mix_three and index 66
        // is mix_two. home_module_mix_one takes HomeModuleMixBinding, which has no One in its
        // name.
        case 64: {
          if ("layout/home_module_mix_one_0".equals(key)) {
            return new HomeModuleMixBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_mix_one is invalid. Received: " + key);
        }
        // home_module_mix_three is the only mix module with an Impl class. mix_one and mix_two, at
        // indices 64 and 66, use plain Binding classes.
        case 65: {
          if ("layout/home_module_mix_three_0".equals(key)) {
            return new HomeModuleMixThreeBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_mix_three is invalid. Received: " + key);
        }
        case 66: {
          if ("layout/home_module_mix_two_0".equals(key)) {
            return new HomeModuleMixTwoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_mix_two is invalid. Received: " + key);
        }
        // home_module_news_default takes ItemNewsBinding, _default_one at index 68 takes
        // HomeModuleNewsBinding, and _default_two at index 69 takes
        // HomeModuleNewsDefaultTwoBindingImpl. Only the last carries its variant in the class
        // name.
        case 67: {
          if ("layout/home_module_news_default_0".equals(key)) {
            return new ItemNewsBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_news_default is invalid. Received: " + key);
        }
        case 68: {
          if ("layout/home_module_news_default_one_0".equals(key)) {
            return new HomeModuleNewsBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_news_default_one is invalid. Received: " + key);
        }
        case 69: {
          if ("layout/home_module_news_default_two_0".equals(key)) {
            return new HomeModuleNewsDefaultTwoBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_news_default_two is invalid. Received: " + key);
        }
        // home_module_news_one_line_item takes HomeModuleNewsOneLineItemBindingImpl. Index 81,
        // home_news_layout, takes HomeNewsBinding.
        case 70: {
          if ("layout/home_module_news_one_line_item_0".equals(key)) {
            return new HomeModuleNewsOneLineItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_news_one_line_item is invalid. Received: " + key);
        }
        // home_module_schedule_all takes ScheduleAllBinding. Index 189, scheduleall_layout, takes
        // ScheduleallLayoutBindingImpl. Keep each class with its own layout.
        case 71: {
          if ("layout/home_module_schedule_all_0".equals(key)) {
            return new ScheduleAllBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_schedule_all is invalid. Received: " + key);
        }
        // home_module_schedule_all_match_item_holder takes HomeModuleScheduleAllMatchItemBinding,
        // which drops the Holder word. The sort holder at index 73 takes TabItemIncludeBinding, a
        // name unrelated to sorting.
        case 72: {
          if ("layout/home_module_schedule_all_match_item_holder_0".equals(key)) {
            return new HomeModuleScheduleAllMatchItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_schedule_all_match_item_holder is invalid. Received: " + key);
        }
        case 73: {
          if ("layout/home_module_schedule_all_sort_item_holder_0".equals(key)) {
            return new TabItemIncludeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_schedule_all_sort_item_holder is invalid. Received: " + key);
        }
        // SportsGatherModuleBinding drops the home_module prefix and moves the Module word to the
        // end. The tag keeps the layout name exactly, underscores included.
        case 74: {
          if ("layout/home_module_sports_gather_0".equals(key)) {
            return new SportsGatherModuleBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_sports_gather is invalid. Received: " + key);
        }
        // The team-rank module spans indices 75 to 77. The module takes
        // HomeTeamRankModuleBindingImpl, its item takes ModuleTeamRankItemBinding, and its title
        // takes ModuleTeamRankTitleBinding.
        case 75: {
          if ("layout/home_module_teamrank_one_0".equals(key)) {
            return new HomeTeamRankModuleBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_teamrank_one is invalid. Received: " + key);
        }
        case 76: {
          if ("layout/home_module_teamrank_one_item_0".equals(key)) {
            return new ModuleTeamRankItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_teamrank_one_item is invalid. Received: " + key);
        }
        case 77: {
          if ("layout/home_module_teamrank_one_title_0".equals(key)) {
            return new ModuleTeamRankTitleBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_teamrank_one_title is invalid. Received: " + key);
        }
        // home_module_video_one takes HomeVideoOneBinding, and its item at index 79 takes
        // HomeModuleVideoOneItemBinding. The container's class drops the Module word that the
        // item's class keeps.
        case 78: {
          if ("layout/home_module_video_one_0".equals(key)) {
            return new HomeVideoOneBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_video_one is invalid. Received: " + key);
        }
        case 79: {
          if ("layout/home_module_video_one_item_0".equals(key)) {
            return new HomeModuleVideoOneItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_video_one_item is invalid. Received: " + key);
        }
        // home_module_video_two takes HomeModuleVideoTwoBinding, which keeps the Module word that
        // index 78 drops. There is no separate item layout for the two-video module in this table.
        case 80: {
          if ("layout/home_module_video_two_0".equals(key)) {
            return new HomeModuleVideoTwoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_module_video_two is invalid. Received: " + key);
        }
        // home_news_layout takes HomeNewsBinding. That class is distinct from
        // HomeModuleNewsBinding at index 68, so a change to one news screen does not carry over to
        // the other.
        case 81: {
          if ("layout/home_news_layout_0".equals(key)) {
            return new HomeNewsBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_news_layout is invalid. Received: " + key);
        }
        // home_newupdate_layout takes HomeNewUpdateBinding. The capital U appears only in the
        // class name, and the tag stays lower case.
        case 82: {
          if ("layout/home_newupdate_layout_0".equals(key)) {
            return new HomeNewUpdateBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_newupdate_layout is invalid. Received: " + key);
        }
        // home_page_item is served by DividerBinding, while divider_item at index 25 uses
        // DividerItemBindingImpl. The names cross over, so go by the case, not the class name.
        case 83: {
          if ("layout/home_page_item_0".equals(key)) {
            return new DividerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item is invalid. Received: " + key);
        }
        case 84: {
          if ("layout/home_record_layout_0".equals(key)) {
            return new HomeRecordBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_record_layout is invalid. Received: " + key);
        }
        // Several schedule classes sit close together. HomeScheduleFragmentBinding here serves
        // home_schedule_layout, HomeScheduleLeagueBinding is at index 86,
        // HomeScheduleMonthBindingImpl at index 88, HomeScheduleBinding at index 89 serves
        // home_schedule_native_layout, and HomeScheduleHolderBinding at index 116 serves
        // module_small_matchinfo_layout.
        case 85: {
          if ("layout/home_schedule_layout_0".equals(key)) {
            return new HomeScheduleFragmentBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_schedule_layout is invalid. Received: " + key);
        }
        case 86: {
          if ("layout/home_schedule_league_recycler_item_0".equals(key)) {
            return new HomeScheduleLeagueBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_schedule_league_recycler_item is invalid. Received: " + key);
        }
        // home_schedule_monthofweek_item takes CalendarMonthBinding, and the recycler item at
        // index 88 takes HomeScheduleMonthBindingImpl. The two monthofweek tags differ only by the
        // recycler word.
        case 87: {
          if ("layout/home_schedule_monthofweek_item_0".equals(key)) {
            return new CalendarMonthBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_schedule_monthofweek_item is invalid. Received: " + key);
        }
        case 88: {
          if ("layout/home_schedule_monthofweek_recycler_item_0".equals(key)) {
            return new HomeScheduleMonthBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_schedule_monthofweek_recycler_item is invalid. Received: " + key);
        }
        // home_schedule_native_layout takes plain HomeScheduleBinding, not the Fragment class that
        // home_schedule_layout at index 85 uses.
        case 89: {
          if ("layout/home_schedule_native_layout_0".equals(key)) {
            return new HomeScheduleBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_schedule_native_layout is invalid. Received: " + key);
        }
        // The home_gartevex_hot layouts come in the order extend_item, layout, pager_item. The
        // extend item takes TextPairBinding, the layout takes HomeGartevexHotBinding, and the
        // pager item at index 92 takes HomeModuleTitleBinding.
        case 90: {
          if ("layout/home_gartevex_hot_extend_item_0".equals(key)) {
            return new TextPairBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_gartevex_hot_extend_item is invalid. Received: " + key);
        }
        case 91: {
          if ("layout/home_gartevex_hot_layout_0".equals(key)) {
            return new HomeGartevexHotBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_gartevex_hot_layout is invalid. Received: " + key);
        }
        case 92: {
          if ("layout/home_gartevex_hot_pager_item_0".equals(key)) {
            return new HomeModuleTitleBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_gartevex_hot_pager_item is invalid. Received: " + key);
        }
        // home_team_info_item takes HomeTeamInfoBinding, and home_team_notice_info_item at index
        // 96 takes TeamNoticeInfoBinding, without the Home prefix.
        case 93: {
          if ("layout/home_team_info_item_0".equals(key)) {
            return new HomeTeamInfoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_team_info_item is invalid. Received: " + key);
        }
        case 94: {
          if ("layout/home_team_layout_0".equals(key)) {
            return new HomeTeamBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_team_layout is invalid. Received: " + key);
        }
        // home_team_league_tab_item takes HomeTeamLeagueTabBinding. league_tab_item at index 102
        // is a different layout with LeagueTabLayoutBinding.
        case 95: {
          if ("layout/home_team_league_tab_item_0".equals(key)) {
            return new HomeTeamLeagueTabBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_team_league_tab_item is invalid. Received: " + key);
        }
        case 96: {
          if ("layout/home_team_notice_info_item_0".equals(key)) {
            return new TeamNoticeInfoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_team_notice_info_item is invalid. Received: " + key);
        }
        // The digits in home_thumb_162_97 and in home_thumb_330_185 at index 98 belong to the
        // layout names and so to the tags. HomeThumbBinding drops them, while
        // HomeThumb330185BindingImpl keeps them.
        case 97: {
          if ("layout/home_thumb_162_97_0".equals(key)) {
            return new HomeThumbBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_thumb_162_97 is invalid. Received: " + key);
        }
        case 98: {
          if ("layout/home_thumb_330_185_0".equals(key)) {
            return new HomeThumb330185BindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_thumb_330_185 is invalid. Received: " + key);
        }
        // home_typehome_layout takes plain HomeBinding. HomeBinding therefore does not belong to
        // home_layer at index 48 or to home_globalhome_layout at index 47.
        case 99: {
          if ("layout/home_typehome_layout_0".equals(key)) {
            return new HomeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_typehome_layout is invalid. Received: " + key);
        }
        // Index 100 closes this group: (100 - 1) / 50 is 1, and 101 gives 2. home_videolist_layout
        // takes ZalveRelBinding.
        case 100: {
          if ("layout/home_videolist_layout_0".equals(key)) {
            return new ZalveRelBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_videolist_layout is invalid. Received: " + key);
        }
      }
    // Only ids 51 to 100 are routed here, and each has a case, so getDataBinder does not get null
    // from this line.
    return null;
  }

  /**
   * Handles indices 101 to 150, for which (id - 1) / 50 is 2. For example, mypage_layout at index
   * 129 gives 128 / 50 = 2 in integer division. The tag-check contract is the same as in the other
   * factories.
   */
  private final ViewDataBinding createThirdBindings(DataBindingComponent dataBindingComponent,
      View view, int id, Object key) {
    switch (id) {
        // latestsearchwordholder is bound by ShortTextBindingImpl. The layout name has no
        // underscores, and the tag follows it exactly.
        case 101: {
          if ("layout/latestsearchwordholder_0".equals(key)) {
            return new ShortTextBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for latestsearchwordholder is invalid. Received: " + key);
        }
        case 102: {
          if ("layout/league_tab_item_0".equals(key)) {
            return new LeagueTabLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for league_tab_item is invalid. Received: " + key);
        }
        // The login layouts run from index 103 to 108 in the order agree, complete, dormantmember,
        // layer, layout, registernickname. login_layer at index 106 is the one with a generic
        // class, PlainLayoutBinding.
        case 103: {
          if ("layout/login_agree_layout_0".equals(key)) {
            return new LoginAgreeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_agree_layout is invalid. Received: " + key);
        }
        case 104: {
          if ("layout/login_complete_layout_0".equals(key)) {
            return new LoginCompleteBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_complete_layout is invalid. Received: " + key);
        }
        case 105: {
          if ("layout/login_dormantmember_layout_0".equals(key)) {
            return new LoginDormantMemberBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_dormantmember_layout is invalid. Received: " + key);
        }
        // PlainLayoutBinding is used only for login_layer in this table. Other _layer layouts use
        // other generic classes.
        case 106: {
          if ("layout/login_layer_0".equals(key)) {
            return new PlainLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_layer is invalid. Received: " + key);
        }
        // A root view inflated from login_layer but looked up with login_layout's resource id
        // reaches this case and throws, because its tag names the layer. The tag check catches
        // exactly this kind of mismatch.
        case 107: {
          if ("layout/login_layout_0".equals(key)) {
            return new LoginBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + key);
        }
        case 108: {
          if ("layout/login_registernickname_layout_0".equals(key)) {
            return new LoginRegisterNicknameBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_registernickname_layout is invalid. Received: " + key);
        }
        // main_activity_layout takes ContainerBinding, and matchdetail_layer at index 114 takes
        // ContainerBindingImpl. Despite the names, the Impl class is not used for this layout.
        case 109: {
          if ("layout/main_activity_layout_0".equals(key)) {
            return new ContainerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_layout is invalid. Received: " + key);
        }
        // maintab_item takes MaintabItemBindingImpl. maintenance_layer and maintenance_layout,
        // which follow, are unrelated despite the shared prefix.
        case 110: {
          if ("layout/maintab_item_0".equals(key)) {
            return new MaintabItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for maintab_item is invalid. Received: " + key);
        }
        // maintenance_layer takes SingleRootLayoutBinding, and newsdetail_layer at index 151 takes
        // SingleRootBinding. One word separates the two class names.
        case 111: {
          if ("layout/maintenance_layer_0".equals(key)) {
            return new SingleRootLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for maintenance_layer is invalid. Received: " + key);
        }
        case 112: {
          if ("layout/maintenance_layout_0".equals(key)) {
            return new MaintenanceInspectionBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for maintenance_layout is invalid. Received: " + key);
        }
        // matchdetail_channel_item is bound by HomeTabItemBinding, a home-named class on a
        // match-detail layout.
        case 113: {
          if ("layout/matchdetail_channel_item_0".equals(key)) {
            return new HomeTabItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for matchdetail_channel_item is invalid. Received: " + key);
        }
        // matchdetail_layer takes ContainerBindingImpl, and matchdetail_layout at index 115 takes
        // MatchdetailLayoutBindingImpl. Only the second class follows the screen name.
        case 114: {
          if ("layout/matchdetail_layer_0".equals(key)) {
            return new ContainerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for matchdetail_layer is invalid. Received: " + key);
        }
        case 115: {
          if ("layout/matchdetail_layout_0".equals(key)) {
            return new MatchdetailLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for matchdetail_layout is invalid. Received: " + key);
        }
        // module_small_matchinfo_layout takes HomeScheduleHolderBinding. Look for it among the
        // schedule classes, not among match classes.
        case 116: {
          if ("layout/module_small_matchinfo_layout_0".equals(key)) {
            return new HomeScheduleHolderBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_small_matchinfo_layout is invalid. Received: " + key);
        }
        // more_item takes MoreButtonBinding, and more_plus_item at index 118 takes
        // MorePlusItemBindingImpl. MorePlusBinding and MorePlusLayoutBinding, at indices 138 and
        // 139, belong to the mypage subscription items.
        case 117: {
          if ("layout/more_item_0".equals(key)) {
            return new MoreButtonBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_item is invalid. Received: " + key);
        }
        case 118: {
          if ("layout/more_plus_item_0".equals(key)) {
            return new MorePlusItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_plus_item is invalid. Received: " + key);
        }
        // The mypage layouts fill indices 119 to 144. mypage_change_email_layout and
        // mypage_change_phone_layout use plain Binding classes. mypage_changename_layout at index
        // 121, which has no underscore before name, uses an Impl.
        case 119: {
          if ("layout/mypage_change_email_layout_0".equals(key)) {
            return new MypageChangeEmailBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_change_email_layout is invalid. Received: " + key);
        }
        case 120: {
          if ("layout/mypage_change_phone_layout_0".equals(key)) {
            return new MypageChangePhoneBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_change_phone_layout is invalid. Received: " + key);
        }
        case 121: {
          if ("layout/mypage_changename_layout_0".equals(key)) {
            return new MypageChangenameLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_changename_layout is invalid. Received: " + key);
        }
        // mypage_company_layout takes CompanyMypageBinding, with the words reversed from the
        // layout name.
        case 122: {
          if ("layout/mypage_company_layout_0".equals(key)) {
            return new CompanyMypageBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_company_layout is invalid. Received: " + key);
        }
        case 123: {
          if ("layout/mypage_customer_layout_0".equals(key)) {
            return new MypageCustomerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_customer_layout is invalid. Received: " + key);
        }
        // mypage_email_layout takes MypageEmailBindingImpl. It is separate from
        // mypage_change_email_layout at index 119, which uses its own class.
        case 124: {
          if ("layout/mypage_email_layout_0".equals(key)) {
            return new MypageEmailBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_email_layout is invalid. Received: " + key);
        }
        case 125: {
          if ("layout/mypage_event_layout_0".equals(key)) {
            return new MypageEventBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_event_layout is invalid. Received: " + key);
        }
        // The FAQ detail comes before the FAQ list here. The detail is index 126 with
        // MypageFaqDetailBinding, and the list is index 127 with MypageFaqBinding.
        case 126: {
          if ("layout/mypage_faq_detail_layout_0".equals(key)) {
            return new MypageFaqDetailBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_faq_detail_layout is invalid. Received: " + key);
        }
        case 127: {
          if ("layout/mypage_faq_layout_0".equals(key)) {
            return new MypageFaqBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_faq_layout is invalid. Received: " + key);
        }
        // mypage_layer takes SimpleLayoutBinding, and mypage_layout at index 129 takes
        // MyPageBinding, with a capital P.
        case 128: {
          if ("layout/mypage_layer_0".equals(key)) {
            return new SimpleLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_layer is invalid. Received: " + key);
        }
        case 129: {
          if ("layout/mypage_layout_0".equals(key)) {
            return new MyPageBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_layout is invalid. Received: " + key);
        }
        // mypage_notice_detail_layout takes NoticeDetailBinding, without the Mypage prefix that
        // the notice list's class keeps at index 131. notice_item_layout at index 152 uses
        // NoticeItemBinding.
        case 130: {
          if ("layout/mypage_notice_detail_layout_0".equals(key)) {
            return new NoticeDetailBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_notice_detail_layout is invalid. Received: " + key);
        }
        case 131: {
          if ("layout/mypage_notice_layout_0".equals(key)) {
            return new MypageNoticeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_notice_layout is invalid. Received: " + key);
        }
        // mypage_oversea_agreement has no _layout suffix, so its tag ends in agreement_0.
        case 132: {
          if ("layout/mypage_oversea_agreement_0".equals(key)) {
            return new MypageOverseaAgreementBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_oversea_agreement is invalid. Received: " + key);
        }
        case 133: {
          if ("layout/mypage_policy_layout_0".equals(key)) {
            return new MypagePolicyBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_policy_layout is invalid. Received: " + key);
        }
        case 134: {
          if ("layout/mypage_profile_layout_0".equals(key)) {
            return new MypageProfileLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_profile_layout is invalid. Received: " + key);
        }
        // mypage_setting_layout takes MypageSettingBinding. The start-page setting screens at
        // indices 136 and 137 have separate classes.
        case 135: {
          if ("layout/mypage_setting_layout_0".equals(key)) {
            return new MypageSettingBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_setting_layout is invalid. Received: " + key);
        }
        // MypageSettingStartpageBinding here and MypageSettingStartPageBindingImpl at index 137
        // differ only in the case of one letter P. The item takes the first and the layout takes
        // the second, and an auto-completed name can easily pick the wrong one.
        case 136: {
          if ("layout/mypage_settingstartpage_item_0".equals(key)) {
            return new MypageSettingStartpageBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_settingstartpage_item is invalid. Received: " + key);
        }
        case 137: {
          if ("layout/mypage_settingstartpage_layout_0".equals(key)) {
            return new MypageSettingStartPageBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_settingstartpage_layout is invalid. Received: " + key);
        }
        // mypage_team_subscribe_item takes MorePlusBinding, and the none item at index 139 takes
        // MorePlusLayoutBinding.
        case 138: {
          if ("layout/mypage_team_subscribe_item_0".equals(key)) {
            return new MorePlusBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_team_subscribe_item is invalid. Received: " + key);
        }
        case 139: {
          if ("layout/mypage_team_subscribe_none_item_0".equals(key)) {
            return new MorePlusLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_team_subscribe_none_item is invalid. Received: " + key);
        }
        // The withdraw layouts at indices 140 to 142 take MypageWithdrawConfirmBinding,
        // WithdrawMemoBinding and WithdrawReasonBinding. Only the first keeps the Mypage prefix.
        case 140: {
          if ("layout/mypage_withdraw_confirm_layout_0".equals(key)) {
            return new MypageWithdrawConfirmBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_withdraw_confirm_layout is invalid. Received: " + key);
        }
        case 141: {
          if ("layout/mypage_withdraw_memo_layout_0".equals(key)) {
            return new WithdrawMemoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_withdraw_memo_layout is invalid. Received: " + key);
        }
        case 142: {
          if ("layout/mypage_withdraw_reason_layout_0".equals(key)) {
            return new WithdrawReasonBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypage_withdraw_reason_layout is invalid. Received: " + key);
        }
        // mypageopenlicense and mypagestartpagetooltippopupitem at index 144 have no underscores,
        // so each tag is one long word plus _0. The tooltip item takes SizedTextBinding.
        case 143: {
          if ("layout/mypageopenlicense_0".equals(key)) {
            return new OpenLicenseBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypageopenlicense is invalid. Received: " + key);
        }
        case 144: {
          if ("layout/mypagestartpagetooltippopupitem_0".equals(key)) {
            return new SizedTextBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mypagestartpagetooltippopupitem is invalid. Received: " + key);
        }
        // news_detail_layout takes NewsDetailBinding. newsdetail_layer at index 151, without the
        // underscore, is a separate layout with SingleRootBinding.
        case 145: {
          if ("layout/news_detail_layout_0".equals(key)) {
            return new NewsDetailBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_layout is invalid. Received: " + key);
        }
        // news_empty_item takes AlarmSettingHeaderBinding. Several AlarmSetting classes serve
        // non-alarm layouts: AlarmSettingDividerBinding at index 159, AlarmSettingInputBinding at
        // index 172 and AlarmSettingRowBinding at index 198.
        case 146: {
          if ("layout/news_empty_item_0".equals(key)) {
            return new AlarmSettingHeaderBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_empty_item is invalid. Received: " + key);
        }
        // news_exceptionphoto_item takes NewsExceptionPhotoBinding. The tag runs exception and
        // photo together, while the class capitalises each word.
        case 147: {
          if ("layout/news_exceptionphoto_item_0".equals(key)) {
            return new NewsExceptionPhotoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_exceptionphoto_item is invalid. Received: " + key);
        }
        // news_infomation_item keeps the spelling infomation in both its tag and its class,
        // NewsInfomationBinding. schedule_infomation_item at index 185 keeps it in the tag, but
        // its class is ScheduleInfoBinding.
        case 148: {
          if ("layout/news_infomation_item_0".equals(key)) {
            return new NewsInfomationBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_infomation_item is invalid. Received: " + key);
        }
        // news_item takes NewsItemBinding3, while NewsItemBinding at index 42 belongs to
        // footer_link_item.
        case 149: {
          if ("layout/news_item_0".equals(key)) {
            return new NewsItemBinding3(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + key);
        }
        // Index 150 closes the third group: (150 - 1) / 50 is 2, and 151 gives 3.
        // news_sorttype_item takes NewsSortTypeBindingImpl, and videolist_sorttype_item at index
        // 215 uses a separate class.
        case 150: {
          if ("layout/news_sorttype_item_0".equals(key)) {
            return new NewsSortTypeBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_sorttype_item is invalid. Received: " + key);
        }
      }
    // Only ids 101 to 150 arrive here, and each has a case, so getDataBinder does not get null
    // from this line.
    return null;
  }

  /**
   * Handles indices 151 to 200, for which (id - 1) / 50 is 3. For example, poll_layer at index 159
   * gives 158 / 50 = 3. The tag-check contract is the same as in the other factories.
   */
  private final ViewDataBinding createFourthBindings(DataBindingComponent dataBindingComponent,
      View view, int id, Object key) {
    switch (id) {
        // newsdetail_layer takes SingleRootBinding. Its neighbour by name, news_detail_layout, is
        // at index 145 in the previous group.
        case 151: {
          if ("layout/newsdetail_layer_0".equals(key)) {
            return new SingleRootBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for newsdetail_layer is invalid. Received: " + key);
        }
        case 152: {
          // notice_item_layout takes NoticeItemBinding. The mypage notice screens at indices 130
          // and 131 use different classes.
          if ("layout/notice_item_layout_0".equals(key)) {
            return new NoticeItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_item_layout is invalid. Received: " + key);
        }
        // page_web_view_sample uses WebViewBinding. ui_webview_layout at index 206 uses
        // UiWebviewLayoutBindingImpl.
        case 153: {
          if ("layout/page_web_view_sample_0".equals(key)) {
            return new WebViewBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_web_view_sample is invalid. Received: " + key);
        }
        // photo_bot_grid_layout takes PhotoBotGridLayoutBinding, and photo_top_grid_layout at
        // index 155 takes an Impl class. The two grids do not share a binding.
        case 154: {
          if ("layout/photo_bot_grid_layout_0".equals(key)) {
            return new PhotoBotGridLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_bot_grid_layout is invalid. Received: " + key);
        }
        case 155: {
          if ("layout/photo_top_grid_layout_0".equals(key)) {
            return new PhotoTopGridLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_top_grid_layout is invalid. Received: " + key);
        }
        // playersetting_layer takes PlayersettingLayerBindingImpl, a PlayerSettingLayerBinding.
        case 156: {
          if ("layout/playersetting_layer_0".equals(key)) {
            return new PlayersettingLayerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playersetting_layer is invalid. Received: " + key);
        }
        // playersetting_layout takes PlayerSettingBinding, with a capital S. Its layer at index
        // 156 uses the lower-case Playersetting spelling.
        case 157: {
          if ("layout/playersetting_layout_0".equals(key)) {
            return new PlayerSettingBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playersetting_layout is invalid. Received: " + key);
        }
        // The poll layouts run from index 158 to 162. poll_layer at index 159 takes
        // AlarmSettingDividerBinding, and the others use poll-named classes.
        case 158: {
          if ("layout/poll_common_holder_item_0".equals(key)) {
            return new PollCommonHolderItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poll_common_holder_item is invalid. Received: " + key);
        }
        case 159: {
          if ("layout/poll_layer_0".equals(key)) {
            return new AlarmSettingDividerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poll_layer is invalid. Received: " + key);
        }
        case 160: {
          if ("layout/poll_pager_item_0".equals(key)) {
            return new PollPagerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poll_pager_item is invalid. Received: " + key);
        }
        case 161: {
          if ("layout/polldetail_layout_0".equals(key)) {
            return new PollDetailBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for polldetail_layout is invalid. Received: " + key);
        }
        // polllist_layout has three l's where poll and list meet, and the tag must match that
        // spelling exactly.
        case 162: {
          if ("layout/polllist_layout_0".equals(key)) {
            return new PollListBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for polllist_layout is invalid. Received: " + key);
        }
        // popupcalendar takes PopupCalendarBindingImpl. It is the only layout name here that
        // starts with popup but not with popupdialog_.
        case 163: {
          if ("layout/popupcalendar_0".equals(key)) {
            return new PopupCalendarBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupcalendar is invalid. Received: " + key);
        }
        // The popupdialog layouts fill indices 164 to 180, and popupdialog_alarmsetting is the
        // first of them.
        case 164: {
          if ("layout/popupdialog_alarmsetting_0".equals(key)) {
            return new PopupAlarmSettingBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_alarmsetting is invalid. Received: " + key);
        }
        // popupdialog_syrotec_select takes PopupZaltaRelBinding, and its item at index 166 takes
        // ZaltaRelItemBindingImpl, so the Zalta-named classes go with the syrotec select popup
        // here.
        case 165: {
          if ("layout/popupdialog_syrotec_select_0".equals(key)) {
            return new PopupZaltaRelBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_syrotec_select is invalid. Received: " + key);
        }
        // popupdialog_syrotec_select_item takes ZaltaRelItemBindingImpl. Index 19
        // takes SyrotecSelectItemBindingImpl for a different layout.
        case 166: {
          if ("layout/popupdialog_syrotec_select_item_0".equals(key)) {
            return new ZaltaRelItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_syrotec_select_item is invalid. Received: " + key);
        }
        // Index order does not follow name order here: popupdialog_datause_alert comes after
        // popupdialog_syrotec_select_item. Read indices from the static table rather than deriving
        // them from names.
        case 167: {
          if ("layout/popupdialog_datause_alert_0".equals(key)) {
            return new DataUseAlertBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_datause_alert is invalid. Received: " + key);
        }
        // popupdialog_endbanner takes PopupdialogEndbannerBinding, with a lower-case d in dialog,
        // unlike the PopupDialog spelling of indices 171 and 179.
        case 168: {
          if ("layout/popupdialog_endbanner_0".equals(key)) {
            return new PopupdialogEndbannerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_endbanner is invalid. Received: " + key);
        }
        case 169: {
          if ("layout/popupdialog_globalhome_banner_0".equals(key)) {
            return new PopupGlobalBannerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_globalhome_banner is invalid. Received: " + key);
        }
        case 170: {
          if ("layout/popupdialog_globalhome_teamsubscription_banner_0".equals(key)) {
            return new TeamSubscriptionBannerBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_globalhome_teamsubscription_banner is invalid. Received: " + key);
        }
        // popupdialog_info takes PopupDialogInfoBinding, and popupdialog_inputtext at index 172
        // takes AlarmSettingInputBinding.
        case 171: {
          if ("layout/popupdialog_info_0".equals(key)) {
            return new PopupDialogInfoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_info is invalid. Received: " + key);
        }
        case 172: {
          if ("layout/popupdialog_inputtext_0".equals(key)) {
            return new AlarmSettingInputBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_inputtext is invalid. Received: " + key);
        }
        case 173: {
          if ("layout/popupdialog_kakaologintype_0".equals(key)) {
            return new KakaoLoginDialogBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_kakaologintype is invalid. Received: " + key);
        }
        // popupdialog_night_push_popup repeats popup at the end of its name. The tag must carry
        // both occurrences.
        case 174: {
          if ("layout/popupdialog_night_push_popup_0".equals(key)) {
            return new PopupNightPushBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_night_push_popup is invalid. Received: " + key);
        }
        // popupdialog_report_talk takes ReportTalkDialogBinding, with the words of the layout name
        // in a different order in the class.
        case 175: {
          if ("layout/popupdialog_report_talk_0".equals(key)) {
            return new ReportTalkDialogBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_report_talk is invalid. Received: " + key);
        }
        case 176: {
          if ("layout/popupdialog_request_marketing_0".equals(key)) {
            return new PopupRequestMarketingBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_request_marketing is invalid. Received: " + key);
        }
        // popupdialog_restriction takes PopupRestrictionBinding. The popupdialog_cylalia layout
        // that follows comes after it in index order, even though it comes before it by name.
        case 177: {
          if ("layout/popupdialog_restriction_0".equals(key)) {
            return new PopupRestrictionBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_restriction is invalid. Received: " + key);
        }
        // popupdialog_cylalia keeps the spellings cylalia in its tag and CylaLia in its class.
        case 178: {
          if ("layout/popupdialog_cylalia_0".equals(key)) {
            return new PopupCylaLiaBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_cylalia is invalid. Received: " + key);
        }
        // popupdialog_yes takes PopupDialogYesBindingImpl, and popupdialog_yes_no at index 180
        // takes YesNoDialogBinding. equals compares whole strings, so layout/popupdialog_yes_no_0
        // never matches this case even though it begins with the same characters.
        case 179: {
          if ("layout/popupdialog_yes_0".equals(key)) {
            return new PopupDialogYesBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_yes is invalid. Received: " + key);
        }
        case 180: {
          if ("layout/popupdialog_yes_no_0".equals(key)) {
            return new YesNoDialogBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupdialog_yes_no is invalid. Received: " + key);
        }
        // reagreement_layer takes ReagreementLayerBindingImpl, and reagreement_private_layout at
        // index 182 takes ReAgreementPrivateBinding, with a capital A only in the second.
        case 181: {
          if ("layout/reagreement_layer_0".equals(key)) {
            return new ReagreementLayerBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reagreement_layer is invalid. Received: " + key);
        }
        case 182: {
          if ("layout/reagreement_private_layout_0".equals(key)) {
            return new ReAgreementPrivateBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reagreement_private_layout is invalid. Received: " + key);
        }
        // The schedule item layouts run from index 183 to 188. schedule_empty_item at index 184
        // takes SimpleTextBinding, and schedule_layer at index 186 takes EmptyLayoutBinding, so
        // the empty item is not the one bound by the Empty class.
        case 183: {
          if ("layout/schedule_dateinfo_item_0".equals(key)) {
            return new ScheduleDateInfoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_dateinfo_item is invalid. Received: " + key);
        }
        case 184: {
          if ("layout/schedule_empty_item_0".equals(key)) {
            return new SimpleTextBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_empty_item is invalid. Received: " + key);
        }
        case 185: {
          if ("layout/schedule_infomation_item_0".equals(key)) {
            return new ScheduleInfoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_infomation_item is invalid. Received: " + key);
        }
        case 186: {
          if ("layout/schedule_layer_0".equals(key)) {
            return new EmptyLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_layer is invalid. Received: " + key);
        }
        case 187: {
          if ("layout/schedule_leagueinfo_item_0".equals(key)) {
            return new ScheduleLeagueInfoBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_leagueinfo_item is invalid. Received: " + key);
        }
        // schedule_match_item takes ScheduleMatchItemBindingImpl. The home-page match items at
        // indices 63 and 72 use other classes.
        case 188: {
          if ("layout/schedule_match_item_0".equals(key)) {
            return new ScheduleMatchItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_match_item is invalid. Received: " + key);
        }
        // scheduleall_layout takes ScheduleallLayoutBindingImpl. Index 71 takes ScheduleAllBinding.
        case 189: {
          if ("layout/scheduleall_layout_0".equals(key)) {
            return new ScheduleallLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scheduleall_layout is invalid. Received: " + key);
        }
        // search_layer takes ConstraintSingleBinding, and teamdetail_layer at index 203 takes
        // ConstraintSingleAltBinding. The Alt suffix is the only difference between the class
        // names.
        case 190: {
          if ("layout/search_layer_0".equals(key)) {
            return new ConstraintSingleBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_layer is invalid. Received: " + key);
        }
        case 191: {
          if ("layout/search_layout_0".equals(key)) {
            return new SearchBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + key);
        }
        // The four search title items at indices 192 to 195 each have their own Impl class, for
        // more news, more vod, news and video.
        case 192: {
          if ("layout/search_more_news_title_item_0".equals(key)) {
            return new SearchMoreNewsTitleItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_more_news_title_item is invalid. Received: " + key);
        }
        case 193: {
          if ("layout/search_more_vod_title_item_0".equals(key)) {
            return new SearchMoreVodTitleItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_more_vod_title_item is invalid. Received: " + key);
        }
        case 194: {
          if ("layout/search_news_title_item_0".equals(key)) {
            return new SearchNewsTitleItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_news_title_item is invalid. Received: " + key);
        }
        case 195: {
          if ("layout/search_video_title_item_0".equals(key)) {
            return new SearchVideoTitleItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_video_title_item is invalid. Received: " + key);
        }
        // sort_tab_item takes SortTabBinding. The sort holder on the home schedule at index 73
        // uses TabItemIncludeBinding instead.
        case 196: {
          if ("layout/sort_tab_item_0".equals(key)) {
            return new SortTabBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sort_tab_item is invalid. Received: " + key);
        }
        // The splash layouts run from index 197 to 200. splash_activity_layout takes
        // FrameLayoutBinding and splash_layer takes AlarmSettingRowBinding. videodetail_layer at
        // index 212 takes FrameOnlyBinding, a different frame class.
        case 197: {
          if ("layout/splash_activity_layout_0".equals(key)) {
            return new FrameLayoutBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity_layout is invalid. Received: " + key);
        }
        case 198: {
          if ("layout/splash_layer_0".equals(key)) {
            return new AlarmSettingRowBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_layer is invalid. Received: " + key);
        }
        case 199: {
          if ("layout/splash_layout_0".equals(key)) {
            return new SplashBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_layout is invalid. Received: " + key);
        }
        // Index 200 ends the fourth group: (200 - 1) / 50 is 3, and 201 gives 4.
        // splash_permission_layout takes SplashPermissionBinding.
        case 200: {
          if ("layout/splash_permission_layout_0".equals(key)) {
            return new SplashPermissionBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_permission_layout is invalid. Received: " + key);
        }
      }
    // Only ids 151 to 200 arrive here, and each has a case, so getDataBinder does not get null
    // from this line.
    return null;
  }

  /**
   * Handles indices 201 to 224. (id - 1) / 50 is 4 for every id from 201 to 250, but the cases
   * stop at 224. An index from 225 to 250 would pass the routing and leave this switch with null
   * rather than an exception.
   */
  private final ViewDataBinding createFifthBindings(DataBindingComponent dataBindingComponent,
      View view, int id, Object key) {
    switch (id) {
        case 201: {
          // sporkidataprovideinfopopupitem is bound by PopupGartevexDataProvideBinding. The two
          // names share little beyond the data-provide part, so only this case links them.
          if ("layout/sporkidataprovideinfopopupitem_0".equals(key)) {
            return new PopupGartevexDataProvideBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sporkidataprovideinfopopupitem is invalid. Received: " + key);
        }
        // talkoptionitem is a one-word layout name, so its tag is layout/talkoptionitem_0, and its
        // class capitalises only the first letter.
        case 202: {
          if ("layout/talkoptionitem_0".equals(key)) {
            return new TalkoptionitemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for talkoptionitem is invalid. Received: " + key);
        }
        // teamdetail_layer takes ConstraintSingleAltBinding, and teamdetail_layout at index 204
        // takes TeamDetailBinding.
        case 203: {
          if ("layout/teamdetail_layer_0".equals(key)) {
            return new ConstraintSingleAltBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for teamdetail_layer is invalid. Received: " + key);
        }
        case 204: {
          if ("layout/teamdetail_layout_0".equals(key)) {
            return new TeamDetailBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for teamdetail_layout is invalid. Received: " + key);
        }
        // toast_view takes ToastIconBindingImpl. The layout name has neither a _layout nor an
        // _item suffix.
        case 205: {
          if ("layout/toast_view_0".equals(key)) {
            return new ToastIconBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toast_view is invalid. Received: " + key);
        }
        // ui_webview_layout uses UiWebviewLayoutBindingImpl. Index 153 uses WebViewBinding.
        case 206: {
          if ("layout/ui_webview_layout_0".equals(key)) {
            return new UiWebviewLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_webview_layout is invalid. Received: " + key);
        }
        // The two universal ad items at indices 207 and 208 take Impl classes whose names differ
        // only in Gnb versus Mid.
        case 207: {
          if ("layout/universal_gnb_ad_item_0".equals(key)) {
            return new UniversalGnbAdItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for universal_gnb_ad_item is invalid. Received: " + key);
        }
        case 208: {
          if ("layout/universal_mid_ad_item_0".equals(key)) {
            return new UniversalMidAdItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for universal_mid_ad_item is invalid. Received: " + key);
        }
        // video_item takes HomeVideoItemBinding, a home-prefixed class on a layout that has no
        // such prefix.
        case 209: {
          if ("layout/video_item_0".equals(key)) {
            return new HomeVideoItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + key);
        }
        // video_recommend_item takes VideoRecommendBinding, and index 211 takes
        // VideoRecommendItemBindingImpl, the Impl of the "layout_item" layout's binding.
        case 210: {
          if ("layout/video_recommend_item_0".equals(key)) {
            return new VideoRecommendBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_recommend_item is invalid. Received: " + key);
        }
        // video_recommend_layout_item takes VideoRecommendItemBindingImpl. See index 210 for the
        // neighbouring pairing.
        case 211: {
          if ("layout/video_recommend_layout_item_0".equals(key)) {
            return new VideoRecommendItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_recommend_layout_item is invalid. Received: " + key);
        }
        // videodetail_layer takes FrameOnlyBinding, and videodetail_layout at index 213 takes
        // VideodetailLayoutBindingImpl.
        case 212: {
          if ("layout/videodetail_layer_0".equals(key)) {
            return new FrameOnlyBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videodetail_layer is invalid. Received: " + key);
        }
        case 213: {
          if ("layout/videodetail_layout_0".equals(key)) {
            return new VideodetailLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videodetail_layout is invalid. Received: " + key);
        }
        // The videolist items run from index 214 to 216. The empty item takes TextPopupBinding,
        // the sort-type item takes VideoListSortTypeBinding, and the theme-list item takes
        // VideoListThemeBinding.
        case 214: {
          if ("layout/videolist_empty_item_0".equals(key)) {
            return new TextPopupBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videolist_empty_item is invalid. Received: " + key);
        }
        case 215: {
          if ("layout/videolist_sorttype_item_0".equals(key)) {
            return new VideoListSortTypeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videolist_sorttype_item is invalid. Received: " + key);
        }
        case 216: {
          if ("layout/videolist_themelist_item_0".equals(key)) {
            return new VideoListThemeBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videolist_themelist_item is invalid. Received: " + key);
        }
        // The zalderia layouts run from index 217 to 219. The item takes TextItemBinding, the
        // layer takes SingleLayoutBindingImpl, and the layout takes ZalderiaLayoutBindingImpl.
        case 217: {
          if ("layout/zalderia_item_0".equals(key)) {
            return new TextItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zalderia_item is invalid. Received: " + key);
        }
        // zalderia_layer takes SingleLayoutBindingImpl, the second of the SingleLayout classes,
        // after index 1.
        case 218: {
          if ("layout/zalderia_layer_0".equals(key)) {
            return new SingleLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zalderia_layer is invalid. Received: " + key);
        }
        // zalderia_layout takes ZalderiaLayoutBindingImpl, the only zalderia class named after its
        // screen.
        case 219: {
          if ("layout/zalderia_layout_0".equals(key)) {
            return new ZalderiaLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zalderia_layout is invalid. Received: " + key);
        }
        // viewall_item comes after the zalderia layouts, not before them as its name would place
        // it, so its index is 220. It takes ViewAllButtonBinding.
        case 220: {
          if ("layout/viewall_item_0".equals(key)) {
            return new ViewAllButtonBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewall_item is invalid. Received: " + key);
        }
        // vod_theme_item takes VodThemeItemBindingImpl. VodTitleViewBinding at index 50 belongs to
        // home_module_banner_expand.
        case 221: {
          if ("layout/vod_theme_item_0".equals(key)) {
            return new VodThemeItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vod_theme_item is invalid. Received: " + key);
        }
        // web_layer takes HomeEmptyItemBinding. The web layouts at indices 222 to 224,
        // page_web_view_sample at index 153 and ui_webview_layout at index 206 each have their own
        // class.
        case 222: {
          if ("layout/web_layer_0".equals(key)) {
            return new HomeEmptyItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_layer is invalid. Received: " + key);
        }
        case 223: {
          if ("layout/web_layout_0".equals(key)) {
            return new WebLayoutBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_layout is invalid. Received: " + key);
        }
        // Index 224 is the highest case here and the last put in the static block. A new layout
        // would take index 225, which still routes to this method because (225 - 1) / 50 is 4, so
        // its case must be added here.
        case 224: {
          if ("layout/webview_activity_layout_0".equals(key)) {
            return new WebActivityBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity_layout is invalid. Received: " + key);
        }
      }
    // Reached only when the id has no case in this method. With the table as built, ids 201 to 224
    // return or throw before this line.
    return null;
  }

  /**
   * Entry point for layouts that inflate to a single root view. It takes the layout resource id,
   * not the dense index. An unknown resource id gives null rather than an exception, while a known
   * layout whose root has no tag raises RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
      int layoutId) {
    // A resource id that is absent from resourceToLayoutId reads as 0, the SparseIntArray default.
    int id = resourceToLayoutId.get(layoutId);
    // Checked before the tag is read, so a view from a layout this table does not know gets null
    // without its tag being inspected.
    if(id <= 0) {
      return null;
    }
    // The tag is read here but compared inside the factory. It carries the layout name, which lets
    // the factory confirm that the view really came from the layout the id names.
    Object tag = view.getTag();
    // A known layout with an untagged root is treated as an error, not as an unknown layout,
    // because the resource id has already matched this table.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Layout indices are split over the factory methods in groups of 50.
    switch((id - 1) / 50) {
      // Worked example: index 37 gives (37 - 1) / 50 = 0 and goes to createFirstBindings. Index 50
      // gives 49 / 50 = 0 as well, while 51 gives 1. Subtracting 1 first is what keeps each
      // multiple of 50 in the lower group.
      case 0: {
        return createFirstBindings(dataBindingComponent, view, id, tag);
      }
      // Indices 51 to 100. For example, 83 gives 82 / 50 = 1.
      case 1: {
        return createSecondBindings(dataBindingComponent, view, id, tag);
      }
      // Indices 101 to 150. For example, 150 gives 149 / 50 = 2, while 151 gives 3.
      case 2: {
        return createThirdBindings(dataBindingComponent, view, id, tag);
      }
      // Indices 151 to 200. For example, 189 gives 188 / 50 = 3.
      case 3: {
        return createFourthBindings(dataBindingComponent, view, id, tag);
      }
      // Indices 201 to 250 by this arithmetic, though only 201 to 224 have cases.
      case 4: {
        return createFifthBindings(dataBindingComponent, view, id, tag);
      }
    }
    // Reached only for an index of 251 or more, and resourceToLayoutId holds none.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views. It runs the same unknown-layout and
   * missing-tag checks as the single-view form, using only the first view's tag. After those
   * checks it returns null for every layout, so no binding in this table is built from a view
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-for-unknown reading of resourceToLayoutId as the single-view overload.
    int id = resourceToLayoutId.get(layoutId);
    if(id <= 0) {
      return null;
    }
    // Only the first root's tag is read, and the other views in the array are not inspected.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The reverse of the tag check. It turns a tag string such as layout/news_item_0 into the
   * LayoutRes constant for news_item. It returns 0 for a null or unrecognised tag, the same value
   * that resourceToLayoutId gives for an unknown key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so a null tag does not trigger initialisation of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The map is
    // therefore filled on the first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the map, which becomes 0 here. Returning the Integer directly
    // would unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. An id outside 0 to 167 gives
   * null from SparseArray.get, and that null goes to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the first call here initialises InnerBrLookup and runs its puts.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding new instances of three other mappers. Nothing is
   * cached, so repeated calls build new mapper objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 3 matches the three adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps these mappers in the order they are added, with the androidx base-adapters
    // mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    result.add(new kr.co.solrolio.spplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs for binding variables, 168 of them from 0 to 167. Because it is a
   * nested static class, its table is built on first use through convertBrIdToString, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 168 equals the number of puts below. The puts go in ascending key order, so
     * each new pair lands at the end of the backing arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(168);

    static {
      // Id 0 is _all, the name androidx data binding uses for the id that reports every property
      // as changed.
      sKeys.put(0, "_all");
      // Names are case-sensitive and are returned exactly as written. This one starts with a
      // capital S, unlike its neighbours.
      sKeys.put(1, "SyroTecPhotoListData");
      sKeys.put(2, "alarmMarketingViewModel");
      sKeys.put(3, "alarmSettingViewModel");
      sKeys.put(4, "album");
      sKeys.put(5, "background");
      // banndrData at 6 and bannerData at 7 are separate entries with separate ids, and a lookup
      // of either id returns its own spelling.
      sKeys.put(6, "banndrData");
      sKeys.put(7, "bannerData");
      sKeys.put(8, "bindForSchedule");
      sKeys.put(9, "broadcastdata");
      sKeys.put(10, "buttonBackground");
      sKeys.put(11, "buttonDrawableOnly");
      sKeys.put(12, "buttonGravity");
      sKeys.put(13, "buttonText");
      sKeys.put(14, "buttonTextColor");
      sKeys.put(15, "calendarData");
      sKeys.put(16, "changeEmailViewModel");
      sKeys.put(17, "changePhoneViewModel");
      sKeys.put(18, "velviTroViewViewModel");
      sKeys.put(19, "brimeNixSettingViewModel");
      sKeys.put(20, "syroTecData");
      sKeys.put(21, "syroTecPopupData");
      sKeys.put(22, "syroTecViewModel");
      sKeys.put(23, "evleZaViewModel");
      sKeys.put(24, "contentsgroupviewmodel");
      sKeys.put(25, "currentChannelCode");
      sKeys.put(26, "currentCodeValue");
      sKeys.put(27, "currentPosition");
      sKeys.put(28, "duration");
      sKeys.put(29, "eventData");
      sKeys.put(30, "eventViewModel");
      sKeys.put(31, "exoOptionPopupData");
      sKeys.put(32, "externalvideoViewModel");
      sKeys.put(33, "valrarexViewModel");
      sKeys.put(34, "faqData");
      sKeys.put(35, "faqDetailViewModel");
      sKeys.put(36, "firebaseEventData");
      sKeys.put(37, "forwardTime");
      sKeys.put(38, "fromPopup");
      sKeys.put(39, "globalHomeViewModel");
      sKeys.put(40, "highLightDate");
      sKeys.put(41, "homeData");
      sKeys.put(42, "homeItemData");
      sKeys.put(43, "homeItemDataFour");
      sKeys.put(44, "homeItemDataOne");
      sKeys.put(45, "homeItemDataThree");
      sKeys.put(46, "homeItemDataTwo");
      sKeys.put(47, "homeNewsViewModel");
      sKeys.put(48, "homeRecordViewModel");
      // homeScheduleViewModel at 49 and homescheduleViewModel at 52 differ only in case and have
      // separate ids. Merging them would change the name that one of those ids returns.
      sKeys.put(49, "homeScheduleViewModel");
      sKeys.put(50, "homeTabListData");
      sKeys.put(51, "zalveRelViewModel");
      sKeys.put(52, "homescheduleViewModel");
      sKeys.put(53, "imageCountFormat");
      sKeys.put(54, "isAlbumOpened");
      sKeys.put(55, "isCanShowPlayBtn");
      sKeys.put(56, "isCheckBoxEnable");
      sKeys.put(57, "isChecked");
      sKeys.put(58, "isFocused");
      sKeys.put(59, "isGameExist");
      sKeys.put(60, "isHideComment");
      sKeys.put(61, "isLastPosition");
      sKeys.put(62, "isLeftPlayerExist");
      sKeys.put(63, "isLoginUser");
      sKeys.put(64, "isMatchOrBroadCastStarted");
      sKeys.put(65, "isMultiSelectMode");
      sKeys.put(66, "isNeedShowTitle");
      sKeys.put(67, "isOpened");
      // isRightOrLeft at 69 and isRightorLeft at 71 are distinct names that differ by one letter's
      // case, each with its own id.
      sKeys.put(68, "isPort");
      sKeys.put(69, "isRightOrLeft");
      sKeys.put(70, "isRightPlayerExist");
      sKeys.put(71, "isRightorLeft");
      sKeys.put(72, "isSelected");
      sKeys.put(73, "isStop");
      sKeys.put(74, "itemClickListener");
      sKeys.put(75, "itemData");
      sKeys.put(76, "items");
      sKeys.put(77, "leftLogoUrl");
      sKeys.put(78, "leftTeamName");
      sKeys.put(79, "leftTeamScore");
      sKeys.put(80, "listSize");
      sKeys.put(81, "loginViewModel");
      sKeys.put(82, "loginagreeviewmodel");
      sKeys.put(83, "loginregisternicknameviewmodel");
      sKeys.put(84, "maintenanceviewmodel");
      // matchData at 85 and matchdata at 87 are separate entries. A layout variable spelled one
      // way resolves only to its own id.
      sKeys.put(85, "matchData");
      sKeys.put(86, "matchDetailViewModel");
      sKeys.put(87, "matchdata");
      sKeys.put(88, "media");
      sKeys.put(89, "mediaCountText");
      sKeys.put(90, "menuItem");
      sKeys.put(91, "model");
      sKeys.put(92, "myPageSettingStartPageViewModel");
      sKeys.put(93, "mypageFaqViewModel");
      sKeys.put(94, "mypageProfileViewModel");
      sKeys.put(95, "mypageViewModel");
      sKeys.put(96, "mypageWithDrawConfirmViewModel");
      sKeys.put(97, "mypagechangeViewModel");
      sKeys.put(98, "mypageoverseaviewmodel");
      sKeys.put(99, "mypagepolicyviewmodel");
      sKeys.put(100, "mypagesettingviewmodel");
      sKeys.put(101, "mypagewithdrawmemoviewmodel");
      sKeys.put(102, "mypagewithdrawreasonviewmodel");
      sKeys.put(103, "newsData");
      sKeys.put(104, "newsViewModel");
      sKeys.put(105, "nickname");
      sKeys.put(106, "noticeData");
      sKeys.put(107, "noticeDetailViewModel");
      sKeys.put(108, "noticeviewmodel");
      // onClick at 109 and onclick at 110 are separate ids, as are pagingData and pagingdata at
      // 112 and 113.
      sKeys.put(109, "onClick");
      sKeys.put(110, "onclick");
      sKeys.put(111, "originSize");
      sKeys.put(112, "pagingData");
      sKeys.put(113, "pagingdata");
      sKeys.put(114, "pollData");
      sKeys.put(115, "pollDetailViewModel");
      sKeys.put(116, "pollListViewModel");
      sKeys.put(117, "pollPagerData");
      sKeys.put(118, "popupData");
      sKeys.put(119, "popupInputTextViewModel");
      sKeys.put(120, "popupReportTalkViewModel");
      sKeys.put(121, "popupdialogviewmodel");
      sKeys.put(122, "position");
      sKeys.put(123, "restrictionViewModel");
      sKeys.put(124, "rewindTime");
      sKeys.put(125, "rightLogoUrl");
      sKeys.put(126, "rightTeamName");
      sKeys.put(127, "rightTeamScore");
      sKeys.put(128, "scheduleAllViewModel");
      sKeys.put(129, "schedulehometabdata");
      sKeys.put(130, "searchViewModel");
      sKeys.put(131, "searchword");
      sKeys.put(132, "selectCodeValue");
      sKeys.put(133, "selectDay");
      sKeys.put(134, "selectType");
      sKeys.put(135, "selectedAlbum");
      sKeys.put(136, "selectedNumber");
      sKeys.put(137, "showBottomLine");
      sKeys.put(138, "showButton");
      sKeys.put(139, "showDuration");
      sKeys.put(140, "showZoom");
      sKeys.put(141, "sortType");
      sKeys.put(142, "spControllerViewModel");
      sKeys.put(143, "welriTiaValue");
      sKeys.put(144, "subTitle");
      sKeys.put(145, "talkData");
      sKeys.put(146, "cylaLiaViewModel");
      sKeys.put(147, "teamData");
      sKeys.put(148, "teamviewmodel");
      sKeys.put(149, "text");
      sKeys.put(150, "textColor");
      sKeys.put(151, "themeData");
      sKeys.put(152, "title");
      sKeys.put(153, "todayGameData");
      sKeys.put(154, "typeHomeViewModel");
      sKeys.put(155, "universalGnbBannerViewModel");
      sKeys.put(156, "universalMidBannerViewModel");
      sKeys.put(157, "uri");
      sKeys.put(158, "useHighLight");
      sKeys.put(159, "usePlaceHolder");
      sKeys.put(160, "videoData");
      sKeys.put(161, "videoDetailViewModel");
      sKeys.put(162, "videolistViewModel");
      // viewModel at 163 and viewmodel at 164 are separate ids. Many layouts may use one or the
      // other, and neither stands in for the other.
      sKeys.put(163, "viewModel");
      sKeys.put(164, "viewmodel");
      sKeys.put(165, "webActivityViewModel");
      sKeys.put(166, "webViewModel");
      // Id 167 is the highest. A lookup for 168 or above finds nothing and returns null.
      sKeys.put(167, "weekOfMonthData");
    }
  }

  /**
   * Maps each tag string to its LayoutRes constant, 224 entries in all, for getLayoutId. Its keys
   * are the same strings that the factory cases compare. A layout renamed here but not in its case
   * would be recognised by getLayoutId and then rejected by the tag check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Built on the first use of getLayoutId and only read after the static block finishes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(224);

    static {
      // Entries are listed in index order, starting with index 1. A HashMap keeps no order, so the
      // order has no effect on lookups. A repeated key would make the later put replace the
      // earlier value.
      sKeys.put("layout/alarmsetting_layer_0", LayoutRes.alarmsetting_layer);
      sKeys.put("layout/alarmsetting_marketingalarm_layout_0", LayoutRes.alarmsetting_marketingalarm_layout);
      sKeys.put("layout/alarmsetting_pushalarm_layout_0", LayoutRes.alarmsetting_pushalarm_layout);
      sKeys.put("layout/banner_expand_item_0", LayoutRes.banner_expand_item);
      sKeys.put("layout/btn_fold_layout_0", LayoutRes.btn_fold_layout);
      sKeys.put("layout/calendar_day_item_0", LayoutRes.calendar_day_item);
      sKeys.put("layout/calendar_item_0", LayoutRes.calendar_item);
      sKeys.put("layout/cheer_talk_item_0", LayoutRes.cheer_talk_item);
      sKeys.put("layout/cheer_team_item_0", LayoutRes.cheer_team_item);
      sKeys.put("layout/cheertalkview_0", LayoutRes.cheertalkview);
      sKeys.put("layout/cheerteamsetting_layer_0", LayoutRes.cheerteamsetting_layer);
      sKeys.put("layout/cheerteamsetting_layout_0", LayoutRes.cheerteamsetting_layout);
      sKeys.put("layout/cheerteamsetting_pager_item_0", LayoutRes.cheerteamsetting_pager_item);
      sKeys.put("layout/common_error_layout_0", LayoutRes.common_error_layout);
      sKeys.put("layout/common_tab_item_0", LayoutRes.common_tab_item);
      sKeys.put("layout/syrotec_layer_0", LayoutRes.syrotec_layer);
      sKeys.put("layout/syrotec_layout_0", LayoutRes.syrotec_layout);
      sKeys.put("layout/syrotec_list_item_0", LayoutRes.syrotec_list_item);
      sKeys.put("layout/syrotec_select_item_0", LayoutRes.syrotec_select_item);
      sKeys.put("layout/evleza_layer_0", LayoutRes.evleza_layer);
      sKeys.put("layout/evleza_layout_0", LayoutRes.evleza_layout);
      sKeys.put("layout/evleza_pager_item_0", LayoutRes.evleza_pager_item);
      sKeys.put("layout/date_list_item_0", LayoutRes.date_list_item);
      sKeys.put("layout/dialog_loadinglayout_0", LayoutRes.dialog_loadinglayout);
      sKeys.put("layout/divider_item_0", LayoutRes.divider_item);
      sKeys.put("layout/dummy_item_0", LayoutRes.dummy_item);
      sKeys.put("layout/error_activity_layout_0", LayoutRes.error_activity_layout);
      sKeys.put("layout/event_item_layout_0", LayoutRes.event_item_layout);
      sKeys.put("layout/event_pager_item_0", LayoutRes.event_pager_item);
      sKeys.put("layout/exoplayer_controller_layout_0", LayoutRes.exoplayer_controller_layout);
      sKeys.put("layout/exoplayer_custom_controller_0", LayoutRes.exoplayer_custom_controller);
      sKeys.put("layout/exoplayer_option_popup_0", LayoutRes.exoplayer_option_popup);
      sKeys.put("layout/exoplayer_option_popup_list_item_0", LayoutRes.exoplayer_option_popup_list_item);
      sKeys.put("layout/externalvideo_layer_0", LayoutRes.externalvideo_layer);
      sKeys.put("layout/externalvideo_layout_0", LayoutRes.externalvideo_layout);
      sKeys.put("layout/valrarex_layer_0", LayoutRes.valrarex_layer);
      sKeys.put("layout/valrarex_layout_0", LayoutRes.valrarex_layout);
      sKeys.put("layout/faq_item_layout_0", LayoutRes.faq_item_layout);
      sKeys.put("layout/faq_pager_item_0", LayoutRes.faq_pager_item);
      sKeys.put("layout/footer_bottomlink_layout_0", LayoutRes.footer_bottomlink_layout);
      sKeys.put("layout/footer_layout_0", LayoutRes.footer_layout);
      sKeys.put("layout/footer_link_item_0", LayoutRes.footer_link_item);
      sKeys.put("layout/footer_notice_item_0", LayoutRes.footer_notice_item);
      sKeys.put("layout/footer_notice_layout_0", LayoutRes.footer_notice_layout);
      sKeys.put("layout/globalhome_banner_item_0", LayoutRes.globalhome_banner_item);
      sKeys.put("layout/globalhome_teamsubscription_item_0", LayoutRes.globalhome_teamsubscription_item);
      sKeys.put("layout/home_globalhome_layout_0", LayoutRes.home_globalhome_layout);
      sKeys.put("layout/home_layer_0", LayoutRes.home_layer);
      sKeys.put("layout/home_module_banner_0", LayoutRes.home_module_banner);
      // This entry and the next straddle the first group boundary: home_module_banner_expand is
      // index 50 and home_module_cheer_team is index 51.
      sKeys.put("layout/home_module_banner_expand_0", LayoutRes.home_module_banner_expand);
      sKeys.put("layout/home_module_cheer_team_0", LayoutRes.home_module_cheer_team);
      sKeys.put("layout/home_module_cheer_team_global_item_0", LayoutRes.home_module_cheer_team_global_item);
      sKeys.put("layout/home_module_cheer_team_type_item_0", LayoutRes.home_module_cheer_team_type_item);
      sKeys.put("layout/home_module_cheer_team_type_solo_item_0", LayoutRes.home_module_cheer_team_type_solo_item);
      sKeys.put("layout/home_module_syrotec_list_0", LayoutRes.home_module_syrotec_list);
      sKeys.put("layout/home_module_syrotec_list_item_0", LayoutRes.home_module_syrotec_list_item);
      sKeys.put("layout/home_module_syrotec_name_item_0", LayoutRes.home_module_syrotec_name_item);
      sKeys.put("layout/home_module_syrotec_photo_0", LayoutRes.home_module_syrotec_photo);
      sKeys.put("layout/home_module_syrotec_video_0", LayoutRes.home_module_syrotec_video);
      sKeys.put("layout/home_module_event_0", LayoutRes.home_module_event);
      sKeys.put("layout/home_module_event_pager_item_0", LayoutRes.home_module_event_pager_item);
      sKeys.put("layout/home_module_live_0", LayoutRes.home_module_live);
      sKeys.put("layout/home_module_live_match_item_0", LayoutRes.home_module_live_match_item);
      sKeys.put("layout/home_module_mix_one_0", LayoutRes.home_module_mix_one);
      sKeys.put("layout/home_module_mix_three_0", LayoutRes.home_module_mix_three);
      sKeys.put("layout/home_module_mix_two_0", LayoutRes.home_module_mix_two);
      sKeys.put("layout/home_module_news_default_0", LayoutRes.home_module_news_default);
      sKeys.put("layout/home_module_news_default_one_0", LayoutRes.home_module_news_default_one);
      sKeys.put("layout/home_module_news_default_two_0", LayoutRes.home_module_news_default_two);
      sKeys.put("layout/home_module_news_one_line_item_0", LayoutRes.home_module_news_one_line_item);
      sKeys.put("layout/home_module_schedule_all_0", LayoutRes.home_module_schedule_all);
      sKeys.put("layout/home_module_schedule_all_match_item_holder_0", LayoutRes.home_module_schedule_all_match_item_holder);
      sKeys.put("layout/home_module_schedule_all_sort_item_holder_0", LayoutRes.home_module_schedule_all_sort_item_holder);
      sKeys.put("layout/home_module_sports_gather_0", LayoutRes.home_module_sports_gather);
      sKeys.put("layout/home_module_teamrank_one_0", LayoutRes.home_module_teamrank_one);
      sKeys.put("layout/home_module_teamrank_one_item_0", LayoutRes.home_module_teamrank_one_item);
      sKeys.put("layout/home_module_teamrank_one_title_0", LayoutRes.home_module_teamrank_one_title);
      sKeys.put("layout/home_module_video_one_0", LayoutRes.home_module_video_one);
      sKeys.put("layout/home_module_video_one_item_0", LayoutRes.home_module_video_one_item);
      sKeys.put("layout/home_module_video_two_0", LayoutRes.home_module_video_two);
      sKeys.put("layout/home_news_layout_0", LayoutRes.home_news_layout);
      sKeys.put("layout/home_newupdate_layout_0", LayoutRes.home_newupdate_layout);
      sKeys.put("layout/home_page_item_0", LayoutRes.home_page_item);
      sKeys.put("layout/home_record_layout_0", LayoutRes.home_record_layout);
      sKeys.put("layout/home_schedule_layout_0", LayoutRes.home_schedule_layout);
      sKeys.put("layout/home_schedule_league_recycler_item_0", LayoutRes.home_schedule_league_recycler_item);
      sKeys.put("layout/home_schedule_monthofweek_item_0", LayoutRes.home_schedule_monthofweek_item);
      sKeys.put("layout/home_schedule_monthofweek_recycler_item_0", LayoutRes.home_schedule_monthofweek_recycler_item);
      sKeys.put("layout/home_schedule_native_layout_0", LayoutRes.home_schedule_native_layout);
      sKeys.put("layout/home_gartevex_hot_extend_item_0", LayoutRes.home_gartevex_hot_extend_item);
      sKeys.put("layout/home_gartevex_hot_layout_0", LayoutRes.home_gartevex_hot_layout);
      sKeys.put("layout/home_gartevex_hot_pager_item_0", LayoutRes.home_gartevex_hot_pager_item);
      sKeys.put("layout/home_team_info_item_0", LayoutRes.home_team_info_item);
      sKeys.put("layout/home_team_layout_0", LayoutRes.home_team_layout);
      sKeys.put("layout/home_team_league_tab_item_0", LayoutRes.home_team_league_tab_item);
      sKeys.put("layout/home_team_notice_info_item_0", LayoutRes.home_team_notice_info_item);
      sKeys.put("layout/home_thumb_162_97_0", LayoutRes.home_thumb_162_97);
      sKeys.put("layout/home_thumb_330_185_0", LayoutRes.home_thumb_330_185);
      sKeys.put("layout/home_typehome_layout_0", LayoutRes.home_typehome_layout);
      // home_videolist_layout, index 100, is the last layout handled by createSecondBindings, and
      // the next entry starts the third group.
      sKeys.put("layout/home_videolist_layout_0", LayoutRes.home_videolist_layout);
      sKeys.put("layout/latestsearchwordholder_0", LayoutRes.latestsearchwordholder);
      sKeys.put("layout/league_tab_item_0", LayoutRes.league_tab_item);
      sKeys.put("layout/login_agree_layout_0", LayoutRes.login_agree_layout);
      sKeys.put("layout/login_complete_layout_0", LayoutRes.login_complete_layout);
      sKeys.put("layout/login_dormantmember_layout_0", LayoutRes.login_dormantmember_layout);
      sKeys.put("layout/login_layer_0", LayoutRes.login_layer);
      sKeys.put("layout/login_layout_0", LayoutRes.login_layout);
      sKeys.put("layout/login_registernickname_layout_0", LayoutRes.login_registernickname_layout);
      sKeys.put("layout/main_activity_layout_0", LayoutRes.main_activity_layout);
      sKeys.put("layout/maintab_item_0", LayoutRes.maintab_item);
      sKeys.put("layout/maintenance_layer_0", LayoutRes.maintenance_layer);
      sKeys.put("layout/maintenance_layout_0", LayoutRes.maintenance_layout);
      sKeys.put("layout/matchdetail_channel_item_0", LayoutRes.matchdetail_channel_item);
      sKeys.put("layout/matchdetail_layer_0", LayoutRes.matchdetail_layer);
      sKeys.put("layout/matchdetail_layout_0", LayoutRes.matchdetail_layout);
      sKeys.put("layout/module_small_matchinfo_layout_0", LayoutRes.module_small_matchinfo_layout);
      sKeys.put("layout/more_item_0", LayoutRes.more_item);
      sKeys.put("layout/more_plus_item_0", LayoutRes.more_plus_item);
      sKeys.put("layout/mypage_change_email_layout_0", LayoutRes.mypage_change_email_layout);
      sKeys.put("layout/mypage_change_phone_layout_0", LayoutRes.mypage_change_phone_layout);
      sKeys.put("layout/mypage_changename_layout_0", LayoutRes.mypage_changename_layout);
      sKeys.put("layout/mypage_company_layout_0", LayoutRes.mypage_company_layout);
      sKeys.put("layout/mypage_customer_layout_0", LayoutRes.mypage_customer_layout);
      sKeys.put("layout/mypage_email_layout_0", LayoutRes.mypage_email_layout);
      sKeys.put("layout/mypage_event_layout_0", LayoutRes.mypage_event_layout);
      sKeys.put("layout/mypage_faq_detail_layout_0", LayoutRes.mypage_faq_detail_layout);
      sKeys.put("layout/mypage_faq_layout_0", LayoutRes.mypage_faq_layout);
      sKeys.put("layout/mypage_layer_0", LayoutRes.mypage_layer);
      sKeys.put("layout/mypage_layout_0", LayoutRes.mypage_layout);
      sKeys.put("layout/mypage_notice_detail_layout_0", LayoutRes.mypage_notice_detail_layout);
      sKeys.put("layout/mypage_notice_layout_0", LayoutRes.mypage_notice_layout);
      sKeys.put("layout/mypage_oversea_agreement_0", LayoutRes.mypage_oversea_agreement);
      sKeys.put("layout/mypage_policy_layout_0", LayoutRes.mypage_policy_layout);
      sKeys.put("layout/mypage_profile_layout_0", LayoutRes.mypage_profile_layout);
      sKeys.put("layout/mypage_setting_layout_0", LayoutRes.mypage_setting_layout);
      sKeys.put("layout/mypage_settingstartpage_item_0", LayoutRes.mypage_settingstartpage_item);
      sKeys.put("layout/mypage_settingstartpage_layout_0", LayoutRes.mypage_settingstartpage_layout);
      sKeys.put("layout/mypage_team_subscribe_item_0", LayoutRes.mypage_team_subscribe_item);
      sKeys.put("layout/mypage_team_subscribe_none_item_0", LayoutRes.mypage_team_subscribe_none_item);
      sKeys.put("layout/mypage_withdraw_confirm_layout_0", LayoutRes.mypage_withdraw_confirm_layout);
      sKeys.put("layout/mypage_withdraw_memo_layout_0", LayoutRes.mypage_withdraw_memo_layout);
      sKeys.put("layout/mypage_withdraw_reason_layout_0", LayoutRes.mypage_withdraw_reason_layout);
      sKeys.put("layout/mypageopenlicense_0", LayoutRes.mypageopenlicense);
      sKeys.put("layout/mypagestartpagetooltippopupitem_0", LayoutRes.mypagestartpagetooltippopupitem);
      sKeys.put("layout/news_detail_layout_0", LayoutRes.news_detail_layout);
      sKeys.put("layout/news_empty_item_0", LayoutRes.news_empty_item);
      sKeys.put("layout/news_exceptionphoto_item_0", LayoutRes.news_exceptionphoto_item);
      sKeys.put("layout/news_infomation_item_0", LayoutRes.news_infomation_item);
      sKeys.put("layout/news_item_0", LayoutRes.news_item);
      // news_sorttype_item, index 150, ends the third group, and newsdetail_layer after it is the
      // first layout of the fourth.
      sKeys.put("layout/news_sorttype_item_0", LayoutRes.news_sorttype_item);
      sKeys.put("layout/newsdetail_layer_0", LayoutRes.newsdetail_layer);
      sKeys.put("layout/notice_item_layout_0", LayoutRes.notice_item_layout);
      sKeys.put("layout/page_web_view_sample_0", LayoutRes.page_web_view_sample);
      sKeys.put("layout/photo_bot_grid_layout_0", LayoutRes.photo_bot_grid_layout);
      sKeys.put("layout/photo_top_grid_layout_0", LayoutRes.photo_top_grid_layout);
      sKeys.put("layout/playersetting_layer_0", LayoutRes.playersetting_layer);
      sKeys.put("layout/playersetting_layout_0", LayoutRes.playersetting_layout);
      sKeys.put("layout/poll_common_holder_item_0", LayoutRes.poll_common_holder_item);
      sKeys.put("layout/poll_layer_0", LayoutRes.poll_layer);
      sKeys.put("layout/poll_pager_item_0", LayoutRes.poll_pager_item);
      sKeys.put("layout/polldetail_layout_0", LayoutRes.polldetail_layout);
      sKeys.put("layout/polllist_layout_0", LayoutRes.polllist_layout);
      sKeys.put("layout/popupcalendar_0", LayoutRes.popupcalendar);
      sKeys.put("layout/popupdialog_alarmsetting_0", LayoutRes.popupdialog_alarmsetting);
      sKeys.put("layout/popupdialog_syrotec_select_0", LayoutRes.popupdialog_syrotec_select);
      sKeys.put("layout/popupdialog_syrotec_select_item_0", LayoutRes.popupdialog_syrotec_select_item);
      sKeys.put("layout/popupdialog_datause_alert_0", LayoutRes.popupdialog_datause_alert);
      sKeys.put("layout/popupdialog_endbanner_0", LayoutRes.popupdialog_endbanner);
      sKeys.put("layout/popupdialog_globalhome_banner_0", LayoutRes.popupdialog_globalhome_banner);
      sKeys.put("layout/popupdialog_globalhome_teamsubscription_banner_0", LayoutRes.popupdialog_globalhome_teamsubscription_banner);
      sKeys.put("layout/popupdialog_info_0", LayoutRes.popupdialog_info);
      sKeys.put("layout/popupdialog_inputtext_0", LayoutRes.popupdialog_inputtext);
      sKeys.put("layout/popupdialog_kakaologintype_0", LayoutRes.popupdialog_kakaologintype);
      sKeys.put("layout/popupdialog_night_push_popup_0", LayoutRes.popupdialog_night_push_popup);
      sKeys.put("layout/popupdialog_report_talk_0", LayoutRes.popupdialog_report_talk);
      sKeys.put("layout/popupdialog_request_marketing_0", LayoutRes.popupdialog_request_marketing);
      sKeys.put("layout/popupdialog_restriction_0", LayoutRes.popupdialog_restriction);
      sKeys.put("layout/popupdialog_cylalia_0", LayoutRes.popupdialog_cylalia);
      sKeys.put("layout/popupdialog_yes_0", LayoutRes.popupdialog_yes);
      sKeys.put("layout/popupdialog_yes_no_0", LayoutRes.popupdialog_yes_no);
      sKeys.put("layout/reagreement_layer_0", LayoutRes.reagreement_layer);
      sKeys.put("layout/reagreement_private_layout_0", LayoutRes.reagreement_private_layout);
      sKeys.put("layout/schedule_dateinfo_item_0", LayoutRes.schedule_dateinfo_item);
      sKeys.put("layout/schedule_empty_item_0", LayoutRes.schedule_empty_item);
      sKeys.put("layout/schedule_infomation_item_0", LayoutRes.schedule_infomation_item);
      sKeys.put("layout/schedule_layer_0", LayoutRes.schedule_layer);
      sKeys.put("layout/schedule_leagueinfo_item_0", LayoutRes.schedule_leagueinfo_item);
      sKeys.put("layout/schedule_match_item_0", LayoutRes.schedule_match_item);
      sKeys.put("layout/scheduleall_layout_0", LayoutRes.scheduleall_layout);
      sKeys.put("layout/search_layer_0", LayoutRes.search_layer);
      sKeys.put("layout/search_layout_0", LayoutRes.search_layout);
      sKeys.put("layout/search_more_news_title_item_0", LayoutRes.search_more_news_title_item);
      sKeys.put("layout/search_more_vod_title_item_0", LayoutRes.search_more_vod_title_item);
      sKeys.put("layout/search_news_title_item_0", LayoutRes.search_news_title_item);
      sKeys.put("layout/search_video_title_item_0", LayoutRes.search_video_title_item);
      sKeys.put("layout/sort_tab_item_0", LayoutRes.sort_tab_item);
      sKeys.put("layout/splash_activity_layout_0", LayoutRes.splash_activity_layout);
      sKeys.put("layout/splash_layer_0", LayoutRes.splash_layer);
      sKeys.put("layout/splash_layout_0", LayoutRes.splash_layout);
      // splash_permission_layout, index 200, ends the fourth group, and the layouts from the next
      // entry on belong to createFifthBindings.
      sKeys.put("layout/splash_permission_layout_0", LayoutRes.splash_permission_layout);
      sKeys.put("layout/sporkidataprovideinfopopupitem_0", LayoutRes.sporkidataprovideinfopopupitem);
      sKeys.put("layout/talkoptionitem_0", LayoutRes.talkoptionitem);
      sKeys.put("layout/teamdetail_layer_0", LayoutRes.teamdetail_layer);
      sKeys.put("layout/teamdetail_layout_0", LayoutRes.teamdetail_layout);
      sKeys.put("layout/toast_view_0", LayoutRes.toast_view);
      sKeys.put("layout/ui_webview_layout_0", LayoutRes.ui_webview_layout);
      sKeys.put("layout/universal_gnb_ad_item_0", LayoutRes.universal_gnb_ad_item);
      sKeys.put("layout/universal_mid_ad_item_0", LayoutRes.universal_mid_ad_item);
      sKeys.put("layout/video_item_0", LayoutRes.video_item);
      sKeys.put("layout/video_recommend_item_0", LayoutRes.video_recommend_item);
      sKeys.put("layout/video_recommend_layout_item_0", LayoutRes.video_recommend_layout_item);
      sKeys.put("layout/videodetail_layer_0", LayoutRes.videodetail_layer);
      sKeys.put("layout/videodetail_layout_0", LayoutRes.videodetail_layout);
      sKeys.put("layout/videolist_empty_item_0", LayoutRes.videolist_empty_item);
      sKeys.put("layout/videolist_sorttype_item_0", LayoutRes.videolist_sorttype_item);
      sKeys.put("layout/videolist_themelist_item_0", LayoutRes.videolist_themelist_item);
      sKeys.put("layout/zalderia_item_0", LayoutRes.zalderia_item);
      sKeys.put("layout/zalderia_layer_0", LayoutRes.zalderia_layer);
      sKeys.put("layout/zalderia_layout_0", LayoutRes.zalderia_layout);
      sKeys.put("layout/viewall_item_0", LayoutRes.viewall_item);
      sKeys.put("layout/vod_theme_item_0", LayoutRes.vod_theme_item);
      sKeys.put("layout/web_layer_0", LayoutRes.web_layer);
      sKeys.put("layout/web_layout_0", LayoutRes.web_layout);
      // This is the last of the 224 entries. It matches the last put in resourceToLayoutId and the
      // last case in createFifthBindings.
      sKeys.put("layout/webview_activity_layout_0", LayoutRes.webview_activity_layout);
    }
  }
  static {
    // Runs when the outer class is initialised, before any getDataBinder call can read the table.
    // A capacity of 224 matches the puts below, one per layout.
    resourceToLayoutId = new SparseIntArray(224);
    // Values start at 1 because 0 is what get returns for an absent key. Giving a layout the value
    // 0 would make getDataBinder return null for it.
    resourceToLayoutId.put(LayoutRes.alarmsetting_layer, 1);
    resourceToLayoutId.put(LayoutRes.alarmsetting_marketingalarm_layout, 2);
    resourceToLayoutId.put(LayoutRes.alarmsetting_pushalarm_layout, 3);
    resourceToLayoutId.put(LayoutRes.banner_expand_item, 4);
    resourceToLayoutId.put(LayoutRes.btn_fold_layout, 5);
    resourceToLayoutId.put(LayoutRes.calendar_day_item, 6);
    resourceToLayoutId.put(LayoutRes.calendar_item, 7);
    resourceToLayoutId.put(LayoutRes.cheer_talk_item, 8);
    resourceToLayoutId.put(LayoutRes.cheer_team_item, 9);
    resourceToLayoutId.put(LayoutRes.cheertalkview, 10);
    resourceToLayoutId.put(LayoutRes.cheerteamsetting_layer, 11);
    resourceToLayoutId.put(LayoutRes.cheerteamsetting_layout, 12);
    resourceToLayoutId.put(LayoutRes.cheerteamsetting_pager_item, 13);
    resourceToLayoutId.put(LayoutRes.common_error_layout, 14);
    resourceToLayoutId.put(LayoutRes.common_tab_item, 15);
    resourceToLayoutId.put(LayoutRes.syrotec_layer, 16);
    resourceToLayoutId.put(LayoutRes.syrotec_layout, 17);
    resourceToLayoutId.put(LayoutRes.syrotec_list_item, 18);
    resourceToLayoutId.put(LayoutRes.syrotec_select_item, 19);
    resourceToLayoutId.put(LayoutRes.evleza_layer, 20);
    resourceToLayoutId.put(LayoutRes.evleza_layout, 21);
    resourceToLayoutId.put(LayoutRes.evleza_pager_item, 22);
    resourceToLayoutId.put(LayoutRes.date_list_item, 23);
    resourceToLayoutId.put(LayoutRes.dialog_loadinglayout, 24);
    resourceToLayoutId.put(LayoutRes.divider_item, 25);
    resourceToLayoutId.put(LayoutRes.dummy_item, 26);
    resourceToLayoutId.put(LayoutRes.error_activity_layout, 27);
    resourceToLayoutId.put(LayoutRes.event_item_layout, 28);
    resourceToLayoutId.put(LayoutRes.event_pager_item, 29);
    resourceToLayoutId.put(LayoutRes.exoplayer_controller_layout, 30);
    resourceToLayoutId.put(LayoutRes.exoplayer_custom_controller, 31);
    resourceToLayoutId.put(LayoutRes.exoplayer_option_popup, 32);
    resourceToLayoutId.put(LayoutRes.exoplayer_option_popup_list_item, 33);
    resourceToLayoutId.put(LayoutRes.externalvideo_layer, 34);
    resourceToLayoutId.put(LayoutRes.externalvideo_layout, 35);
    resourceToLayoutId.put(LayoutRes.valrarex_layer, 36);
    resourceToLayoutId.put(LayoutRes.valrarex_layout, 37);
    resourceToLayoutId.put(LayoutRes.faq_item_layout, 38);
    resourceToLayoutId.put(LayoutRes.faq_pager_item, 39);
    resourceToLayoutId.put(LayoutRes.footer_bottomlink_layout, 40);
    resourceToLayoutId.put(LayoutRes.footer_layout, 41);
    resourceToLayoutId.put(LayoutRes.footer_link_item, 42);
    resourceToLayoutId.put(LayoutRes.footer_notice_item, 43);
    resourceToLayoutId.put(LayoutRes.footer_notice_layout, 44);
    resourceToLayoutId.put(LayoutRes.globalhome_banner_item, 45);
    resourceToLayoutId.put(LayoutRes.globalhome_teamsubscription_item, 46);
    resourceToLayoutId.put(LayoutRes.home_globalhome_layout, 47);
    resourceToLayoutId.put(LayoutRes.home_layer, 48);
    resourceToLayoutId.put(LayoutRes.home_module_banner, 49);
    resourceToLayoutId.put(LayoutRes.home_module_banner_expand, 50);
    // Value 51 is the first index routed to createSecondBindings, since (51 - 1) / 50 is 1.
    resourceToLayoutId.put(LayoutRes.home_module_cheer_team, 51);
    resourceToLayoutId.put(LayoutRes.home_module_cheer_team_global_item, 52);
    resourceToLayoutId.put(LayoutRes.home_module_cheer_team_type_item, 53);
    resourceToLayoutId.put(LayoutRes.home_module_cheer_team_type_solo_item, 54);
    resourceToLayoutId.put(LayoutRes.home_module_syrotec_list, 55);
    resourceToLayoutId.put(LayoutRes.home_module_syrotec_list_item, 56);
    resourceToLayoutId.put(LayoutRes.home_module_syrotec_name_item, 57);
    resourceToLayoutId.put(LayoutRes.home_module_syrotec_photo, 58);
    resourceToLayoutId.put(LayoutRes.home_module_syrotec_video, 59);
    resourceToLayoutId.put(LayoutRes.home_module_event, 60);
    resourceToLayoutId.put(LayoutRes.home_module_event_pager_item, 61);
    resourceToLayoutId.put(LayoutRes.home_module_live, 62);
    resourceToLayoutId.put(LayoutRes.home_module_live_match_item, 63);
    resourceToLayoutId.put(LayoutRes.home_module_mix_one, 64);
    resourceToLayoutId.put(LayoutRes.home_module_mix_three, 65);
    resourceToLayoutId.put(LayoutRes.home_module_mix_two, 66);
    resourceToLayoutId.put(LayoutRes.home_module_news_default, 67);
    resourceToLayoutId.put(LayoutRes.home_module_news_default_one, 68);
    resourceToLayoutId.put(LayoutRes.home_module_news_default_two, 69);
    resourceToLayoutId.put(LayoutRes.home_module_news_one_line_item, 70);
    resourceToLayoutId.put(LayoutRes.home_module_schedule_all, 71);
    resourceToLayoutId.put(LayoutRes.home_module_schedule_all_match_item_holder, 72);
    resourceToLayoutId.put(LayoutRes.home_module_schedule_all_sort_item_holder, 73);
    resourceToLayoutId.put(LayoutRes.home_module_sports_gather, 74);
    resourceToLayoutId.put(LayoutRes.home_module_teamrank_one, 75);
    resourceToLayoutId.put(LayoutRes.home_module_teamrank_one_item, 76);
    resourceToLayoutId.put(LayoutRes.home_module_teamrank_one_title, 77);
    resourceToLayoutId.put(LayoutRes.home_module_video_one, 78);
    resourceToLayoutId.put(LayoutRes.home_module_video_one_item, 79);
    resourceToLayoutId.put(LayoutRes.home_module_video_two, 80);
    resourceToLayoutId.put(LayoutRes.home_news_layout, 81);
    resourceToLayoutId.put(LayoutRes.home_newupdate_layout, 82);
    resourceToLayoutId.put(LayoutRes.home_page_item, 83);
    resourceToLayoutId.put(LayoutRes.home_record_layout, 84);
    resourceToLayoutId.put(LayoutRes.home_schedule_layout, 85);
    resourceToLayoutId.put(LayoutRes.home_schedule_league_recycler_item, 86);
    resourceToLayoutId.put(LayoutRes.home_schedule_monthofweek_item, 87);
    resourceToLayoutId.put(LayoutRes.home_schedule_monthofweek_recycler_item, 88);
    resourceToLayoutId.put(LayoutRes.home_schedule_native_layout, 89);
    resourceToLayoutId.put(LayoutRes.home_gartevex_hot_extend_item, 90);
    resourceToLayoutId.put(LayoutRes.home_gartevex_hot_layout, 91);
    resourceToLayoutId.put(LayoutRes.home_gartevex_hot_pager_item, 92);
    resourceToLayoutId.put(LayoutRes.home_team_info_item, 93);
    resourceToLayoutId.put(LayoutRes.home_team_layout, 94);
    resourceToLayoutId.put(LayoutRes.home_team_league_tab_item, 95);
    resourceToLayoutId.put(LayoutRes.home_team_notice_info_item, 96);
    resourceToLayoutId.put(LayoutRes.home_thumb_162_97, 97);
    resourceToLayoutId.put(LayoutRes.home_thumb_330_185, 98);
    resourceToLayoutId.put(LayoutRes.home_typehome_layout, 99);
    resourceToLayoutId.put(LayoutRes.home_videolist_layout, 100);
    // Value 101 is the first index routed to createThirdBindings, since (101 - 1) / 50 is 2.
    resourceToLayoutId.put(LayoutRes.latestsearchwordholder, 101);
    resourceToLayoutId.put(LayoutRes.league_tab_item, 102);
    resourceToLayoutId.put(LayoutRes.login_agree_layout, 103);
    resourceToLayoutId.put(LayoutRes.login_complete_layout, 104);
    resourceToLayoutId.put(LayoutRes.login_dormantmember_layout, 105);
    resourceToLayoutId.put(LayoutRes.login_layer, 106);
    resourceToLayoutId.put(LayoutRes.login_layout, 107);
    resourceToLayoutId.put(LayoutRes.login_registernickname_layout, 108);
    resourceToLayoutId.put(LayoutRes.main_activity_layout, 109);
    resourceToLayoutId.put(LayoutRes.maintab_item, 110);
    resourceToLayoutId.put(LayoutRes.maintenance_layer, 111);
    resourceToLayoutId.put(LayoutRes.maintenance_layout, 112);
    resourceToLayoutId.put(LayoutRes.matchdetail_channel_item, 113);
    resourceToLayoutId.put(LayoutRes.matchdetail_layer, 114);
    resourceToLayoutId.put(LayoutRes.matchdetail_layout, 115);
    resourceToLayoutId.put(LayoutRes.module_small_matchinfo_layout, 116);
    resourceToLayoutId.put(LayoutRes.more_item, 117);
    resourceToLayoutId.put(LayoutRes.more_plus_item, 118);
    resourceToLayoutId.put(LayoutRes.mypage_change_email_layout, 119);
    resourceToLayoutId.put(LayoutRes.mypage_change_phone_layout, 120);
    resourceToLayoutId.put(LayoutRes.mypage_changename_layout, 121);
    resourceToLayoutId.put(LayoutRes.mypage_company_layout, 122);
    resourceToLayoutId.put(LayoutRes.mypage_customer_layout, 123);
    resourceToLayoutId.put(LayoutRes.mypage_email_layout, 124);
    resourceToLayoutId.put(LayoutRes.mypage_event_layout, 125);
    resourceToLayoutId.put(LayoutRes.mypage_faq_detail_layout, 126);
    resourceToLayoutId.put(LayoutRes.mypage_faq_layout, 127);
    resourceToLayoutId.put(LayoutRes.mypage_layer, 128);
    resourceToLayoutId.put(LayoutRes.mypage_layout, 129);
    resourceToLayoutId.put(LayoutRes.mypage_notice_detail_layout, 130);
    resourceToLayoutId.put(LayoutRes.mypage_notice_layout, 131);
    resourceToLayoutId.put(LayoutRes.mypage_oversea_agreement, 132);
    resourceToLayoutId.put(LayoutRes.mypage_policy_layout, 133);
    resourceToLayoutId.put(LayoutRes.mypage_profile_layout, 134);
    resourceToLayoutId.put(LayoutRes.mypage_setting_layout, 135);
    resourceToLayoutId.put(LayoutRes.mypage_settingstartpage_item, 136);
    resourceToLayoutId.put(LayoutRes.mypage_settingstartpage_layout, 137);
    resourceToLayoutId.put(LayoutRes.mypage_team_subscribe_item, 138);
    resourceToLayoutId.put(LayoutRes.mypage_team_subscribe_none_item, 139);
    resourceToLayoutId.put(LayoutRes.mypage_withdraw_confirm_layout, 140);
    resourceToLayoutId.put(LayoutRes.mypage_withdraw_memo_layout, 141);
    resourceToLayoutId.put(LayoutRes.mypage_withdraw_reason_layout, 142);
    resourceToLayoutId.put(LayoutRes.mypageopenlicense, 143);
    resourceToLayoutId.put(LayoutRes.mypagestartpagetooltippopupitem, 144);
    resourceToLayoutId.put(LayoutRes.news_detail_layout, 145);
    resourceToLayoutId.put(LayoutRes.news_empty_item, 146);
    resourceToLayoutId.put(LayoutRes.news_exceptionphoto_item, 147);
    resourceToLayoutId.put(LayoutRes.news_infomation_item, 148);
    resourceToLayoutId.put(LayoutRes.news_item, 149);
    resourceToLayoutId.put(LayoutRes.news_sorttype_item, 150);
    // Value 151 is the first index routed to createFourthBindings, since (151 - 1) / 50 is 3.
    resourceToLayoutId.put(LayoutRes.newsdetail_layer, 151);
    resourceToLayoutId.put(LayoutRes.notice_item_layout, 152);
    resourceToLayoutId.put(LayoutRes.page_web_view_sample, 153);
    resourceToLayoutId.put(LayoutRes.photo_bot_grid_layout, 154);
    resourceToLayoutId.put(LayoutRes.photo_top_grid_layout, 155);
    resourceToLayoutId.put(LayoutRes.playersetting_layer, 156);
    resourceToLayoutId.put(LayoutRes.playersetting_layout, 157);
    resourceToLayoutId.put(LayoutRes.poll_common_holder_item, 158);
    resourceToLayoutId.put(LayoutRes.poll_layer, 159);
    resourceToLayoutId.put(LayoutRes.poll_pager_item, 160);
    resourceToLayoutId.put(LayoutRes.polldetail_layout, 161);
    resourceToLayoutId.put(LayoutRes.polllist_layout, 162);
    resourceToLayoutId.put(LayoutRes.popupcalendar, 163);
    resourceToLayoutId.put(LayoutRes.popupdialog_alarmsetting, 164);
    resourceToLayoutId.put(LayoutRes.popupdialog_syrotec_select, 165);
    resourceToLayoutId.put(LayoutRes.popupdialog_syrotec_select_item, 166);
    resourceToLayoutId.put(LayoutRes.popupdialog_datause_alert, 167);
    resourceToLayoutId.put(LayoutRes.popupdialog_endbanner, 168);
    resourceToLayoutId.put(LayoutRes.popupdialog_globalhome_banner, 169);
    resourceToLayoutId.put(LayoutRes.popupdialog_globalhome_teamsubscription_banner, 170);
    resourceToLayoutId.put(LayoutRes.popupdialog_info, 171);
    resourceToLayoutId.put(LayoutRes.popupdialog_inputtext, 172);
    resourceToLayoutId.put(LayoutRes.popupdialog_kakaologintype, 173);
    resourceToLayoutId.put(LayoutRes.popupdialog_night_push_popup, 174);
    resourceToLayoutId.put(LayoutRes.popupdialog_report_talk, 175);
    resourceToLayoutId.put(LayoutRes.popupdialog_request_marketing, 176);
    resourceToLayoutId.put(LayoutRes.popupdialog_restriction, 177);
    resourceToLayoutId.put(LayoutRes.popupdialog_cylalia, 178);
    resourceToLayoutId.put(LayoutRes.popupdialog_yes, 179);
    resourceToLayoutId.put(LayoutRes.popupdialog_yes_no, 180);
    resourceToLayoutId.put(LayoutRes.reagreement_layer, 181);
    resourceToLayoutId.put(LayoutRes.reagreement_private_layout, 182);
    resourceToLayoutId.put(LayoutRes.schedule_dateinfo_item, 183);
    resourceToLayoutId.put(LayoutRes.schedule_empty_item, 184);
    resourceToLayoutId.put(LayoutRes.schedule_infomation_item, 185);
    resourceToLayoutId.put(LayoutRes.schedule_layer, 186);
    resourceToLayoutId.put(LayoutRes.schedule_leagueinfo_item, 187);
    resourceToLayoutId.put(LayoutRes.schedule_match_item, 188);
    resourceToLayoutId.put(LayoutRes.scheduleall_layout, 189);
    resourceToLayoutId.put(LayoutRes.search_layer, 190);
    resourceToLayoutId.put(LayoutRes.search_layout, 191);
    resourceToLayoutId.put(LayoutRes.search_more_news_title_item, 192);
    resourceToLayoutId.put(LayoutRes.search_more_vod_title_item, 193);
    resourceToLayoutId.put(LayoutRes.search_news_title_item, 194);
    resourceToLayoutId.put(LayoutRes.search_video_title_item, 195);
    resourceToLayoutId.put(LayoutRes.sort_tab_item, 196);
    resourceToLayoutId.put(LayoutRes.splash_activity_layout, 197);
    resourceToLayoutId.put(LayoutRes.splash_layer, 198);
    resourceToLayoutId.put(LayoutRes.splash_layout, 199);
    resourceToLayoutId.put(LayoutRes.splash_permission_layout, 200);
    // Value 201 is the first index routed to createFifthBindings, since (201 - 1) / 50 is 4.
    resourceToLayoutId.put(LayoutRes.sporkidataprovideinfopopupitem, 201);
    resourceToLayoutId.put(LayoutRes.talkoptionitem, 202);
    resourceToLayoutId.put(LayoutRes.teamdetail_layer, 203);
    resourceToLayoutId.put(LayoutRes.teamdetail_layout, 204);
    resourceToLayoutId.put(LayoutRes.toast_view, 205);
    resourceToLayoutId.put(LayoutRes.ui_webview_layout, 206);
    resourceToLayoutId.put(LayoutRes.universal_gnb_ad_item, 207);
    resourceToLayoutId.put(LayoutRes.universal_mid_ad_item, 208);
    resourceToLayoutId.put(LayoutRes.video_item, 209);
    resourceToLayoutId.put(LayoutRes.video_recommend_item, 210);
    resourceToLayoutId.put(LayoutRes.video_recommend_layout_item, 211);
    resourceToLayoutId.put(LayoutRes.videodetail_layer, 212);
    resourceToLayoutId.put(LayoutRes.videodetail_layout, 213);
    resourceToLayoutId.put(LayoutRes.videolist_empty_item, 214);
    resourceToLayoutId.put(LayoutRes.videolist_sorttype_item, 215);
    resourceToLayoutId.put(LayoutRes.videolist_themelist_item, 216);
    resourceToLayoutId.put(LayoutRes.zalderia_item, 217);
    resourceToLayoutId.put(LayoutRes.zalderia_layer, 218);
    resourceToLayoutId.put(LayoutRes.zalderia_layout, 219);
    resourceToLayoutId.put(LayoutRes.viewall_item, 220);
    resourceToLayoutId.put(LayoutRes.vod_theme_item, 221);
    resourceToLayoutId.put(LayoutRes.web_layer, 222);
    resourceToLayoutId.put(LayoutRes.web_layout, 223);
    // This is the highest value, 224. Adding a layout means a put here, an entry in
    // InnerLayoutIdLookup with the same tag, and a case with that tag in createFifthBindings.
    resourceToLayoutId.put(LayoutRes.webview_activity_layout, 224);
  }
}
