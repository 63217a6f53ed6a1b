/*
 * Binds the views of LayoutRes.mypage_policy_layout to public final fields and carries a
 * MyPagePolicyViewModel and an OnClickListener as binding variables. The static inflate overloads
 * inflate that layout, and bind attaches to a tree already inflated from it. The overloads that
 * take no component supply DataBindingUtil.getDefaultComponent() and hand off to the deprecated
 * ones. The setters are abstract and are implemented by a subclass, while the getters return the
 * protected fields as they stand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import policy.viewmodel.MyPagePolicyViewModel;

public abstract class PolicyLayoutBinding extends ViewDataBinding {

    /**
     * Seventeen views are held, and each is final and set once in the constructor.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ConstraintLayout profileContainer;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout menuItem1;
    @NonNull
    public final ConstraintLayout menuItem2;
    @NonNull
    public final ConstraintLayout menuItem3;
    @NonNull
    public final ConstraintLayout menuItem4;
    @NonNull
    public final ImageView arrow1;
    @NonNull
    public final ImageView arrow2;
    @NonNull
    public final ImageView arrow3;
    @NonNull
    public final ImageView arrow4;
    @NonNull
    public final ImageView arrow5;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final ImageView footerIcon;
    /**
     * Both variables are null from construction. No code here assigns them, so the getters return
     * null until a subclass or other code in this package stores a value.
     */
    protected MyPagePolicyViewModel viewModel;
    protected OnClickListener clickHandler;

    protected PolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon,
            ConstraintLayout headerContainer,
            ConstraintLayout profileContainer,
            ImageView profileImage,
            TextView nameText,
            ConstraintLayout menuItem1,
            ConstraintLayout menuItem2,
            ConstraintLayout menuItem3,
            ConstraintLayout menuItem4,
            ImageView arrow1,
            ImageView arrow2,
            ImageView arrow3,
            ImageView arrow4,
            ImageView arrow5,
            TextView versionText,
            ConstraintLayout footerContainer,
            ImageView footerIcon) {
        // Parameters arrive by position: eight ImageViews, seven ConstraintLayouts and two
        // TextViews. Reordering the menuItem or arrow arguments still compiles but changes which
        // view each numbered field names.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.headerContainer = headerContainer;
        this.profileContainer = profileContainer;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.arrow4 = arrow4;
        this.arrow5 = arrow5;
        this.versionText = versionText;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
    }

    public static PolicyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PolicyLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view passed in must have been inflated from LayoutRes.mypage_policy_layout for this
        // binding type to fit the cast.
        return (PolicyLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.mypage_policy_layout);
    }

    @Nullable
    @Deprecated
    public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. With a
        // null root, attachToRoot has no effect.
        return (PolicyLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.mypage_policy_layout, root, attachToRoot, _bindingComponent);
    }

    public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates detached, with no parent, so the root view gets no layout params from a
        // container.
        return (PolicyLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.mypage_policy_layout, null, false, _bindingComponent);
    }

    public abstract void setViewModel(@Nullable MyPagePolicyViewModel viewModel);

    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public MyPagePolicyViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
