/*
 * Binds a SearchViewModel and a click listener onto an FAQ page layout. The view model's
 * getSearchKeyword() LiveData is observed in slot 0. When its text is empty or missing,
 * searchButton is hidden, and the same text is passed to MypageBindings.mypagefaqsearchimage for
 * closeButton. Setters OR bits into mDirtyFlags and request a rebind; executeBindings takes and
 * clears them under the lock and touches only the views whose inputs changed. A full invalidation
 * also sets text sizes and caps the search field at 20 characters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fensatra.gartevex.R;
import app.search.SearchViewModel;
import app.ui.util.ViewUtils;
import app.withdraw.binding.MypageBindings;

/**
 * Dirty bits: 0x1 is the keyword LiveData, 0x2 the click listener, 0x4 the view model and 0x8 a
 * full invalidation. 0x10 and 0x20 record the empty and non-empty branch taken in one pass.
 */
public class MypageFaqBinding extends MypageFaqLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id into slots 6 to 11, while slots 0 to 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mypage_faq_layout_top_layout, 6);
        sViewsWithIds.put(R.id.mypage_faq_layout_top_rect, 7);
        sViewsWithIds.put(R.id.mypage_faq_layout_refresh_layout, 8);
        sViewsWithIds.put(R.id.mypage_faq_layout_question_layout, 9);
        sViewsWithIds.put(R.id.mypage_faq_layout_tab_layout, 10);
        sViewsWithIds.put(R.id.mypage_faq_layout_pager, 11);
    }

    public MypageFaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MypageFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the keyword LiveData in slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (ViewPager2) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (GartevexSwipeRefreshLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[3]
                , (TabLayout) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
        );
        // Clears the binding markers on the views that mapBindings located by tag.
        this.backButton.setTag(null);
        this.searchButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.emptyLayout.setTag(null);
        this.mypageFaqLayoutSearchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to 8.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough because both update masks, 0xd and 0xa, include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // 0: any property of the observed value changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFaqViewModel(@Nullable SearchViewModel FaqViewModel) {
        // Bit 0x4 makes the next pass re-read the keyword from the new model and move the slot-0
        // observer to it.
        this.mFaqViewModel = FaqViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 re-applies only the listeners; the keyword is not re-read for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change arriving during the pass sets new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> faqViewModelTitle = null;
        String faqViewModelTitleGet = null;
        View.OnClickListener clickListener = mClickListener;
        SearchViewModel faqViewModel = mFaqViewModel;
        // 0 is View.VISIBLE. With title "FAQ" searchButton stays visible; with a null or "" title
        // it becomes GONE.
        int faqViewModelTitleVisibility = 0;

        // 0xd covers a keyword change, a new model or a full invalidation. With a null model, the
        // keyword stays null, slot 0 is left unregistered and searchButton becomes GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                if (faqViewModel != null) {
                    // read faqViewModel.title
                    faqViewModelTitle = faqViewModel.getSearchKeyword();
                }
                // Moves the slot-0 observer to the current LiveData, dropping the previous one.
                updateLiveDataRegistration(0, faqViewModelTitle);


                if (faqViewModelTitle != null) {
                    // read faqViewModel.title.get()
                    faqViewModelTitleGet = faqViewModelTitle.getValue();
                }


                // read faqViewModel.title.get().length() > 0
                boolean faqViewModelTitleNotEmpty = (faqViewModelTitleGet != null ? faqViewModelTitleGet.length() : 0) > 0;
            // Records the branch taken. The visibility below is derived from the same boolean.
            if((dirtyFlags & 0xdL) != 0) {
                if(faqViewModelTitleNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read faqViewModel.title.get().length() > 0 ? View.VISIBLE : View.GONE
            if (!faqViewModelTitleNotEmpty) {
                faqViewModelTitleVisibility = View.GONE;
            }
        }
        // 0xa covers a listener change or a full invalidation. One listener is shared by the back,
        // search and close buttons.
        if ((dirtyFlags & 0xaL) != 0) {

            this.backButton.setOnClickListener(clickListener);
            this.searchButton.setOnClickListener(clickListener);
            this.closeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchButton.setVisibility(faqViewModelTitleVisibility);
            // closeButton receives the raw keyword, which may be null; what it shows is decided
            // inside MypageBindings.
            MypageBindings.mypagefaqsearchimage(this.closeButton, faqViewModelTitleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, 16F);
            ViewUtils.reSizeTextSize(this.mypageFaqLayoutSearchEdit, 14F);
            // setMaxLength installs a length filter on the EditText, so typed input stops at 20
            // characters.
            TextViewBindingAdapter.setMaxLength(this.mypageFaqLayoutSearchEdit, 20);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypageFaqViewModel == variableId) {
            setFaqViewModel((SearchViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
