/*
 * Gives typed access to the many views of the search_layout layout: lists, icons, containers,
 * labels, one EditText and a NestedScrollView. It declares two variables, a SearchViewModel and a
 * click listener. Each factory without a component fetches DataBindingUtil.getDefaultComponent()
 * and delegates to a deprecated form. That form passes search_layout to inflateInternal or
 * ViewDataBinding.bind and casts the result. The constructor stores each view once into a public
 * final field. The getters read the protected variable fields, which are null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;
import app.search3.SearchViewModel;

public abstract class SearchLayoutBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Public final view fields are set once in the constructor and cannot be reassigned, so
   * replacing a view means inflating a new binding.
   */
  public final ImageView backButton;

  /**
   * The list and its image fields come in pairs here and in the constructor, each list followed by
   * its own ImageView; keep the pairs together when reordering.
   */
  public final RecyclerView searchLayoutList;

  public final ImageView searchLayoutListFab;

  public final ConstraintLayout searchBarLayout;

  /**
   * The second list-and-image pair, in the same order as the first.
   */
  public final RecyclerView searchLayoutMoreList;

  public final ImageView searchLayoutMoreListFab;

  /**
   * historyLayout, emptyLayout and tabLayout are consecutive ConstraintLayout arguments, so their
   * order in the constructor must match this field order.
   */
  public final ConstraintLayout historyLayout;

  public final ConstraintLayout emptyLayout;

  public final ConstraintLayout tabLayout;

  public final ImageView tabIcon;

  public final ConstraintLayout filterLayout;

  public final ImageView filterIcon;

  /**
   * searchSearchedit is the only EditText, so it is the one view in this binding that accepts typed
   * text.
   */
  public final EditText searchSearchedit;

  public final ConstraintLayout inputLayout;

  /**
   * emptyTitle and emptyMessage are adjacent TextView arguments and can be swapped unnoticed.
   */
  public final TextView emptyTitle;

  public final TextView emptyMessage;

  public final ConstraintLayout resultLayout;

  public final TextView resultCount;

  public final ConstraintLayout sortLayout;

  public final TextView sortLabel;

  /**
   * One of four RecyclerViews; none gets an adapter or layout manager here.
   */
  public final RecyclerView resultRecycler;

  public final ConstraintLayout bannerLayout;

  public final ImageView bannerIcon;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView footerText;

  /**
   * teamRecycler is followed by teamIcon, teamTitle and teamSubtitle, the same order as in the
   * constructor.
   */
  public final RecyclerView teamRecycler;

  public final ImageView teamIcon;

  public final TextView teamTitle;

  public final TextView teamSubtitle;

  /**
   * The last constructor argument, and one of the two views with a type no other argument shares.
   */
  public final NestedScrollView scrollContainer;

  /**
   * Unlike most fields in these bindings this one has no m prefix, yet getSearchModel reads it
   * directly; it is null until assigned.
   */
  protected SearchViewModel searchModel;

  /**
   * Null until a listener is assigned; getClickHandler returns it as is.
   */
  protected View.OnClickListener clickHandler;

  /**
   * All views are passed by position and many types repeat: ten ConstraintLayouts, eight
   * ImageViews, seven TextViews and four RecyclerViews. Any two arguments of the same type can be
   * swapped and still compile, wiring the wrong view. Only searchSearchedit and scrollContainer have a
   * type of their own.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerView searchLayoutList, ImageView searchLayoutListFab,
      ConstraintLayout searchBarLayout, RecyclerView searchLayoutMoreList, ImageView searchLayoutMoreListFab,
      ConstraintLayout historyLayout, ConstraintLayout emptyLayout, ConstraintLayout tabLayout,
      ImageView tabIcon, ConstraintLayout filterLayout, ImageView filterIcon, EditText searchSearchedit,
      ConstraintLayout inputLayout, TextView emptyTitle, TextView emptyMessage,
      ConstraintLayout resultLayout, TextView resultCount, ConstraintLayout sortLayout,
      TextView sortLabel, RecyclerView resultRecycler, ConstraintLayout bannerLayout,
      ImageView bannerIcon, ConstraintLayout footerLayout, ImageView footerIcon, TextView footerText,
      RecyclerView teamRecycler, ImageView teamIcon, TextView teamTitle, TextView teamSubtitle,
      NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchLayoutList = searchLayoutList;
    this.searchLayoutListFab = searchLayoutListFab;
    this.searchBarLayout = searchBarLayout;
    this.searchLayoutMoreList = searchLayoutMoreList;
    this.searchLayoutMoreListFab = searchLayoutMoreListFab;
    this.historyLayout = historyLayout;
    this.emptyLayout = emptyLayout;
    this.tabLayout = tabLayout;
    this.tabIcon = tabIcon;
    this.filterLayout = filterLayout;
    this.filterIcon = filterIcon;
    this.searchSearchedit = searchSearchedit;
    this.inputLayout = inputLayout;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.resultLayout = resultLayout;
    this.resultCount = resultCount;
    this.sortLayout = sortLayout;
    this.sortLabel = sortLabel;
    this.resultRecycler = resultRecycler;
    this.bannerLayout = bannerLayout;
    this.bannerIcon = bannerIcon;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.teamRecycler = teamRecycler;
    this.teamIcon = teamIcon;
    this.teamTitle = teamTitle;
    this.teamSubtitle = teamSubtitle;
    this.scrollContainer = scrollContainer;
  }

  /**
   * Abstract; a subclass decides how the model reaches the views.
   */
  public abstract void setSearchModel(SearchViewModel searchModel);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Single-argument form: default component from DataBindingUtil, null root, attachToRoot false.
   */
  public static SearchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for LayoutParams.
   */
  public static SearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SearchLayoutBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding built for search_layout is not this type.
    return (SearchLayoutBinding)inflateInternal(inflater, LayoutRes.search_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (SearchLayoutBinding)inflateInternal(inflater, LayoutRes.search_layout, null, false, component);
  }

  @Deprecated
  public static SearchLayoutBinding bind(View view, Object component) {
    // view must be the root of an inflated search_layout; the id picks the binding class.
    return (SearchLayoutBinding)bind(component, view, LayoutRes.search_layout);
  }

    /**
     * May be null before setSearchModel is called or after null is passed.
     */
    @androidx.annotation.Nullable
    public SearchViewModel getSearchModel() {
        return searchModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
