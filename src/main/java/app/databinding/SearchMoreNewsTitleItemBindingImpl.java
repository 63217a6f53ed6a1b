/*
 * Concrete binding that shows two LiveData values from an app.search3.SearchViewModel:
 * getHasNextPage() is passed with leftIcon to ViewUtils.newsexceptionphotobg, and
 * getSuggestMoreCount() becomes subtitleText's text. executeBindings registers both LiveData
 * objects in local field slots 0 and 1, so a later value change comes back through onFieldChange,
 * raises bit 0x1 or 0x2 and leads to another pass without setItem being called. The click listener
 * goes to countText and leftIcon, and the fixed text sizes are applied only when invalidateAll's
 * bit 0x10 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;

public class SearchMoreNewsTitleItemBindingImpl extends SearchMoreNewsTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the rect image has an id without a binding expression; it takes slot 5, after the
        // tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_more_news_title_item_rect, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Six slots: the root at 0, four tagged views at 1 to 4, and the rect image at 5.
     */
    public SearchMoreNewsTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves 2 local field slots, the indices that updateLiveDataRegistration and onFieldChange
     * use for the two LiveData objects.
     */
    private SearchMoreNewsTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // The rect image keeps its tag because it was found by id rather than by a binding marker.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.leftIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings contains (0x17, 0x15, 0x16,
                // 0x18, 0x10), so all views refresh and both LiveData objects are re-registered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    /**
     * Ids 109 and 130 map to the two variables; any other id returns false, and a wrongly typed
     * value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setItem((app.search3.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass fetch the LiveData objects from the new item and move both
     * registrations to them.
     */
    @Override
    public void setItem(@Nullable app.search3.SearchViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration (0 for hasNextPage, 1 for suggestMoreCount), and returning true
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHasNextPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemSuggestMoreCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHasNextPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemHasNextPage, int fieldId) {
        // LiveData reports its changes with fieldId 0; only then is bit 0x1 raised so the next
        // pass re-reads the value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSuggestMoreCount(androidx.lifecycle.MutableLiveData<java.lang.String> itemSuggestMoreCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a LiveData change arriving during this pass sets a
        // bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData hasNextPageItem = null;
        app.search3.SearchViewModel item = this.item;
        java.lang.Boolean itemExceptionPhoto = null;
        androidx.lifecycle.LiveData itemSuggestMoreCount = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String itemSuggestMoreCountBuffReturn = null;

        // 0x17 covers the item, both LiveData bits and the invalidate bit; a change of only the
        // listener (0x8) skips these reads.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.getHasNextPage()
                    hasNextPageItem = item.getHasNextPage();
                }
                // Called even when item is null: registering null drops the observer in slot 0, so
                // an old item's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, hasNextPageItem);


                // The LiveData may hold no value yet, in which case null is what reaches
                // newsexceptionphotobg below.
                if (hasNextPageItem != null) {
                    // read the current value of item.getHasNextPage()
                    itemExceptionPhoto = (java.lang.Boolean) hasNextPageItem.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (item != null) {
                    // read item.getSuggestMoreCount()
                    itemSuggestMoreCount = item.getSuggestMoreCount();
                }
                // Re-registering the same LiveData object keeps its existing observer; a different
                // object replaces the one in slot 1.
                updateLiveDataRegistration(1, itemSuggestMoreCount);


                // The concatenation with "" below turns a null value into the text "null", while a
                // value of "12" stays "12".
                if (itemSuggestMoreCount != null) {
                    // read the current value of item.getSuggestMoreCount()
                    itemSuggestMoreCountBuffReturn = (java.lang.String) itemSuggestMoreCount.getValue();
                }


                    // read "" + the current value of item.getSuggestMoreCount()
                    itemSuggestMoreCountBuffReturn = "" + (itemSuggestMoreCountBuffReturn);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x15L) != 0) {

            // Passes the hasNextPage Boolean as it stands, possibly null, along with leftIcon.
            app.ui.util.ViewUtils.newsexceptionphotobg(this.leftIcon, itemExceptionPhoto);
        }
        // 0x18 is the listener bit 0x8 or the invalidate bit; the same listener goes to both
        // views, and null clears both.
        if ((dirtyFlags & 0x18L) != 0) {

            this.countText.setOnClickListener(clickListener);
            this.leftIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Updated when the item, the count LiveData or the invalidate bit changed (mask 0x16).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSuggestMoreCountBuffReturn);
        }
        // Only on invalidateAll's bit; all three texts get size 12.
        if ((dirtyFlags & 0x10L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 12f);
            app.ui.util.ViewUtils.reSizeTextSize(this.subtitleText, 12f);
            app.ui.util.ViewUtils.reSizeTextSize(this.countText, 12f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getHasNextPage()
        flag 1 (0x2L): item.getSuggestMoreCount()
        flag 2 (0x4L): item
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
