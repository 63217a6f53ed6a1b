/*
 * Binds a search-result title row to two LiveData values of a view model, a has-more flag and a
 * total, and to a click listener. Bits 0x1 and 0x2 mark changes in those two observed slots, 0x4 a
 * new view model, 0x8 a new listener and 0x10 a full invalidation. executeBindings reads and
 * clears the bits under the instance lock and registers again the LiveData it reads. It then hides
 * the content row when there is nothing more, and writes a localized label followed by the total
 * into the title.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.StringResources;
import app.res.ViewIds;
import app.search3.SearchViewModel;
import app.ui.util.ViewUtils;

public class SearchVideoTitleItemBindingImpl extends SearchVideoTitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Indices 4 and 5 are found by view id; the remaining indices come from binding tags.
        sViewsWithIds.put(ViewIds.search_video_title_item_rect, 4);
        sViewsWithIds.put(ViewIds.search_video_title_item_more_image, 5);
    }

    public SearchVideoTitleItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the size of the bindings array, covering indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchVideoTitleItemBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // There are 2 observable slots, matching the cases in onFieldChange. this.contentLayout below is
        // the inherited contentLayout field bound from bindings[2], not the root parameter.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (ConstraintLayout) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
        // The root layout is kept here, while the parent class holds the other bound views.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Handles slot 0, the view model's has-more LiveData. Only fieldId 0 raises 0x1 and returns
     * true, which asks the base class for a rebind.
     */
    private boolean onChangeVisible(final MutableLiveData<Boolean> observable, final int
            localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles slot 1, the total LiveData; raising 0x2 reruns only the title text block.
     */
    private boolean onChangeTitle(final MutableLiveData<String> observable, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every test in executeBindings, so this one bit forces a complete
            // bind.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((MutableLiveData<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final SearchViewModel viewModel) {
        // A new view model raises 0x4, which both LiveData blocks test, so both slots are
        // registered again to the new model's data.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        SearchViewModel viewModel;
        View.OnClickListener clickListener;
        // Defaults to View.VISIBLE (0) for the row and null for the title; these hold unless the
        // branches below compute other values.
        int n = 0;
        String string = null;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        clickListener = this.clickListener;
        // 0x17 covers every input except the listener, so a listener change alone skips all
        // LiveData work.
        if ((mDirtyFlags & 0x17L) != 0L) {
            if ((mDirtyFlags & 0x15L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSearchHasMore();
                } else {
                    liveData = null;
                }
                // Registering in slot 0 routes later changes of this LiveData to onChangeVisible
                // through onFieldChange.
                this.updateLiveDataRegistration(0, liveData);

                // A null LiveData or null value unboxes to false, which hides the row.
                boolean b = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);

                if ((mDirtyFlags & 0x15L) != 0L) {
                    mDirtyFlags |= (b ? ((long) 64) : ((long) 32));
                }
                if (!b) {
                    // 8 is View.GONE, so the row takes no space when the flag is false.
                    n = 8;
                }
            }
            if ((mDirtyFlags & 0x16L) != 0L) {
                LiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.getSearchTotal();
                } else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    string = (String) liveData2.getValue();
                }
                // Builds the title from the resource string, a space, then the total as given; for
                // example, a total of "24" puts " 24" after the label.
                string = this.titleText.getResources().getString(StringResources.video) + " " + string;
            }
        }
        // 0x18 covers a new listener or a full pass.
        if ((mDirtyFlags & 0x18L) != 0L) {
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x15L) != 0L) {
            this.contentLayout.setVisibility(n);
        }
        if ((mDirtyFlags & 0x10L) != 0L) {
            ViewUtils.reSizeTextSize(this.infoText, 12.0f);
            ViewUtils.reSizeTextSize(this.titleText, 18.0f);
        }
        if ((mDirtyFlags & 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, string);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.searchViewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
