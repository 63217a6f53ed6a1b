/*
 * Binds the search screen to a SearchViewModel: four LiveData values (visible type, result count,
 * searching flag and keyword) and a click handler drive the visibility of its panels, the filter
 * icon and a footer, plus fixed text sizes. Each change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes only the
 * values whose inputs changed, and applies them to the views. Bit 0x40 stands for a full refresh
 * and is part of every check on the six input bits, so invalidateAll redraws everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fensatra.gartevex.R;
import app.ui.util.ViewUtils;

public class SearchBinding extends SearchLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_layout_top_layout, 19);
        sViewsWithIds.put(R.id.search_layout_top_rect, 20);
        sViewsWithIds.put(R.id.search_ui_layout_rect, 21);
        sViewsWithIds.put(R.id.search_ui_layout, 22);
        sViewsWithIds.put(R.id.search_ui_layout_sporkihot_rect, 23);
        sViewsWithIds.put(R.id.search_ui_layout_sporkihot_image_tag, 24);
        sViewsWithIds.put(R.id.search_ui_layout_sporkihot_list, 25);
        sViewsWithIds.put(R.id.search_layout_list, 26);
        sViewsWithIds.put(R.id.search_layout_list_fab, 27);
        sViewsWithIds.put(R.id.search_layout_more_list, 28);
        sViewsWithIds.put(R.id.search_layout_more_list_fab, 29);
        sViewsWithIds.put(R.id.search_layout_touch_layout, 30);
    }
    /**
     * Bits: 0x1 visible type, 0x2 result count, 0x4 searching, 0x8 keyword (the four LiveData
     * slots), 0x10 click handler, 0x20 search model, 0x40 full refresh. Higher bits exist only in
     * the local copy inside executeBindings. The starting -1 is replaced by the constructor's call
     * to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the array mapBindings fills, one slot for each index 0 through 30 used
        // below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange. Each
        // cast must match the view type at its index or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            );
        // The tags on these views served only to locate them during mapBindings, so they are
        // cleared for other use.
        this.backButton.setTag(null);
        this.searchBarLayout.setTag(null);
        this.historyLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.filterIcon.setTag(null);
        this.searchSearchedit.setTag(null);
        this.emptyTitle.setTag(null);
        this.emptyMessage.setTag(null);
        this.resultLayout.setTag(null);
        this.resultCount.setTag(null);
        this.sortLayout.setTag(null);
        this.sortLabel.setTag(null);
        this.resultRecycler.setTag(null);
        this.bannerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.teamTitle.setTag(null);
        this.teamSubtitle.setTag(null);
        this.scrollContainer.setTag(null);
        // Stores this binding on the root so that looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Schedules the first pass, which applies every visibility, listener, text size and the
        // length limit.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 alone already selects every input-driven
            // branch in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown ids return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStringObservableA((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIntObservable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeBooleanObservable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStringObservableB((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStringObservableA(androidx.lifecycle.MutableLiveData<java.lang.String> StringObservableA, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags alone and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntObservable(androidx.lifecycle.MutableLiveData<java.lang.Integer> IntObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanObservable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringObservableB(androidx.lifecycle.MutableLiveData<java.lang.String> StringObservableB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 alone reaches only the listener block (mask 0x50), so a new handler does not
        // recompute any visibility.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setSearchModel(@Nullable app.search3.SearchViewModel SearchModel) {
        // A new model sets bit 0x20, which is in masks 0x61, 0x62, 0x65 and 0x68, so every
        // LiveData is fetched again from the new model and re-registered.
        this.searchModel = SearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickHandler = this.clickHandler;
        boolean isSearchingFlag = false;
        boolean notIsSearchingFlag = false;
        boolean uiStateSearchFlag = false;
        boolean uiStateNoResultFlag = false;
        boolean uiStateLastFlag = false;
        boolean uiStateNoContentFlag = false;
        boolean uiStateSearchMoreFlag = false;
        java.lang.String visibleTypeValue = null;
        // These default to 0, which is View.VISIBLE, whenever their block is skipped; each view is
        // only updated under the same mask that computes its value.
        int scrollContainerVisibility = 0;
        int searchListLayoutVisibility = 0;
        int searchMoreLayoutVisibility = 0;
        int latestWordLayoutVisibility = 0;
        int emptyLayoutVisibility = 0;
        int banLayoutVisibility = 0;
        int resultCountVisibility = 0;
        int teamTitleVisibility = 0;
        int filterIconVisibility = 0;
        int bannerLayoutVisibility = 0;
        int resultSize = 0;
        androidx.lifecycle.LiveData<java.lang.String> search_BannerTitile = null;
        app.search3.SearchViewModel SearchModel = this.searchModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> uiStateSearching = null;
        androidx.lifecycle.LiveData<java.lang.Integer> uiStateNoSearchResultSize = null;
        androidx.lifecycle.LiveData<java.lang.String> uiStateEditText = null;
        java.lang.Integer SearchModelResultCountGetValue = null;
        java.lang.Boolean SearchModelSearchingGetValue = null;
        java.lang.String SearchModelKeywordGetValue = null;
        // 0x6f covers the full refresh, the model and the four LiveData bits; a click-handler
        // change alone skips all model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (SearchModel != null) {
                        search_BannerTitile = SearchModel.getVisibleType();
                    }
                // Registering under slot 0 routes later changes of this LiveData to onFieldChange
                // case 0; with a null model the slot gets null and nothing is observed there.
                updateLiveDataRegistration(0, search_BannerTitile);


                    if (search_BannerTitile != null) {
                        visibleTypeValue = search_BannerTitile.getValue();
                    }


                    // A null value leaves all five state flags false, so every panel that follows
                    // one of them becomes GONE and scrollContainer VISIBLE.
                    if (visibleTypeValue != null) {
                        uiStateSearchFlag = visibleTypeValue.equals("search_ui_visible_type_search_list");
                        uiStateLastFlag = visibleTypeValue.equals("search_ui_visible_type_latest_word");
                        uiStateNoContentFlag = visibleTypeValue.equals("search_ui_visible_type_empty");
                        uiStateNoResultFlag = visibleTypeValue.equals("search_ui_visible_type_ban");
                        uiStateSearchMoreFlag = visibleTypeValue.equals("search_ui_visible_type_search_more");
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(uiStateSearchFlag) {
                            dirtyFlags |= 0x10000400L;
                    }
                    else {
                            dirtyFlags |= 0x8000200L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(uiStateLastFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(uiStateNoContentFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(uiStateNoResultFlag) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(uiStateSearchMoreFlag) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // Example: visible type "search_ui_visible_type_search_list" hides
                    // scrollContainer and shows the list panel; any other value shows
                    // scrollContainer.
                    scrollContainerVisibility = ((uiStateSearchFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    searchListLayoutVisibility = ((uiStateSearchFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    latestWordLayoutVisibility = ((uiStateLastFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    emptyLayoutVisibility = ((uiStateNoContentFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    banLayoutVisibility = ((uiStateNoResultFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    searchMoreLayoutVisibility = ((uiStateSearchMoreFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (SearchModel != null) {
                        uiStateNoSearchResultSize = SearchModel.getResultCount();
                    }
                // Slot 1 routes count changes to case 1, which sets bit 0x2 and reruns only the
                // 0x62 blocks.
                updateLiveDataRegistration(1, uiStateNoSearchResultSize);


                    if (uiStateNoSearchResultSize != null) {
                        SearchModelResultCountGetValue = uiStateNoSearchResultSize.getValue();
                    }


                    // safeUnbox turns a null count into 0, so a missing count is handled like an
                    // empty result.
                    resultSize = androidx.databinding.ViewDataBinding.safeUnbox(SearchModelResultCountGetValue);


                    boolean resultSizeGtResultSize0 = resultSize > 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(resultSizeGtResultSize0) {
                            dirtyFlags |= 0x440000L;
                    }
                    else {
                            dirtyFlags |= 0x220000L;
                    }
                }


                    // Example: count 3 shows resultCount and resultRecycler and hides teamTitle;
                    // count 0, a negative count or null does the reverse.
                    teamTitleVisibility = ((resultSizeGtResultSize0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    resultCountVisibility = ((resultSizeGtResultSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x65L) != 0) {


                    if (SearchModel != null) {
                        uiStateSearching = SearchModel.getSearching();
                    }
                // Slot 2 routes searching changes to case 2, whose bit 0x4 reruns only the 0x65
                // and 0x6f checks.
                updateLiveDataRegistration(2, uiStateSearching);


                    if (uiStateSearching != null) {
                        SearchModelSearchingGetValue = uiStateSearching.getValue();
                    }


                    // A null searching value unboxes to false, which is treated as not searching.
                    isSearchingFlag = androidx.databinding.ViewDataBinding.safeUnbox(SearchModelSearchingGetValue);


                    notIsSearchingFlag = !isSearchingFlag;
                // Bit 0x2000 marks "searching". The block below then reads the visible type again,
                // since a change of bit 0x4 alone skips the visible-type block above.
                if((dirtyFlags & 0x65L) != 0) {
                    if(notIsSearchingFlag) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (SearchModel != null) {
                        uiStateEditText = SearchModel.getKeyword();
                    }
                // Slot 3 routes keyword changes to case 3, setting bit 0x8 so only the filter icon
                // is recomputed.
                updateLiveDataRegistration(3, uiStateEditText);


                    if (uiStateEditText != null) {
                        SearchModelKeywordGetValue = uiStateEditText.getValue();
                    }


                    // A null keyword counts as length 0. Example: "" hides filterIcon and "a"
                    // shows it.
                    boolean keywordNotEmpty = ((SearchModelKeywordGetValue != null) ? SearchModelKeywordGetValue.length() : 0) > 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(keywordNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    filterIconVisibility = ((keywordNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // While searching, the search list state is needed for the banner visibility
        if ((dirtyFlags & 0x2000L) != 0) {

                // When only bit 0x4 changed, uiStateSearchFlag is still false at this point, so
                // the search-list state is read here.
                if (SearchModel != null) {
                    search_BannerTitile = SearchModel.getVisibleType();
                }
            updateLiveDataRegistration(0, search_BannerTitile);


                if (search_BannerTitile != null) {
                    visibleTypeValue = search_BannerTitile.getValue();
                }


                if (visibleTypeValue != null) {
                    uiStateSearchFlag = visibleTypeValue.equals("search_ui_visible_type_search_list");
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(uiStateSearchFlag) {
                        dirtyFlags |= 0x10000400L;
                }
                else {
                        dirtyFlags |= 0x8000200L;
                }
            }
        }
        // Within mask 0x65, uiStateSearchFlag becomes "not searching, or the search list is
        // visible"; outside that mask it is reset to false.
        if((dirtyFlags & 0x65L) != 0) {

                if (notIsSearchingFlag) {
                    uiStateSearchFlag = true;
                }
            if((dirtyFlags & 0x65L) != 0) {
                if(uiStateSearchFlag) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
                uiStateSearchFlag = false;
        }
        if((dirtyFlags & 0x800000L) != 0) {
            // Bit 0x800000 means the combined flag above is false, that is, searching without the
            // search list, so only then is the search-more state needed.
            androidx.lifecycle.LiveData<java.lang.String> uiStateSearcdhMore = (SearchModel != null) ? SearchModel.getVisibleType() : search_BannerTitile;
        updateLiveDataRegistration(0, uiStateSearcdhMore);


                if (uiStateSearcdhMore != null) {
                    visibleTypeValue = uiStateSearcdhMore.getValue();
                }


                if (visibleTypeValue != null) {
                    uiStateSearchMoreFlag = visibleTypeValue.equals("search_ui_visible_type_search_more");
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(uiStateSearchMoreFlag) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // The banner shows only while searching and neither result list is visible
        if ((dirtyFlags & 0x65L) != 0) {

                // The final flag is true when not searching, or when the visible type is
                // search_list or search_more. Example: searching with type
                // "search_ui_visible_type_empty" leaves it false, so footerLayout is VISIBLE; when
                // not searching it is GONE.
                if (uiStateSearchFlag) {
                    uiStateSearchMoreFlag = true;
                }
            if((dirtyFlags & 0x65L) != 0) {
                if(uiStateSearchMoreFlag) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                bannerLayoutVisibility = ((uiStateSearchMoreFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs on a handler change or a full refresh; a null handler removes the listener from
            // all four views.
            this.backButton.setOnClickListener(ClickHandler);
            this.filterIcon.setOnClickListener(ClickHandler);
            this.emptyTitle.setOnClickListener(ClickHandler);
            this.resultCount.setOnClickListener(ClickHandler);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Each of these views takes one of the visibilities computed from the visible type;
            // only scrollContainer uses the inverted search-list value.
            this.searchBarLayout.setVisibility(searchListLayoutVisibility);
            this.historyLayout.setVisibility(searchMoreLayoutVisibility);
            this.resultLayout.setVisibility(banLayoutVisibility);
            this.sortLayout.setVisibility(emptyLayoutVisibility);
            this.bannerLayout.setVisibility(latestWordLayoutVisibility);
            this.scrollContainer.setVisibility(scrollContainerVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.filterIcon.setVisibility(filterIconVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Fixed sizes and TextViewBindingAdapter's 20-character limit on searchSearchedit
            // depend on no variable, so they run only on a full refresh such as the constructor's.
            ViewUtils.reSizeTextSize(this.searchSearchedit, 14.0f);
            TextViewBindingAdapter.setMaxLength(this.searchSearchedit, 20);
            ViewUtils.reSizeTextSize(this.emptyTitle, 13.0f);
            ViewUtils.reSizeTextSize(this.emptyMessage, 14.0f);
            ViewUtils.reSizeTextSize(this.resultCount, 12.0f);
            ViewUtils.reSizeTextSize(this.sortLabel, 14.0f);
            ViewUtils.reSizeTextSize(this.footerText, 16.0f);
            ViewUtils.reSizeTextSize(this.teamTitle, 13.0f);
            ViewUtils.reSizeTextSize(this.teamSubtitle, 18.0f);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // resultCount and resultRecycler share one visibility, the opposite of teamTitle's.
            this.resultCount.setVisibility(resultCountVisibility);
            this.resultRecycler.setVisibility(resultCountVisibility);
            this.teamTitle.setVisibility(teamTitleVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // footerLayout is the only view driven by the combined searching state.
            this.footerLayout.setVisibility(bannerLayoutVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match neither variable make this return false, so a caller can tell the
        // variable was not taken.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.searchViewModel == variableId) {
            setSearchModel((app.search3.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
