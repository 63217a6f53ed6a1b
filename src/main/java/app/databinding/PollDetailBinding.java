/*
 * Binds a poll detail screen to a PollViewModel and a click listener. The view model's
 * getHeaderVisible LiveData, registered as local field 0, drives the visibility of the top
 * divider. The listener is attached to the back image. Bits in dirtyFlags are 0x1 for a LiveData
 * change, 0x2 for a new view model, 0x4 for a new listener and 0x8 for a full refresh.
 * executeBindings takes them under the lock and updates only the views whose masks match, resizing
 * the question text on a full refresh alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import poll.PollViewModel;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class PollDetailBinding extends PolldetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.poll_detail_top_layout, 4);
        viewsWithIds.put(ViewIds.poll_detail_top_rect, 5);
        viewsWithIds.put(ViewIds.poll_detail_swipe_refresh_layout, 6);
        viewsWithIds.put(ViewIds.poll_detail_webview_container, 7);
    }

    public PollDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots; indices 4 to 7, including the swipe refresh layout and the web view
        // container, are located by id through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PollDetailBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingComponents) {
        // One observed field, the header-visible LiveData under local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindingComponents[1]
                , (ConstraintLayout) bindingComponents[0]
                , (GartevexSwipeRefreshLayout) bindingComponents[6]
                , (View) bindingComponents[3]
                , (ConstraintLayout) bindingComponents[4]
                , (View) bindingComponents[5]
                , (TextView) bindingComponents[2]
                , (ConstraintLayout) bindingComponents[7]
        );

        // Only views that mapBindings found by binding tag have their tags cleared; the four views
        // found by id are left alone.
        this.backImage.setTag(null);
        this.headerLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the 0xb, 0xc and 0x8 masks, so the first pass sets the listener, the
            // divider visibility and the text size.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePollState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangePollState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PollState, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PollViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is inside 0xb, so a new view model re-reads and re-registers its header
            // LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> pollState = null;
        PollViewModel ViewModel = this.viewModel;
        android.view.View.OnClickListener ClickListener = this.clickListener;
        java.lang.Boolean viewModelPollStateGetValue = null;
        int viewModelPollStateViewVISIBLEViewGONE = 0;
        boolean viewModelPollStateGetValue1 = false;

        // 0xb = 0x1 | 0x2 | 0x8: the header value changed, the view model changed, or a full
        // refresh.
        if ((dirtyFlags & 0xbL) != 0) {


            if (ViewModel != null) {
                pollState = ViewModel.getHeaderVisible();
            }
            // With a null view model, pollState stays null and the registration on id 0 is
            // dropped.
            updateLiveDataRegistration(0, pollState);


            if (pollState != null) {
                viewModelPollStateGetValue = pollState.getValue();
            }
            // A null Boolean unboxes to false, so a missing value leads to View.GONE.
            viewModelPollStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPollStateGetValue);
            // Marks which branch of the visibility expression was taken
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelPollStateGetValue1) {
                        // These bits go into the local copy, which ends with this pass, so they
                        // never reach the field or hasPendingBindings.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // For example, true gives View.VISIBLE, and false or an unset value gives
                // View.GONE.
                viewModelPollStateViewVISIBLEViewGONE = viewModelPollStateGetValue1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc = new listener (0x4) or full refresh (0x8).
            this.backImage.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.dividerTop.setVisibility(viewModelPollStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs on a full refresh only.
            ViewUtils.reSizeTextSize(this.questionText, 16.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.pollDetailViewModel == variableId) {
            setViewModel((PollViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
