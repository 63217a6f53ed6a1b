/*
 * Binds the video detail layout to a VideoDetailViewModel and a click listener, turning six
 * LiveData<Boolean> flags into the visibility of eight views. Setters and LiveData callbacks
 * record what changed as bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and reads only the LiveData whose bits are
 * set. It derives each visibility and applies only the ones whose inputs changed. The constructor
 * maps 24 view slots and calls invalidateAll, so the first pass applies everything, including
 * one-time text sizes, and setVariable routes generic variable ids to the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fensatra.gartevex.ui.common.exocontroller.ExoControllerView;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import videodetail.VideoDetailViewModel;

public class VideodetailLayoutBindingImpl extends VideoDetailBinding {

  /**
   * No layouts are included with their own binding, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that carry no binding tag to slots 13 to 23 of the bindings array, while
   * slots 0 to 12 come from the layout's binding tags. For example, the player view id lands in
   * slot 20, which the constructor casts to StyledPlayerView.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.video_detail_top_rect, 13);
    sViewsWithIds.put(ViewIds.video_detail_divider, 14);
    sViewsWithIds.put(ViewIds.video_detail_refresh, 15);
    sViewsWithIds.put(ViewIds.video_detail_appbar_layout, 16);
    sViewsWithIds.put(ViewIds.video_detail_toolbar, 17);
    sViewsWithIds.put(ViewIds.video_detail_player_layout, 18);
    sViewsWithIds.put(ViewIds.video_detail_contents_layout, 19);
    sViewsWithIds.put(ViewIds.video_detail_playerview, 20);
    sViewsWithIds.put(ViewIds.video_detail_controller, 21);
    sViewsWithIds.put(ViewIds.video_detail_thumb_image, 22);
    sViewsWithIds.put(ViewIds.videodetail_fullscreen_layout, 23);
  }

  /**
   * Slot 7 is the only view among slots 0 to 12 not passed to the base constructor, so it is held
   * here; the first binding pass resizes its text.
   */
  private final TextView mboundView7;

  /**
   * mapBindings walks the view tree under root and fills a 24-slot array, one slot per bound or
   * id-mapped view, which the private constructor then unpacks.
   */
  public VideodetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * The 6 passed to the base class is the number of observed fields, matching the local field ids
   * 0 to 5 that onFieldChange dispatches.
   */
  private VideodetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (AppBarLayout) bindings[16]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[19]
        , (ExoControllerView) bindings[21]
        , (ImageView) bindings[14]
        , (ConstraintLayout) bindings[6]
        , (View) bindings[9]
        , (ConstraintLayout) bindings[18]
        , (StyledPlayerView) bindings[20]
        , (GartevexSwipeRefreshLayout) bindings[15]
        , (ImageView) bindings[22]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[3]
        , (CollapsingToolbarLayout) bindings[17]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[13]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[10]
        , (View) bindings[5]
        , (ConstraintLayout) bindings[23]
        , (GartevexSwipeRefreshLayout) bindings[11]
        , (ConstraintLayout) bindings[0]
        );
    this.mboundView7 = (TextView) bindings[7];
    // Clearing the tags removes the binding markers from the inflated views; setRootTag then ties
    // root to this binding so a later bind on it finds this object.
    this.mboundView7.setTag(null);
    this.arrowImage.setTag(null);
    this.bufferingLayout.setTag(null);
    this.bottomDivider.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.contentsLayout.setTag(null);
    this.errorLayout.setTag(null);
    this.countText.setTag(null);
    this.headerLayout.setTag(null);
    this.divider.setTag(null);
    this.bottomSwipeRefreshLayout.setTag(null);
    this.playerLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; without it no rebind is requested until a setter or LiveData
    // change marks a bit.
    invalidateAll();
  }

  /**
   * Replaces every pending bit with 0x100 alone; every mask in executeBindings includes 0x100, so
   * one pass recomputes every visibility, reapplies the listener and resizes the text.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * True while any bit is waiting for executeBindings, which clears them all at once.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets bit 0x40, which every visibility mask in executeBindings includes, so the next pass reads
   * all six LiveData flags from the new view model and re-registers observers for them.
   */
  @Override
  public void setViewModel(VideoDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }
  /**
   * Bit 0x80 falls only in the 0x180 mask, so a new listener reattaches click handlers on six
   * views without recomputing any visibility.
   */
  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  /**
   * Called when an observed LiveData changes; the local field id is the slot given to
   * updateLiveDataRegistration, so 0 is isRotate and 5 is isSuccess. Returning true asks the base
   * class to rebind, and an unknown id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onField0Changed((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onField1Changed((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onField2Changed((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onField3Changed((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onField4Changed((MutableLiveData<Boolean>) object, fieldId);
        case 5 :
            return onField5Changed((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1; any other id leaves the flags alone and returns false. The five
   * handlers below follow the same rule with bits 0x2 to 0x20.
   */
  private boolean onField0Changed(MutableLiveData<Boolean> ViewModelIsRotate, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  private boolean onField1Changed(MutableLiveData<Boolean> ViewModelIsOtt, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }
  private boolean onField2Changed(MutableLiveData<Boolean> ViewModelIsFullScreen, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
  }
  private boolean onField3Changed(MutableLiveData<Boolean> ViewModelIsVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
            return true;
        }
    }
    return false;
  }
  private boolean onField4Changed(MutableLiveData<Boolean> ViewModelIsFailure, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
            return true;
        }
    }
    return false;
  }
  private boolean onField5Changed(MutableLiveData<Boolean> ViewModelIsSuccess, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
            return true;
        }
    }
    return false;
  }

  /**
   * Runs the pending rebinding in steps: read each LiveData whose input bit is set, derive the
   * visibilities, then apply only those whose mask matches. The visibility masks add 0x100 and
   * 0x40 to their inputs, so a first pass or a new view model touches every view.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a bit set by a setter or LiveData
    // callback during the pass is kept for the next pass rather than lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Local copies keep the whole pass on one view model and listener even if a setter runs
    // meanwhile.
    VideoDetailViewModel viewModel = this.viewModel;
    View.OnClickListener clickListener = this.clickListener;
    // Starts true so that, when full screen is on, the check near the end leaves it true without
    // reading isOtt.
    boolean ottOrFullScreen = true;
    Boolean missingValue = null;
    LiveData<Boolean> viewModelIsOtt = null;
    int rotateVisibility;
    LiveData<Boolean> viewModelIsFullScreen;
    Boolean isOttValue;
    Boolean isFullScreenValue;
    boolean isOtt;
    boolean isFullScreen;
    int ottVisibility;
    int visibleVisibility;
    int failureVisibility;
    boolean isSuccess;
    int successVisibility;
    // 0x17f is every bit except the listener's 0x80, so a listener-only change skips all LiveData
    // reads.
    if ((dirtyFlags & 0x17fL) != 0L) {
        // 0x141 means initial pass, new view model or isRotate changed. A null view model or a
        // null LiveData value unboxes to false, giving errorLayout View.GONE.
        long rotateFlags = dirtyFlags & 0x141L;
        if (rotateFlags != 0L) {
            LiveData<Boolean> viewModelIsRotate;
            if (viewModel != null) {
                viewModelIsRotate = viewModel.isRotate();
            } else {
                viewModelIsRotate = null;
            }
            // Registering under slot 0 ties future isRotate changes back to onField0Changed;
            // passing null drops any earlier observer.
            updateLiveDataRegistration(0, viewModelIsRotate);
            boolean isRotate = safeUnbox(viewModelIsRotate != null ? viewModelIsRotate.getValue() : null);
            if (rotateFlags != 0L) {
                dirtyFlags |= isRotate ? 0x400L : 0x200L;
            }
            if (!isRotate) {
                rotateVisibility = View.GONE;
            } else {
                rotateVisibility = View.VISIBLE;
            }
        } else {
            rotateVisibility = 0;
        }
        // isOtt and isFullScreen are read together because contentsLayout and headerLayout depend
        // on both; 0x146 covers either input changing.
        long ottFullScreenFlags = dirtyFlags & 0x146L;
        if (ottFullScreenFlags != 0L) {
            if (viewModel != null) {
                viewModelIsOtt = viewModel.isOtt();
                viewModelIsFullScreen = viewModel.isFullScreen();
            } else {
                viewModelIsOtt = null;
                viewModelIsFullScreen = null;
            }
            updateLiveDataRegistration(1, viewModelIsOtt);
            updateLiveDataRegistration(2, viewModelIsFullScreen);
            if (viewModelIsOtt != null) {
                isOttValue = viewModelIsOtt.getValue();
            } else {
                isOttValue = null;
            }
            if (viewModelIsFullScreen != null) {
                isFullScreenValue = viewModelIsFullScreen.getValue();
            } else {
                isFullScreenValue = null;
            }
            isOtt = safeUnbox(isOttValue);
            isFullScreen = safeUnbox(isFullScreenValue);
            if (ottFullScreenFlags != 0L) {
                if (isOtt) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x142L) != 0L) {
                if (isOtt) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x146L) != 0L) {
                if (isFullScreen) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // bottomSwipeRefreshLayout is hidden only when the OTT inputs are dirty and isOtt is
            // false; isOtt true gives View.VISIBLE.
            ottVisibility = (dirtyFlags & 0x142L) != 0L && !isOtt ? View.GONE : View.VISIBLE;
        } else {
            viewModelIsOtt = null;
            viewModelIsFullScreen = null;
            isOttValue = null;
            isFullScreenValue = null;
            ottVisibility = 0;
            isOtt = false;
            isFullScreen = false;
        }
        // 0x148 covers isVisible, whose value drives container, with false or null giving
        // View.GONE.
        long visibleFlags = dirtyFlags & 0x148L;
        if (visibleFlags != 0L) {
            LiveData<Boolean> viewModelIsVisible;
            if (viewModel != null) {
                viewModelIsVisible = viewModel.isVisible();
            } else {
                viewModelIsVisible = null;
            }
            updateLiveDataRegistration(3, viewModelIsVisible);
            boolean isVisible = safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.getValue() : null);
            if (visibleFlags != 0L) {
                dirtyFlags |= isVisible ? 0x10000000L : 0x8000000L;
            }
            if (!isVisible) {
                visibleVisibility = View.GONE;
            } else {
                visibleVisibility = View.VISIBLE;
            }
        } else {
            visibleVisibility = 0;
        }
        // 0x150 covers isFailure; true shows bufferingLayout, and false or null hides it.
        long failureFlags = dirtyFlags & 0x150L;
        if (failureFlags != 0L) {
            LiveData<Boolean> viewModelIsFailure;
            if (viewModel != null) {
                viewModelIsFailure = viewModel.isFailure();
            } else {
                viewModelIsFailure = null;
            }
            updateLiveDataRegistration(4, viewModelIsFailure);
            boolean isFailure = safeUnbox(viewModelIsFailure != null ? viewModelIsFailure.getValue() : null);
            if (failureFlags != 0L) {
                dirtyFlags |= isFailure ? 0x400000L : 0x200000L;
            }
            if (!isFailure) {
                failureVisibility = View.GONE;
            } else {
                failureVisibility = View.VISIBLE;
            }
        } else {
            failureVisibility = 0;
        }
        // 0x166 covers isSuccess plus the OTT and full-screen inputs, since bottomDivider depends
        // on all three; divider uses only the narrower 0x160.
        long successFlags = dirtyFlags & 0x166L;
        if (successFlags != 0L) {
            LiveData<Boolean> viewModelIsSuccess;
            if (viewModel != null) {
                viewModelIsSuccess = viewModel.isSuccess();
            } else {
                viewModelIsSuccess = null;
            }
            updateLiveDataRegistration(5, viewModelIsSuccess);
            isSuccess = safeUnbox(viewModelIsSuccess != null ? viewModelIsSuccess.getValue() : missingValue);
            if (successFlags != 0L) {
                if (isSuccess) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                dirtyFlags |= isSuccess ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                successVisibility = isSuccess ? View.VISIBLE : View.GONE;
            } else {
                successVisibility = 0;
            }
        } else {
            successVisibility = 0;
            isSuccess = false;
        }
    } else {
        viewModelIsFullScreen = null;
        isOttValue = null;
        isFullScreenValue = null;
        failureVisibility = 0;
        successVisibility = 0;
        rotateVisibility = 0;
        isSuccess = false;
        ottVisibility = 0;
        visibleVisibility = 0;
        isOtt = false;
        isFullScreen = false;
    }
    // success and not OTT
    boolean successNotOtt;
    // Runs only when isSuccess was true in this pass (bit 0x10000); it re-reads isOtt, falling
    // back to the value read earlier, so successNotOtt is !isOtt only for a successful load.
    if ((dirtyFlags & 0x10000L) != 0L) {
        LiveData<Boolean> isOttLiveData = viewModel != null ? viewModel.isOtt() : viewModelIsOtt;
        updateLiveDataRegistration(1, isOttLiveData);
        isOtt = safeUnbox(isOttLiveData != null ? isOttLiveData.getValue() : isOttValue);
        if ((dirtyFlags & 0x146L) != 0L) {
            if (isOtt) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            if (isOtt) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        }
        successNotOtt = !isOtt;
    } else {
        successNotOtt = false;
    }
    long successMask = dirtyFlags & 0x166L;
    // A false isSuccess forces successNotOtt to false, so the later full-screen check cannot make
    // bottomDivider visible.
    if (successMask != 0L) {
        if (!isSuccess) {
            successNotOtt = false;
        }
        if (successMask != 0L) {
            if (successNotOtt) {
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x80000000L;
            }
        }
    } else {
        successNotOtt = false;
    }
    // success, not OTT and not full screen
    boolean notFullScreen;
    // Bit 0x100000000 marks success without OTT and 0x20000 marks isOtt false; either triggers a
    // fresh isFullScreen read, and notFullScreen is set only in the first case.
    if ((dirtyFlags & 0x100020000L) != 0L) {
        if (viewModel != null) {
            viewModelIsFullScreen = viewModel.isFullScreen();
        }
        updateLiveDataRegistration(2, viewModelIsFullScreen);
        isFullScreen = safeUnbox(viewModelIsFullScreen != null ? viewModelIsFullScreen.getValue() : isFullScreenValue);
        if ((dirtyFlags & 0x146L) != 0L) {
            if (isFullScreen) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x100000000L) != 0L) {
            notFullScreen = !isFullScreen;
        } else {
            notFullScreen = false;
        }
    } else {
        notFullScreen = false;
    }
    // hideHeader is isOtt or isFullScreen, and true gives contentsLayout View.GONE. Example: isOtt
    // false and isFullScreen true hides it.
    long headerMask = dirtyFlags & 0x146L;
    int headerVisibility;
    if (headerMask != 0L) {
        boolean hideHeader;
        if (isOtt) {
            hideHeader = true;
        } else {
            hideHeader = isFullScreen;
        }
        if (headerMask != 0L) {
            dirtyFlags |= hideHeader ? 0x4000L : 0x2000L;
        }
        if (hideHeader) {
            headerVisibility = View.GONE;
        } else {
            headerVisibility = View.VISIBLE;
        }
    } else {
        headerVisibility = 0;
    }
    long successActionMask = dirtyFlags & 0x166L;
    int successActionVisibility;
    // bottomDivider is visible only when isSuccess is true, isOtt false and isFullScreen false;
    // with the same values but full screen on, it becomes View.GONE.
    if (successActionMask != 0L) {
        if (!successNotOtt) {
            notFullScreen = false;
        }
        if (successActionMask != 0L) {
            dirtyFlags |= notFullScreen ? 0x100000L : 0x80000L;
        }
        if (!notFullScreen) {
            successActionVisibility = View.GONE;
        } else {
            successActionVisibility = View.VISIBLE;
        }
    } else {
        successActionVisibility = 0;
    }
    // ottOrFullScreen ends as isFullScreen or isOtt, so headerLayout gets the same visibility that
    // contentsLayout gets from hideHeader.
    long detailMask = dirtyFlags & 0x146L;
    int detailVisibility;
    if (detailMask != 0L) {
        if (!isFullScreen) {
            ottOrFullScreen = isOtt;
        }
        if (detailMask != 0L) {
            dirtyFlags |= ottOrFullScreen ? 0x4000000L : 0x2000000L;
        }
        detailVisibility = ottOrFullScreen ? View.GONE : View.VISIBLE;
    } else {
        detailVisibility = 0;
    }
    // Bit 0x100 is set only by invalidateAll, so the text sizes are applied on the first pass or a
    // full invalidation, not on each data change.
    if ((0x100L & dirtyFlags) != 0L) {
        ViewUtils.reSizeTextSize(this.mboundView7, 14.0F);
        ViewUtils.reSizeTextSize(this.titleText, 18.0F);
        ViewUtils.reSizeTextSize(this.countText, 16.0F);
    }
    // Runs on a new listener or a full pass; a null listener clears the handlers on all six views.
    if ((0x180L & dirtyFlags) != 0L) {
        this.arrowImage.setOnClickListener(clickListener);
        this.bottomDivider.setOnClickListener(clickListener);
        this.titleText.setOnClickListener(clickListener);
        this.errorLayout.setOnClickListener(clickListener);
        this.countText.setOnClickListener(clickListener);
        this.divider.setOnClickListener(clickListener);
    }
    if ((0x150L & dirtyFlags) != 0L) {
        this.bufferingLayout.setVisibility(failureVisibility);
    }
    if ((dirtyFlags & 0x166L) != 0L) {
        this.bottomDivider.setVisibility(successActionVisibility);
    }
    if ((0x148L & dirtyFlags) != 0L) {
        this.container.setVisibility(visibleVisibility);
    }
    // Both views take the OTT-or-full-screen result. With a null view model every input is false,
    // so both show while container, errorLayout, bufferingLayout, divider, bottomDivider and
    // bottomSwipeRefreshLayout are gone.
    if ((dirtyFlags & 0x146L) != 0L) {
        this.contentsLayout.setVisibility(headerVisibility);
        this.headerLayout.setVisibility(detailVisibility);
    }
    if ((dirtyFlags & 0x141L) != 0L) {
        this.errorLayout.setVisibility(rotateVisibility);
    }
    if ((dirtyFlags & 0x160L) != 0L) {
        this.divider.setVisibility(successVisibility);
    }
    if ((dirtyFlags & 0x142L) != 0L) {
        this.bottomSwipeRefreshLayout.setVisibility(ottVisibility);
    }
  }
  // bits 0x1-0x20: observed LiveData fields, 0x40: view model, 0x80: click listener, 0x100: initial binding
  private long mDirtyFlags = -1L;

    /**
     * Routes a generic variable id to the matching setter; returning false tells the caller this
     * layout has no variable with that id. The cast throws if a non-null variable has the wrong
     * type.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.videoDetailViewModel == variableId) {
            setViewModel((VideoDetailViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
