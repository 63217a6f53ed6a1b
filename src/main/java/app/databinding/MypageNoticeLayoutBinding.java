/*
 * Binds the mypage_notice_layout layout: a notice header with icon, title and arrow, an empty
 * state, a RecyclerView inside a swipe refresh layout, and a close button. It also declares two
 * variables, a click listener and a NoticeViewModel, whose setters are abstract. Nothing in this
 * class writes mClickHandler or mViewModel, so the getters return whatever an implementation of
 * the setters stores there, and null before that. As in the other bindings, inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import notice.NoticeViewModel;

public abstract class MypageNoticeLayoutBinding extends ViewDataBinding {
    public final ImageView noticeIcon;

    public final ConstraintLayout noticeLayout;

    public final TextView noticeTitle;

    public final ImageView noticeArrow;

    public final ConstraintLayout emptyLayout;

    public final TextView emptyText;

    public final RecyclerView mypageNoticeRecyclerview;

    public final GartevexSwipeRefreshLayout refreshLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView closeButton;

    /**
     * Protected so that an implementation of setClickHandler can store the listener here;
     * getClickHandler reads it back.
     */
    protected View.OnClickListener mClickHandler;

    protected NoticeViewModel mViewModel;

    /**
     * Each located view is kept in a final field, so all ten fields belong to one inflation for
     * the binding's lifetime.
     */
    protected MypageNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView noticeIcon, ConstraintLayout noticeLayout, TextView noticeTitle,
            ImageView noticeArrow, ConstraintLayout emptyLayout, TextView emptyText,
            RecyclerView mypageNoticeRecyclerview, GartevexSwipeRefreshLayout refreshLayout,
            ConstraintLayout contentLayout, ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeIcon = noticeIcon;
        this.noticeLayout = noticeLayout;
        this.noticeTitle = noticeTitle;
        this.noticeArrow = noticeArrow;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.mypageNoticeRecyclerview = mypageNoticeRecyclerview;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
    }

    /**
     * Abstract: how a new listener reaches the views is left to the implementation.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setViewModel(NoticeViewModel viewModel);

    public static MypageNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<MypageNoticeLayoutBinding>inflateInternal(inflater, LayoutRes.mypage_notice_layout, root, attachToRoot, bindingComponent);
    }

    public static MypageNoticeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageNoticeLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, and the root's XML layout
        // params are not applied until it gets a parent.
        return ViewDataBinding.<MypageNoticeLayoutBinding>inflateInternal(inflater, LayoutRes.mypage_notice_layout, null, false, bindingComponent);
    }

    public static MypageNoticeLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageNoticeLayoutBinding bind(View view, Object bindingComponent) {
        // The cast relies on the framework building this binding type for mypage_notice_layout.
        return (MypageNoticeLayoutBinding)bind(bindingComponent, view, LayoutRes.mypage_notice_layout);
    }

    /**
     * Returns null until a click handler has been stored.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @androidx.annotation.Nullable
    public NoticeViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }
}
