/*
 * Assigns each name a fixed int key, numbered consecutively from 0 (_all) up to 167
 * (weekOfMonthData), so all 168 fields hold different values. Unlike the other holder classes,
 * every field here is static final with a literal initializer. That makes each one a compile-time
 * constant that can serve as a switch case label. Its value is also copied into each class that
 * reads it, so a changed number reaches a caller only after that caller is recompiled.
 */
package app.sports.player;

public class DataBindingIds {

    /**
     * Key zero. Every other key counts up by one from here, so a lookup keyed on 0 never lands on
     * a named entry.
     */
    public static final int _all = 0;

    public static final int SyroTecPhotoListData = 1;

    public static final int alarmMarketingViewModel = 2;

    public static final int alarmSettingViewModel = 3;

    public static final int album = 4;

    public static final int background = 5;

    public static final int banndrData = 6;

    public static final int bannerData = 7;

    public static final int bindForSchedule = 8;

    /**
     * contentsgroupviewmodel (24) and syroTecViewModel (22) differ only in case but are
     * separate IDs. A value set under one ID is not seen under the other.
     */
    public static final int broadcastdata = 9;

    public static final int buttonBackground = 10;

    public static final int buttonDrawableOnly = 11;

    public static final int buttonGravity = 12;

    public static final int buttonText = 13;

    public static final int buttonTextColor = 14;

    public static final int calendarData = 15;

    public static final int changeEmailViewModel = 16;

    public static final int changePhoneViewModel = 17;

    public static final int velviTroViewViewModel = 18;

    public static final int brimeNixSettingViewModel = 19;

    public static final int syroTecData = 20;

    public static final int syroTecPopupData = 21;

    public static final int syroTecViewModel = 22;

    public static final int evleZaViewModel = 23;

    public static final int contentsgroupviewmodel = 24;

    public static final int currentChannelCode = 25;

    public static final int currentCodeValue = 26;

    public static final int currentPosition = 27;

    public static final int duration = 28;

    public static final int eventData = 29;

    public static final int eventViewModel = 30;

    public static final int exoOptionPopupData = 31;

    public static final int externalvideoViewModel = 32;

    public static final int valrarexViewModel = 33;

    public static final int faqData = 34;

    public static final int faqDetailViewModel = 35;

    public static final int firebaseEventData = 36;

    public static final int forwardTime = 37;

    public static final int fromPopup = 38;

    public static final int globalHomeViewModel = 39;

    public static final int highLightDate = 40;

    public static final int homeData = 41;

    public static final int homeItemData = 42;

    /**
     * homeItemData (42) and its One to Four forms (44, 46, 45, 43) are five separate keys. Their
     * numbers follow the spelling of the suffixes, not the counting order One, Two, Three, Four,
     * so no suffix number can be found by adding to homeItemData.
     */
    public static final int homeItemDataFour = 43;

    public static final int homeItemDataOne = 44;

    public static final int homeItemDataThree = 45;

    public static final int homeItemDataTwo = 46;

    public static final int homeNewsViewModel = 47;

    public static final int homeRecordViewModel = 48;

    public static final int homeScheduleViewModel = 49;

    public static final int homeTabListData = 50;

    public static final int zalveRelViewModel = 51;

    /**
     * Differs from homeScheduleViewModel (49) only in the case of one letter. Java names are
     * case-sensitive, so these are two fields with two keys, and code must use the exact spelling
     * of the one it means.
     */
    public static final int homescheduleViewModel = 52;

    public static final int imageCountFormat = 53;

    public static final int isAlbumOpened = 54;

    public static final int isCanShowPlayBtn = 55;

    public static final int isCheckBoxEnable = 56;

    public static final int isChecked = 57;

    public static final int isFocused = 58;

    public static final int isGameExist = 59;

    public static final int isHideComment = 60;

    public static final int isLastPosition = 61;

    public static final int isLeftPlayerExist = 62;

    public static final int isLoginUser = 63;

    public static final int isMatchOrBroadCastStarted = 64;

    public static final int isMultiSelectMode = 65;

    public static final int isNeedShowTitle = 66;

    public static final int isOpened = 67;

    public static final int isPort = 68;

    public static final int isRightOrLeft = 69;

    public static final int isRightPlayerExist = 70;

    /**
     * Same case-only difference from isRightOrLeft. The keys are 69 and 71, and swapping the
     * spellings reaches the other entry.
     */
    public static final int isRightorLeft = 71;

    public static final int isSelected = 72;

    public static final int isStop = 73;

    public static final int itemClickListener = 74;

    public static final int itemData = 75;

    public static final int items = 76;

    public static final int leftLogoUrl = 77;

    public static final int leftTeamName = 78;

    public static final int leftTeamScore = 79;

    public static final int listSize = 80;

    public static final int loginViewModel = 81;

    public static final int loginagreeviewmodel = 82;

    public static final int loginregisternicknameviewmodel = 83;

    public static final int maintenanceviewmodel = 84;

    public static final int matchData = 85;

    public static final int matchDetailViewModel = 86;

    /**
     * A separate key from matchData (85): a value stored under 87 is a different slot from one
     * stored under 85.
     */
    public static final int matchdata = 87;

    public static final int media = 88;

    public static final int mediaCountText = 89;

    public static final int menuItem = 90;

    public static final int model = 91;

    public static final int myPageSettingStartPageViewModel = 92;

    public static final int mypageFaqViewModel = 93;

    public static final int mypageProfileViewModel = 94;

    public static final int mypageViewModel = 95;

    public static final int mypageWithDrawConfirmViewModel = 96;

    public static final int mypagechangeViewModel = 97;

    public static final int mypageoverseaviewmodel = 98;

    public static final int mypagepolicyviewmodel = 99;

    public static final int mypagesettingviewmodel = 100;

    public static final int mypagewithdrawmemoviewmodel = 101;

    public static final int mypagewithdrawreasonviewmodel = 102;

    public static final int newsData = 103;

    public static final int newsViewModel = 104;

    public static final int nickname = 105;

    public static final int noticeData = 106;

    public static final int noticeDetailViewModel = 107;

    public static final int noticeviewmodel = 108;

    public static final int onClick = 109;

    /**
     * onClick is 109 and onclick is 110. The one-letter case difference is enough to make them
     * distinct keys.
     */
    public static final int onclick = 110;

    public static final int originSize = 111;

    public static final int pagingData = 112;

    /**
     * pagingData is 112 and this is 113, so the two spellings never refer to the same entry.
     */
    public static final int pagingdata = 113;

    public static final int pollData = 114;

    public static final int pollDetailViewModel = 115;

    public static final int pollListViewModel = 116;

    public static final int pollPagerData = 117;

    public static final int popupData = 118;

    public static final int popupInputTextViewModel = 119;

    public static final int popupReportTalkViewModel = 120;

    public static final int popupdialogviewmodel = 121;

    public static final int position = 122;

    public static final int restrictionViewModel = 123;

    /**
     * rewindTime (124) and forwardTime (37) are far apart, so code that handles both must name
     * each field.
     */
    public static final int rewindTime = 124;

    public static final int rightLogoUrl = 125;

    public static final int rightTeamName = 126;

    /**
     * leftTeamScore (79) and rightTeamScore (127) are unrelated numbers, so neither side's key can
     * be computed from the other by an offset.
     */
    public static final int rightTeamScore = 127;

    public static final int scheduleAllViewModel = 128;

    public static final int schedulehometabdata = 129;

    public static final int searchViewModel = 130;

    public static final int searchword = 131;

    public static final int selectCodeValue = 132;

    public static final int selectDay = 133;

    public static final int selectType = 134;

    public static final int selectedAlbum = 135;

    public static final int selectedNumber = 136;

    public static final int showBottomLine = 137;

    public static final int showButton = 138;

    public static final int showDuration = 139;

    public static final int showZoom = 140;

    public static final int sortType = 141;

    public static final int spControllerViewModel = 142;

    public static final int welriTiaValue = 143;

    public static final int subTitle = 144;

    public static final int talkData = 145;

    public static final int cylaLiaViewModel = 146;

    public static final int teamData = 147;

    public static final int teamviewmodel = 148;

    public static final int text = 149;

    public static final int textColor = 150;

    public static final int themeData = 151;

    public static final int title = 152;

    public static final int todayGameData = 153;

    public static final int typeHomeViewModel = 154;

    public static final int universalGnbBannerViewModel = 155;

    public static final int universalMidBannerViewModel = 156;

    public static final int uri = 157;

    public static final int useHighLight = 158;

    public static final int usePlaceHolder = 159;

    public static final int videoData = 160;

    public static final int videoDetailViewModel = 161;

    public static final int videolistViewModel = 162;

    public static final int viewModel = 163;

    /**
     * viewModel (163) and viewmodel (164) are adjacent but separate keys. The many other names
     * ending in ViewModel or viewmodel are further separate keys, not aliases of these two.
     */
    public static final int viewmodel = 164;

    public static final int webActivityViewModel = 165;

    public static final int webViewModel = 166;

    /**
     * Highest key. A field added after it would take 168 to keep the run consecutive and every
     * value distinct.
     */
    public static final int weekOfMonthData = 167;
}
