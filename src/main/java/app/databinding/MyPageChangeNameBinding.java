/*
 * Holds direct references to the sixteen views of the change-name screen and the two bindable
 * values it renders, a ChangeNameViewModel and a click listener. Callers get an instance through
 * the static inflate overloads, which all end in inflateInternal with the mypage_changename_layout
 * id, or through bind on an already inflated root view. Storing the two values is left to an
 * implementing subclass. The getters return whatever was stored last, or null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import changename.ChangeNameViewModel;

public abstract class MyPageChangeNameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText mypageChangenameEdittextNickname;

    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final TextView nicknameInfoText;

    @NonNull
    public final TextView changeableText;

    @NonNull
    public final TextView changeButton;

    /**
     * Null until setViewModel runs; getViewModel returns this field.
     */
    @Bindable
    protected ChangeNameViewModel viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Each view argument is stored unchanged in its final field. The fields are only as non-null
     * as the views the caller passes in, since the NonNull annotations are not checked at runtime.
     * Many parameters share a type, so argument order alone decides which widget each field refers
     * to.
     */
    protected MyPageChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton,
            TextView titleText, EditText mypageChangenameEdittextNickname, ImageView dividerImage, ImageView clearButton,
            MotionLayout motionLayout, TextView descriptionText, ConstraintLayout contentLayout, ImageView avatarImage,
            ConstraintLayout inputLayout, ImageView editImage, TextView countText, TextView guideText,
            TextView nicknameInfoText, TextView changeableText, TextView changeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.mypageChangenameEdittextNickname = mypageChangenameEdittextNickname;
        this.dividerImage = dividerImage;
        this.clearButton = clearButton;
        this.motionLayout = motionLayout;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.inputLayout = inputLayout;
        this.editImage = editImage;
        this.countText = countText;
        this.guideText = guideText;
        this.nicknameInfoText = nicknameInfoText;
        this.changeableText = changeableText;
        this.changeButton = changeButton;
    }

    public abstract void setViewModel(@Nullable ChangeNameViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static MyPageChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root is used only
        // for layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPageChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, returning a detached view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static MyPageChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_changename_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MyPageChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null root and attachToRoot false, but with a
        // binding component chosen by the caller.
        return inflateInternal(inflater, LayoutRes.mypage_changename_layout, null, false, component);
    }

    /**
     * Binds a view inflated elsewhere, using the default component.
     */
    public static MyPageChangeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPageChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of mypage_changename_layout.
        return (MyPageChangeNameBinding) bind(component, view, LayoutRes.mypage_changename_layout);
    }

    @androidx.annotation.Nullable
    public ChangeNameViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
