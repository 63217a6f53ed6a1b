/*
 * Wraps home_module_syrotec_video: a RecyclerView, a title, dividers, a spacer and two container
 * layouts, plus the nested thumbnail and footer bindings. Six variables feed it: a HomeModule view
 * model, four HomeModuleItem models (content, banner, thumb and sub) and a click listener. Each is
 * set through an abstract setter that a concrete subclass implements and is read back unchanged by
 * a @Nullable getter. Factories take the component from DataBindingUtil when none is given and
 * pass LayoutRes.home_module_syrotec_video to ViewDataBinding's bind or inflateInternal, casting
 * the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

/**
 * Binding for home_module_syrotec_video. Besides plain views, it holds five nested bindings:
 * four HomeThumb162x97Binding thumbnails and a ViewAllItemBinding footer. Each of these is a binding
 * for its own layout, reached through this one.
 */
public abstract class HomeModuleSyrotecVideoBinding extends ViewDataBinding {
    protected HomeModule mViewModel;

    /**
     * The four HomeModuleItem fields share one type, so only the setter name tells the content,
     * banner, thumb and sub models apart. Passing a model to the wrong setter still compiles.
     */
    protected HomeModuleItem mContentModel;

    protected HomeModuleItem mBannerModel;

    protected HomeModuleItem mThumbModel;

    protected HomeModuleItem mSubModel;

    protected View.OnClickListener mClickListener;

    public final RecyclerView homeModuleSyroTecVideoGroupList;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final ConstraintLayout groupLayout;

    public final View spacer;

    /**
     * A nested binding, not a View. Reach its views through its own fields and its root through
     * getRoot().
     */
    public final HomeThumb162x97Binding thumbnailFirst;

    public final HomeThumb162x97Binding thumbnailSecond;

    public final HomeThumb162x97Binding thumbnailThird;

    public final HomeThumb162x97Binding thumbnailFourth;

    public final View bottomDivider;

    public final TextView titleText;

    public final ViewAllItemBinding footer;

    /**
     * The five nested bindings are passed in already built and kept by reference. The four
     * HomeThumb162x97Binding arguments share a type, so their order alone decides which becomes
     * thumbnailFirst through thumbnailFourth.
     */
    protected HomeModuleSyrotecVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView homeModuleSyroTecVideoGroupList,
            ConstraintLayout contentLayout, View divider, ConstraintLayout groupLayout, View spacer,
            HomeThumb162x97Binding thumbnailFirst, HomeThumb162x97Binding thumbnailSecond,
            HomeThumb162x97Binding thumbnailThird, HomeThumb162x97Binding thumbnailFourth, View bottomDivider,
            TextView titleText, ViewAllItemBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeModuleSyroTecVideoGroupList = homeModuleSyroTecVideoGroupList;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.groupLayout = groupLayout;
        this.spacer = spacer;
        this.thumbnailFirst = thumbnailFirst;
        this.thumbnailSecond = thumbnailSecond;
        this.thumbnailThird = thumbnailThird;
        this.thumbnailFourth = thumbnailFourth;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.footer = footer;
    }

    public abstract void setViewModel(HomeModule viewModel);

    public abstract void setContentModel(HomeModuleItem contentModel);

    public abstract void setBannerModel(HomeModuleItem bannerModel);

    public abstract void setThumbModel(HomeModuleItem thumbModel);

    public abstract void setSubModel(HomeModuleItem subModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HomeModuleSyrotecVideoBinding bind(View view) {
        // Uses DataBindingUtil's default component, which is null unless setDefaultComponent was
        // called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeModuleSyrotecVideoBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static HomeModuleSyrotecVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleSyrotecVideoBinding bind(View view,
            Object component) {
        // Attaches to an existing view tree. The cast assumes DataBindingUtil returns this type
        // for home_module_syrotec_video.
        return (HomeModuleSyrotecVideoBinding)bind(component, view, LayoutRes.home_module_syrotec_video);
    }

    @Deprecated
    public static HomeModuleSyrotecVideoBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        // With attachToParent true the root is added to container; the binding is returned in both
        // cases.
        return (HomeModuleSyrotecVideoBinding)inflateInternal(inflater, LayoutRes.home_module_syrotec_video, container, attachToParent, component);
    }

    @Deprecated
    public static HomeModuleSyrotecVideoBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent, so the layout_ attributes on the root are ignored and the view
        // is not added anywhere.
        return (HomeModuleSyrotecVideoBinding)inflateInternal(inflater, LayoutRes.home_module_syrotec_video, null, false, component);
    }

    /**
     * This getter and the five below return their fields as stored, which are null until assigned.
     */
    @androidx.annotation.Nullable
    public HomeModule getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getContentModel() {
        return mContentModel;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getBannerModel() {
        return mBannerModel;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getThumbModel() {
        return mThumbModel;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getSubModel() {
        return mSubModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
