/*
 * Concrete binding for a web page header. It shows a title, share icon, arrow, background image
 * and divider whose visibility and text come from a WebPageModel, and it routes one click listener
 * to four of those views. The model's two LiveData values, webContentEnabled and webContent, are
 * observed through slots 0 and 1. A change there, or a call to setViewModel or setClickListener,
 * sets a dirty bit and asks for a rebind. executeBindings then reads the bits and recomputes only
 * the groups of views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ViewUtils;
import web.WebPageModel;
import app.web.content.ShareHeader;

public class WebLayoutBindingImpl extends WebLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds =new SparseIntArray();
        // These two views are found by id rather than by binding tag and placed in slots 7 and 8
        // of the nine.
        viewsWithIds.put(app.res.ViewIds.web_layout_top_rect, 7);
        viewsWithIds.put(app.res.ViewIds.web_layout_content_layout, 8);

    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public WebLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private WebLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
        );

        this.backgroundImage.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Overwrites the all-ones initial mask with 0x10 and schedules the first pass, which then
        // sets listeners, visibility, text and title size.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the ids passed to updateLiveDataRegistration
                // below: 0 for webContentEnabled and 1 for webContent.
                return onEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onWebContentChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // 0x8 is tested only by the 0x18 mask, so a new listener re-applies click handlers
            // without touching visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WebPageModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new model sets 0x4, which lies inside both 0x15 and 0x16, so both LiveData values
            // are read again and registered again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> webContentEnabled, int fieldId) {
        // Only a whole-value change, field id 0, marks the bit; other ids are reported as
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWebContentChanged(androidx.lifecycle.MutableLiveData<ShareHeader> WebContent, int fieldId) {
        // The header content follows the same rule and marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebPageModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData webContentEnabled = null;
        boolean viewModelWebContentEnabledGetValue = false;
        androidx.lifecycle.LiveData webContent = null;
        int AppResourcesGoneVISIBLEVISIBLEINVISIBLE = 0;
        boolean viewModelWebContentGetValueShareBtnVisibleViewGONE = false;
        ShareHeader viewModelWebContentGetValue = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int AppResourcesGoneInvisible = 0;
        int IconImageInvisibleVisibleGONE = 0;
        java.lang.String viewModelWebContentGetValueTitle = null;
        boolean viewModelWebContentGetValueHeaderBtnVisible = false;
        int AppResourcesGoneGoneVISIBLEINVISIBLE = 0;

        // 0x17 covers both LiveData bits, the model bit and invalidate-all, so a change to the
        // click listener alone skips all model reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webContentEnabled
                        webContentEnabled = viewModel.getWebContentEnabled();
                    }
                    // Re-points slot 0 at the LiveData just read, so later changes to it reach
                    // onEnabledChanged.
                    this.updateLiveDataRegistration(0, webContentEnabled);

                // read viewModel.webContentEnabled.getValue()
                viewModelWebContentEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(webContentEnabled != null ? (java.lang.Boolean) webContentEnabled.getValue() : null);

                // A missing model, missing LiveData or null value all unbox to false, which hides
                // the divider with GONE, while true shows it. The 0x800 and 0x1000 bits go only on
                // the local copy and are not read later.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelWebContentEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.webContentEnabled.getValue() ? View.VISIBLE : View.GONE
                AppResourcesGoneVISIBLEVISIBLEINVISIBLE = ((viewModelWebContentEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.webContent
                        webContent = viewModel.getWebContent();
                    }
                    // Slot 1 gets the same registration, so header content changes reach
                    // onWebContentChanged.
                    this.updateLiveDataRegistration(1, webContent);

                    if(webContent != null) {
                        // read viewModel.webContent.getValue()
                        viewModelWebContentGetValue = (ShareHeader) webContent.getValue();
                    }

                    // With no ShareHeader, every flag stays false and the title stays null, so
                    // rootLayout, icon and arrow go GONE and the background shows.
                    if(viewModelWebContentGetValue != null) {
                        // read viewModel.webContent.getValue().getHeaderVisible()
                        viewModelWebContentGetValueHeaderBtnVisible = viewModelWebContentGetValue.getHeaderVisible();
                        // read viewModel.webContent.getValue().getTitle()
                        viewModelWebContentGetValueTitle = viewModelWebContentGetValue.getTitle();
                        // read viewModel.webContent.getValue().getShareBtnVisible()
                        viewModelWebContentGetValueShareBtnVisibleViewGONE = viewModelWebContentGetValue.getShareBtnVisible();
                    }

                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelWebContentGetValueHeaderBtnVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelWebContentGetValueShareBtnVisibleViewGONE) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // For example, headerVisible true with shareBtnVisible false gives rootLayout
                    // VISIBLE, icon and arrow GONE and the background VISIBLE. With
                    // shareBtnVisible true, the icon and arrow show and the background goes GONE.
                    AppResourcesGoneGoneVISIBLEINVISIBLE = ((viewModelWebContentGetValueHeaderBtnVisible) ? (View.VISIBLE) : (View.GONE));
                    IconImageInvisibleVisibleGONE = ((viewModelWebContentGetValueShareBtnVisibleViewGONE) ? (View.VISIBLE) : (View.GONE));
                    AppResourcesGoneInvisible = ((viewModelWebContentGetValueShareBtnVisibleViewGONE) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // One listener serves all four views, and it receives the clicked view as its
            // argument.
            this.backgroundImage.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.arrowImage.setOnClickListener(clickListener);
            this.divider.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.backgroundImage.setVisibility(AppResourcesGoneInvisible);
            this.iconImage.setVisibility(IconImageInvisibleVisibleGONE);
            this.arrowImage.setVisibility(IconImageInvisibleVisibleGONE);
            // A null title from missing header content is passed through as is.
            TextViewBindingAdapter.setText(this.titleText, viewModelWebContentGetValueTitle);
            this.rootLayout.setVisibility(AppResourcesGoneGoneVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Title sizing runs only on a full invalidate, so later model changes do not call it
            // again.
            ViewUtils.reSizeTextSize(this.titleText, 16F);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The divider depends only on webContentEnabled, so it is updated under 0x15 rather
            // than with the header views.
            this.divider.setVisibility(AppResourcesGoneVISIBLEVISIBLEINVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.webContentEnabled
        flag 1 (0x2L): viewModel.webContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the onClick id to setClickListener and the webViewModel id to setViewModel. Any
        // other id is left unset and returns false.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.webViewModel == variableId) {
            setViewModel((WebPageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
