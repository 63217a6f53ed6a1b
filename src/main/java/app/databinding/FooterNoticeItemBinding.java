/*
 * Binds the views of the footer_notice_item layout to a NoticeItem view model and a click
 * listener. Both values sit in protected fields and are read back through getters. The setters are
 * abstract, so a subclass decides how a new value reaches the views. The static inflate and bind
 * overloads pass LayoutRes.footer_notice_item to ViewDataBinding and cast the result, and those
 * without a component argument use DataBindingUtil's default component.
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

import app.notice.NoticeItem;
import app.res.LayoutRes;

 abstract public class FooterNoticeItemBinding extends ViewDataBinding {


    /**
     * Read back by getViewModel. This class never assigns it, so it stays null unless a subclass's
     * setViewModel stores a value.
     */
    protected NoticeItem mViewModel;
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ImageView mLeftImage;
    @NonNull
    public final ImageView mRightImage;
    @NonNull
    public final ConstraintLayout mContainerLayout;
    @NonNull
    public final TextView mNoticeText;

    /**
     * Stores the four views in the order given, so a subclass must pass them in this parameter
     * order for each one to land in the right field.
     */
    protected FooterNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage
        , ImageView rightImage
        , ConstraintLayout containerLayout
        , TextView noticeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLeftImage = leftImage;
        this.mRightImage = rightImage;
        this.mContainerLayout = containerLayout;
        this.mNoticeText = noticeText;
    }
    public abstract void setViewModel(@Nullable NoticeItem viewModel);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static FooterNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the view gets no parent layout params and is not attached, whatever
        // attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterNoticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FooterNoticeItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.footer_notice_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FooterNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null root and attachToRoot false, so the
        // returned root is detached.
        return (FooterNoticeItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.footer_notice_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FooterNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FooterNoticeItemBinding)ViewDataBinding.bind(component, view, LayoutRes.footer_notice_item);
    }

    @androidx.annotation.Nullable
    public NoticeItem getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
