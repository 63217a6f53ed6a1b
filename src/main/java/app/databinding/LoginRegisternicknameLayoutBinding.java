/*
 * Binds the views of login_registernickname_layout to a ThemeViewModel and a click listener. The
 * layout is built from a NestedScrollView, a MotionLayout, a nickname EditText, count and limit
 * text views, and several ImageViews. The view model and listener sit in protected fields that
 * only the getters read here, and the abstract setters leave storing them and updating the views
 * to a subclass. All static factories reach ViewDataBinding with
 * LayoutRes.login_registernickname_layout and cast the result, and the overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.theme.model.ThemeViewModel;

 abstract public class LoginRegisternicknameLayoutBinding extends ViewDataBinding {


    /**
     * Stays null unless a subclass's setViewModel stores a value. getViewModel returns it
     * unchanged.
     */
    protected ThemeViewModel mViewModel;
    /**
     * Follows the same rule as mViewModel and is read by getClickHandler.
     */
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final ImageView mBackImage;
    @NonNull
    public final ImageView mCloseImage;
    @NonNull
    public final TextView mHintText;
    /**
     * The nickname input, filled from the constructor's nicknameEdit argument. This class reads
     * nothing from it, so callers take the entered text from the view itself.
     */
    @NonNull
    public final EditText loginRegisternicknameEdittextNickname;
    /**
     * Held only as a view reference; this class starts no transitions on it.
     */
    @NonNull
    public final MotionLayout mMotionLayout;
    @NonNull
    public final ConstraintLayout mInputLayout;
    @NonNull
    public final ImageView mClearImage;
    @NonNull
    public final NestedScrollView mScrollView;
    @NonNull
    public final ConstraintLayout mButtonLayout;
    @NonNull
    public final ImageView mCheckImage;
    @NonNull
    public final TextView mCountText;
    @NonNull
    public final TextView mLimitText;

    /**
     * Fifteen views arrive in a fixed order and are stored one to one. Many parameters share the
     * TextView or ImageView type, so a subclass that reorders them would still compile but put
     * views in the wrong fields.
     */
    protected LoginRegisternicknameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView subtitleText
        , ImageView backImage
        , ImageView closeImage
        , TextView hintText
        , EditText nicknameEdit
        , MotionLayout motionLayout
        , ConstraintLayout inputLayout
        , ImageView clearImage
        , NestedScrollView scrollView
        , ConstraintLayout buttonLayout
        , ImageView checkImage
        , TextView countText
        , TextView limitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mBackImage = backImage;
        this.mCloseImage = closeImage;
        this.mHintText = hintText;
        this.loginRegisternicknameEdittextNickname = nicknameEdit;
        this.mMotionLayout = motionLayout;
        this.mInputLayout = inputLayout;
        this.mClearImage = clearImage;
        this.mScrollView = scrollView;
        this.mButtonLayout = buttonLayout;
        this.mCheckImage = checkImage;
        this.mCountText = countText;
        this.mLimitText = limitText;
    }
    public abstract void setViewModel(@Nullable ThemeViewModel viewModel);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static LoginRegisternicknameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot true also adds the inflated
        // view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisternicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisternicknameLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginRegisternicknameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginRegisternicknameLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.login_registernickname_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LoginRegisternicknameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginRegisternicknameLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.login_registernickname_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LoginRegisternicknameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginRegisternicknameLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.login_registernickname_layout);
    }

    @androidx.annotation.Nullable
    public ThemeViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
