/*
 * Fills one match row from three inputs: the match item, a live flag and a click listener. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock. It rewrites the texts and the live icon when the match, the live
 * flag or a full pass is pending, and the info layout's listener when the listener or a full pass
 * is pending. Scores are shown only once play counts as started, either because the live flag is
 * true or because the status code has reached 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

/**
 * Binds one game row of home_module_live_match_item: team names, scores (shown once the game has
 * started, or while it is live), league and start date; the info layout
 * (home_module_live_match_item_info_layout) takes the click listener.
 */
public class HomeModuleLiveMatchItemBinding extends LiveMatchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeModuleLiveMatchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 39 slots, all found by tag, since both the include table and the id map are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private HomeModuleLiveMatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so a change inside the match item does not redraw the row.
        // A new pass needs setMatch, setLive or invalidateAll.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (View) bindings[28]
            , (ImageView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (ConstraintLayout) bindings[34]
            , (View) bindings[35]
            , (Guideline) bindings[36]
            , (ConstraintLayout) bindings[37]
            , (View) bindings[38]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[32]).setTag(null);
        ((View) bindings[33]).setTag(null);
        ((View) bindings[34]).setTag(null);
        ((View) bindings[35]).setTag(null);
        ((View) bindings[36]).setTag(null);
        ((View) bindings[37]).setTag(null);
        ((View) bindings[38]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-pass bit 0x8 lies in both masks 0xb and 0xc, so the first pass sets every
            // text, the live icon and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // matchData and homeItemData both reach setMatch, and onClick and onclick both reach
        // setClickListener. The live flag has no id here, so it is set only through setLive.
        if (app.resources2.DataBindingIds.matchData == variableId) {
            setMatch((app.model.content.HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setMatch((app.model.content.HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatch(@Nullable app.model.content.HomeModuleItem value) {
        this.match = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under matchData whichever of the two ids was used to set the
        // value.
        notifyPropertyChanged(app.resources2.DataBindingIds.matchData);
        super.requestRebind();
    }

    @Override
    public void setLive(@Nullable java.lang.Boolean value) {
        // Unlike the other setters, this one raises no property change, only the dirty bit 0x2 and
        // a rebind.
        this.live = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.content.HomeModuleItem v_Match = this.match;
        java.lang.Boolean v_Live = this.live;
        android.view.View.OnClickListener v_ClickListener = this.clickListener;
        // Match, Live
        if ((dirtyFlags & 0xbL) != 0) {
            String homeName = null;
            String awayName = null;
            String homeScoreText = null;
            String awayScoreText = null;
            String league = null;
            String start = null;
            // safeUnbox turns a null flag into false, so an unset live flag hides the icon and
            // does not by itself count as started.
            boolean live = androidx.databinding.ViewDataBinding.safeUnbox(v_Live);
            if (v_Match != null) {
                homeName = v_Match.getHomeTeamName();
                awayName = v_Match.getAwayTeamName();
                league = v_Match.getLeagueCodeName();
                start = v_Match.getStartDate();
                // A score below 0 means none yet; a game not yet under way shows none.
                boolean started = live || v_Match.getGameStatus().getCode() >= 2;
                // Each side is checked on its own, so a started game with an away score of -1
                // shows the home score and leaves the away score empty.
                if (started && v_Match.getHomeTeamScore() >= 0) homeScoreText = String.valueOf(v_Match.getHomeTeamScore());
                if (started && v_Match.getAwayTeamScore() >= 0) awayScoreText = String.valueOf(v_Match.getAwayTeamScore());
            }
            // With a null match all six texts receive null, so the previous values are not kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamName, homeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, awayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeScore, homeScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayScore, awayScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundText, league);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, start);
            // The icon follows only the live flag, not the status code. A match with code 2 or
            // more therefore shows its scores but no icon unless live is true.
            this.liveIcon.setVisibility(live ? View.VISIBLE : View.GONE);
        }
        // ClickListener
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc is the listener bit 0x4 plus the full-pass bit 0x8. A null listener is
            // applied too and clears the click handling on the info layout.
            this.infoLayout.setOnClickListener(v_ClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): live
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null (full pass)
    flag mapping end*/
}
