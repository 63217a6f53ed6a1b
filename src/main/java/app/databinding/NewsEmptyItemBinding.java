/*
 * Binds the single TextView emptyMessageText of LayoutRes.news_empty_item and offers the usual
 * bind and inflate entry points. It declares no binding variables, so there is no setter or
 * getter, and the text view is reached directly through its field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class NewsEmptyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyMessageText;

    protected NewsEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyMessageText) {
        // emptyMessageText is final, so the binding keeps the same TextView for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMessageText = emptyMessageText;
    }

    public static NewsEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component. When attachToRoot is true and root is non-null,
     * LayoutInflater adds the inflated view to root.
     */
    public static NewsEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsEmptyItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects view to be the root of a tree inflated from LayoutRes.news_empty_item. The
        // result is cast to this type without further checks here.
        return (NewsEmptyItemBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.news_empty_item);
    }

    @Nullable
    @Deprecated
    public static NewsEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (NewsEmptyItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.news_empty_item, root, attachToRoot, _bindingComponent);
    }

    public static NewsEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated view detached and without
        // parent-derived layout params.
        return (NewsEmptyItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.news_empty_item, null, false, _bindingComponent);
    }
}
