/*
 * Binds the three views of home_newupdate_layout, an icon, a container and a label, together with
 * a click listener. The listener is kept in the protected mClickHandler field and returned by
 * getClickListener. setClickListener is abstract and left to a subclass. The static inflate and
 * bind overloads pass LayoutRes.home_newupdate_layout to ViewDataBinding and cast the result,
 * using DataBindingUtil's default component when none is given.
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

 abstract public class HomeNewupdateLayoutBinding extends ViewDataBinding {


    /**
     * Backs getClickListener. Only a subclass's setClickListener can store a listener here, so the
     * getter returns null otherwise.
     */
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ImageView mIconImage;
    @NonNull
    public final ConstraintLayout mContainerLayout;
    @NonNull
    public final TextView mLabelText;

    /**
     * The three views are stored in parameter order: icon, container, then label.
     */
    protected HomeNewupdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , ConstraintLayout containerLayout
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconImage = iconImage;
        this.mContainerLayout = containerLayout;
        this.mLabelText = labelText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static HomeNewupdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root means no parent layout params and no attachment. A non-null root with
        // attachToRoot true adds the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeNewupdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeNewupdateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeNewupdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeNewupdateLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_newupdate_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeNewupdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeNewupdateLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_newupdate_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeNewupdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeNewupdateLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.home_newupdate_layout);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickHandler;
    }
}
