/*
 * Holds the five views of the scroller layout: two image views, a bubble text view and the two
 * frame layouts that contain them. It also offers static ways to get a binding for that layout by
 * attaching to an existing view or by inflating the resource. Calls without a component use
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * pass the layout id to ViewDataBinding and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class ScrollerLayoutBinding extends ViewDataBinding {
    // views
    public final ImageView scrollerBg;

    public final ImageView scrollerIndicator;

    public final TextView bubbleText;

    public final FrameLayout bubbleView;

    public final FrameLayout scrollerView;

    /** Creates a descendant of ViewDataBinding that knows how to bind to this layout. */
    protected ScrollerLayoutBinding(Object bindingComponent, View root,
            int localFieldCount, ImageView scrollerBg, ImageView scrollerIndicator,
                TextView bubbleText, FrameLayout bubbleView, FrameLayout scrollerView) {
        // Only the view references are stored here, and as final fields; the layout declares no
        // variables, so no setters sit on this type.
        super(bindingComponent, root, localFieldCount);
        this.scrollerBg = scrollerBg;
        this.scrollerIndicator = scrollerIndicator;
        this.bubbleText = bubbleText;
        this.bubbleView = bubbleView;
        this.scrollerView = scrollerView;
    }

    public static ScrollerLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollerLayoutBinding bind(View view,
            Object bindingComponent) {
        // The cast assumes the layout id resolves to a subtype of this class in the library's
        // mapper.
        return (ScrollerLayoutBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.layout_scroller);
    }

    @Deprecated
    public static ScrollerLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // attachToRoot decides whether the inflated hierarchy is added to root or only uses root
        // to build its layout params.
        return (ScrollerLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_scroller, root, attachToRoot, bindingComponent);
    }

    public static ScrollerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollerLayoutBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with false returns a detached root whose layout params are not derived
        // from any parent.
        return (ScrollerLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_scroller, null, false, bindingComponent);
    }
}
