/*
 * Binds a "search more" title row to a SearchViewModel and a click listener. Two LiveData values
 * from the model drive it: getHasNextPage feeds the left icon's background through ViewUtils, and
 * getSearchMoreCount feeds the subtitle text. executeBindings re-reads these values and
 * re-registers their observers only when a matching dirty bit is set. A change in an observed
 * value arrives through onFieldChange, sets its bit and leads to another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;
import app.search3.SearchViewModel;
import app.ui.util.ViewUtils;

public class SearchMoreVodTitleItemBindingImpl extends SearchMoreVodTitleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by this id; slots 0 to 4 are found by the layout's binding tags.
        sViewsWithIds.put(ViewIds.search_more_vod_title_item_rect, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SearchMoreVodTitleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at 0 and the text and image views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchMoreVodTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots later used by updateLiveDataRegistration, ids 0 and 1.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.leftIcon.setTag(null);
        setRootTag(root);
        // Leaves only the 0x10 bit set, so the first pass sizes the text, reads the model and
        // wires the listeners.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings (0x15, 0x16, 0x18), so a refresh
            // redoes all work.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateLiveDataRegistration calls: 0 for hasNextPage and 1 for the
        // count.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStringLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooleanLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id returns false and causes
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable SearchViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // A new model dirties both LiveData branches, because 0x4 is in both 0x15 and 0x16, so
            // they fetch and observe the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelExceptionPhotoValue = null;
        java.lang.String modelSubtitleValue = null;
        SearchViewModel model = this.model;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String modelSubtitleText = null;
        androidx.lifecycle.LiveData modelExceptionPhoto = null;
        androidx.lifecycle.LiveData modelSubtitle = null;

        // 0x17 gates all model reads. For example, a listener-only change (0x8) skips them and
        // leaves the subtitle and icon as they were.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.getHasNextPage()
                        modelExceptionPhoto = model.getHasNextPage();
                    }
                    // Registering a new or null LiveData in slot 0 drops the observer on the old
                    // one, so a replaced model stops triggering rebinds.
                    updateLiveDataRegistration(0, modelExceptionPhoto);


                    if (modelExceptionPhoto != null) {
                        // read model.getHasNextPage().getValue()
                        modelExceptionPhotoValue = (java.lang.Boolean) modelExceptionPhoto.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.getSearchMoreCount()
                        modelSubtitle = model.getSearchMoreCount();
                    }
                    updateLiveDataRegistration(1, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read model.getSearchMoreCount().getValue()
                        modelSubtitleValue = (java.lang.String) modelSubtitle.getValue();
                    }

                    // read "" + model.getSearchMoreCount().getValue()
                    modelSubtitleText = "" + modelSubtitleValue;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            ViewUtils.reSizeTextSize(this.subtitleText, 12.0f);
            ViewUtils.reSizeTextSize(this.detailText, 12.0f);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Uses the same 0x16 mask as the read, so the text is set only when modelSubtitleText
            // was computed in this pass.
            TextViewBindingAdapter.setText(this.subtitleText, modelSubtitleText);
        }
        // 0x18 means listener or refresh; only detailText and leftIcon receive the listener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.detailText.setOnClickListener(clickListener);
            this.leftIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Gets null whenever the model, the LiveData or its value is null.
            ViewUtils.newsexceptionphotobg(this.leftIcon, modelExceptionPhotoValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.getHasNextPage()
        flag 1 (0x2L): model.getSearchMoreCount()
        flag 2 (0x4L): model
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.searchViewModel == variableId) {
            // The model registered under the searchViewModel id goes through setItem.
            setItem((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
