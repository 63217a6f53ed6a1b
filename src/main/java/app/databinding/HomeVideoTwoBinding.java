/*
 * Abstract binding for home_module_video_two. The layout combines four included
 * HomeThumb162x97Binding thumbnails with thumbnail and cover images, two logos, title and subtitle
 * text, and a duration layout and text. Callers create it through inflate or bind. They then
 * supply a HomeModule, four HomeModuleItem entries and a click listener through abstract setters
 * that concrete subclasses implement. The nullable getters return the protected fields those
 * implementations hold.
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

import app.home4.HomeModule;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeVideoTwoBinding extends ViewDataBinding {

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether inflation adds the
     * view to root immediately.
     */
    public static HomeVideoTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout parameters come later from whichever container adds the
     * view.
     */
    public static HomeVideoTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVideoTwoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeVideoTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_video_two, null, false, bindingComponent);
    }


    @Deprecated
    public static HomeVideoTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeVideoTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_video_two, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing home_module_video_two view and casts the framework's result.
     */
    public static HomeVideoTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVideoTwoBinding bind(View view, Object bindingComponent) {
        return (HomeVideoTwoBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_module_video_two);
    }

	    /**
	     * The four team views are bindings of an included layout, not plain views, so their own
	     * root and fields are reached through them. All fourteen references are fixed once here in
	     * the order the concrete subclass extracts them.
	     */
	    protected HomeVideoTwoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView thumbImage
        , ConstraintLayout rootLayout
        , HomeThumb162x97Binding teamOneView
        , HomeThumb162x97Binding teamTwoView
        , ImageView coverImage
        , HomeThumb162x97Binding teamThreeView
        , HomeThumb162x97Binding teamFourView
        , ImageView logoOne
        , ImageView logoTwo
        , ConstraintLayout infoLayout
        , TextView titleView
        , TextView subtitleView
        , ConstraintLayout durationLayout
        , TextView durationView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
        this.teamOneView = teamOneView;
        this.teamTwoView = teamTwoView;
        this.coverImage = coverImage;
        this.teamThreeView = teamThreeView;
        this.teamFourView = teamFourView;
        this.logoOne = logoOne;
        this.logoTwo = logoTwo;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationLayout = durationLayout;
        this.durationView = durationView;
    }

    /**
     * The module is bound as a whole HomeModule, while each thumbnail slot takes its own
     * HomeModuleItem. Concrete subclasses implement all six setters.
     */
    public abstract void setVideoItem(HomeModule videoItem);
    public abstract void setTeamOne(HomeModuleItem teamOne);
    public abstract void setTeamTwo(HomeModuleItem teamTwo);
    public abstract void setTeamThree(HomeModuleItem teamThree);
    public abstract void setTeamFour(HomeModuleItem teamFour);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    /**
     * Public and final: callers may read these references and change the views, but cannot replace
     * them.
     */
    public final ImageView thumbImage;
    public final ConstraintLayout rootLayout;
    public final HomeThumb162x97Binding teamOneView;
    public final HomeThumb162x97Binding teamTwoView;
    public final ImageView coverImage;
    public final HomeThumb162x97Binding teamThreeView;
    public final HomeThumb162x97Binding teamFourView;
    public final ImageView logoOne;
    public final ImageView logoTwo;
    public final ConstraintLayout infoLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout durationLayout;
    public final TextView durationView;
    /**
     * Protected so implementations can store bound values. Each stays null until its setter
     * assigns it.
     */
    protected HomeModule videoItem;
    protected HomeModuleItem teamOne;
    protected HomeModuleItem teamTwo;
    protected HomeModuleItem teamThree;
    protected HomeModuleItem teamFour;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Returns the stored module, or null before setVideoItem has stored one.
     */
    @androidx.annotation.Nullable
    public HomeModule getVideoItem() {
        return videoItem;
    }

    /**
     * Each team getter returns its own slot independently, so any of the four may be null while
     * the others are set.
     */
    @androidx.annotation.Nullable
    public HomeModuleItem getTeamOne() {
        return teamOne;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getTeamTwo() {
        return teamTwo;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getTeamThree() {
        return teamThree;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getTeamFour() {
        return teamFour;
    }

    /**
     * Nullable: null until the subclass stores a listener.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
