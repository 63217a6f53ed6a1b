/*
 * Binds a news detail layout to a NewsDetailViewModel's loading flag and to a click listener.
 * setViewModel, setClickHandler and the LiveData callback only set dirty bits and request a
 * rebind. executeBindings takes and clears those bits and re-reads the loading LiveData registered
 * in slot 0. It shows the divider while loading is true and hides it otherwise. One click handler
 * goes to four views, and invalidateAll's bit 0x8 also applies fixed text sizes to the title and
 * footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class NewsDetailBinding extends NewsDetailLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.news_detail_top_layout, 6);
        sViewsWithIds.put(app.res.ViewIds.news_detail_top_rect, 7);
        sViewsWithIds.put(app.res.ViewIds.news_detail_divider, 8);
        sViewsWithIds.put(app.res.ViewIds.news_detail_refresh, 9);
        sViewsWithIds.put(app.res.ViewIds.news_detail_webview_layout, 10);
    }
    /**
     * Dirty bits: 0x1 is the loading LiveData, 0x2 the view model, 0x4 the click handler and 0x8 a
     * full refresh. Every mask executeBindings tests on the stored flags includes 0x8.
     */
    private long mDirtyFlags = -1L;

    public NewsDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 11 slots. Slots 6 to 10 come from sViewsWithIds for views without
        // expressions, and slots 0 to 5 come from views the layout marks for binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used only by the loading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.backIcon.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made, so any other localFieldId is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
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

    @Override
    public void setViewModel(@androidx.annotation.Nullable newsdetail.NewsDetailViewModel ViewModel) {
        // Bit 0x2 is in mask 0xb, so the loading LiveData is fetched again from the new model and
        // re-registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock means a change during this pass sets new
            // bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        // The initial 0 equals View.VISIBLE, but the value is applied only under mask 0xb, the
        // same mask that computes it.
        int viewModelLoadingValueViewVISIBLEViewGONE = 0;
        newsdetail.NewsDetailViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0xb is 0x1|0x2|0x8: a new loading value, a new view model, or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // When there is no view model, passing null unregisters the observer on the previous
            // model's LiveData.
            updateLiveDataRegistration(0, viewModelLoading);

            // read viewModel.loading.getValue(), a missing value counts as false
            boolean ViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(ViewModelLoadingValue) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
            viewModelLoadingValueViewVISIBLEViewGONE = ((ViewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is 0x4|0x8. A null handler clears the listeners on the back icon, title, footer
        // layout and footer text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backIcon.setOnClickListener(clickHandler);
            this.titleText.setOnClickListener(clickHandler);
            this.footerLayout.setOnClickListener(clickHandler);
            this.footerText.setOnClickListener(clickHandler);
        }
        // Bit 0x8 comes only from invalidateAll, so these text sizes are applied on full refreshes
        // and not on loading changes.
        if ((dirtyFlags & 0x8L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 18.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.footerText, 16.0f);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.divider.setVisibility(viewModelLoadingValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts the view model and click handler ids; any other id returns false and is left
        // unset.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.newsViewModel == variableId) {
            setViewModel((newsdetail.NewsDetailViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
