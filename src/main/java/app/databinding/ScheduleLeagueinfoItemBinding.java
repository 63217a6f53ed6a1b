/*
 * Binds the league info list item, made of a divider and a league text, with a single bindable
 * MatchSummary stored in the field named viewModel. It has no click listener slot, so clicks would
 * have to be set on its views or root directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import match.MatchSummary;

import app.res.LayoutRes;

public abstract class ScheduleLeagueinfoItemBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a MatchSummary; getViewModel returns it as is.
   */
  protected MatchSummary viewModel;

  public final View dividerView;

  public final TextView leagueText;

  /**
   * dividerView and leagueText are stored as given; _localFieldCount goes to the base class for
   * its tracking of observed values.
   */
  protected ScheduleLeagueinfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, TextView leagueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.leagueText = leagueText;
  }

  public abstract void setViewModel(MatchSummary viewModel);

  public static ScheduleLeagueinfoItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleLeagueinfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from LayoutRes.schedule_leagueinfo_item.
   */
  @Deprecated
  public static ScheduleLeagueinfoItemBinding bind(View view, Object component) {
    return (ScheduleLeagueinfoItemBinding) ViewDataBinding.bind(component, view, LayoutRes.schedule_leagueinfo_item);
  }

  @Deprecated
  public static ScheduleLeagueinfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ScheduleLeagueinfoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.schedule_leagueinfo_item, parent, attachToParent, component);
  }

  public static ScheduleLeagueinfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleLeagueinfoItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ScheduleLeagueinfoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.schedule_leagueinfo_item, null, false, component);
  }

    @androidx.annotation.Nullable
    public MatchSummary getViewModel() {
        return viewModel;
    }
}
