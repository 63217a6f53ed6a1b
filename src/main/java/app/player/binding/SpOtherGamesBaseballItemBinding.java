/*
 * Gives typed access to the views of view_sp_other_games_baseball_list_item. These are a logo,
 * title and subtitle, live and focus icons, home and away team and score text, status text, a
 * score group, layout guidelines and a SpOtherGamesMultiBaseView. It also declares thirteen
 * inputs, each a protected field paired with an abstract setter that a concrete binding implements
 * to store and apply it. No getters are declared, so only subclasses read these inputs. Bind and
 * inflate overloads resolve the layout id through ViewDataBinding and cast the result, supplying
 * DataBindingUtil's default component when none is given.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sports.player.LayoutRes;
import game.model.LiveGameInfo;
import kr.co.solrolio.spplayer.view.othergame.runner.SpOtherGamesMultiBaseView;
import app.fenvotra.gesture.DataCallback;

/**
 * view_sp_other_games_baseball_list_item 레이아웃 BindingClass
 */
public abstract class SpOtherGamesBaseballItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;
  /**
   * The four Guideline fields are invisible ConstraintLayout helpers that only position other
   * views; they are exposed like the content views.
   */
  @NonNull
  public final Guideline guideStart;
  @NonNull
  public final Guideline guideEnd;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView tvTitle;
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views are shown or hidden with one call.
   */
  @NonNull
  public final Group groupScore;
  @NonNull
  public final TextView tvScoreLabel;
  @NonNull
  public final ImageView ivLiveIcon;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final LinearLayout llStatus;
  @NonNull
  public final TextView tvHomeScore;
  @NonNull
  public final TextView tvAwayScore;
  @NonNull
  public final TextView tvStatusText;
  @NonNull
  public final TextView tvStatusLabel;
  @NonNull
  public final ImageView ivFocus;
  @NonNull
  public final LinearLayout llTeamScore;
  @NonNull
  public final TextView tvHomeTeam;
  @NonNull
  public final TextView tvAwayTeam;
  @NonNull
  public final SpOtherGamesMultiBaseView otherGamesView;
  @NonNull
  public final Guideline guideHorizontalStart;
  @NonNull
  public final Guideline guideHorizontalEnd;

  /**
   * Each of these thirteen fields starts null and is written by its abstract setter in the
   * concrete binding; the boxed types let null stand for an unset value.
   */
  protected LiveGameInfo mGameLogo;

  protected DataCallback mItemData;

  protected String mTitle;

  protected String mSubtitle;

  protected String mScoreText;

  protected String mStatusText;

  /**
   * Integer rather than int, so a score can be absent as null instead of reading as 0.
   */
  protected Integer mHomeScore;

  protected Integer mAwayScore;

  /**
   * The five flags are boxed Booleans and may be null until set.
   */
  protected Boolean mIsLive;

  protected Boolean mIsFocused;

  protected Boolean mIsStop;

  protected Boolean mIsLoading;

  protected Boolean mIsSelected;

  /**
   * Takes every view in a fixed order after the three library arguments. A concrete binding must
   * pass them in exactly this order, because many share a type such as TextView or Guideline, and
   * a swapped pair would still compile.
   */
  protected SpOtherGamesBaseballItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, Guideline guideStart, Guideline guideEnd,
      ConstraintLayout rootLayout, TextView tvTitle, Group groupScore, TextView tvScoreLabel,
      ImageView ivLiveIcon, TextView tvSubtitle, LinearLayout llStatus, TextView tvHomeScore,
      TextView tvAwayScore, TextView tvStatusText, TextView tvStatusLabel, ImageView ivFocus,
      LinearLayout llTeamScore, TextView tvHomeTeam, TextView tvAwayTeam,
      SpOtherGamesMultiBaseView otherGamesView, Guideline guideHorizontalStart,
      Guideline guideHorizontalEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.groupScore = groupScore;
    this.tvScoreLabel = tvScoreLabel;
    this.ivLiveIcon = ivLiveIcon;
    this.tvSubtitle = tvSubtitle;
    this.llStatus = llStatus;
    this.tvHomeScore = tvHomeScore;
    this.tvAwayScore = tvAwayScore;
    this.tvStatusText = tvStatusText;
    this.tvStatusLabel = tvStatusLabel;
    this.ivFocus = ivFocus;
    this.llTeamScore = llTeamScore;
    this.tvHomeTeam = tvHomeTeam;
    this.tvAwayTeam = tvAwayTeam;
    this.otherGamesView = otherGamesView;
    this.guideHorizontalStart = guideHorizontalStart;
    this.guideHorizontalEnd = guideHorizontalEnd;
  }

  @NonNull
  public static SpOtherGamesBaseballItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpOtherGamesBaseballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root at once;
    // otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete binding decides how each input marks its state dirty and which views
   * it updates.
   */
  public abstract void setIsLive(@Nullable Boolean IsLive);

  public abstract void setIsStop(@Nullable Boolean IsStop);

  public abstract void setIsFocused(@Nullable Boolean IsFocused);

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  public abstract void setIsSelected(@Nullable Boolean IsSelected);

  /**
   * Takes a DataCallback, which is stored in mItemData.
   */
  public abstract void setItemData(@Nullable DataCallback ItemData);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setSubtitle(@Nullable String Subtitle);

  public abstract void setHomeScore(@Nullable Integer HomeScore);

  public abstract void setScoreText(@Nullable String ScoreText);

  public abstract void setStatusText(@Nullable String StatusText);

  public abstract void setAwayScore(@Nullable Integer AwayScore);

  public abstract void setGameLogo(@Nullable LiveGameInfo GameLogo);

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SpOtherGamesBaseballItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpOtherGamesBaseballItemBinding)ViewDataBinding.bind(component, view, LayoutRes.view_sp_other_games_baseball_list_item);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SpOtherGamesBaseballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpOtherGamesBaseballItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_other_games_baseball_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpOtherGamesBaseballItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SpOtherGamesBaseballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so container layout parameters are not applied until the
    // caller adds getRoot() to one.
    return (SpOtherGamesBaseballItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_other_games_baseball_list_item, null, false, component);
  }
}
