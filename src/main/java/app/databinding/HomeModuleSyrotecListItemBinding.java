/*
 * Binds one home_module_syrotec_list_item row to a HomeModuleItem view model and a click listener.
 * The row holds twelve views: images, dividers, nested ConstraintLayouts, and title, subtitle and
 * date text. The abstract setters leave it to a subclass to store those values and push them into
 * the views, and the getters read the protected fields back. The static factories all pass the
 * same layout id to ViewDataBinding and cast the result; the overloads without a component
 * argument supply DataBindingUtil's default component.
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

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

 abstract public class HomeModuleSyrotecListItemBinding extends ViewDataBinding {


    /**
     * No code in this class writes it. getViewModel returns what a subclass stored, or null when
     * nothing was stored.
     */
    protected HomeModuleItem mViewModel;
    /**
     * Follows the same pattern as the view model: the subclass's setClickHandler writes it and
     * getClickHandler reads it unchanged.
     */
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final View mDividerView;
    @NonNull
    public final ImageView mLeftImage;
    @NonNull
    public final ImageView mRightImage;
    @NonNull
    public final ImageView mArrowImage;
    @NonNull
    public final View mSeparatorView;
    @NonNull
    public final ConstraintLayout mContentLayout;
    @NonNull
    public final ConstraintLayout mInfoLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final TextView mDateText;
    @NonNull
    public final View mBottomDivider;

    /**
     * The _localFieldCount value is handed to ViewDataBinding, which uses it to size its table of
     * observed fields. The twelve views follow in the order their fields are assigned below.
     */
    protected HomeModuleSyrotecListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View dividerView
        , ImageView leftImage
        , ImageView rightImage
        , ImageView arrowImage
        , View separatorView
        , ConstraintLayout contentLayout
        , ConstraintLayout infoLayout
        , TextView titleText
        , TextView subtitleText
        , TextView dateText
        , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mDividerView = dividerView;
        this.mLeftImage = leftImage;
        this.mRightImage = rightImage;
        this.mArrowImage = arrowImage;
        this.mSeparatorView = separatorView;
        this.mContentLayout = contentLayout;
        this.mInfoLayout = infoLayout;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mDateText = dateText;
        this.mBottomDivider = bottomDivider;
    }
    public abstract void setViewModel(@Nullable HomeModuleItem viewModel);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static HomeModuleSyrotecListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root lets the inflater apply that parent's layout params, and attachToRoot
        // true also adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeModuleSyrotecListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the caller adds the root view where it belongs.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of home_module_syrotec_list_item, because the result is cast
     * to this type.
     */
    @NonNull
    public static HomeModuleSyrotecListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends here with the home_module_syrotec_list_item id.
     */
    @NonNull
    @Deprecated
    public static HomeModuleSyrotecListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeModuleSyrotecListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_syrotec_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeModuleSyrotecListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null root and attachToRoot false.
        return (HomeModuleSyrotecListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_syrotec_list_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeModuleSyrotecListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeModuleSyrotecListItemBinding)ViewDataBinding.bind(component, view, LayoutRes.home_module_syrotec_list_item);
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
