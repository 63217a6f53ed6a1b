/*
 * Gives typed access to the single WebView in the page_web_view_sample layout and defines no
 * layout variables. The inflate overloads build the layout and the binding together, and bind
 * attaches to an already inflated root. The forms without a component argument forward with
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

/**
 * Data binding for the page_web_view_sample layout.
 */
public abstract class PageWebViewSampleBinding extends ViewDataBinding {
    /**
     * Only the view reference is held; this class neither loads content nor changes settings.
     */
    public final WebView webView;

    protected PageWebViewSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static PageWebViewSampleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageWebViewSampleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageWebViewSampleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.page_web_view_sample, root, attachToRoot, component);
    }

    @Deprecated
    public static PageWebViewSampleBinding inflate(LayoutInflater inflater,
        Object component) {
        // Creates the WebView tree with no parent, so the caller must attach the view returned by
        // getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.page_web_view_sample, null, false, component);
    }

    public static PageWebViewSampleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageWebViewSampleBinding bind(View view, Object component) {
        return (PageWebViewSampleBinding)ViewDataBinding.bind(component, view, LayoutRes.page_web_view_sample);
    }
}
