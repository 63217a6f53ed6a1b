package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;

import com.fensatra.gartevex.ui.common.sporkicustomwebview.GartevexCustomWebView;

/**
 * Typed view holder for the ui_webview_layout layout. It declares no variables, so subclasses need
 * no setters. Only the root layout, the custom web view and the loading icon are exposed, all
 * fixed at construction.
 */
public abstract class UiWebviewLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final GartevexCustomWebView webView;
    public final ImageView loadingIcon;

    /**
     * This constructor declared for generated code.
     */
    protected UiWebviewLayoutBinding(Object component, View view, int localFieldCount,
                                     ConstraintLayout rootLayout, GartevexCustomWebView webView, ImageView loadingIcon) {
        // The base constructor runs before the three view fields are set, so they are null while
        // it executes.
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.loadingIcon = loadingIcon;
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static UiWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static UiWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates detached with no parent, so layout params on the root element are not applied.
        // Pass a root to keep them.
        return androidx.databinding.ViewDataBinding.<UiWebviewLayoutBinding>inflateInternal(inflater,
                LayoutRes.ui_webview_layout, null, false, component);
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @param root     The ViewGroup to use as the parent for inflation.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static UiWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only provides layout params. Attaching stays the
        // caller's job.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param root      The ViewGroup to use as the parent for inflation.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static UiWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<UiWebviewLayoutBinding>inflateInternal(inflater,
                LayoutRes.ui_webview_layout, root, attachToRoot, component);
    }

    /**
     * Binds the view in the specified layout xml file.
     *
     * @param view       The view to bind.
     * @return The binding for the view.
     */
    @Nullable
    public static UiWebviewLayoutBinding bind(@NonNull View view) {
        // May return null, so check the result before reaching the web view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified layout xml file view.
     *
     * @param view       The view to bind.
     * @param component  The android component that this view shall be bound to.
     * @return The binding for the view.
     * @deprecated Prefer {@link #bind(View)} which defaults the DataBindingComponent.
     */
    @Nullable
    @Deprecated
    public static UiWebviewLayoutBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The result is cast to this type. A null result stays null through the cast.
        return (UiWebviewLayoutBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutRes.ui_webview_layout);
    }
}
