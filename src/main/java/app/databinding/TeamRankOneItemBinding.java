/*
 * Binds home_module_teamrank_one_item, a row showing one team's standing: logo, rank, points,
 * wins, draws, losses, goals and difference, inside two ConstraintLayouts. Four variables feed it:
 * a selected flag, a click listener, a TeamRank and a team name. Each goes in through an abstract
 * setter a subclass implements and is readable back through a getter over its protected field. The
 * factories reach the base class with the layout id and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rank.TeamRank;
import app.res.LayoutRes;

public abstract class TeamRankOneItemBinding extends ViewDataBinding {

    /**
     * The ten views are only held here; this class writes no text or image into any of them.
     */
    public final ConstraintLayout rankLayout;
    public final ImageView teamLogo;
    public final TextView rankText;
    public final TextView pointsText;
    public final TextView winText;
    public final TextView drawText;
    public final TextView lossText;
    public final ConstraintLayout recordLayout;
    public final TextView goalText;
    public final TextView diffText;

    /**
     * Boxed, so null before a value is stored; unboxing null into boolean throws
     * NullPointerException.
     */
    protected Boolean selected;

    protected View.OnClickListener clickListener;

    /**
     * Kept apart from teamName. Nothing in this class reads a name out of the TeamRank, so both
     * must be set for both to be known.
     */
    protected TeamRank rank;

    protected String teamName;

    /**
     * Ten views are matched by position, and seven are TextView. Swapping two of them compiles and
     * shows values in the wrong place.
     */
    protected TeamRankOneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout rankLayout, ImageView teamLogo, TextView rankText,
                                     TextView pointsText, TextView winText, TextView drawText, TextView lossText,
                                     ConstraintLayout recordLayout, TextView goalText, TextView diffText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankLayout = rankLayout;
        this.teamLogo = teamLogo;
        this.rankText = rankText;
        this.pointsText = pointsText;
        this.winText = winText;
        this.drawText = drawText;
        this.lossText = lossText;
        this.recordLayout = recordLayout;
        this.goalText = goalText;
        this.diffText = diffText;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setRank(TeamRank rank);

    public abstract void setTeamName(String teamName);

    public static TeamRankOneItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return (TeamRankOneItemBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamRankOneItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object _bindingComponent) {
        // For list rows, pass the parent with attachToRoot false so the row takes the parent's
        // LayoutParams and the list adds it itself.
        return (TeamRankOneItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_teamrank_one_item, root, attachToRoot, _bindingComponent);
    }

    public static TeamRankOneItemBinding inflate(LayoutInflater inflater) {
        return (TeamRankOneItemBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamRankOneItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (TeamRankOneItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_teamrank_one_item, null, false, _bindingComponent);
    }

    public static TeamRankOneItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamRankOneItemBinding bind(View view, Object _bindingComponent) {
        // The view must come from home_module_teamrank_one_item for the cast to this type to hold.
        return (TeamRankOneItemBinding) bind(_bindingComponent, view, LayoutRes.home_module_teamrank_one_item);
    }

    @androidx.annotation.Nullable
    public Boolean getSelected() {
        return selected;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public TeamRank getRank() {
        return rank;
    }

    @androidx.annotation.Nullable
    public String getTeamName() {
        // Returns the stored name unchanged; it is null until a subclass stores one.
        return teamName;
    }
}
