/*
 * Binds one match row in a schedule list from four inputs: a live flag, a click listener, a
 * highlight flag and a match item. Each setter stores its input, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The bits are 1 for live, 2 for the listener, 4 for highlight, 8 for the
 * item and 16 for full invalidation, so every mask tested in executeBindings includes 16. Score
 * texts, penalty strings, versus layout visibility, badge and divider visibility and team-name
 * line limits are derived from these inputs, and text sizes are applied only on full rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.match.HomeMatchBinder;
import app.home.schedule.HomeModuleScheduleBinder;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;
import match.MatchSummary;

public class HomeModuleScheduleAllMatchItemBinding extends HomeModuleScheduleAllMatchItemHolderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Pins seven views looked up by id to slots 21 to 27 of the 28-slot bindings array;
        // mapBindings fills slots 0 to 20 from the layout's other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_non_versus_gameinfo_layout, 21);
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_non_versus_gamestatus_divider, 22);
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_versus_status_layout, 23);
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_versus_home_score_layout, 24);
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_versus_home_logo, 25);
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_versus_away_score_layout, 26);
        sViewsWithIds.put(app.res.ViewIds.home_module_schedule_all_match_item_versus_away_logo, 27);
    }

    @NonNull
    private final TextView mAwayScoreText;
    @NonNull
    private final ConstraintLayout mContainer;
    @NonNull
    private final View mDivider;
    @NonNull
    private final TextView mHomeScoreText;
    @NonNull
    private final TextView mLeagueText;
    @NonNull
    private final ConstraintLayout mLogoLayout;
    @NonNull
    private final ConstraintLayout mScoreLayout;
    @NonNull
    private final TextView mStatusText;
    /**
     * Pending-change bits: 1 live, 2 listener, 4 highlight, 8 item, 16 full invalidation.
     * executeBindings also ORs higher bits into its local copy to record which branch each derived
     * value took, and some of those bits gate later steps.
     */
    private long mDirtyFlags;

    public HomeModuleScheduleAllMatchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the total slot count, one more than the highest pinned index 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private HomeModuleScheduleAllMatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 given to the superclass is the number of observed local fields, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[21], (TextView) bindings[4], (View) bindings[22], (TextView) bindings[3], (ImageView) bindings[27], (TextView) bindings[17], (TextView) bindings[16], (ConstraintLayout) bindings[26], (ImageView) bindings[18], (TextView) bindings[19], (ImageView) bindings[25], (TextView) bindings[12], (TextView) bindings[11], (ConstraintLayout) bindings[24], (ImageView) bindings[13], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[23]);
        // -1 sets every bit, but invalidateAll below replaces it with 16 straight away.
        this.mDirtyFlags = -1;
        // Tags are cleared on every bound view; rootLayout later holds the current item as its
        // tag.
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.homeTeamText.setTag(null);
        this.homeScoreText.setTag(null);
        this.awayScoreText.setTag(null);
        this.awayLogo.setTag(null);
        this.statusText.setTag(null);
        this.awayTeamText.setTag(null);
        this.venueText.setTag(null);
        this.awayBadge.setTag(null);
        this.venueLabelText.setTag(null);
        this.dateText.setTag(null);
        this.timeLabelText.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mAwayScoreText = (TextView) bindings[10];
        this.mAwayScoreText.setTag(null);
        this.mDivider = (View) bindings[20];
        this.mDivider.setTag(null);
        this.mHomeScoreText = (TextView) bindings[15];
        this.mHomeScoreText.setTag(null);
        this.mLeagueText = (TextView) bindings[5];
        this.mLeagueText.setTag(null);
        this.mLogoLayout = (ConstraintLayout) bindings[6];
        this.mLogoLayout.setTag(null);
        this.mScoreLayout = (ConstraintLayout) bindings[2];
        this.mScoreLayout.setTag(null);
        this.mStatusText = (TextView) bindings[7];
        this.mStatusText.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 alone is enough: every mask tested in
            // executeBindings contains 16, so every view is rebound.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setIsLive(@Nullable Boolean Live) {
        this.isLive = Live;
        synchronized (this) {
            // Bit 1 affects only the divider, through the 0x15 mask (live, highlight or full
            // invalidation).
            this.mDirtyFlags |= 1;
        }
        // Observers are notified before the rebind is requested; the rebind runs later, so several
        // setters called in a row are handled by one executeBindings pass.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setIsHighlighted(@Nullable Boolean Highlighted) {
        this.isHighlighted = Highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MatchSummary Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setter running at the same time
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean live = this.isLive;
        View.OnClickListener clickListener = this.clickListener;
        Boolean highlighted = this.isHighlighted;
        MatchSummary item = this.item;
        // 0x15 covers live, highlight or full invalidation. For example, if only setClickListener
        // was called, dirty is 2, 2 & 0x15 is 0, and the live flag is not read.
        long liveDirtyFlags = dirtyFlags & 0x15L;
        boolean isLiveValue;
        if (liveDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false.
            isLiveValue = safeUnbox(live);
            if (liveDirtyFlags != 0L) {
                if (isLiveValue) {
                    // 0x40000000 records live and 0x20000000 not live; the not-live bit later lets
                    // the divider logic read the highlight flag.
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            isLiveValue = false;
        }
        int homeBadgeOn;
        int homeScoreValid;
        int awayScoreValid;
        int awayBadgeOn;
        String awaySubScoreString;
        String awayTeamName;
        int versusLayoutVisibility;
        int homeScore;
        String gameInfo;
        String homeTeamName;
        int homeSubScoreVisibility;
        int awaySubScoreVisibility;
        String homeSubScoreString;
        int awayScore;
        String title;
        boolean isHighlightedValue;
        int awayScoreState;
        int nonVersusLayoutVisibility;
        int homeScoreState;
        int teamNameMaxLines;
        // The labeled block lets the item path break out with all its values set, skipping the
        // zero defaults assigned after the inner if/else.
        bindItem:
        {
            // 0x1c covers highlight, item or full invalidation, the inputs that badge, status and
            // line-limit values depend on.
            if ((dirtyFlags & 0x1cL) != 0L) {
                isHighlightedValue = safeUnbox(highlighted);
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (isHighlightedValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                TypeData homeBadgeType;
                TypeData awayBadgeType;
                if (item != null) {
                    homeBadgeType = item.getHomeBadgeType();
                    awayBadgeType = item.getAwayBadgeType();
                } else {
                    homeBadgeType = null;
                    awayBadgeType = null;
                }
                int homeBadgeCode = homeBadgeType != null ? homeBadgeType.getCode() : 0;
                int awayBadgeCode = awayBadgeType != null ? awayBadgeType.getCode() : 0;
                // Badge code 1 turns a badge on; a null item or null badge type counts as code 0,
                // so the badge stays off.
                if (homeBadgeCode == 1) {
                    homeBadgeOn = 1;
                } else {
                    homeBadgeOn = 0;
                }
                if (awayBadgeCode == 1) {
                    awayBadgeOn = 1;
                } else {
                    awayBadgeOn = 0;
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    dirtyFlags |= homeBadgeOn != 0 ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    dirtyFlags |= awayBadgeOn != 0 ? 64L : 32L;
                }
                // Highlighted rows limit team names to one line and other rows to two; for
                // example, highlight true gives 1.
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (isHighlightedValue) {
                        teamNameMaxLines = 1;
                    } else {
                        teamNameMaxLines = 2;
                    }
                } else {
                    teamNameMaxLines = 0;
                }
                // 0x18 covers item or full invalidation; score, name and versus values are read
                // from the item only then.
                long itemDirtyFlags = dirtyFlags & 0x18L;
                if (itemDirtyFlags != 0L) {
                    int awaySubScore;
                    int homeSubScore;
                    TypeData versusType;
                    if (item != null) {
                        awayTeamName = item.getAwayTeamName();
                        awaySubScore = item.getAwayTeamPenaltyScore();
                        homeSubScore = item.getHomeTeamPenaltyScore();
                        versusType = item.getVersusType();
                        homeScore = item.getHomeTeamScore();
                        gameInfo = item.getGameInfo();
                        awayScore = item.getAwayTeamScore();
                        homeTeamName = item.getHomeTeamName();
                        awayScoreState = item.getAwayScoreState();
                        title = item.getGameTitle();
                        homeScoreState = item.getHomeScoreState();
                    } else {
                        versusType = null;
                        awayTeamName = null;
                        gameInfo = null;
                        homeTeamName = null;
                        title = null;
                        awaySubScore = 0;
                        homeSubScore = 0;
                        homeScore = 0;
                        awayScore = 0;
                        awayScoreState = 0;
                        homeScoreState = 0;
                    }
                    // Penalty scores are shown in brackets. For example, 4 becomes "(4)" with
                    // visibility 0 (VISIBLE) because it is not negative, while -1 becomes "(-1)"
                    // with 8 (GONE).
                    String awaySubScorePrefix = "(" + awaySubScore;
                    int awaySubScoreValid;
                    if (awaySubScore >= 0) {
                        awaySubScoreValid = 1;
                    } else {
                        awaySubScoreValid = 0;
                    }
                    String homeSubScorePrefix = "(" + homeSubScore;
                    int homeSubScoreValid;
                    if (homeSubScore >= 0) {
                        homeSubScoreValid = 1;
                    } else {
                        homeSubScoreValid = 0;
                    }
                    // A negative main score means no score; its displayed text later becomes empty
                    // instead of the number.
                    if (homeScore >= 0) {
                        homeScoreValid = 1;
                    } else {
                        homeScoreValid = 0;
                    }
                    if (awayScore >= 0) {
                        awayScoreValid = 1;
                    } else {
                        awayScoreValid = 0;
                    }
                    if (itemDirtyFlags != 0L) {
                        dirtyFlags |= awaySubScoreValid != 0 ? 16384L : 8192L;
                    }
                    if ((dirtyFlags & 0x18L) != 0L) {
                        dirtyFlags |= homeSubScoreValid != 0 ? 16777216L : 8388608L;
                    }
                    if ((dirtyFlags & 0x18L) != 0L) {
                        if (homeScoreValid != 0) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0L) {
                        if (awayScoreValid != 0) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    int versusTypeCode;
                    if (versusType != null) {
                        versusTypeCode = versusType.getCode();
                    } else {
                        versusTypeCode = 0;
                    }
                    awaySubScoreString = awaySubScorePrefix + ")";
                    awaySubScoreVisibility = awaySubScoreValid != 0 ? 0 : 8;
                    homeSubScoreString = homeSubScorePrefix + ")";
                    homeSubScoreVisibility = homeSubScoreValid != 0 ? 0 : 8;
                    int isVersus;
                    // Versus type code 1 shows the logo layout and hides the score layout. Any
                    // other code, including a null type, does the reverse.
                    if (versusTypeCode == 1) {
                        isVersus = 1;
                    } else {
                        isVersus = 0;
                    }
                    if ((dirtyFlags & 0x18L) != 0L) {
                        dirtyFlags |= isVersus != 0 ? 5242880L : 2621440L;
                    }
                    versusLayoutVisibility = isVersus != 0 ? 0 : 8;
                    nonVersusLayoutVisibility = isVersus != 0 ? 8 : 0;
                    // Skips the zero defaults below so the item-derived values keep what was just
                    // computed.
                    break bindItem;
                }
                // Reached when highlight changed but the item did not. Item-derived values get
                // placeholders, since the 0x18 views are not updated in this pass.
                awaySubScoreString = null;
                homeSubScoreString = null;
                title = null;
                awayTeamName = null;
                gameInfo = null;
                homeTeamName = null;
                awayScore = 0;
                homeScore = 0;
                awaySubScoreVisibility = 0;
                homeScoreValid = 0;
                nonVersusLayoutVisibility = 0;
                homeSubScoreVisibility = 0;
            } else {
                awaySubScoreString = null;
                homeSubScoreString = null;
                title = null;
                awayTeamName = null;
                gameInfo = null;
                homeTeamName = null;
                awayScore = 0;
                homeScore = 0;
                homeBadgeOn = 0;
                awaySubScoreVisibility = 0;
                homeScoreValid = 0;
                nonVersusLayoutVisibility = 0;
                awayBadgeOn = 0;
                homeSubScoreVisibility = 0;
                isHighlightedValue = false;
                teamNameMaxLines = 0;
            }
            // Every path except the item break runs these; the values are only used when 0x18 is
            // set, and none of these paths has it set.
            awayScoreState = 0;
            homeScoreState = 0;
            awayScoreValid = 0;
            versusLayoutVisibility = 0;
        }
        String homeScoreNumber;
        // 0x10000000 is set only when the item was read and the home score is not negative, so the
        // number is formatted only when it will be shown.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            homeScoreNumber = "" + homeScore;
        } else {
            homeScoreNumber = null;
        }
        boolean hideDivider;
        // Divider input: when not live (0x20000000) or when either badge is on (0x40000 home, 0x40
        // away), the highlight flag is read again for the divider rule.
        if ((dirtyFlags & 0x20040040L) != 0L) {
            isHighlightedValue = safeUnbox(highlighted);
            if ((dirtyFlags & 0x14L) != 0L) {
                if (isHighlightedValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                // A row that is not live hides the divider unless it is highlighted; for example,
                // not live and highlight false gives hideDivider true.
                hideDivider = !isHighlightedValue;
            } else {
                hideDivider = false;
            }
        } else {
            hideDivider = false;
        }
        String awayScoreNumber;
        if ((dirtyFlags & 0x1000L) != 0L) {
            awayScoreNumber = "" + awayScore;
        } else {
            awayScoreNumber = null;
        }
        long highlightDirtyFlags = dirtyFlags & 0x1cL;
        int homeBadgeVisibility;
        int awayBadgeVisibility;
        // Each badge shows only when its code is 1 and the row is highlighted; for example, away
        // code 1 with highlight false gives 8 (GONE).
        if (highlightDirtyFlags != 0L) {
            boolean showAwayBadge;
            if (awayBadgeOn != 0) {
                showAwayBadge = isHighlightedValue;
            } else {
                showAwayBadge = false;
            }
            boolean showHomeBadge;
            if (homeBadgeOn != 0) {
                showHomeBadge = isHighlightedValue;
            } else {
                showHomeBadge = false;
            }
            if (highlightDirtyFlags != 0L) {
                dirtyFlags |= showAwayBadge ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                dirtyFlags |= showHomeBadge ? 1024L : 512L;
            }
            awayBadgeVisibility = showAwayBadge ? 0 : 8;
            if (showHomeBadge) {
                homeBadgeVisibility = 0;
            } else {
                homeBadgeVisibility = 8;
            }
        } else {
            homeBadgeVisibility = 0;
            awayBadgeVisibility = 0;
        }
        String homeScoreDisplay;
        String awayScoreDisplay;
        if ((dirtyFlags & 0x18L) != 0L) {
            // A score with no value shows as an empty string; for example, home -1 gives "" and
            // home 3 gives "3".
            homeScoreDisplay = homeScoreValid == 0 ? "" : homeScoreNumber;
            awayScoreDisplay = awayScoreValid == 0 ? "" : awayScoreNumber;
        } else {
            homeScoreDisplay = null;
            awayScoreDisplay = null;
        }
        long dividerDirtyFlags = dirtyFlags & 0x15L;
        int dividerVisibility;
        if (dividerDirtyFlags != 0L) {
            // A live row always hides the divider, overriding the highlight rule, so the divider
            // is visible (0) only for a highlighted row that is not live.
            if (isLiveValue) {
                hideDivider = true;
            }
            if (dividerDirtyFlags != 0L) {
                dirtyFlags |= hideDivider ? 256L : 128L;
            }
            dividerVisibility = hideDivider ? 8 : 0;
        } else {
            dividerVisibility = 0;
        }
        // Item-dependent updates. Each text view gets the value wired here; for example,
        // homeScoreText gets the away penalty string and venueText the home score display. The
        // rootLayout tag holds the current item.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.rootLayout.setTag(item);
            TextViewBindingAdapter.setText(this.homeTeamText, title);
            TextViewBindingAdapter.setText(this.homeScoreText, awaySubScoreString);
            // HomeMatchBinder.checkScoreVisibility makes the final visibility decision for each
            // score view from the item, the computed visibility and that side's score state.
            HomeMatchBinder.checkScoreVisibility(this.homeScoreText, item, 8, awaySubScoreVisibility, awayScoreState, false, true);
            TextViewBindingAdapter.setText(this.awayScoreText, awayScoreDisplay);
            HomeMatchBinder.checkScoreVisibility(this.awayScoreText, item, 4, 0, awayScoreState, false, false);
            TextViewBindingAdapter.setText(this.statusText, awayTeamName);
            TextViewBindingAdapter.setText(this.awayTeamText, homeSubScoreString);
            HomeMatchBinder.checkScoreVisibility(this.awayTeamText, item, 8, homeSubScoreVisibility, homeScoreState, false, true);
            TextViewBindingAdapter.setText(this.venueText, homeScoreDisplay);
            HomeMatchBinder.checkScoreVisibility(this.venueText, item, 4, 0, homeScoreState, false, false);
            TextViewBindingAdapter.setText(this.venueLabelText, homeTeamName);
            TextViewBindingAdapter.setText(this.dateText, gameInfo);
            // mScoreLayout follows the non-versus visibility and mLogoLayout the versus one, so
            // after an item pass exactly one of them is visible.
            this.mScoreLayout.setVisibility(nonVersusLayoutVisibility);
            HomeModuleScheduleBinder.setHomeModuleScheduleAllNonVersusLeagueCodeName(this.mLeagueText, item);
            this.mLogoLayout.setVisibility(versusLayoutVisibility);
        }
        // 0x12 covers a changed listener or full invalidation; a null listener is passed straight
        // to the view.
        if ((0x12L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // On full invalidation only, text sizes are applied and the two private score views get
        // the fixed text "999". Item changes do not overwrite that text afterwards.
        if ((0x10L & dirtyFlags) != 0L) {
            ViewUtils.reSizeTextSize(this.timeText, 10.0f);
            ViewUtils.reSizeTextSize(this.homeTeamText, 14.0f);
            ViewUtils.reSizeTextSize(this.homeScoreText, 10.0f);
            ViewUtils.reSizeTextSize(this.awayScoreText, 16.0f);
            ViewUtils.reSizeTextSize(this.statusText, 14.0f);
            ViewUtils.reSizeTextSize(this.awayTeamText, 10.0f);
            ViewUtils.reSizeTextSize(this.venueText, 16.0f);
            ViewUtils.reSizeTextSize(this.venueLabelText, 14.0f);
            ViewUtils.reSizeTextSize(this.dateText, 10.0f);
            ViewUtils.reSizeTextSize(this.timeLabelText, 12.0f);
            ViewUtils.reSizeTextSize(this.mAwayScoreText, 16.0f);
            TextViewBindingAdapter.setText(this.mAwayScoreText, "999");
            ViewUtils.reSizeTextSize(this.mHomeScoreText, 16.0f);
            TextViewBindingAdapter.setText(this.mHomeScoreText, "999");
            ViewUtils.reSizeTextSize(this.mLeagueText, 10.0f);
            ViewUtils.reSizeTextSize(this.mStatusText, 10.0f);
        }
        // Status text and badges depend on both highlight and item, hence the 0x1c mask; awayLogo
        // takes the away badge visibility and awayBadge the home one.
        if ((dirtyFlags & 0x1cL) != 0L) {
            HomeMatchBinder.setHomeModuleScheduleAllMatchStatus(this.timeText, item, isHighlightedValue);
            this.awayLogo.setVisibility(awayBadgeVisibility);
            this.awayBadge.setVisibility(homeBadgeVisibility);
            HomeMatchBinder.setHomeModuleScheduleAllMatchStatus(this.timeLabelText, item, isHighlightedValue);
        }
        // Max lines depend only on the highlight flag and full invalidation.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.statusText.setMaxLines(teamNameMaxLines);
            this.venueLabelText.setMaxLines(teamNameMaxLines);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            this.mDivider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each binding variable id to one setter: isLastPosition feeds setIsLive and
        // bindForSchedule feeds setIsHighlighted. A value of the wrong type throws
        // ClassCastException, and unknown ids return false.
        if (app.resources2.DataBindingIds.isLastPosition == variableId) {
            setIsLive((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.bindForSchedule == variableId) {
            setIsHighlighted((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.matchData == variableId) {
            setItem((MatchSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
