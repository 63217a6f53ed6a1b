/*
 * Wraps mypage_settingstartpage_layout: nine views including a RecyclerView, and three variables
 * (a title String, a click listener and a MyPageSettingStartPageViewModel item). Each variable has
 * an abstract setter, implemented by a concrete subclass, and a @Nullable getter that returns the
 * protected field unchanged. Instances come from bind or inflate, which forward to Deprecated
 * overloads with DataBindingUtil's default component. Those pass
 * LayoutRes.mypage_settingstartpage_layout to ViewDataBinding and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import mypage.MyPageSettingStartPageViewModel;
import app.res.LayoutRes;

public abstract class MypageSettingstartpageLayoutBinding extends ViewDataBinding {
    /**
     * A plain String, not an observable field. It is null until assigned, and for getTitle an
     * empty string is a separate value from null.
     */
    protected String title;

    protected View.OnClickListener clickListener;

    /**
     * Set through setItem and read through getItem; null until a subclass assigns it.
     */
    protected MyPageSettingStartPageViewModel item;

    public final TextView headerText;

    public final TextView subtitleText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ConstraintLayout contentLayout;

    public final TextView labelText;

    public final ConstraintLayout listLayout;

    public final ImageView arrowIcon;

    public final RecyclerView recyclerView;

    /**
     * headerText, subtitleText and labelText share the TextView type, as do the three ImageViews.
     * Only the argument order decides which field each one lands in.
     */
    protected MypageSettingstartpageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText,
            TextView subtitleText, ImageView leftIcon, ImageView rightIcon, ConstraintLayout contentLayout,
            TextView labelText, ConstraintLayout listLayout, ImageView arrowIcon,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.listLayout = listLayout;
        this.arrowIcon = arrowIcon;
        this.recyclerView = recyclerView;
    }

    /**
     * The parameter type allows null; the result on the views is left to the implementing
     * subclass.
     */
    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setItem(MyPageSettingStartPageViewModel item);

    public static MypageSettingstartpageLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MypageSettingstartpageLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static MypageSettingstartpageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageSettingstartpageLayoutBinding bind(View view,
            Object component) {
        // Binds an existing view tree. The cast relies on DataBindingUtil mapping this layout id
        // to this type.
        return (MypageSettingstartpageLayoutBinding)bind(component, view, LayoutRes.mypage_settingstartpage_layout);
    }

    @Deprecated
    public static MypageSettingstartpageLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        return (MypageSettingstartpageLayoutBinding)inflateInternal(inflater, LayoutRes.mypage_settingstartpage_layout, container, attachToParent, component);
    }

    @Deprecated
    public static MypageSettingstartpageLayoutBinding inflate(LayoutInflater inflater,
            Object component) {
        // The root is inflated without a parent, so its layout_ attributes are not applied.
        return (MypageSettingstartpageLayoutBinding)inflateInternal(inflater, LayoutRes.mypage_settingstartpage_layout, null, false, component);
    }

    @androidx.annotation.Nullable
    public String getTitle() {
        return title;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public MyPageSettingStartPageViewModel getItem() {
        return item;
    }
}
