/*
 * Binds one row of a ranking table: rank, points, win, draw, loss, goal and difference texts, plus
 * a divider. Three setters store the rank data, the team name and the selected flag; each sets its
 * own dirty bit and schedules a rebind. executeBindings takes a snapshot of the bits, clears them,
 * and updates only the views whose bits are set. Bit 0x10 stands for a full refresh and belongs to
 * every mask, so after invalidateAll every view is written, including the one-time text size
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.match.HomeMatchBinder;
import rank.TeamRank;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ModuleTeamRankItemBinding extends TeamRankOneItemBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // These three ids fill slots 9 to 11 of the twelve-slot array; the other views are found
        // by their binding tags.
        viewIdMap.put(ViewIds.module_teamrank_one_item_contents_layout, 9);
        viewIdMap.put(ViewIds.module_teamrank_one_item_team_layout, 10);
        viewIdMap.put(ViewIds.module_teamrank_one_item_img_logo, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View divider;
    private long dirtyFlags = -1L;

    public ModuleTeamRankItemBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 12, includedLayouts, viewIdMap));
    }
    private ModuleTeamRankItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                 , (ConstraintLayout) bindings[9]
                 , (ImageView) bindings[11]
                 , (TextView) bindings[7]
                 , (TextView) bindings[6]
                 , (TextView) bindings[3]
                 , (TextView) bindings[5]
                 , (TextView) bindings[4]
                 , (ConstraintLayout) bindings[10]
             , (TextView) bindings[2]
                 , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        // These five text views keep a string tag instead of having it cleared, unlike goalText
        // and diffText.
        this.rankText.setTag("4");
        this.pointsText.setTag("3");
        this.winText.setTag("0");
        this.drawText.setTag("2");
        this.lossText.setTag("1");
        this.goalText.setTag(null);
        this.diffText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String rankGoalString = null;
        int rankDiff = 0;
        String rankDiffString = null;
        boolean selectedBooleanValue;
        int dividerVisibility = 0;
        TeamRank rank = this.rank;
        String teamName = this.teamName;
        Boolean selected = this.selected;

        // Masks: 0x13 is rank, team name or full refresh; 0x11 is rank or full refresh; 0x14 is
        // selected or full refresh.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (rank != null) {
                    rankGoalString = rank.getGoal();
                    // A null rank leaves rankDiff at 0 and the goal string null, so the diff text
                    // shows "0" and the goal text is set to null.
                    rankDiff = rank.getDiff();
                }
                rankDiffString = String.valueOf(rankDiff);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection hides the divider.
            selectedBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x14L) != 0) {
                if (selectedBooleanValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (selectedBooleanValue) {
                // 0 is View.VISIBLE and 8 is View.GONE: true shows the divider, while false or
                // null removes it from the layout.
                dividerVisibility = 0;
            } else {
                dividerVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, since no setter sets 0x10; the goal text gets 12 and
            // the others get 14.
            ViewUtils.reSizeTextSize(this.rankText, 14.0F);
            ViewUtils.reSizeTextSize(this.pointsText, 14.0F);
            ViewUtils.reSizeTextSize(this.winText, 14.0F);
            ViewUtils.reSizeTextSize(this.drawText, 14.0F);
            ViewUtils.reSizeTextSize(this.lossText, 14.0F);
            ViewUtils.reSizeTextSize(this.goalText, 12.0F);
            ViewUtils.reSizeTextSize(this.diffText, 14.0F);
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // All five views get the same rank and team name, so a change to either one rewrites
            // all five.
            HomeMatchBinder.setModuleTeamRankInfo(this.rankText, rank, teamName);
            HomeMatchBinder.setModuleTeamRankInfo(this.pointsText, rank, teamName);
            HomeMatchBinder.setModuleTeamRankInfo(this.winText, rank, teamName);
            HomeMatchBinder.setModuleTeamRankInfo(this.drawText, rank, teamName);
            HomeMatchBinder.setModuleTeamRankInfo(this.lossText, rank, teamName);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.goalText, rankGoalString);
            TextViewBindingAdapter.setText(this.diffText, rankDiffString);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setTeamName(@Nullable String teamName) {
        this.teamName = teamName;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setRank(@Nullable TeamRank rank) {
        this.rank = rank;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (app.resources2.DataBindingIds.showBottomLine == variableId) {
            setSelected((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.welriTiaValue == variableId) {
            setTeamName((String) variable);
        }
        else if (app.resources2.DataBindingIds.teamData == variableId) {
            setRank((TeamRank) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
