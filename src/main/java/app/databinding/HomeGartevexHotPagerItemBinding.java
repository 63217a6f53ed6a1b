/*
 * Holds the three views of one hot keyword pager row, giving typed access to the tappable row and
 * its two texts, plus static ways to obtain the binding. The inflate overloads build the views
 * from LayoutRes.home_gartevex_hot_pager_item, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads, which end in the library's inflateInternal or bind. A concrete subclass
 * supplies the mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutRes;

/**
 * Binding for home_gartevex_hot_pager_item, one row of the hot keyword pager: the row (tapped to search), its page number and its keyword. It has no variables.
 */
public abstract class HomeGartevexHotPagerItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout searchButton;

    @NonNull
    public final TextView pageNumberText;

    @NonNull
    public final TextView keywordText;

    protected HomeGartevexHotPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout searchButton,
            TextView pageNumberText,
            TextView keywordText) {
        // _localFieldCount tells the library how many observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.pageNumberText = pageNumberText;
        // pageNumberText and keywordText share a type, so their argument order decides which
        // TextView each field holds.
        this.keywordText = keywordText;
    }

    @NonNull
    public static HomeGartevexHotPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGartevexHotPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeGartevexHotPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return ViewDataBinding.<HomeGartevexHotPagerItemBinding>inflateInternal(inflater, LayoutRes.home_gartevex_hot_pager_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeGartevexHotPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without layout parameters from a
        // container.
        return ViewDataBinding.<HomeGartevexHotPagerItemBinding>inflateInternal(inflater, LayoutRes.home_gartevex_hot_pager_item, null, false, component);
    }

    public static HomeGartevexHotPagerItemBinding bind(@NonNull View view) {
        // The default component is null unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeGartevexHotPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeGartevexHotPagerItemBinding) bind(component, view, LayoutRes.home_gartevex_hot_pager_item);
    }
}
