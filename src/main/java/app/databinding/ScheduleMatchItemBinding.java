/*
 * Holds twenty-four view references for a schedule match item layout and static factories that
 * inflate or bind that layout and cast the result to this type. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Four bindable
 * values (a click listener, a MatchSummary item, a ScheduleInfo and a Boolean selection flag) sit
 * in protected fields read by the getters. Storing and applying them is left to a subclass through
 * the abstract setters.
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
import schedule3.ScheduleInfo;

public abstract class ScheduleMatchItemBinding extends ViewDataBinding {

  public final TextView awayNameText;

  public final TextView badgeText;

  public final ConstraintLayout cardLayout;

  public final TextView dateText;

  public final View dividerBottom;

  public final View dividerTop;

  public final TextView homeNameText;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout detailLayout;

  public final ConstraintLayout buttonLayout;

  public final TextView buttonText;

  public final TextView buttonSubText;

  public final ConstraintLayout footerLayout;

  public final ImageView logoImage;

  public final TextView scoreText;

  public final TextView timeText;

  public final ConstraintLayout headerLayout;

  public final View separator;

  public final TextView venueText;

  public final ImageView leagueIcon;

  public final TextView leagueText;

  public final ImageView statusIcon;

  protected View.OnClickListener clickListener;

  protected MatchSummary item;

  protected ScheduleInfo matchInfo;

  /**
   * Being a boxed Boolean, this field can be null as well as true or false. Unboxing a null result
   * of getSelected throws NullPointerException.
   */
  protected Boolean selected;

  /**
   * Views must be passed in this parameter order, not the field order. Parameters ending in 1 go
   * to the fields without that suffix, for example awayNameText1 to awayNameText and cardLayout1
   * to cardLayout.
   */
  protected ScheduleMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, ConstraintLayout infoLayout, TextView homeNameText,
      TextView scoreText, ImageView statusIcon, TextView awayNameText1, TextView timeText,
      ImageView logoImage, TextView venueText, TextView dateText, ConstraintLayout cardLayout1,
      ConstraintLayout detailLayout, TextView leagueText, ImageView leagueIcon,
      ConstraintLayout headerLayout1, ConstraintLayout footerLayout, View separator1,
      ConstraintLayout buttonLayout, TextView buttonText, TextView buttonSubText, View dividerTop,
      TextView badgeText1, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.infoLayout = infoLayout;
    this.homeNameText = homeNameText;
    this.scoreText = scoreText;
    this.statusIcon = statusIcon;
    this.awayNameText = awayNameText1;
    this.timeText = timeText;
    this.logoImage = logoImage;
    this.venueText = venueText;
    this.dateText = dateText;
    this.cardLayout = cardLayout1;
    this.detailLayout = detailLayout;
    this.leagueText = leagueText;
    this.leagueIcon = leagueIcon;
    this.headerLayout = headerLayout1;
    this.footerLayout = footerLayout;
    this.separator = separator1;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.buttonSubText = buttonSubText;
    this.dividerTop = dividerTop;
    this.badgeText = badgeText1;
    this.dividerBottom = dividerBottom;
  }

  public static ScheduleMatchItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleMatchItemBinding bind(View view, Object bindingComponent) {
    return (ScheduleMatchItemBinding)    bind(bindingComponent, view, LayoutRes.schedule_match_item);
  }

  @Deprecated
  public static ScheduleMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ScheduleMatchItemBinding)    inflateInternal(inflater, LayoutRes.schedule_match_item, root, attachToRoot, bindingComponent);
  }

  public static ScheduleMatchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleMatchItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent inflates the layout detached, so its root layout_ parameters are ignored until
    // it gets a parent.
    return (ScheduleMatchItemBinding)    inflateInternal(inflater, LayoutRes.schedule_match_item, null, false, bindingComponent);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setItem(MatchSummary item);

  public abstract void setMatchInfo(ScheduleInfo matchInfo);

  public abstract void setSelected(Boolean selected);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        // All four getters return null until the matching subclass setter has run, and they never
        // compute a value themselves.
        return clickListener;
    }

    @androidx.annotation.Nullable
    public MatchSummary getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public ScheduleInfo getMatchInfo() {
        return matchInfo;
    }

    @androidx.annotation.Nullable
    public Boolean getSelected() {
        return selected;
    }
}
