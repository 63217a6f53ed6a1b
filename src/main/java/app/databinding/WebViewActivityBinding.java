/*
 * Declares the binding for the web view activity layout: it holds the six views found in that
 * layout, a click listener and a WebViewModel, and leaves the setters for those two variables to a
 * concrete subclass. The static inflate and bind methods all go to
 * LayoutRes.webview_activity_layout through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default component. The getters return whatever was stored in the protected
 * fields, which is null until a setter stores a value.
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
import web.WebViewModel;

public abstract class WebViewActivityBinding extends ViewDataBinding {


    public final ImageView backImage;

    public final ConstraintLayout headerLayout;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;


    public final ImageView closeImage;


    public final ConstraintLayout rootLayout;

    /**
     * Protected so the concrete setClickListener can store it; getClickListener reads it.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Protected so the concrete setViewModel can store it; getViewModel reads it.
     */
    protected WebViewModel mViewModel;

    /**
     * The views arrive already located by the concrete binding, and the field count goes straight
     * to ViewDataBinding.
     */
    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, ConstraintLayout headerLayout, TextView titleText, ConstraintLayout contentLayout, ImageView closeImage, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(WebViewModel viewModel);

    
    /**
     * Uses the default component; attachToRoot has the usual LayoutInflater meaning.
     */
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates this layout through data binding and casts the binding it returns to this type.
        return (WebViewActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.webview_activity_layout, root, attachToRoot, component);
    }

    
    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebViewActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return (WebViewActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.webview_activity_layout, null, false, component);
    }

    
    public static WebViewActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebViewActivityBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (WebViewActivityBinding)ViewDataBinding.bind(component, view, LayoutRes.webview_activity_layout);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @androidx.annotation.Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }
}
