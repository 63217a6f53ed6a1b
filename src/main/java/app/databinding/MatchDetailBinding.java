/*
 * Binds matchdetail_layout, a detail screen with a collapsing app bar, a media player and its
 * controller, and an event list. It also has two swipe-to-refresh containers, a VelviTroView and
 * several section and share areas. Two variables, a VelviTroViewModel and a click listener, go in
 * through abstract setters a subclass implements and come back through getters over protected
 * fields. All six factories reach the base class with the matchdetail_layout id; the three without
 * a component argument first read DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fensatra.gartevex.ui.common.cheertalkview.VelviTroView;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import selrinia.VelviTroViewModel;

import kr.co.solrolio.spplayer.player.SpPlayerView;
import kr.co.solrolio.spplayer.view.contoller.SpControllerView;

import app.res.LayoutRes;

public abstract class MatchDetailBinding extends ViewDataBinding {

    /**
     * appBar and collapsingToolbar are exposed separately, and this class sets no offset listener
     * or collapse state on either.
     */
    public final AppBarLayout appBar;
    public final ImageView coverImage;
    public final ConstraintLayout headerLayout;
    /**
     * This class sets no adapter or layout manager on eventList; the owning screen supplies both.
     */
    public final RecyclerView eventList;
    public final View headerDivider;
    public final TextView titleText;
    public final ImageView backIcon;
    public final ConstraintLayout topLayout;
    /**
     * controllerView and playerView are separate fields, and this class does not connect them; any
     * link between controller and player is made by the caller.
     */
    public final SpControllerView controllerView;
    public final SpPlayerView playerView;
    public final ImageView fullscreenIcon;
    public final ConstraintLayout playerLayout;
    /**
     * Distinct from contentRefresh, and this class sets no refresh listener on either.
     */
    public final GartevexSwipeRefreshLayout swipeRefresh;
    /**
     * Nothing in this class passes matchDetail to this view.
     */
    public final VelviTroView velviTroView;
    public final ConstraintLayout chatLayout;
    public final ConstraintLayout lineupLayout;
    public final ConstraintLayout sideLayout;
    public final View sectionDivider;
    public final TextView sectionTitle;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout summaryLayout;
    public final View summaryDivider;
    public final ConstraintLayout videoLayout;
    public final ImageView shareIcon;
    public final ConstraintLayout shareLayout;
    public final TextView shareText;
    /**
     * A second GartevexSwipeRefreshLayout, a distinct instance from swipeRefresh. Code that starts
     * or stops refreshing must target the one around the intended content.
     */
    public final GartevexSwipeRefreshLayout contentRefresh;
    public final ConstraintLayout contentLayout;

    /**
     * Named matchDetail, but typed VelviTroViewModel. setMatchDetail takes that view model, not a
     * match object.
     */
    protected VelviTroViewModel matchDetail;

    protected View.OnClickListener clickListener;

    /**
     * 28 views matched by position. Ten arguments are ConstraintLayout and two are
     * GartevexSwipeRefreshLayout, so a swapped pair compiles and wires the wrong view.
     */
    protected MatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appBar, ImageView coverImage,
                                 ConstraintLayout headerLayout, RecyclerView eventList, View headerDivider,
                                 TextView titleText, ImageView backIcon, ConstraintLayout topLayout,
                                 SpControllerView controllerView, SpPlayerView playerView,
                                 ImageView fullscreenIcon, ConstraintLayout playerLayout,
                                 GartevexSwipeRefreshLayout swipeRefresh, VelviTroView velviTroView,
                                 ConstraintLayout chatLayout, ConstraintLayout lineupLayout,
                                 ConstraintLayout sideLayout, View sectionDivider, TextView sectionTitle,
                                 CollapsingToolbarLayout collapsingToolbar, ConstraintLayout summaryLayout,
                                 View summaryDivider, ConstraintLayout videoLayout, ImageView shareIcon,
                                 ConstraintLayout shareLayout, TextView shareText,
                                 GartevexSwipeRefreshLayout contentRefresh, ConstraintLayout contentLayout) {
        // _localFieldCount sizes the array of observers the base class keeps for observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.eventList = eventList;
        this.headerDivider = headerDivider;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.topLayout = topLayout;
        this.controllerView = controllerView;
        this.playerView = playerView;
        this.fullscreenIcon = fullscreenIcon;
        this.playerLayout = playerLayout;
        this.swipeRefresh = swipeRefresh;
        this.velviTroView = velviTroView;
        this.chatLayout = chatLayout;
        this.lineupLayout = lineupLayout;
        this.sideLayout = sideLayout;
        this.sectionDivider = sectionDivider;
        this.sectionTitle = sectionTitle;
        this.collapsingToolbar = collapsingToolbar;
        this.summaryLayout = summaryLayout;
        this.summaryDivider = summaryDivider;
        this.videoLayout = videoLayout;
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.contentRefresh = contentRefresh;
        this.contentLayout = contentLayout;
    }

    /**
     * Implemented by a subclass. getMatchDetail is marked Nullable, so callers reading it back
     * must allow for null whatever was passed here.
     */
    public abstract void setMatchDetail(VelviTroViewModel matchDetail);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static MatchDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        return (MatchDetailBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, Object _bindingComponent) {
        // Inflating with attachToRoot true adds the whole screen under root. The binding still
        // refers to the layout's own root, not to root.
        return (MatchDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.matchdetail_layout, root, attachToRoot, _bindingComponent);
    }

    public static MatchDetailBinding inflate(LayoutInflater inflater) {
        return (MatchDetailBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchDetailBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Without a parent, the layout's root gets no parent LayoutParams, so its width and height
        // come from wherever the view is later added.
        return (MatchDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.matchdetail_layout, null, false, _bindingComponent);
    }

    public static MatchDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchDetailBinding bind(View view, Object _bindingComponent) {
        // The view must be the root of a matchdetail_layout inflation; a view from another layout
        // fails in the base class lookup or at the cast.
        return (MatchDetailBinding) bind(_bindingComponent, view, LayoutRes.matchdetail_layout);
    }

    @androidx.annotation.Nullable
    public VelviTroViewModel getMatchDetail() {
        // Null until a subclass stores a value.
        return matchDetail;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
