/*
 * Maps the mypage_event_layout resource onto ten typed view fields, including a RecyclerView, a
 * GartevexSwipeRefreshLayout, a TabLayout and a ViewPager2, and holds a MypagePresenter plus a
 * click listener as binding variables. Instances come from the static inflate and bind methods,
 * each of which passes the default binding component to a deprecated overload that calls into
 * ViewDataBinding and casts the result. The views are fixed once constructed; the presenter and
 * listener are only set through the abstract setters and read back through nullable getters.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import mypage.MypagePresenter;
import app.res.LayoutRes;

public abstract class MypageEventLayoutBinding extends ViewDataBinding {
    public final ImageView imageViewPrimary;

    public final TextView textViewPrimary;

    public final ConstraintLayout layoutPrimary;

    public final ImageView imageViewSecondary;

    public final RecyclerView recyclerView;

    public final GartevexSwipeRefreshLayout swipeRefreshLayout;

    public final TabLayout tabLayout;

    public final ConstraintLayout layoutSecondary;

    public final ImageView imageViewTertiary;

    public final ViewPager2 viewPager;

    /**
     * Named mViewModel but typed as MypagePresenter; setViewModel and getViewModel use the same
     * type.
     */
    protected MypagePresenter mViewModel;

    protected View.OnClickListener mClickHandler;

    /**
     * Stores all ten views once; the first three arguments are handed unchanged to
     * ViewDataBinding.
     */
    protected MypageEventLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewPrimary, TextView textViewPrimary, ConstraintLayout layoutPrimary,
        ImageView imageViewSecondary, RecyclerView recyclerView,
        GartevexSwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout,
        ConstraintLayout layoutSecondary, ImageView imageViewTertiary, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPrimary = imageViewPrimary;
        this.textViewPrimary = textViewPrimary;
        this.layoutPrimary = layoutPrimary;
        this.imageViewSecondary = imageViewSecondary;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.layoutSecondary = layoutSecondary;
        this.imageViewTertiary = imageViewTertiary;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(MypagePresenter viewModel);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static MypageEventLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; with attachToRoot true the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MypageEventLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageEventLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (MypageEventLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.mypage_event_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static MypageEventLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return (MypageEventLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.mypage_event_layout, null, false, component);
    }

    public static MypageEventLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageEventLayoutBinding bind(View view, Object component) {
        // Binds an already inflated mypage_event_layout hierarchy; the cast throws
        // ClassCastException if the returned binding is of another type.
        return (MypageEventLayoutBinding)ViewDataBinding.bind(component, view,
            LayoutRes.mypage_event_layout);
    }

    @androidx.annotation.Nullable
    public MypagePresenter getViewModel() {
        return mViewModel;
    }

    /**
     * Null until setClickHandler has stored a listener.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
