/*
 * Wraps mypage_email_layout, which holds eleven views (five texts, four icons and two container
 * layouts) and a single bindable click listener. The views are fixed at construction. The listener
 * goes in through the abstract setClickListener, which a concrete subclass implements, and
 * getClickListener reads the protected field back. bind and inflate obtain instances through
 * ViewDataBinding's helpers with LayoutRes.mypage_email_layout, using DataBindingUtil's default
 * component when none is given.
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

public abstract class MypageEmailLayoutBinding extends ViewDataBinding {
    /**
     * The only bindable variable; null until a subclass assigns it.
     */
    protected View.OnClickListener clickListener;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView descriptionText;

    public final ImageView checkIcon;

    public final ConstraintLayout rowLayout;

    public final ImageView arrowIcon;

    public final TextView valueText;

    public final ConstraintLayout actionLayout;

    public final ImageView editIcon;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    /**
     * Five TextViews and four ImageViews are interleaved in a fixed order. A swapped pair of the
     * same type compiles yet wires the wrong view.
     */
    protected MypageEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconImage,
            TextView descriptionText, ImageView checkIcon, ConstraintLayout rowLayout, ImageView arrowIcon,
            TextView valueText, ConstraintLayout actionLayout, ImageView editIcon, TextView secondaryText,
            TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.checkIcon = checkIcon;
        this.rowLayout = rowLayout;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.editIcon = editIcon;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * One listener for the whole layout. Which views receive it is decided by the implementing
     * subclass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static MypageEmailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MypageEmailLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        // Adds the root to container when attachToParent is true; the binding is returned either
        // way.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static MypageEmailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageEmailLayoutBinding bind(View view,
            Object component) {
        return (MypageEmailLayoutBinding)bind(component, view, LayoutRes.mypage_email_layout);
    }

    @Deprecated
    public static MypageEmailLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        return (MypageEmailLayoutBinding)inflateInternal(inflater, LayoutRes.mypage_email_layout, container, attachToParent, component);
    }

    @Deprecated
    public static MypageEmailLayoutBinding inflate(LayoutInflater inflater,
            Object component) {
        // Detached inflation: with no parent, LayoutInflater ignores the layout_ attributes on the
        // root.
        return (MypageEmailLayoutBinding)inflateInternal(inflater, LayoutRes.mypage_email_layout, null, false, component);
    }

    /**
     * Returns the stored listener, which is null before it is set.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
