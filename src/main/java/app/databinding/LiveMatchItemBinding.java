/*
 * Holds the views of home_module_live_match_item, a match card with a home side and an away side.
 * Each side has a logo, name, score, status and divider, and the card adds a center block, an info
 * row, labels, four tags, a badge area and a footer. Three variables feed it: a HomeModuleItem for
 * the match, a Boolean live flag and a click listener. Each goes in through an abstract setter a
 * subclass implements and is read back through a getter. The factories resolve the binding from
 * the layout id in the base class, then cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class LiveMatchItemBinding extends ViewDataBinding {

    /**
     * Nothing in this class changes this icon's visibility from the live flag.
     */
    public final ImageView liveIcon;
    /**
     * The home-side views, homeTeamName through homeLogo, mirror the away-side views that follow.
     * Keep both groups in step when editing the layout, since each side is wired by its own
     * constructor arguments.
     */
    public final TextView homeTeamName;
    public final TextView homeScore;
    public final View homeDivider;
    public final TextView homeStatus;
    public final ConstraintLayout homeLayout;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    public final TextView awayTeamName;
    public final TextView awayScore;
    public final View awayDivider;
    public final TextView awayStatus;
    public final ConstraintLayout centerLayout;
    public final TextView timeText;
    public final TextView channelText;
    public final ImageView channelIcon;
    public final TextView roundText;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout scoreLayout;
    public final ImageView stadiumIcon;
    public final TextView stadiumName;
    public final View bottomDivider;
    public final ImageView playIcon;
    /**
     * leftLabel, rightLabel, topLabel and bottomLabel are plain TextViews with no variable of
     * their own in this class.
     */
    public final TextView leftLabel;
    public final TextView rightLabel;
    public final TextView topLabel;
    public final TextView bottomLabel;
    public final View lowerDivider;
    public final ImageView moreIcon;
    /**
     * The four tag views are fixed slots, so this binding has no fifth view for a fifth tag.
     */
    public final TextView firstTag;
    public final TextView secondTag;
    public final TextView thirdTag;
    public final TextView fourthTag;
    public final ConstraintLayout badgeLayout;
    public final View badgeDivider;
    /**
     * A Guideline only positions other views and draws nothing. Moving it with setGuidelinePercent
     * or setGuidelineBegin shifts every view constrained to it.
     */
    public final Guideline splitGuideline;
    public final ConstraintLayout footerLayout;
    public final View footerDivider;

    /**
     * The match shown by the card. It is null until a subclass stores one, and getMatch returns it
     * unchanged.
     */
    protected HomeModuleItem match;

    /**
     * Boxed, so it has three states: null before any value is stored, then true or false.
     */
    protected Boolean live;

    protected View.OnClickListener clickListener;

    /**
     * Thirty-eight views are matched by position, and many share the types TextView, ImageView or
     * View. Swapping two arguments of the same type therefore compiles and wires the wrong view.
     */
    protected LiveMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView liveIcon, TextView homeTeamName, TextView homeScore, View homeDivider,
                                   TextView homeStatus, ConstraintLayout homeLayout, ImageView homeLogo,
                                   ImageView awayLogo, TextView awayTeamName, TextView awayScore, View awayDivider,
                                   TextView awayStatus, ConstraintLayout centerLayout, TextView timeText,
                                   TextView channelText, ImageView channelIcon, TextView roundText,
                                   ConstraintLayout infoLayout, ConstraintLayout scoreLayout, ImageView stadiumIcon,
                                   TextView stadiumName, View bottomDivider, ImageView playIcon, TextView leftLabel,
                                   TextView rightLabel, TextView topLabel, TextView bottomLabel, View lowerDivider,
                                   ImageView moreIcon, TextView firstTag, TextView secondTag, TextView thirdTag,
                                   TextView fourthTag, ConstraintLayout badgeLayout, View badgeDivider,
                                   Guideline splitGuideline, ConstraintLayout footerLayout, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveIcon = liveIcon;
        this.homeTeamName = homeTeamName;
        this.homeScore = homeScore;
        this.homeDivider = homeDivider;
        this.homeStatus = homeStatus;
        this.homeLayout = homeLayout;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.awayTeamName = awayTeamName;
        this.awayScore = awayScore;
        this.awayDivider = awayDivider;
        this.awayStatus = awayStatus;
        this.centerLayout = centerLayout;
        this.timeText = timeText;
        this.channelText = channelText;
        this.channelIcon = channelIcon;
        this.roundText = roundText;
        this.infoLayout = infoLayout;
        this.scoreLayout = scoreLayout;
        this.stadiumIcon = stadiumIcon;
        this.stadiumName = stadiumName;
        this.bottomDivider = bottomDivider;
        this.playIcon = playIcon;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.lowerDivider = lowerDivider;
        this.moreIcon = moreIcon;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
        this.fourthTag = fourthTag;
        this.badgeLayout = badgeLayout;
        this.badgeDivider = badgeDivider;
        this.splitGuideline = splitGuideline;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
    }

    public abstract void setMatch(HomeModuleItem match);

    /**
     * Accepts a boxed Boolean, so null is a legal argument distinct from false.
     */
    public abstract void setLive(Boolean live);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static LiveMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        return (LiveMatchItemBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object _bindingComponent) {
        // For list rows, pass the parent with attachToRoot false so the row takes the parent's
        // LayoutParams and the list adds it itself.
        return (LiveMatchItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_live_match_item, root, attachToRoot, _bindingComponent);
    }

    public static LiveMatchItemBinding inflate(LayoutInflater inflater) {
        return (LiveMatchItemBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMatchItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (LiveMatchItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_live_match_item, null, false, _bindingComponent);
    }

    public static LiveMatchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMatchItemBinding bind(View view, Object _bindingComponent) {
        // The view must be the root of a home_module_live_match_item inflation for the cast to
        // this type to hold.
        return (LiveMatchItemBinding) bind(_bindingComponent, view, LayoutRes.home_module_live_match_item);
    }

    /**
     * Returns the stored Boolean as is. It is null until set, and unboxing null into a boolean
     * throws NullPointerException.
     */
    public Boolean getLive() {
        return this.live;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getMatch() {
        return match;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
