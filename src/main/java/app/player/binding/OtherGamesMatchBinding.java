/*
 * Binds one item of the other-games list. Each of the thirteen setters stores its value in a field
 * of the base binding, marks its own dirty bit under the object's lock, notifies a binding id and
 * requests a rebind. executeBindings copies and clears the mask, derives check-box, visibility and
 * score values only for the bits that are set, and writes just the views those bits feed. Bit
 * 0x2000 from invalidateAll forces every view to refresh. Several setters write a field whose name
 * differs from the setter's, and executeBindings reads the fields, not the setter names. A click
 * on the root layout hands the current game object to the item's DataCallback.
 */
package app.player.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fenvotra.gesture.DataCallback;
import app.sports.player.DataBindingIds;
import app.sports.player.DrawableRes;
import app.sports.player.ViewIdRes;
import app.view.binding.ViewBindingAdaptersKt;
import baseball.BallCount;
import app.player.listener.ClickCallbacks;
import game.model.LiveGameInfo;
import app.typedata.TypeData;
import app.resources.DrawableHelper;

public class OtherGamesMatchBinding extends SpOtherGamesBaseballItemBinding implements ClickCallbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline, container, inning, run-image and team-name layout ids to slots 13
     * through 21 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(ViewIdRes.outer_guideline_h_center, 13);
        idsMap.put(ViewIdRes.outer_guideline_v_center, 14);
        idsMap.put(ViewIdRes.other_play_all_elements, 15);
        idsMap.put(ViewIdRes.inner_guideline_v_center, 16);
        idsMap.put(ViewIdRes.inner_guideline_h_center, 17);
        idsMap.put(ViewIdRes.other_play_list_baseball_leftTeamNameLayout, 18);
        idsMap.put(ViewIdRes.other_play_list_baseball_inning, 19);
        idsMap.put(ViewIdRes.other_play_list_baseball_runImage, 20);
        idsMap.put(ViewIdRes.other_play_list_baseball_rightTeamNameLayout, 21);
    }

    private final ConstraintLayout rootLayout4;

    /**
     * Built once in the constructor and attached to the root layout during a full-refresh pass.
     */
    private final View.OnClickListener clickListener;

    /**
     * Holds one bit per setter, from 0x1 to 0x1000, plus 0x2000 for a full refresh. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x2000.
     */
    private long dirtyFlags = -1L;

    public OtherGamesMatchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, idsMap));
    }

    private OtherGamesMatchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[19], (androidx.constraintlayout.widget.Group) bindings[2]
                , (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[10], (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[11]
                , (kr.co.solrolio.spplayer.view.othergame.runner.SpOtherGamesMultiBaseView) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[14]);
        this.ivLogo.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.groupScore.setTag(null);
        this.tvSubtitle.setTag(null);
        this.ivLiveIcon.setTag(null);
        this.tvAwayTeam.setTag(null);
        this.tvAwayScore.setTag(null);
        this.tvStatusText.setTag(null);
        this.tvScoreLabel.setTag(null);
        this.tvStatusLabel.setTag(null);
        this.ivFocus.setTag(null);
        this.tvHomeScore.setTag(null);
        this.tvHomeTeam.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, whose 0x2000 bit is what attaches this listener to the
        // root layout in executeBindings.
        this.clickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsLive(@Nullable final Boolean IsLive) {
        super.mIsSelected = IsLive;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(DataBindingIds.isCheckBoxEnable);
        super.requestRebind();
    }

    @Override
    public void setIsStop(@Nullable final Boolean IsChecked) {
        super.mIsLoading = IsChecked;
        synchronized (this) {
            dirtyFlags |= (1L << 3);
        }
        notifyPropertyChanged(DataBindingIds.isChecked);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String Title) {
        super.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= (1L << 6);
        }
        notifyPropertyChanged(DataBindingIds.leftLogoUrl);
        super.requestRebind();
    }

    @Override
    public void setGameLogo(@Nullable final LiveGameInfo GameLogo) {
        super.mGameLogo = GameLogo;
        synchronized (this) {
            dirtyFlags |= (1L << 8);
        }
        notifyPropertyChanged(DataBindingIds.todayGameData);
        super.requestRebind();
    }

    @Override
    public void setIsFocused(@Nullable final Boolean IsFocused) {
        super.mIsFocused = IsFocused;
        synchronized (this) {
            dirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(DataBindingIds.isLeftPlayerExist);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String Subtitle) {
        super.mScoreText = Subtitle;
        synchronized (this) {
            dirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(DataBindingIds.leftTeamName);
        super.requestRebind();
    }

    @Override
    public void setItemData(@Nullable final DataCallback ItemData) {
        super.mItemData = ItemData;
        synchronized (this) {
            dirtyFlags |= (1L << 12);
        }
        notifyPropertyChanged(DataBindingIds.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setHomeScore(@Nullable final Integer HomeScore) {
        super.mHomeScore = HomeScore;
        synchronized (this) {
            dirtyFlags |= (1L << 11);
        }
        notifyPropertyChanged(DataBindingIds.leftTeamScore);
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable final String StatusText) {
        super.mStatusText = StatusText;
        synchronized (this) {
            dirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(DataBindingIds.rightTeamName);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable final Boolean IsLoading) {
        super.mIsStop = IsLoading;
        synchronized (this) {
            dirtyFlags |= (1L << 5);
        }
        notifyPropertyChanged(DataBindingIds.isMultiSelectMode);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable final Boolean IsSelected) {
        super.mIsLive = IsSelected;
        synchronized (this) {
            dirtyFlags |= (1L << 7);
        }
        notifyPropertyChanged(DataBindingIds.isRightPlayerExist);
        super.requestRebind();
    }

    @Override
    public void setScoreText(@Nullable final String ScoreText) {
        super.mSubtitle = ScoreText;
        synchronized (this) {
            dirtyFlags |= (1L << 9);
        }
        notifyPropertyChanged(DataBindingIds.rightLogoUrl);
        super.requestRebind();
    }

    @Override
    public void setAwayScore(@Nullable final Integer AwayScore) {
        super.mAwayScore = AwayScore;
        synchronized (this) {
            dirtyFlags |= (1L << 10);
        }
        notifyPropertyChanged(DataBindingIds.rightTeamScore);
        super.requestRebind();
    }

    /**
     * Routes each known binding id to its setter and returns true; an unknown id returns false and
     * changes nothing. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (DataBindingIds.isCheckBoxEnable == variableId) {
            setIsLive((Boolean) variable);
        } else if (DataBindingIds.isChecked == variableId) {
            setIsStop((Boolean) variable);
        } else if (DataBindingIds.leftLogoUrl == variableId) {
            setTitle((String) variable);
        } else if (DataBindingIds.todayGameData == variableId) {
            setGameLogo((LiveGameInfo) variable);
        } else if (DataBindingIds.isLeftPlayerExist == variableId) {
            setIsFocused((Boolean) variable);
        } else if (DataBindingIds.leftTeamName == variableId) {
            setSubtitle((String) variable);
        } else if (DataBindingIds.itemClickListener == variableId) {
            setItemData((DataCallback) variable);
        } else if (DataBindingIds.leftTeamScore == variableId) {
            setHomeScore((Integer) variable);
        } else if (DataBindingIds.rightTeamName == variableId) {
            setStatusText((String) variable);
        } else if (DataBindingIds.isMultiSelectMode == variableId) {
            setIsLoading((Boolean) variable);
        } else if (DataBindingIds.isRightPlayerExist == variableId) {
            setIsSelected((Boolean) variable);
        } else if (DataBindingIds.rightLogoUrl == variableId) {
            setScoreText((String) variable);
        } else if (DataBindingIds.rightTeamScore == variableId) {
            setAwayScore((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The local field count is 0, so no observable is registered and there is never a field change
     * to handle.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step keeps a setter that runs during this
        // pass from being lost: its bit lands in the fresh mask and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshots every field once, so the whole pass works from one consistent set of values.
        final Boolean isSelected = mIsSelected;
        final Boolean isFocused = mIsFocused;
        final String statusText = mStatusText;
        final Boolean isLoading = mIsLoading;
        final String scoreText = mScoreText;
        final Boolean isStop = mIsStop;
        final Boolean isLive = mIsLive;
        final String title = mTitle;
        final LiveGameInfo gameLogo = mGameLogo;
        final String subtitle = mSubtitle;
        final Integer awayScore = mAwayScore;
        final Integer homeScore = mHomeScore;

        // Mask 0x2009 covers mIsSelected (0x1), mIsLoading (0x8) and a full refresh, because the
        // check-box image depends on both flags.
        final long checkBoxFlags = dirtyFlags & 0x2009L;
        boolean checkBoxEnabled;
        if (checkBoxFlags != 0L) {
            checkBoxEnabled = ViewDataBinding.safeUnbox(isSelected);
            if (checkBoxFlags != 0L) {
                // Bit 0x80000 is added only when the check box is enabled. The selected or normal
                // drawable below is resolved only under that bit, so this block has to run before
                // that test.
                if (checkBoxEnabled) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            checkBoxEnabled = false;
        }

        final long focusFlags = dirtyFlags & 0x2002L;
        int focusIndicatorVisibility;
        if (focusFlags != 0L) {
            // A null flag unboxes to false and hides tvSubtitle with GONE.
            boolean focused = ViewDataBinding.safeUnbox(isFocused);
            if (focusFlags != 0L) {
                dirtyFlags |= focused ? 0x8000L : 0x4000L;
            }
            focusIndicatorVisibility = focused ? View.VISIBLE : View.GONE;
        } else {
            focusIndicatorVisibility = View.VISIBLE;
        }

        final long stopFlags = dirtyFlags & 0x2020L;
        int ivLogoVisibility;
        if (stopFlags != 0L) {
            // Reads mIsStop, written by setIsLoading. True shows ivLogo; false or null removes it
            // with GONE.
            boolean stopped = ViewDataBinding.safeUnbox(isStop);
            if (stopFlags != 0L) {
                dirtyFlags |= stopped ? 0x200000L : 0x100000L;
            }
            ivLogoVisibility = stopped ? View.VISIBLE : View.GONE;
        } else {
            ivLogoVisibility = View.VISIBLE;
        }

        final long liveFlags = dirtyFlags & 0x2080L;
        int rightPlayerLabelVisibility;
        if (liveFlags != 0L) {
            // Reads mIsLive, written by setIsSelected. True shows tvStatusLabel; false or null
            // hides it with GONE.
            boolean live = ViewDataBinding.safeUnbox(isLive);
            if (liveFlags != 0L) {
                dirtyFlags |= live ? 0x2000000L : 0x1000000L;
            }
            rightPlayerLabelVisibility = live ? View.VISIBLE : View.GONE;
        } else {
            rightPlayerLabelVisibility = View.VISIBLE;
        }

        final long gameFlags = dirtyFlags & 0x2100L;
        String outLabelText;
        int outGroupVisibility;
        int outIconVisibility;
        if (gameFlags != 0L) {
            TypeData key;
            BallCount ballCount;
            if (gameLogo != null) {
                // A null game leaves key and ballCount null. A null status then yields code 0,
                // which takes the non-2 branch.
                key = gameLogo.getGameStatus();
                ballCount = gameLogo.getBallCount();
            } else {
                ballCount = null;
                key = null;
            }
            int keyCode;
            if (key != null) {
                keyCode = key.getCode();
            } else {
                keyCode = 0;
            }
            String outCount;
            if (ballCount != null) {
                outCount = ballCount.getOutCount();
            } else {
                outCount = null;
            }
            // Status code 2 shows the out group and hides the out icon
            boolean keyCodeEqualsInt2 = keyCode == 2;
            outLabelText = outCount + " OUT";
            if (gameFlags != 0L) {
                dirtyFlags |= keyCodeEqualsInt2 ? 134348800L : 67174400L;
            }
            outGroupVisibility = keyCodeEqualsInt2 ? View.VISIBLE : View.GONE;
            outIconVisibility = keyCodeEqualsInt2 ? View.GONE : View.VISIBLE;
        } else {
            outIconVisibility = View.VISIBLE;
            outGroupVisibility = View.VISIBLE;
            outLabelText = null;
        }

        final long awayScoreFlags = dirtyFlags & 0x2400L;
        String awayScoreIntegerToString;
        int awayScoreVisibility;
        if (awayScoreFlags != 0L) {
            awayScoreIntegerToString = "" + awayScore;
            // A null score unboxes to 0 and stays visible. Example: 5 is shown, while -1 is not
            // greater than -1, so the view turns INVISIBLE and keeps its space.
            boolean awayScoreGreaterThanMinusOne = ViewDataBinding.safeUnbox(awayScore) > -1;
            if (awayScoreFlags != 0L) {
                dirtyFlags |= awayScoreGreaterThanMinusOne ? 536870912L : 268435456L;
            }
            awayScoreVisibility = awayScoreGreaterThanMinusOne ? View.VISIBLE : View.INVISIBLE;
        } else {
            awayScoreVisibility = View.VISIBLE;
            awayScoreIntegerToString = null;
        }

        final long homeScoreFlags = dirtyFlags & 0x2800L;
        String homeScoreIntegerToString;
        int homeScoreVisibility;
        if (homeScoreFlags != 0L) {
            homeScoreIntegerToString = "" + homeScore;
            // The home score follows the same rule: any value from 0 up is VISIBLE, and -1 or
            // below is INVISIBLE.
            boolean homeScoreGreaterThanMinusOne = ViewDataBinding.safeUnbox(homeScore) > -1;
            if (homeScoreFlags != 0L) {
                dirtyFlags |= homeScoreGreaterThanMinusOne ? 2147483648L : 1073741824L;
            }
            homeScoreVisibility = homeScoreGreaterThanMinusOne ? View.VISIBLE : View.INVISIBLE;
        } else {
            homeScoreVisibility = View.VISIBLE;
            homeScoreIntegerToString = null;
        }

        final long checkedFlags = dirtyFlags & 0x80000L;
        Drawable checkBoxDrawable;
        // Runs only when the check box is enabled; otherwise checkBoxDrawable stays null and is
        // never used.
        if (checkedFlags != 0L) {
            boolean checked = ViewDataBinding.safeUnbox(isLoading);
            if (checkedFlags != 0L) {
                dirtyFlags |= checked ? 8388608L : 4194304L;
            }
            Context context;
            int drawableId;
            // Example: checked true loads the selected red drawable, and false or null loads the
            // normal gray one, both through ivLogo's context.
            if (checked) {
                context = ivLogo.getContext();
                drawableId = DrawableRes.checkbox_16_selected_red_900;
            } else {
                context = ivLogo.getContext();
                drawableId = DrawableRes.checkbox_16_normal_gray_900;
            }
            checkBoxDrawable = DrawableHelper.getDrawable(context, drawableId);
        } else {
            checkBoxDrawable = null;
        }

        final long imageFlags = dirtyFlags & 0x2009L;
        // Example: enabled false gives the inactivation drawable whatever the checked flag is, and
        // enabled true uses the drawable chosen above. Outside mask 0x2009 the value is null and
        // the image is left untouched.
        final Drawable ivLogoDrawable = imageFlags != 0L
                ? checkBoxEnabled ? checkBoxDrawable : DrawableHelper.getDrawable(ivLogo.getContext(), DrawableRes.checkbox_16_inactivation_gray_900)
                : null;

        if ((dirtyFlags & 0x2020L) != 0) {
            ivLogo.setVisibility(ivLogoVisibility);
        }
        if (imageFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(ivLogo, ivLogoDrawable);
        }
        // Only a full refresh attaches the click listener; later setter passes leave it in place.
        if ((dirtyFlags & 0x2000L) != 0) {
            rootLayout4.setOnClickListener(clickListener);
        }
        // These three are written together because all of them come from the same game object.
        if ((dirtyFlags & 0x2100L) != 0) {
            groupScore.setVisibility(outGroupVisibility);
            tvStatusText.setVisibility(outIconVisibility);
            TextViewBindingAdapter.setText(tvScoreLabel, outLabelText);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            tvSubtitle.setVisibility(focusIndicatorVisibility);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            ViewBindingAdaptersKt.spLoadTeamLogo(ivLiveIcon, title);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            TextViewBindingAdapter.setText(tvAwayTeam, scoreText);
        }
        // Home values go to tvAwayScore here and away values to tvHomeScore below; the writes
        // follow these field names, not the setter names.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(tvAwayScore, homeScoreIntegerToString);
            tvAwayScore.setVisibility(homeScoreVisibility);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            tvStatusLabel.setVisibility(rightPlayerLabelVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindingAdaptersKt.spLoadTeamLogo(ivFocus, subtitle);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            TextViewBindingAdapter.setText(tvHomeScore, awayScoreIntegerToString);
            tvHomeScore.setVisibility(awayScoreVisibility);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            TextViewBindingAdapter.setText(tvHomeTeam, statusText);
        }
    }

    @Override
    public void invalidateAll() {
        // 0x2000 is part of every mask that guards a view write, so a full refresh rewrites every
        // bound view and re-attaches the click listener.
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public final void onCallbackClick(final int sourceId, final View callbackArg_0) {
        // Reads the fields at click time, so the game and callback passed are the latest ones set,
        // even if no rebind has run yet. With no callback the click does nothing, and a null game
        // is passed through as is.
        final LiveGameInfo gameLogo = mGameLogo;
        final DataCallback itemData = mItemData;
        if (itemData != null) {
            itemData.onData(gameLogo);
        }
    }
}
