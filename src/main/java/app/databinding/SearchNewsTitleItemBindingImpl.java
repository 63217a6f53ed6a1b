/*
 * Keeps a news section header in step with a SearchViewModel and a click listener. The setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Slot
 * 0 observes the has-more LiveData and slot 1 the total, and each is reregistered whenever a new
 * view model or a full rebind marks it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.res.StringResources;
import app.res.ViewIds;
import app.search3.SearchViewModel;

/**
 * Binding of search_news_title_item, the header above the news results: the news label and the
 * news total, and the row's "more" control, shown only while more news results exist. Bits: 0x1
 * has-more changed, 0x2 total changed, 0x4 view model, 0x8 click listener, 0x10 full invalidation.
 */
public class SearchNewsTitleItemBindingImpl extends SearchNewsTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are the views found by id, and slot 0 is the root, which is why mapBindings
        // is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.search_news_title_item_rect, 1);
        sViewsWithIds.put(ViewIds.search_news_title_item_more_layout, 2);
        sViewsWithIds.put(ViewIds.search_news_title_item_title, 3);
        sViewsWithIds.put(ViewIds.search_news_title_item_more_image, 4);
        sViewsWithIds.put(ViewIds.search_news_title_item_more_txt, 5);
    }

    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public SearchNewsTitleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchNewsTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two localFieldId values that
        // onFieldChange accepts.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is in all three masks of
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (app.resources2.DataBindingIds.searchViewModel == variableId) {
            setItem((SearchViewModel) variable);
        } else {
            // Any other id leaves every field and flag unchanged and reports false.
            return false;
        }
        return true;
    }

    @Override
    public void setItem(SearchViewModel newsModel) {
        this.newsModel = newsModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.searchViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) on slot 0 or 1 count: slot 0 sets 0x1 and slot 1
        // sets 0x2. Returning false for anything else schedules no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter that runs during binding marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel model = this.newsModel;
        View.OnClickListener listener = this.clickListener;
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<Boolean> hasMore = model != null ? model.getSuggestHasMore() : null;
            // When the view model is null, this passes null, which drops the observer left on the
            // previous LiveData.
            updateLiveDataRegistration(0, hasMore);
            // A null model or an unset value unboxes to false, so both views go GONE.
            boolean more = ViewDataBinding.safeUnbox(hasMore != null ? hasMore.getValue() : null);
            // The "more" control shows only while more news results exist.
            this.arrowImage.setVisibility(more ? View.VISIBLE : View.GONE);
            this.dateText.setVisibility(more ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<String> total = model != null ? model.getSuggestTotal() : null;
            updateLiveDataRegistration(1, total);
            String value = total != null ? total.getValue() : null;
            // Example: total "12" gives the news label, a space, then 12. A null total leaves the
            // label with a trailing space.
            TextViewBindingAdapter.setText(this.titleText,
                    this.titleText.getResources().getString(StringResources.news) + " " + (value != null ? value : ""));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This runs only on a new listener or a full rebind, and a null listener is passed
            // straight to setOnClickListener.
            this.itemLayout.setOnClickListener(listener);
        }
    }
}
