/*
 * Declares the view fields and variables of the web_layout binding and the static ways to obtain
 * one, leaving the setters to a concrete subclass. The inflate overloads create web_layout through
 * ViewDataBinding.inflateInternal, optionally under a parent. bind wraps a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
 * viewModel and clickListener are held here for the subclass's setters and exposed through
 * getters.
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

import app.res.LayoutRes;
import web.WebPageModel;

public abstract class WebLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * Null until a setter stores a model; getViewModel returns it as stored.
     */
    protected WebPageModel viewModel;

    protected View.OnClickListener clickListener;

    /**
     * Each view argument is stored in the field at the same position; the parameter names differ
     * from the field names, so argument order is what matters.
     */
    protected WebLayoutBinding(Object bindingComponent, View view, int localFieldCount, ImageView background,
            ImageView imageView, ImageView arrow, ConstraintLayout header, ConstraintLayout content,
            TextView title, View view2, ConstraintLayout constraintLayout, ImageView imageView2) {
        super(bindingComponent, view, localFieldCount);
        backgroundImage = background;
        iconImage = imageView;
        arrowImage = arrow;
        headerLayout = header;
        contentLayout = content;
        titleText = title;
        divider = view2;
        rootLayout = constraintLayout;
        closeImage = imageView2;
    }

    public abstract void setViewModel(@Nullable WebPageModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static WebLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // As with LayoutInflater, when attachToRoot is false the parent only supplies layout
        // parameters and the caller adds the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.web_layout, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static WebLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebLayoutBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.web_layout, null, false, bindingComponent);
    }

    @NonNull
    public static WebLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebLayoutBinding bind(@NonNull View view, Object bindingComponent) {
        // The view must be the root of an inflated web_layout; the cast relies on the binding
        // created for that layout being a WebLayoutBinding.
        return (WebLayoutBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.web_layout);
    }

    @androidx.annotation.Nullable
    public WebPageModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
