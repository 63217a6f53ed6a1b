/*
 * Binds mypage_withdraw_memo_layout, a memo entry screen with a back button, an EditText, a
 * character counter, a clear icon, a MotionLayout over a scroll view, and a submit area. A
 * WithdrawMemo and a click listener go in through abstract setters a subclass implements. They
 * come back through getters that return the protected fields unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import withdraw.WithdrawMemo;
import app.res.LayoutRes;

/**
 * Binding for mypage_withdraw_memo_layout. Nothing in this class copies mypageWithdrawMemoEdit's text into
 * memo, so the typed text must be read from mypageWithdrawMemoEdit.
 */
public abstract class MypageWithdrawMemoBinding extends ViewDataBinding {

    public final ImageView backButton;
    /**
     * This class adds no length limit or text watcher to the field.
     */
    public final EditText mypageWithdrawMemoEdit;
    public final ConstraintLayout memoLayout;
    /**
     * Nothing in this class updates countText when the EditText changes.
     */
    public final TextView countText;
    /**
     * clearIcon gets no listener from this class, so clearing the field on tap needs the click
     * listener or other caller code.
     */
    public final ImageView clearIcon;
    /**
     * The MotionLayout is only held here; this class starts no transition on it.
     */
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout bottomLayout;
    public final ImageView submitIcon;
    public final TextView submitText;

    /**
     * Null until a subclass stores a value; getMemo returns it unchanged.
     */
    protected WithdrawMemo memo;

    protected View.OnClickListener clickListener;

    /**
     * Ten views are matched by position, and three are ImageView. Swapping backButton, clearIcon
     * or submitIcon with one another compiles and wires the wrong view.
     */
    protected MypageWithdrawMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView backButton, EditText mypageWithdrawMemoEdit,
                                        ConstraintLayout memoLayout, TextView countText,
                                        ImageView clearIcon, MotionLayout motionLayout,
                                        NestedScrollView scrollView, ConstraintLayout bottomLayout,
                                        ImageView submitIcon, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.mypageWithdrawMemoEdit = mypageWithdrawMemoEdit;
        this.memoLayout = memoLayout;
        this.countText = countText;
        this.clearIcon = clearIcon;
        this.motionLayout = motionLayout;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.submitIcon = submitIcon;
        this.submitText = submitText;
    }

    /**
     * Implemented by a subclass. This class never calls it, so the memo stays null unless the
     * screen passes one.
     */
    public abstract void setMemo(WithdrawMemo memo);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static MypageWithdrawMemoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        return (MypageWithdrawMemoBinding) inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageWithdrawMemoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot false, root still supplies LayoutParams, and the caller adds the
        // returned root view itself.
        return (MypageWithdrawMemoBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_withdraw_memo_layout, root, attachToRoot, _bindingComponent);
    }

    public static MypageWithdrawMemoBinding inflate(LayoutInflater inflater) {
        return (MypageWithdrawMemoBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageWithdrawMemoBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (MypageWithdrawMemoBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_withdraw_memo_layout, null, false, _bindingComponent);
    }

    public static MypageWithdrawMemoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageWithdrawMemoBinding bind(View view, Object _bindingComponent) {
        // The view must be the root of a mypage_withdraw_memo_layout inflation for the cast to
        // this type to hold.
        return (MypageWithdrawMemoBinding) bind(_bindingComponent, view, LayoutRes.mypage_withdraw_memo_layout);
    }

    @androidx.annotation.Nullable
    public WithdrawMemo getMemo() {
        return memo;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
