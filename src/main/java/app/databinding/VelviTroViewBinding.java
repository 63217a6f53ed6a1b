/*
 * Binds the cheertalkview layout to a TalkViewModel variable named velviTro and to a click
 * listener. It keeps final references to three plain Views, four ImageViews, a
 * LottieAnimationView, a RecyclerView, an input layout and two texts. The static inflate methods
 * build the view tree and the binding together, and bind wraps a root already inflated from
 * cheertalkview. Overloads lacking a component forward with DataBindingUtil.getDefaultComponent().
 * A subclass writes the variables through abstract setters, and nullable getters read them,
 * returning null before any set.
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

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutRes;
import app.talk.viewmodel.TalkViewModel;

/**
 * Data binding for the cheertalkview layout.
 */
public abstract class VelviTroViewBinding extends ViewDataBinding {
    public final View headerView;
    public final View dividerView;
    public final ImageView likeIcon;
    public final ImageView shareIcon;
    public final ImageView replyIcon;
    /**
     * A Lottie view rather than an ImageView; this class never starts or stops its animation.
     */
    public final LottieAnimationView animationView;
    public final ImageView moreIcon;
    /**
     * The list's adapter and layout manager are not set here; only the reference is kept.
     */
    public final RecyclerView velviTroViewList;
    public final View bottomDivider;
    public final ConstraintLayout inputLayout;
    public final TextView countText;
    public final TextView timeText;
    /**
     * velviTro is typed as TalkViewModel; it and clickListener are the layout's variables.
     */
    protected TalkViewModel mVelviTro;
    protected View.OnClickListener mClickListener;

    /**
     * Twelve view arguments follow the three base ones, and each is assigned by position to the
     * field of the same name.
     */
    protected VelviTroViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View headerView, View dividerView, ImageView likeIcon, ImageView shareIcon,
        ImageView replyIcon, LottieAnimationView animationView, ImageView moreIcon,
        RecyclerView velviTroViewList, View bottomDivider, ConstraintLayout inputLayout,
        TextView countText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.replyIcon = replyIcon;
        this.animationView = animationView;
        this.moreIcon = moreIcon;
        this.velviTroViewList = velviTroViewList;
        this.bottomDivider = bottomDivider;
        this.inputLayout = inputLayout;
        this.countText = countText;
        this.timeText = timeText;
    }

    /**
     * Abstract; the parameter name matches the variable velviTro, while getVelviTro reads the
     * m-prefixed field.
     */
    public abstract void setVelviTro(TalkViewModel velviTro);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static VelviTroViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VelviTroViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VelviTroViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Uses the cheertalkview layout id, which differs from the class name, so bind must also
        // be given a root inflated from cheertalkview.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.cheertalkview, root, attachToRoot, component);
    }

    @Deprecated
    public static VelviTroViewBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.cheertalkview, null, false, component);
    }

    public static VelviTroViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VelviTroViewBinding bind(View view, Object component) {
        return (VelviTroViewBinding)ViewDataBinding.bind(component, view, LayoutRes.cheertalkview);
    }

    @androidx.annotation.Nullable
    public TalkViewModel getVelviTro() {
        return mVelviTro;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
