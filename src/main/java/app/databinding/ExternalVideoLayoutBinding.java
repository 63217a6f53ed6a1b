/*
 * Declares the view fields and data variables for the externalvideo_layout layout, whose views
 * include a thumbnail, a title, a play button and an embedded YouTubePlayerView. A generated
 * subclass supplies the views through the positional constructor and implements the two abstract
 * setters. The getters only read the protected fields, which nothing in this class writes. Callers
 * get an instance from the inflate overloads, which create the views from the layout, or from
 * bind, which wraps a root already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import user.profile.UserProfileViewModel;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ExternalVideoLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  // ///////////////////
  // data variables //
  // ///////////////////
  @Nullable
  protected UserProfileViewModel mVideoItem;

  @Nullable
  protected OnClickListener mClickListener;

  /**
   * Views arrive by position. videoThumbnail and playButton are both ImageView, and videoContainer
   * and playerContainer are both ConstraintLayout, so swapping either pair compiles yet wires the
   * wrong view.
   */
  protected ExternalVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView videoThumbnail,
      ConstraintLayout videoContainer, TextView videoTitle, ConstraintLayout playerContainer, ImageView playButton, YouTubePlayerView youTubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoThumbnail = videoThumbnail;
    this.videoContainer = videoContainer;
    this.videoTitle = videoTitle;
    this.playerContainer = playerContainer;
    this.playButton = playButton;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public static ExternalVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the parentless overload, and both use
    // LayoutRes.externalvideo_layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.externalvideo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExternalVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.externalvideo_layout, null, false, component);
  }

  public static ExternalVideoLayoutBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExternalVideoLayoutBinding bind(@NonNull View root, @Nullable Object component) {
    return (ExternalVideoLayoutBinding) ViewDataBinding.bind(component, root, LayoutRes.externalvideo_layout);
  }

  /**
   * Abstract: storing into mVideoItem and any rebind are left to the subclass, and this class
   * never assigns that field.
   */
  public abstract void setVideoItem(@Nullable UserProfileViewModel info);

  public abstract void setClickListener(@Nullable OnClickListener listener);

    @androidx.annotation.Nullable
    public UserProfileViewModel getVideoItem() {
        // Returns null until a subclass setter has stored an item, since the field starts null.
        return mVideoItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        // Likewise null until the subclass assigns mClickListener.
        return mClickListener;
    }
}
