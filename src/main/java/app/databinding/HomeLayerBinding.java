/*
 * Holds the views of the home_layer screen and one click-listener variable. The views are an app
 * bar with a toolbar row of images, two TabLayouts, a ViewPager2 and dividers, all inside a
 * CoordinatorLayout. Subclasses pass every view through the positional constructor and implement
 * setClickListener, while getClickListener only reads mClickListener, which this class never
 * assigns. Instances come from the inflate overloads, which create the views from
 * LayoutRes.home_layer, or from bind, which wraps an already inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutRes;

public abstract class HomeLayerBinding extends ViewDataBinding {

    /**
     * Declared before the view fields but holds data, not a view, and stays null until a subclass
     * setter stores a listener.
     */
    @Nullable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TabLayout homeLayerMainTabLayout;
    @NonNull
    public final ViewPager2 homeLayerPager;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TabLayout homeLayerSubTabLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Four ImageView, two ConstraintLayout, two TabLayout and two plain View parameters share
     * types. Any reordering among them still compiles but binds the wrong view, so this order must
     * match the subclass's call.
     */
    protected HomeLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
            ImageView imageTop, ImageView imageBottom, ConstraintLayout toolbarLayout,
            ImageView iconStart, ImageView imageRight, View dividerView,
            TabLayout homeLayerMainTabLayout, ViewPager2 homeLayerPager, View bottomDivider,
            TabLayout homeLayerSubTabLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.toolbarLayout = toolbarLayout;
        this.iconStart = iconStart;
        this.imageRight = imageRight;
        this.dividerView = dividerView;
        this.homeLayerMainTabLayout = homeLayerMainTabLayout;
        this.homeLayerPager = homeLayerPager;
        this.bottomDivider = bottomDivider;
        this.homeLayerSubTabLayout = homeLayerSubTabLayout;
        this.rootLayout = rootLayout;
        }

    @NonNull
    public static HomeLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the caller's parent lets the inflater resolve the root's layout params against
        // it, even when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_layer, root, attachToRoot, component);
    }

    @NonNull
    public static HomeLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root's XML layout params are not applied and the view comes back
        // detached.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_layer, null, false, component);
    }

    public static HomeLayerBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLayerBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast assumes root was inflated from LayoutRes.home_layer.
        return (HomeLayerBinding) ViewDataBinding.bind(component, root, LayoutRes.home_layer);
    }

    /**
     * Abstract: the subclass decides where the listener is stored and which views receive it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
