/*
 * Binds the mypage_withdraw_confirm_layout layout, keeping final references to nineteen views:
 * four ImageViews, thirteen TextViews and two ConstraintLayouts. A WithdrawViewModel and a click
 * listener are the layout variables; a subclass sets them through abstract setters, and nullable
 * getters read them. Instances come from inflate, which builds the views, or from bind, which
 * wraps an existing root. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import app.res.LayoutRes;
import withdraw.WithdrawViewModel;

/**
 * Data binding for the mypage_withdraw_confirm_layout layout.
 */
public abstract class MypageWithdrawConfirmLayoutBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The six reason texts and three notice texts are separate fields rather than an array, so
     * code that walks them must name each one.
     */
    public final TextView reasonOne;
    public final TextView reasonTwo;
    public final TextView reasonThree;
    public final TextView reasonFour;
    public final TextView reasonFive;
    public final TextView reasonSix;
    public final TextView noticeOne;
    public final TextView noticeTwo;
    public final TextView noticeThree;
    public final TextView confirmText;
    public final TextView cancelText;
    public final ConstraintLayout contentLayout;
    public final ImageView checkIcon;
    public final ImageView warningIcon;
    public final ConstraintLayout buttonLayout;
    public final ImageView arrowIcon;
    /**
     * Null until the implementation of setWithdrawViewModel stores a model, because nothing in
     * this class assigns it.
     */
    protected WithdrawViewModel mWithdrawViewModel;
    protected View.OnClickListener mClickListener;

    /**
     * Each view argument is assigned by position to the field of the same name, so swapping two
     * TextViews here would still compile but would bind the wrong view.
     */
    protected MypageWithdrawConfirmLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView closeIcon, TextView titleText, TextView subtitleText,
        TextView reasonOne, TextView reasonTwo, TextView reasonThree, TextView reasonFour,
        TextView reasonFive, TextView reasonSix, TextView noticeOne, TextView noticeTwo,
        TextView noticeThree, TextView confirmText, TextView cancelText,
        ConstraintLayout contentLayout, ImageView checkIcon, ImageView warningIcon,
        ConstraintLayout buttonLayout, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.reasonOne = reasonOne;
        this.reasonTwo = reasonTwo;
        this.reasonThree = reasonThree;
        this.reasonFour = reasonFour;
        this.reasonFive = reasonFive;
        this.reasonSix = reasonSix;
        this.noticeOne = noticeOne;
        this.noticeTwo = noticeTwo;
        this.noticeThree = noticeThree;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.contentLayout = contentLayout;
        this.checkIcon = checkIcon;
        this.warningIcon = warningIcon;
        this.buttonLayout = buttonLayout;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Abstract; the subclass decides how the model's state reaches the reason, notice and button
     * views.
     */
    public abstract void setWithdrawViewModel(WithdrawViewModel withdrawViewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static MypageWithdrawConfirmLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MypageWithdrawConfirmLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageWithdrawConfirmLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null; with attachToRoot false it only provides layout parameters, and with
        // true it also receives the view.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_withdraw_confirm_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static MypageWithdrawConfirmLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent and no attachment, so the returned binding's root stands alone until the
        // caller adds it.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_withdraw_confirm_layout, null, false,
            component);
    }

    public static MypageWithdrawConfirmLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageWithdrawConfirmLayoutBinding bind(View view,
        Object component) {
        // Casts the base-type result of ViewDataBinding.bind; the view passed in must be the root
        // of this layout.
        return (MypageWithdrawConfirmLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.mypage_withdraw_confirm_layout);
    }

    @androidx.annotation.Nullable
    public WithdrawViewModel getWithdrawViewModel() {
        return mWithdrawViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
