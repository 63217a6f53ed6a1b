/*
 * Wraps home_module_schedule_all_match_item_holder, a match row whose twenty views cover home and
 * away names, logos, badges and scores, plus a status, venue, date and time and several container
 * layouts. Four variables feed it: a MatchSummary item, boxed Boolean flags for highlighting and
 * live state, and a click listener. Each variable has an abstract setter, implemented by a
 * concrete subclass, and a @Nullable getter that returns the protected field unchanged. bind and
 * inflate create instances through ViewDataBinding's helpers with this layout's id, taking the
 * default component from DataBindingUtil.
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

import match.MatchSummary;
import app.res.LayoutRes;

public abstract class HomeModuleScheduleAllMatchItemHolderBinding extends ViewDataBinding {
    protected MatchSummary item;

    /**
     * A boxed Boolean, so it has three states: null before assignment, TRUE and FALSE. Unboxing
     * getIsHighlighted() into a boolean while it is null throws NullPointerException.
     */
    protected Boolean isHighlighted;

    /**
     * Has the same three states as isHighlighted, so treat null separately from false when reading
     * getIsLive().
     */
    protected Boolean isLive;

    protected View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout matchLayout;

    public final TextView timeText;

    public final View divider;

    public final TextView homeTeamText;

    public final ImageView homeLogo;

    public final TextView homeScoreText;

    public final TextView awayScoreText;

    public final ConstraintLayout homeLayout;

    public final ImageView awayLogo;

    public final TextView statusText;

    public final ImageView homeBadge;

    public final TextView awayTeamText;

    public final TextView venueText;

    public final ConstraintLayout stadiumLayout;

    public final ImageView awayBadge;

    public final TextView venueLabelText;

    public final TextView dateText;

    public final TextView timeLabelText;

    public final ConstraintLayout footerLayout;

    /**
     * The twenty view arguments include ten TextViews, five ConstraintLayouts and four ImageViews.
     * A reordered call still compiles but wires, for example, awayScoreText into homeScoreText.
     * Each argument is stored as passed, with no null check.
     */
    protected HomeModuleScheduleAllMatchItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout matchLayout, TextView timeText, View divider,
            TextView homeTeamText, ImageView homeLogo, TextView homeScoreText, TextView awayScoreText,
            ConstraintLayout homeLayout, ImageView awayLogo, TextView statusText, ImageView homeBadge,
            TextView awayTeamText, TextView venueText, ConstraintLayout stadiumLayout, ImageView awayBadge,
            TextView venueLabelText, TextView dateText, TextView timeLabelText,
            ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.matchLayout = matchLayout;
        this.timeText = timeText;
        this.divider = divider;
        this.homeTeamText = homeTeamText;
        this.homeLogo = homeLogo;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.homeLayout = homeLayout;
        this.awayLogo = awayLogo;
        this.statusText = statusText;
        this.homeBadge = homeBadge;
        this.awayTeamText = awayTeamText;
        this.venueText = venueText;
        this.stadiumLayout = stadiumLayout;
        this.awayBadge = awayBadge;
        this.venueLabelText = venueLabelText;
        this.dateText = dateText;
        this.timeLabelText = timeLabelText;
        this.footerLayout = footerLayout;
    }

    public abstract void setItem(MatchSummary item);

    /**
     * Takes a boxed Boolean, so null is an accepted argument distinct from false. How each value
     * is shown depends on the implementing subclass.
     */
    public abstract void setIsHighlighted(Boolean isHighlighted);

    public abstract void setIsLive(Boolean isLive);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HomeModuleScheduleAllMatchItemHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeModuleScheduleAllMatchItemHolderBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        // Delegates with the default component; attachToParent true adds the inflated row to
        // container.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static HomeModuleScheduleAllMatchItemHolderBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleScheduleAllMatchItemHolderBinding bind(View view,
            Object component) {
        return (HomeModuleScheduleAllMatchItemHolderBinding)bind(component, view, LayoutRes.home_module_schedule_all_match_item_holder);
    }

    @Deprecated
    public static HomeModuleScheduleAllMatchItemHolderBinding inflate(
            LayoutInflater inflater, ViewGroup container, boolean attachToParent,
            Object component) {
        return (HomeModuleScheduleAllMatchItemHolderBinding)inflateInternal(inflater, LayoutRes.home_module_schedule_all_match_item_holder, container, attachToParent, component);
    }

    @Deprecated
    public static HomeModuleScheduleAllMatchItemHolderBinding inflate(
            LayoutInflater inflater, Object component) {
        // No parent is given, so LayoutInflater drops the layout_ attributes on the root element.
        // Whoever adds the view to a parent later supplies its layout params there.
        return (HomeModuleScheduleAllMatchItemHolderBinding)inflateInternal(inflater, LayoutRes.home_module_schedule_all_match_item_holder, null, false, component);
    }

    @androidx.annotation.Nullable
    public MatchSummary getItem() {
        return item;
    }

    /**
     * Returns the stored Boolean unchanged and never converts null to false.
     */
    @androidx.annotation.Nullable
    public Boolean getIsHighlighted() {
        return isHighlighted;
    }

    @androidx.annotation.Nullable
    public Boolean getIsLive() {
        return isLive;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
