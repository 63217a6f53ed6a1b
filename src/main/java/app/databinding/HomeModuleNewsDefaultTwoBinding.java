/*
 * Binds the views of home_module_news_default_two to a HomeModule view model and a click listener;
 * the views include a RecyclerView, a thumbnail ImageView and several text views. The view model
 * and listener live in protected fields that the getters read. Writing them is left to a subclass
 * through the abstract setters. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id and a cast to this type, and the bind overloads wrap an existing view
 * the same way, with DataBindingUtil.getDefaultComponent() used when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.res.LayoutRes;

 abstract public class HomeModuleNewsDefaultTwoBinding extends ViewDataBinding {


    /**
     * Nothing here assigns it, so getViewModel returns whatever the subclass's setViewModel last
     * stored, or null.
     */
    protected HomeModule mViewModel;
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ConstraintLayout mTopLayout;
    @NonNull
    public final ConstraintLayout mContentLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final ConstraintLayout mBottomLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ImageView mThumbImage;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final TextView mMoreText;

    /**
     * The eight views are stored in parameter order. Several share a type, so a subclass that
     * passes them in another order would still compile but fill the wrong fields.
     */
    protected HomeModuleNewsDefaultTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout topLayout
        , ConstraintLayout contentLayout
        , RecyclerView recyclerView
        , ConstraintLayout bottomLayout
        , TextView titleText
        , ImageView thumbImage
        , TextView subtitleText
        , TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTopLayout = topLayout;
        this.mContentLayout = contentLayout;
        this.mRecyclerView = recyclerView;
        this.mBottomLayout = bottomLayout;
        this.mTitleText = titleText;
        this.mThumbImage = thumbImage;
        this.mSubtitleText = subtitleText;
        this.mMoreText = moreText;
    }
    public abstract void setViewModel(@Nullable HomeModule viewModel);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static HomeModuleNewsDefaultTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as for LayoutInflater: a non-null root supplies layout
        // params, and attachToRoot true also adds the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeModuleNewsDefaultTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeModuleNewsDefaultTwoBinding bind(@NonNull View view) {
        // The view must already be inflated from this layout, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeModuleNewsDefaultTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeModuleNewsDefaultTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_news_default_two, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeModuleNewsDefaultTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeModuleNewsDefaultTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_news_default_two, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeModuleNewsDefaultTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeModuleNewsDefaultTwoBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_news_default_two);
    }

    @androidx.annotation.Nullable
    public HomeModule getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
