/*
 * Binds the mypage_faq_layout screen, keeping final fields for toolbar buttons and title, a
 * ViewPager2 with a TabLayout, a GartevexSwipeRefreshLayout, a search EditText, a top button and
 * several ConstraintLayouts. Two variables, a SearchViewModel and a click listener, are stored in
 * m-prefixed fields through abstract setters and are read back through nullable getters. Callers
 * create the binding with inflate or attach it to an existing root with bind. The overloads that
 * take no component forward with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;
import app.search.SearchViewModel;

/**
 * Data binding for the mypage_faq_layout layout.
 */
public abstract class MypageFaqLayoutBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView searchButton;
    public final ImageView closeButton;
    public final TextView titleText;
    /**
     * pager and tabLayout are separate references, and nothing in this class links them to each
     * other.
     */
    public final ViewPager2 pager;
    public final ConstraintLayout toolbarLayout;
    public final GartevexSwipeRefreshLayout swipeRefresh;
    public final ConstraintLayout emptyLayout;
    public final EditText mypageFaqLayoutSearchEdit;
    public final TabLayout tabLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView topButton;
    /**
     * The field keeps an m prefix while the setter and getter use the name faqViewModel; both
     * fields start null, and only a subclass assigns them.
     */
    protected SearchViewModel mFaqViewModel;
    protected View.OnClickListener mClickListener;

    protected MypageFaqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView searchButton, ImageView closeButton, TextView titleText,
        ViewPager2 pager, ConstraintLayout toolbarLayout, GartevexSwipeRefreshLayout swipeRefresh,
        ConstraintLayout emptyLayout, EditText mypageFaqLayoutSearchEdit, TabLayout tabLayout,
        ConstraintLayout bottomLayout, ImageView topButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.pager = pager;
        this.toolbarLayout = toolbarLayout;
        this.swipeRefresh = swipeRefresh;
        this.emptyLayout = emptyLayout;
        this.mypageFaqLayoutSearchEdit = mypageFaqLayoutSearchEdit;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.topButton = topButton;
    }

    /**
     * Takes a SearchViewModel although the variable is named faqViewModel; storing it and updating
     * views are handled by the concrete subclass.
     */
    public abstract void setFaqViewModel(SearchViewModel faqViewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static MypageFaqLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MypageFaqLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageFaqLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, root receives the inflated view; in either case a non-null
        // root sets the layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_faq_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static MypageFaqLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflated without a parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_faq_layout, null, false, component);
    }

    public static MypageFaqLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageFaqLayoutBinding bind(View view, Object component) {
        return (MypageFaqLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.mypage_faq_layout);
    }

    @androidx.annotation.Nullable
    public SearchViewModel getFaqViewModel() {
        return mFaqViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
