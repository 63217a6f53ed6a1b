/*
 * Binds the views of the exoplayer_controller_layout layout and keeps one click handler for them.
 * Every static inflate and bind overload reaches ViewDataBinding with that layout id and casts the
 * result to this type. The overloads without a component argument fill in DataBindingUtil's
 * default component. A subclass passes the views it has already found to the constructor, which
 * stores them in final fields, and that subclass also supplies setClickHandler.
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

 abstract public class ExoplayerControllerLayoutBinding extends ViewDataBinding {


    /**
     * Protected so the subclass's setClickHandler can write it. Nothing in this class assigns it,
     * so getClickHandler returns null unless the subclass has stored a listener.
     */
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ImageView mPosterImage;
    @NonNull
    public final ImageView mPrevImage;
    @NonNull
    public final ImageView mPlayImage;
    @NonNull
    public final ImageView mNextImage;
    @NonNull
    public final ImageView mFullscreenImage;
    @NonNull
    public final ImageView mSettingsImage;
    @NonNull
    public final ConstraintLayout mControllerLayout;
    @NonNull
    public final TextView mTimeText;

    /**
     * The _localFieldCount value goes to ViewDataBinding unchanged. The view arguments must come
     * in exactly this order, because each one is stored into the matching final field below.
     */
    protected ExoplayerControllerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView posterImage
        , ImageView prevImage
        , ImageView playImage
        , ImageView nextImage
        , ImageView fullscreenImage
        , ImageView settingsImage
        , ConstraintLayout controllerLayout
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mPosterImage = posterImage;
        this.mPrevImage = prevImage;
        this.mPlayImage = playImage;
        this.mNextImage = nextImage;
        this.mFullscreenImage = fullscreenImage;
        this.mSettingsImage = settingsImage;
        this.mControllerLayout = controllerLayout;
        this.mTimeText = timeText;
    }
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static ExoplayerControllerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot on to the inflater. With a non-null root that parent's
        // layout params are applied, and attachToRoot true also adds the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExoplayerControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExoplayerControllerLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExoplayerControllerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ExoplayerControllerLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.exoplayer_controller_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ExoplayerControllerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ExoplayerControllerLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.exoplayer_controller_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ExoplayerControllerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExoplayerControllerLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.exoplayer_controller_layout);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
