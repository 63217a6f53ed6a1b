/*
 * Binds one multi-play item. Focus shows the dim view, stop hides the swipe refresh layout, and
 * the item's game sequence number is stored as the player view's tag. Each setter sets its own bit
 * in mDirtyFlags and requests a rebind; executeBindings takes and clears the bits and updates only
 * the views whose masks match. Clicks on the root go through a ClickCallbacks instance with source
 * id 1 to onCallbackClick, which reads the position, item and listener current at click time.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sports.player.DataBindingIds;
import app.sports.player.ViewIdRes;
import app.player.listener.ClickCallbacks;
import playerdata.GameItem;
import kr.co.solrolio.spplayer.player.SpPlayerView;
import app.fenvotra.gesture.IndexedDataCallback;
import game.model.LiveGameInfo;

public class SpMultiPlayItemBindingImpl extends SpMultiPlayItemBinding implements ClickCallbacks.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the background view is found by id; slots 0 to 3 come from the views that carry binding
    // expressions.
    sViewsWithIds.put(ViewIdRes.multiplay_bg_view, 4);
  }

  // dirty flag bits: 0x1 position, 0x2 isStop, 0x4 isFocused, 0x8 itemData, 0x10 itemClickListener, 0x20 invalidate all
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener mCallback;

  public SpMultiPlayItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SpMultiPlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields: the inputs are plain values, not LiveData, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (View) bindings[3]
        , (SpPlayerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemDimView.setTag(null);
    // Its tag is cleared here and then rewritten with the game sequence in executeBindings, so
    // after the first pass spPlayerView's tag holds an Integer.
    this.spPlayerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickCallbacks(this, 1);
    // Runs after mCallback is created, because the full pass it schedules is what attaches that
    // callback to the root.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask below, so a full pass applies all four view updates. It is also the
      // only bit that attaches the click callback.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
    // itemData
    GameItem itemData = this.itemData;
    // position
    int position = this.position;
    // itemClickListener
    IndexedDataCallback itemClickListener = this.itemClickListener;
    // With no listener set, the click is ignored. Otherwise the listener gets the position and
    // item current at click time, which is why no mask in executeBindings tests the listener's
    // 0x10 bit.
    if(itemClickListener != null) {
      itemClickListener.onIndexedData(position, itemData);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Each known id routes to its setter and returns true, and an unknown id returns false. A
      // position value must be non-null, since the Integer is unboxed for setPosition.
      if (DataBindingIds.isFocused == variableId) {
          setIsFocused((Boolean) variable);
      } else if (DataBindingIds.isStop == variableId) {
          setIsStop((Boolean) variable);
      } else if (DataBindingIds.itemClickListener == variableId) {
          setItemClickListener((IndexedDataCallback) variable);
      } else if (DataBindingIds.itemData == variableId) {
          setItemData((GameItem) variable);
      } else if (DataBindingIds.position == variableId) {
          setPosition((Integer) variable);
      } else {
          return false;
      }
      return true;
  }

  @Override
  public void setIsFocused(@Nullable Boolean isFocused) {
    this.isFocused = isFocused;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.isFocused);
    super.requestRebind();
  }
  @Override
  public void setIsStop(@Nullable Boolean isStop) {
    this.isStop = isStop;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.isStop);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable IndexedDataCallback ItemClickListener) {
    this.itemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(DataBindingIds.itemClickListener);
    super.requestRebind();
  }
  @Override
  public void setItemData(@Nullable GameItem ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.itemData);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.position);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under one lock lets a setter that runs mid-pass mark a fresh
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isStop = this.isStop;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsStop = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsStopViewGONEViewVISIBLE0 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsFocused = false;
    int itemDataGetInfo0ModelId = 0;
    java.lang.Boolean isFocused = this.isFocused;
    LiveGameInfo itemDataGetInfo0 = null;
    int androidxDatabindingViewDataBindingSafeUnboxIsFocusedViewVISIBLEViewGONE0 = 0;
    GameItem itemData = this.itemData;

    // Example: setIsStop(true) sets 0x2, the 0x22 mask matches and safeUnbox gives true, so
    // swipeRefreshLayout gets GONE; false or null gives VISIBLE.
    if ((dirtyFlags & 0x22L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxIsStop = ViewDataBinding.safeUnbox(isStop);
        if((dirtyFlags & 0x22L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsStop) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isStop) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsStopViewGONEViewVISIBLE0 = ((androidxDatabindingViewDataBindingSafeUnboxIsStop) ? (View.GONE) : (View.VISIBLE));
    }
    // isFocused true makes the dim view VISIBLE; false or null makes it GONE.
    if ((dirtyFlags & 0x24L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxIsFocused = ViewDataBinding.safeUnbox(isFocused);
        if((dirtyFlags & 0x24L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsFocused) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isFocused) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsFocusedViewVISIBLEViewGONE0 = ((androidxDatabindingViewDataBindingSafeUnboxIsFocused) ? (View.VISIBLE) : (View.GONE));
    }
    // A missing item or missing game info leaves the sequence at 0, so the player view's tag
    // becomes Integer 0.
    if ((dirtyFlags & 0x28L) != 0) {

                if (itemData != null) {
                    // read itemData.getGameInfo()
                    itemDataGetInfo0 = itemData.getGameInfo();
                }

                if (itemDataGetInfo0 != null) {
                    // read itemData.getGameInfo().getSeq()
                    itemDataGetInfo0ModelId = itemDataGetInfo0.getSeq();
                }
    }
    if ((dirtyFlags & 0x20L) != 0) {

            // mCallback never changes, so setting it only on a full pass is enough to keep the
            // root clickable.
            this.rootLayout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x24L) != 0) {

            this.itemDimView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFocusedViewVISIBLEViewGONE0);
    }
    if ((dirtyFlags & 0x28L) != 0) {

            this.spPlayerView.setTag(Integer.valueOf(itemDataGetInfo0ModelId));
    }
    if ((dirtyFlags & 0x22L) != 0) {

            this.swipeRefreshLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsStopViewGONEViewVISIBLE0);
    }
  }
}
