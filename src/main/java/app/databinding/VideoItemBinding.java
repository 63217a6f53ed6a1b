/*
 * Binds the video_item layout, a video card with a thumbnail, play and badge icons, title,
 * duration, view count, date and channel texts, a check icon with an overlay, and a menu area. The
 * progress field is itself a MoreItemBinding, so the included layout's views are reached through
 * it rather than through fields here. Five variables are declared with abstract setters: selected,
 * position, thumbnail, video and clickHandler. Nothing in this class writes those protected
 * fields, so each getter returns what an implementation stored, and null before that. Inflate and
 * bind overloads without a component use DataBindingUtil.getDefaultComponent().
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

import app.paging.PageParams;
import app.res.LayoutRes;

import content.Content;

public abstract class VideoItemBinding extends ViewDataBinding {
    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final ImageView playIcon;

    public final ConstraintLayout infoLayout;

    public final TextView durationText;

    public final View shadowView;

    public final ImageView badgeIcon;

    public final ConstraintLayout bottomLayout;

    /**
     * A nested binding for an included layout, not a View; use its own fields or getRoot() to
     * reach its views.
     */
    public final MoreItemBinding progress;

    public final ImageView checkIcon;

    public final ConstraintLayout overlayLayout;

    public final TextView viewCountText;

    public final TextView dateText;

    public final TextView channelText;

    public final ConstraintLayout menuLayout;

    /**
     * Boxed Boolean and Integer allow null as a separate state, so unboxing a getter result
     * without a null check can throw a NullPointerException.
     */
    protected Boolean selected;

    protected Integer position;

    protected PageParams thumbnail;

    protected Content video;

    protected View.OnClickListener clickHandler;

    /**
     * The fifteen located views, including the nested progress binding, are kept in final fields
     * for this binding's lifetime.
     */
    protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnailImage, TextView titleText, ImageView playIcon,
            ConstraintLayout infoLayout, TextView durationText, View shadowView,
            ImageView badgeIcon, ConstraintLayout bottomLayout, MoreItemBinding progress,
            ImageView checkIcon, ConstraintLayout overlayLayout, TextView viewCountText,
            TextView dateText, TextView channelText, ConstraintLayout menuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.playIcon = playIcon;
        this.infoLayout = infoLayout;
        this.durationText = durationText;
        this.shadowView = shadowView;
        this.badgeIcon = badgeIcon;
        this.bottomLayout = bottomLayout;
        this.progress = progress;
        this.checkIcon = checkIcon;
        this.overlayLayout = overlayLayout;
        this.viewCountText = viewCountText;
        this.dateText = dateText;
        this.channelText = channelText;
        this.menuLayout = menuLayout;
    }

    /**
     * Abstract like the other four setters; how a value reaches the views is left to the
     * implementation.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setPosition(Integer position);

    public abstract void setThumbnail(PageParams thumbnail);

    public abstract void setVideo(Content video);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, LayoutRes.video_item, root, attachToRoot, bindingComponent);
    }

    public static VideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Detached inflation: with a null parent, the root's XML layout params wait until the card
        // is added to a parent.
        return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, LayoutRes.video_item, null, false, bindingComponent);
    }

    public static VideoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoItemBinding bind(View view, Object bindingComponent) {
        // The cast relies on the framework building this binding type for video_item.
        return (VideoItemBinding)bind(bindingComponent, view, LayoutRes.video_item);
    }

    /**
     * Returns null, not false, until setSelected has stored a value.
     */
    @androidx.annotation.Nullable
    public Boolean getSelected() {
        return selected;
    }

    @androidx.annotation.Nullable
    public Integer getPosition() {
        // Returns null until setPosition has stored a value.
        return position;
    }

    @androidx.annotation.Nullable
    public PageParams getThumbnail() {
        return thumbnail;
    }

    @androidx.annotation.Nullable
    public Content getVideo() {
        return video;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
