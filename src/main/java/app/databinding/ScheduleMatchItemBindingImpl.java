/*
 * Binds one match row of a schedule list from four inputs: a match summary item, a ScheduleInfo
 * with the stadium and broadcast display switches, a selected flag and a click listener. Each
 * setter stores its value, sets one dirty bit and requests a rebind: 0x1 matchInfo, 0x2 selected,
 * 0x4 listener, 0x8 item. invalidateAll sets 0x10, and every mask executeBindings tests includes
 * that bit. executeBindings snapshots and clears the flags under the lock, then derives texts and
 * visibilities. While doing so it ORs higher private bits into its local copy to record which side
 * of each condition was taken, so later steps compute only the values they will use. ScheduleViews
 * helpers apply colors, images and score styling, and ViewUtils resizes fonts on full invalidation
 * only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fensatra.gartevex.R;
import broadcast.BroadcastChannel;
import app.homeschedule.ScheduleViews;
import match.MatchSummary;
import schedule3.ScheduleInfo;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

import java.util.ArrayList;

/**
 * 경기일정 아이템 바인더
 */

public class ScheduleMatchItemBindingImpl extends ScheduleMatchItemBinding{

    // Include 레이아웃 정보(없음)
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // View ID 추가
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id go to slots 24 to 28 of the 29-slot bindings array; the constructor
        // casts them from those same slots.
        sViewsWithIds.put(R.id.schedule_match_item_match_status_layout, 24);                // 경기상태 레이아웃
        sViewsWithIds.put(R.id.schedule_match_item_match_info_home_logo, 25);               // 홈팀 로고
        sViewsWithIds.put(R.id.schedule_match_item_match_info_away_logo, 26);               // 원정팀로고
        sViewsWithIds.put(R.id.schedule_match_item_link_info_layout, 27);                   // 중계정보 레이아웃
        sViewsWithIds.put(R.id.schedule_match_item_stadium_broadcast_divider, 28);          // 구장, 중계정보 구분자
    }

    // View들
    private final TextView m_matchStatusText;                       // 추가 중계사 수 텍스트뷰("+N")
    private final TextView m_scheduleInfoText;                      // 원정팀명 텍스트뷰(팀명 색깔 처리)

    private final TextView m_homeTeamName;                          // 홈팀명(팀명 색깔 처리)
    private final TextView m_awayTeamName;                          // 경기 시간 텍스트뷰

    // 전체 레이아웃
    private final ConstraintLayout m_rootLayout;                    // 전체 레이아웃

    // DataBinding 관리 변수들 변수재 사용하지 말일
    private long mDirtyFlags = ~ 0x00;

    /**
     * 멤버변수로 선언했던 View들을 초기화
     * */
    public ScheduleMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        // 29 is the array size, covering slots 0 to 23 plus the five id-mapped slots 24 to 28.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 29, sIncludes, sViewsWithIds));
    }

    /**
     * 생성자
     * */
    private ScheduleMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // The parent gets 0 observable fields and 24 views in its parameter order; the slot
        // numbers are not sequential, so any layout or parent change must keep each slot paired
        // with the right parameter and type.
        super(bindingComponent, root, 0 ,
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[27],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[26],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12],
                (android.widget.ImageView) bindings[25],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[24],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.view.View) bindings[28],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[20],
                (android.view.View) bindings[21],
                (android.widget.TextView) bindings[18],
                (android.view.View) bindings[19]);

        // The views the parent does not hold are kept here: slot 23 is the extra-channel count
        // text, 11 the home name, 6 the start time text, 8 the away name and 0 the root.
        this.m_matchStatusText = (android.widget.TextView) bindings[23];
        this.m_matchStatusText.setTag(null);

        this.m_rootLayout = (ConstraintLayout) bindings[0];
        this.m_rootLayout.setTag(null);

        this.m_homeTeamName = (android.widget.TextView) bindings[11];
        this.m_homeTeamName.setTag(null);
        this.m_awayTeamName = (android.widget.TextView) bindings[6];
        this.m_awayTeamName.setTag(null);

        this.m_scheduleInfoText = (android.widget.TextView) bindings[8];
        this.m_scheduleInfoText.setTag(null);

        // Clears the lookup tags on the parent's views that this binding writes to.
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.homeNameText.setTag(null);
        this.scoreText.setTag(null);
        this.awayNameText.setTag(null);
        this.timeText.setTag(null);
        this.venueText.setTag(null);
        this.dateText.setTag(null);
        this.cardLayout.setTag(null);
        this.leagueText.setTag(null);
        this.leagueIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.buttonText.setTag(null);
        this.buttonSubText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.badgeText.setTag(null);

        super.setRootTag(root);
        // Sets only 0x10; every mask in executeBindings includes 0x10, so this one bit recomputes
        // and reapplies everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Returns false for every field, since the constructor registers 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 제너레이트된 코드에서 오는데 아직 이코드가 용도가 무엇인지 잘 모르겠음(required?)
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            // Bit 0x4 is tested only by the 0x14 mask, so a new listener reattaches the footer
            // click handler without recomputing any text or visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setMatchInfo(@Nullable ScheduleInfo matchInfo) {
        this.matchInfo = matchInfo;

        synchronized (this) {
            // Bit 0x1 feeds only the 0x19 masks: matchInfo controls the stadium and broadcast
            // visibilities but no texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;

        synchronized (this) {
            // Bit 0x2 feeds only the 0x1a mask, which unboxes the value and redraws the footer
            // background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }


    @Override
    public void setItem(@Nullable MatchSummary item) {
        this.item = item;

        synchronized (this) {
            // Bit 0x8 is in every item-dependent mask (0x18, 0x19, 0x1a), so a new item recomputes
            // texts, visibilities and the background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter called during this pass marks a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleInfo matchInfo = this.matchInfo;
        Boolean selected = this.selected;
        View.OnClickListener clickListener = this.clickListener;
        MatchSummary item = this.item;

        boolean matchInfoShowStadiumInfo = false;
        boolean matchInfoShowBroadcastInfo = false;
        boolean selectedUnboxed = false;
        ArrayList<BroadcastChannel> broadcastChannels = null;
        int broadcastChannelsSize = 0;
        String homeTeamName = null;
        String awayTeamName = null;
        String matchTimeText = null;
        String stadium = null;
        int homeStatus = 0;
        int awayStatus = 0;
        int homeScore = 0;
        int awayScore = 0;
        int matchTypeCode = 0;
        String homeSubScoreText = null;
        String awaySubScoreText = null;
        String extraChannelCountText = null;
        String broadcastExpectedString = null;
        boolean homeScoreNonNegative = false;
        boolean awayScoreNonNegative = false;
        boolean matchTypeIsTwo = false;
        boolean hasBroadcastChannels = false;
        int leagueIconVisibility = 0;
        int scoreTextVisibility = 0;

        // 구장/중계정보 표시 여부
        if ((dirtyFlags & 0x19L) != 0) {
            if (matchInfo != null) {
                matchInfoShowStadiumInfo = matchInfo.getShowStadiumInfo();
                matchInfoShowBroadcastInfo = matchInfo.getShowBroadcastInfo();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= matchInfoShowStadiumInfo ? 0x500000400L : 0x280000200L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // A shown broadcast adds 0x100 and 0x100000, which later enable the channel-count
                // checks.
                dirtyFlags |= matchInfoShowBroadcastInfo ? 0x100100L : 0x80080L;
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox turns a null Boolean into false.
            selectedUnboxed = safeUnbox(selected);
            if ((dirtyFlags & 0x18L) != 0) {
                String leagueIconUrl = null;
                TypeData broadcastTypeData = null;
                TypeData broadcastExpectTypeData = null;
                TypeData matchTypeData = null;
                int homeSubScore = 0;
                int awaySubScore = 0;
                // With a null item every value keeps its default: zero scores, zero seqs, zero
                // codes and null strings.
                if (item != null) {
                    broadcastChannels = item.getBroadcastChannels();
                    leagueIconUrl = item.getLeagueIconUrl();
                    matchTimeText = item.getStartTime();
                    broadcastTypeData = item.getBroadcastType();
                    homeTeamName = item.getHomeTeamName();
                    homeSubScore = item.getHomeTeamPenaltyScore();
                    homeScore = item.getHomeTeamScore();
                    stadium = item.getStadium();
                    awayTeamName = item.getAwayTeamName();
                    awayStatus = item.getAwayTeamSeq();
                    homeStatus = item.getHomeTeamSeq();
                    broadcastExpectTypeData = item.getBroadcastExpectTypeData();
                    matchTypeData = item.getMatchType();
                    awayScore = item.getAwayTeamScore();
                    awaySubScore = item.getAwayTeamPenaltyScore();
                }
                // A null channel list counts as size 0.
                broadcastChannelsSize = broadcastChannels != null ? broadcastChannels.size() : 0;
                int leagueIconUrlLength = leagueIconUrl != null ? leagueIconUrl.length() : 0;
                int broadcastTypeCode = broadcastTypeData != null ? broadcastTypeData.getCode() : 0;
                // Penalty scores are wrapped in brackets, so a penalty score of 4 becomes "(4)".
                String homeSubScorePrefix = "(" + homeSubScore;
                // A negative score is treated as unavailable, and the bit chosen here decides
                // whether its score string is built.
                homeScoreNonNegative = homeScore >= 0;
                awayScoreNonNegative = awayScore >= 0;
                String awaySubScorePrefix = "(" + awaySubScore;
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= homeScoreNonNegative ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= awayScoreNonNegative ? 0x40000000000L : 0x20000000000L;
                }
                int broadcastExpectCode = broadcastExpectTypeData != null ? broadcastExpectTypeData.getCode() : 0;
                matchTypeCode = matchTypeData != null ? matchTypeData.getCode() : 0;
                // Number of channels beyond the first, so 3 channels give "+2"; this text is shown
                // only when there are at least two channels.
                int extraChannelCount = broadcastChannelsSize - 1;
                hasBroadcastChannels = broadcastChannelsSize > 0;
                boolean leagueIconUrlEmpty = leagueIconUrlLength == 0;
                // A code whose TypeData is null counts as 0, so it never matches 1, 2 or 3.
                boolean broadcastTypeIsOne = broadcastTypeCode == 1;
                homeSubScoreText = homeSubScorePrefix + ")";
                awaySubScoreText = awaySubScorePrefix + ")";
                boolean broadcastExpected = broadcastExpectCode == 1;
                matchTypeIsTwo = matchTypeCode == 2;
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= hasBroadcastChannels ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= leagueIconUrlEmpty ? 0x4000000000L : 0x2000000000L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= broadcastTypeIsOne ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= broadcastExpected ? 0x4000000000000L : 0x2000000000000L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= matchTypeIsTwo ? 0x10000000000L : 0x8000000000L;
                }
                extraChannelCountText = "+" + extraChannelCount;
                // A null or empty icon URL removes the league icon from the layout.
                leagueIconVisibility = leagueIconUrlEmpty ? View.GONE : View.VISIBLE;
                // Broadcast type code 1 picks schedule_broadcast_expected and any other code picks
                // schedule_other_broadcast_expected; the label is visible only when the expect
                // code is 1.
                broadcastExpectedString = broadcastTypeIsOne
                        ? scoreText.getResources().getString(R.string.schedule_broadcast_expected)
                        : scoreText.getResources().getString(R.string.schedule_other_broadcast_expected);
                scoreTextVisibility = broadcastExpected ? View.VISIBLE : View.GONE;
            }
        }

        boolean showBothInfo = false;
        boolean showAnyInfo = false;
        if ((dirtyFlags & 0x19L) != 0) {
            // showBothInfo needs both switches on; showAnyInfo needs at least one.
            showBothInfo = matchInfoShowStadiumInfo ? matchInfoShowBroadcastInfo : false;
            showAnyInfo = matchInfoShowStadiumInfo ? true : matchInfoShowBroadcastInfo;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showBothInfo ? 0x100000000000L : 0x80000000000L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showAnyInfo ? 0x1000000L : 0x800000L;
            }
        }

        String homeScoreString = null;
        // Built only for a non-negative home score; otherwise it is blanked below.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            homeScoreString = "" + homeScore;
        }

        boolean hasMoreThanOneChannel = false;
        int stadiumLength = 0;
        boolean hasStadium = false;
        // Recomputes channel size and stadium length only along the branches that need them. It
        // reads the item again because the item block above is skipped when only matchInfo
        // changed.
        if ((dirtyFlags & 0x100100100L) != 0) {
            if ((dirtyFlags & 0x100100L) != 0) {
                if (item != null) {
                    broadcastChannels = item.getBroadcastChannels();
                }
                if (broadcastChannels != null) {
                    broadcastChannelsSize = broadcastChannels.size();
                }
                // True only with broadcast shown and at least two channels; for example, size 2
                // gives 2 - 1 = 1 > 0.
                hasMoreThanOneChannel = ((dirtyFlags & 0x100L) != 0) && broadcastChannelsSize - 1 > 0;
                if ((dirtyFlags & 0x100000L) != 0) {
                    hasBroadcastChannels = broadcastChannelsSize > 0;
                    if ((dirtyFlags & 0x18L) != 0) {
                        dirtyFlags |= hasBroadcastChannels ? 0x40000000000000L : 0x20000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (item != null) {
                    stadium = item.getStadium();
                }
                stadiumLength = stadium != null ? stadium.length() : 0;
                hasStadium = stadiumLength > 0;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= hasStadium ? 0x1000000000000L : 0x800000000000L;
                }
            }
        }

        // Evaluated only when the type is not 2, because the 2-or-3 test below already succeeds on
        // 2.
        boolean matchTypeIsThree = ((dirtyFlags & 0x8000000000L) != 0) && matchTypeCode == 3;

        String awayScoreString = null;
        if ((dirtyFlags & 0x40000000000L) != 0) {
            awayScoreString = "" + awayScore;
        }

        boolean showStadium = false;
        int matchStatusTextVisibility = 0;
        int buttonTextVisibility = 0;
        int buttonSubTextVisibility = 0;
        // Each label needs its switch on and data present: the first-channel label needs one
        // channel, the extra count needs two, and the stadium label needs a non-empty stadium
        // name.
        if ((dirtyFlags & 0x19L) != 0) {
            boolean showExtraChannelCount = matchInfoShowBroadcastInfo ? hasMoreThanOneChannel : false;
            boolean showFirstChannel = matchInfoShowBroadcastInfo ? hasBroadcastChannels : false;
            showStadium = matchInfoShowStadiumInfo ? hasStadium : false;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showExtraChannelCount ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showFirstChannel ? 0x10000000000000L : 0x8000000000000L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showStadium ? 0x4400000L : 0x2200000L;
            }
            matchStatusTextVisibility = showExtraChannelCount ? View.VISIBLE : View.GONE;
            buttonTextVisibility = showFirstChannel ? View.VISIBLE : View.GONE;
            buttonSubTextVisibility = showStadium ? View.VISIBLE : View.GONE;
        }

        // 경기 타입 2, 3은 스코어 영역 대신 다른 레이아웃 표시
        int cardLayoutVisibility = 0;
        int headerLayoutVisibility = 0;
        // Types 2 and 3 make the score card INVISIBLE, so it keeps its space, and show the header
        // layout; other types show the card and remove the header.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean matchTypeIsTwoOrThree = matchTypeIsTwo ? true : matchTypeIsThree;
            // A negative score becomes an empty string, so -1 gives "" while 3 gives "3".
            if (!awayScoreNonNegative) {
                awayScoreString = "";
            }
            if (!homeScoreNonNegative) {
                homeScoreString = "";
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= matchTypeIsTwoOrThree ? 0x1000001000L : 0x800000800L;
            }
            cardLayoutVisibility = matchTypeIsTwoOrThree ? View.INVISIBLE : View.VISIBLE;
            headerLayoutVisibility = matchTypeIsTwoOrThree ? View.VISIBLE : View.GONE;
        } else {
            awayScoreString = null;
            homeScoreString = null;
        }

        boolean showWeather = false;
        // Weather is shown only when the stadium label is shown and the weather code is not -1. A
        // null item or weather yields code 0, which counts as shown.
        if ((dirtyFlags & 0x100005000000L) != 0) {
            if ((dirtyFlags & 0x100001000000L) != 0) {
                if (item != null) {
                    stadium = item.getStadium();
                }
                // Falls back to the length measured earlier when the stadium is null.
                hasStadium = (stadium != null ? stadium.length() : stadiumLength) > 0;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= hasStadium ? 0x1000000000000L : 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                TypeData weatherTypeData = item != null ? item.getWeather() : null;
                int weatherTypeCode = weatherTypeData != null ? weatherTypeData.getCode() : 0;
                showWeather = weatherTypeCode != -1;
            }
        }

        int weatherVisibility = 0;
        boolean showBothInfoWithStadium = false;
        if ((dirtyFlags & 0x19L) != 0) {
            if (!showStadium) {
                showWeather = false;
            }
            // True when both switches are on and the stadium name is non-empty.
            showBothInfoWithStadium = showBothInfo ? hasStadium : false;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showWeather ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showBothInfoWithStadium ? 0x4000L : 0x2000L;
            }
            weatherVisibility = showWeather ? View.VISIBLE : View.GONE;
        }

        // Recomputes channel presence for the top divider and for the button layout when no
        // stadium name exists, because the earlier computations may have been skipped.
        if ((dirtyFlags & 0x800000004000L) != 0) {
            if (item != null) {
                broadcastChannels = item.getBroadcastChannels();
            }
            hasBroadcastChannels = (broadcastChannels != null ? broadcastChannels.size() : broadcastChannelsSize) > 0;
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= hasBroadcastChannels ? 0x40000000000000L : 0x20000000000000L;
            }
        }

        int dividerTopVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // The top divider shows only when both switches are on, the stadium name is non-empty
            // and there is at least one channel.
            boolean showDivider = showBothInfoWithStadium ? hasBroadcastChannels : false;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= showDivider ? 0x40000000L : 0x20000000L;
            }
            dividerTopVisibility = showDivider ? View.VISIBLE : View.GONE;
        }

        boolean hasStadiumOrChannels = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            hasStadiumOrChannels = hasStadium ? true : hasBroadcastChannels;
        }

        // The button layout shows when either switch is on and the item has a stadium name or a
        // channel, whichever switch is on.
        int buttonLayoutVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            if (!showAnyInfo) {
                hasStadiumOrChannels = false;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= hasStadiumOrChannels ? 0x10000000L : 0x8000000L;
            }
            buttonLayoutVisibility = hasStadiumOrChannels ? View.VISIBLE : View.GONE;
        }

        // 첫번째 중계사명
        String firstChannelName = null;
        // Reads index 0 only when the list was found non-empty, so an empty list never reaches
        // get(0); the name is null when that entry is null.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            BroadcastChannel firstChannel = broadcastChannels != null ? broadcastChannels.get(0) : null;
            firstChannelName = firstChannel != null ? firstChannel.getChannelName() : null;
        }
        // Empty text when there are no channels; null when the item was not rebound, in which case
        // it is not applied.
        String buttonTextString = ((dirtyFlags & 0x18L) != 0) ? (hasBroadcastChannels ? firstChannelName : "") : null;

        // Font sizes are applied only on full invalidation, once after construction and after each
        // invalidateAll, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.reSizeTextSize(this.m_homeTeamName, 14.0F);
            ViewUtils.reSizeTextSize(this.m_matchStatusText, 12.0F);
            ViewUtils.reSizeTextSize(this.m_awayTeamName, 14.0F);
            ViewUtils.reSizeTextSize(this.m_scheduleInfoText, 14.0F);
            ViewUtils.reSizeTextSize(this.homeNameText, 10.0F);
            ViewUtils.reSizeTextSize(this.scoreText, 10.0F);
            ViewUtils.reSizeTextSize(this.awayNameText, 12.0F);
            ViewUtils.reSizeTextSize(this.timeText, 16.0F);
            ViewUtils.reSizeTextSize(this.venueText, 12.0F);
            ViewUtils.reSizeTextSize(this.dateText, 16.0F);
            ViewUtils.reSizeTextSize(this.leagueText, 12.0F);
            ViewUtils.reSizeTextSize(this.buttonText, 12.0F);
            ViewUtils.reSizeTextSize(this.buttonSubText, 12.0F);
            ViewUtils.reSizeTextSize(this.badgeText, 12.0F);
        }
        // Views receive: m_awayTeamName the start time, m_scheduleInfoText the away team,
        // awayNameText and venueText the home and away penalty texts, and timeText and dateText
        // the home and away scores. Each ScheduleViews helper runs after its setText and gets the
        // item plus the team seq.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.m_homeTeamName, homeTeamName);
            ScheduleViews.schedulesetwinteamnametextcolor(this.m_homeTeamName, item, homeStatus);
            TextViewBindingAdapter.setText(this.m_matchStatusText, extraChannelCountText);
            TextViewBindingAdapter.setText(this.m_awayTeamName, matchTimeText);
            TextViewBindingAdapter.setText(this.m_scheduleInfoText, awayTeamName);
            ScheduleViews.schedulesetwinteamnametextcolor(this.m_scheduleInfoText, item, awayStatus);
            ScheduleViews.schedulesetmatchweatherimage(this.iconLeft, item);
            ScheduleViews.schedulesetmatchtabtypeimage(this.iconRight, item);
            ScheduleViews.schedulesetmatchtabtype(this.homeNameText, item);
            TextViewBindingAdapter.setText(this.scoreText, broadcastExpectedString);
            this.scoreText.setVisibility(scoreTextVisibility);
            TextViewBindingAdapter.setText(this.awayNameText, homeSubScoreText);
            ScheduleViews.schedulesetscore(this.awayNameText, item, homeStatus, true);
            TextViewBindingAdapter.setText(this.timeText, homeScoreString);
            ScheduleViews.schedulesetscore(this.timeText, item, homeStatus, false);
            TextViewBindingAdapter.setText(this.venueText, awaySubScoreText);
            ScheduleViews.schedulesetscore(this.venueText, item, awayStatus, true);
            TextViewBindingAdapter.setText(this.dateText, awayScoreString);
            ScheduleViews.schedulesetscore(this.dateText, item, awayStatus, false);
            this.cardLayout.setVisibility(cardLayoutVisibility);
            ScheduleViews.schedulesetmatchinfo(this.leagueText, item);
            this.leagueIcon.setVisibility(leagueIconVisibility);
            this.headerLayout.setVisibility(headerLayoutVisibility);
            // Stores the current item on the footer view, which is the same view that gets the
            // click listener and the background.
            this.footerLayout.setTag(item);
            TextViewBindingAdapter.setText(this.buttonText, buttonTextString);
            TextViewBindingAdapter.setText(this.buttonSubText, stadium);
            // 날씨 텍스트
            ScheduleViews.schedulesetmatchweatherstring(this.badgeText, item);
        }
        // These visibilities depend on matchInfo as well as the item, so they are rewritten under
        // the 0x19 mask; the weather icon, bottom divider and weather text share one visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            this.m_matchStatusText.setVisibility(matchStatusTextVisibility);
            this.iconLeft.setVisibility(weatherVisibility);
            this.buttonLayout.setVisibility(buttonLayoutVisibility);
            this.buttonText.setVisibility(buttonTextVisibility);
            this.buttonSubText.setVisibility(buttonSubTextVisibility);
            this.dividerTop.setVisibility(dividerTopVisibility);
            this.dividerBottom.setVisibility(weatherVisibility);
            this.badgeText.setVisibility(weatherVisibility);
        }
        // Attaches the listener on a listener change or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            this.footerLayout.setOnClickListener(clickListener);
        }
        // The background depends on the item and the unboxed selection, so a selection change
        // alone redraws it.
        if ((dirtyFlags & 0x1aL) != 0) {
            ScheduleViews.setschedulematchitemrootbackground(this.footerLayout, item, selectedUnboxed);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter and an unknown id returns false; a value of the wrong
        // type makes the cast throw ClassCastException.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.schedulehometabdata == variableId) {
            setMatchInfo((ScheduleInfo) variable);
        }
        else if (app.resources2.DataBindingIds.useHighLight == variableId) {
            setSelected((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.matchdata == variableId) {
            setItem((MatchSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
