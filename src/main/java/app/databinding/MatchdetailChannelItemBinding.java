/*
 * Typed view holder for the matchdetail_channel_item layout: an icon view, a container and a
 * title. It declares four bindable values: a BroadcastChannel, a click listener and two boxed
 * Integers. Inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms pass the
 * layout id to inflateInternal or ViewDataBinding.bind and cast the result. Each getter returns
 * its protected field as is, null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import broadcast.BroadcastChannel;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.LayoutRes;

public abstract class MatchdetailChannelItemBinding extends androidx.databinding.ViewDataBinding {

  public final View channelIcon;

  public final ConstraintLayout channelContainer;

  public final TextView channelTitle;

  protected BroadcastChannel channel;

  protected View.OnClickListener clickHandler;

  /**
   * Boxed Integer, so getIndex can return null; unboxing it into an int without a check throws
   * NullPointerException.
   */
  protected Integer mChannelIndex;

  /**
   * A field separate from mChannelIndex; getPosition and getIndex read different fields, so the
   * two values are not interchangeable.
   */
  protected Integer position;

  protected MatchdetailChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View channelIcon, ConstraintLayout channelContainer, TextView channelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelIcon = channelIcon;
    this.channelContainer = channelContainer;
    this.channelTitle = channelTitle;
  }

  /**
   * channelIcon is typed as a plain View rather than ImageView, so image-specific calls need a
   * cast.
   */
  public abstract void setChannel(BroadcastChannel channel);

  public abstract void setPosition(Integer position);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * The parameter is called channelIndex, but the public accessors are setIndex and getIndex.
   */
  public abstract void setIndex(Integer channelIndex);

  public static MatchdetailChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MatchdetailChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MatchdetailChannelItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchdetailChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for matchdetail_channel_item is not
    // this type or a subclass.
    return (MatchdetailChannelItemBinding)inflateInternal(inflater, LayoutRes.matchdetail_channel_item, root, attachToRoot, component);
  }

  @Deprecated
  public static MatchdetailChannelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MatchdetailChannelItemBinding)inflateInternal(inflater, LayoutRes.matchdetail_channel_item, null, false, component);
  }

  @Deprecated
  public static MatchdetailChannelItemBinding bind(View view, Object component) {
    // view must be the root of an inflated matchdetail_channel_item layout, since that id chooses
    // the binding class.
    return (MatchdetailChannelItemBinding)bind(component, view, LayoutRes.matchdetail_channel_item);
  }

    @androidx.annotation.Nullable
    public BroadcastChannel getChannel() {
        return channel;
    }

    @androidx.annotation.Nullable
    public Integer getPosition() {
        return position;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @androidx.annotation.Nullable
    public Integer getIndex() {
        return mChannelIndex;
    }
}
