/*
 * Binds a home-screen video module: a title taken from the module, plus four item models. Each
 * model is shown as an included thumbnail layout paired with a summary text view, and an included
 * footer layout completes the module. Each setter records its model, sets its own dirty bit and
 * requests a rebind, while included bindings report changes through onFieldChange, which sets bits
 * 0x1 to 0x10. executeBindings takes and clears the mask, recomputes only the values whose bit or
 * the invalidate-all bit 0x800 is set, and applies them. It then has each included binding run its
 * own pending work, and hasPendingBindings and invalidateAll reach into the same five included
 * bindings.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home4.HomeModule;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeModuleVideoBinding extends HomeModuleSyrotecVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has seventeen slots. The root at slot 0 includes the view-all layout at slot
        // 12. The containers at slots 2 and 5 each include two thumbnail layouts, at slots 8 and 9
        // and at slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"viewall_item"}, new int[] {12}, new int[] {LayoutRes.viewall_item});
        sIncludes.setIncludes(2, new String[] {"home_thumb_162_97", "home_thumb_162_97"},
            new int[] {8, 9},
            new int[] {LayoutRes.home_thumb_162_97, LayoutRes.home_thumb_162_97});
        sIncludes.setIncludes(5, new String[] {"home_thumb_162_97", "home_thumb_162_97"},
            new int[] {10, 11},
            new int[] {LayoutRes.home_thumb_162_97, LayoutRes.home_thumb_162_97});
        // Views referenced only by id are mapped to slots 13 to 16 so they can be handed to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_module_contents_group_video_rect, 13);
        sViewsWithIds.put(ViewIds.home_module_contents_group_video_group_list, 14);
        sViewsWithIds.put(ViewIds.home_module_contents_group_video_item_depth_one_rect, 15);
        sViewsWithIds.put(ViewIds.home_module_contents_group_video_item_depth_two_rect, 16);
    }
    /**
     * These fields hold the root and the views the superclass does not receive. Slots 3, 4, 6 and
     * 7 are the four summary text views.
     */
    private final ConstraintLayout mRootView;
    private final android.widget.TextView mSubtitleView;
    private final android.widget.TextView mDescriptionView;
    private final android.widget.TextView mHeaderView;
    private final android.widget.TextView mFooterView;
    public HomeModuleVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeModuleVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of locally observed fields, and it matches the five cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (android.view.View) bindings[16]
            , (HomeThumb162x97Binding) bindings[11]
            , (HomeThumb162x97Binding) bindings[8]
            , (HomeThumb162x97Binding) bindings[10]
            , (HomeThumb162x97Binding) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (ViewAllItemBinding) bindings[12]
            );
        this.contentLayout.setTag(null);
        this.groupLayout.setTag(null);
        // Registering each included binding as contained routes any rebind it requests through
        // this binding, so the parent pass can run it.
        setContainedBinding(this.thumbnailFirst);
        setContainedBinding(this.thumbnailSecond);
        setContainedBinding(this.thumbnailThird);
        setContainedBinding(this.thumbnailFourth);
        this.titleText.setTag(null);
        setContainedBinding(this.footer);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[3];
        this.mSubtitleView.setTag(null);
        this.mDescriptionView = (android.widget.TextView) bindings[4];
        this.mDescriptionView.setTag(null);
        this.mHeaderView = (android.widget.TextView) bindings[6];
        this.mHeaderView.setTag(null);
        this.mFooterView = (android.widget.TextView) bindings[7];
        this.mFooterView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 0x800 and marks every included binding
        // dirty, so the first pass applies all values and the fixed text styling.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while any included layout still has work, because those
        // layouts are only executed from this binding's executeBindings.
        if (thumbnailSecond.hasPendingBindings()) {
            return true;
        }
        if (thumbnailFourth.hasPendingBindings()) {
            return true;
        }
        if (thumbnailThird.hasPendingBindings()) {
            return true;
        }
        if (thumbnailFirst.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 alone is enough because every mask tested in executeBindings includes
                // it: 0x880, 0x840, 0xa00, 0xc00, 0x900 and 0x800.
                mDirtyFlags = 0x800L;
        }
        // Included bindings keep their own dirty masks, so each one has to be invalidated
        // explicitly.
        thumbnailSecond.invalidateAll();
        thumbnailFourth.invalidateAll();
        thumbnailThird.invalidateAll();
        thumbnailFirst.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which included binding changed, and each case sets a distinct
        // bit from 0x1 to 0x10. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChildZero((HomeThumb162x97Binding) object, fieldId);
            case 1 :
                return onChangeChildTwo((HomeThumb162x97Binding) object, fieldId);
            case 2 :
                return onChangeChildFour((HomeThumb162x97Binding) object, fieldId);
            case 3 :
                return onChangeChildThree((HomeThumb162x97Binding) object, fieldId);
            case 4 :
                return onChangeChildFive((ViewAllItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildZero(HomeThumb162x97Binding ChildBinding, int fieldId) {
        // A fieldId of 0 is treated as a change of the child as a whole, and returning true asks
        // for a rebind. No block in executeBindings tests this bit, but the pass it schedules
        // always ends by running the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildTwo(HomeThumb162x97Binding ChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildFour(HomeThumb162x97Binding ChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildThree(HomeThumb162x97Binding ChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildFive(ViewAllItemBinding ChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    

	@Override
	public void setViewModel(@Nullable app.home4.HomeModule ViewModel) {
		this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes only the title block (mask 0x880) run again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
	@Override
	public void setContentModel(@Nullable app.model.content.HomeModuleItem ContentModel) {
		this.mContentModel = ContentModel;
        synchronized(this) {
            // Bit 0x200 makes the first-thumbnail and footer-text block (mask 0xa00) run again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
	@Override
	public void setBannerModel(@Nullable app.model.content.HomeModuleItem BannerModel) {
		this.mBannerModel = BannerModel;
        synchronized(this) {
            // Bit 0x100 makes the second-thumbnail and subtitle block (mask 0x900) run again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
	@Override
	public void setThumbModel(@Nullable app.model.content.HomeModuleItem ThumbModel) {
		this.mThumbModel = ThumbModel;
        synchronized(this) {
            // Bit 0x40 makes the third-thumbnail and header block (mask 0x840) run again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
	@Override
	public void setSubModel(@Nullable app.model.content.HomeModuleItem SubModel) {
		this.mSubModel = SubModel;
        synchronized(this) {
            // Bit 0x400 makes the fourth-thumbnail and description block (mask 0xc00) run again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
	@Override
	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Models are read once into locals, so each block works with one consistent value even if
        // a setter runs during the pass.
        HomeModuleItem thumbModel = mThumbModel;
        HomeModule viewModel = mViewModel;
        HomeModuleItem bannerModel = mBannerModel;
        HomeModuleItem contentModel = mContentModel;
        HomeModuleItem subModel = mSubModel;
        java.lang.String viewModelTitle = null;
        int titleTextVisibility = 0;
        CharSequence thumbModelSummaryText = null;
        int thumbModelSummaryVisibility = 0;
        // These defaults of 0 equal View.VISIBLE. A thumbnail whose model is non-null therefore
        // becomes visible without an explicit assignment.
        int thumbnailThirdVisibility = 0;
        CharSequence contentModelSummaryText = null;
        int contentModelSummaryVisibility = 0;
        int thumbnailFirstVisibility = 0;
        CharSequence subModelSummaryText = null;
        int subModelSummaryVisibility = 0;
        int thumbnailFourthVisibility = 0;
        CharSequence bannerModelSummaryText = null;
        int bannerModelSummaryVisibility = 0;
        int thumbnailSecondVisibility = 0;

        if ((dirtyFlags & 0x880L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // The title must be longer than one character to show. Null gives length 0 and GONE,
            // "A" gives 1 and GONE, and "AB" gives 2 and VISIBLE.
            titleTextVisibility = (viewModelTitle != null ? viewModelTitle.length() : 0) > 1 ? View.VISIBLE : View.GONE;
        }
        // a missing model hides its thumbnail and summary; otherwise the summary shows only if longer than one character
        if ((dirtyFlags & 0x840L) != 0) {
            if (thumbModel == null) {
                thumbnailThirdVisibility = View.GONE;
                thumbModelSummaryVisibility = View.GONE;
                thumbModelSummaryText = "";
            } else {
                // read thumbModel.summary
                java.lang.String thumbModelSummary = thumbModel.getSummary();
                // A null summary becomes an empty string before HTML parsing, so the text handed
                // to the view is never null, and any markup is rendered as styled text.
                thumbModelSummaryText = Html.fromHtml(thumbModelSummary != null ? thumbModelSummary : "");
                // Visibility is based on the raw string length with markup included. For example,
                // "<b></b>" has 7 characters and is shown even though it renders as nothing.
                thumbModelSummaryVisibility = (thumbModelSummary != null ? thumbModelSummary.length() : 0) > 1 ? View.VISIBLE : View.GONE;
            }
        }
        // The content model follows the same rule, and its results go to the first thumbnail and
        // to mFooterView.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (contentModel == null) {
                thumbnailFirstVisibility = View.GONE;
                contentModelSummaryVisibility = View.GONE;
                contentModelSummaryText = "";
            } else {
                // read contentModel.summary
                java.lang.String contentModelSummary = contentModel.getSummary();
                contentModelSummaryText = Html.fromHtml(contentModelSummary != null ? contentModelSummary : "");
                contentModelSummaryVisibility = (contentModelSummary != null ? contentModelSummary.length() : 0) > 1 ? View.VISIBLE : View.GONE;
            }
        }
        // The sub model's results go to the fourth thumbnail and to mDescriptionView.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (subModel == null) {
                thumbnailFourthVisibility = View.GONE;
                subModelSummaryVisibility = View.GONE;
                subModelSummaryText = "";
            } else {
                // read subModel.summary
                java.lang.String subModelSummary = subModel.getSummary();
                subModelSummaryText = Html.fromHtml(subModelSummary != null ? subModelSummary : "");
                subModelSummaryVisibility = (subModelSummary != null ? subModelSummary.length() : 0) > 1 ? View.VISIBLE : View.GONE;
            }
        }
        // The banner model's results go to the second thumbnail and to mSubtitleView.
        if ((dirtyFlags & 0x900L) != 0) {
            if (bannerModel == null) {
                thumbnailSecondVisibility = View.GONE;
                bannerModelSummaryVisibility = View.GONE;
                bannerModelSummaryText = "";
            } else {
                // read bannerModel.summary
                java.lang.String bannerModelSummary = bannerModel.getSummary();
                bannerModelSummaryText = Html.fromHtml(bannerModelSummary != null ? bannerModelSummary : "");
                bannerModelSummaryVisibility = (bannerModelSummary != null ? bannerModelSummary.length() : 0) > 1 ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only when their model's bit or 0x800 is set. Rows that were not
        // touched keep their previous values, even though the locals above default to null and 0.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.thumbnailFirst.getRoot().setVisibility(thumbnailFirstVisibility);
            this.mFooterView.setVisibility(contentModelSummaryVisibility);
            TextViewBindingAdapter.setText(this.mFooterView, contentModelSummaryText);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.thumbnailSecond.getRoot().setVisibility(thumbnailSecondVisibility);
            this.mSubtitleView.setVisibility(bannerModelSummaryVisibility);
            TextViewBindingAdapter.setText(this.mSubtitleView, bannerModelSummaryText);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.thumbnailThird.getRoot().setVisibility(thumbnailThirdVisibility);
            this.mHeaderView.setVisibility(thumbModelSummaryVisibility);
            TextViewBindingAdapter.setText(this.mHeaderView, thumbModelSummaryText);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.thumbnailFourth.getRoot().setVisibility(thumbnailFourthVisibility);
            this.mDescriptionView.setVisibility(subModelSummaryVisibility);
            TextViewBindingAdapter.setText(this.mDescriptionView, subModelSummaryText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.titleText.setVisibility(titleTextVisibility);
        }
        // Fixed styling is applied only on a full invalidation: the title at 18f capped at two
        // lines, and each summary view at 12f.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 18f);
            this.titleText.setMaxLines(2);
            ViewUtils.reSizeTextSize(this.mSubtitleView, 12f);
            ViewUtils.reSizeTextSize(this.mDescriptionView, 12f);
            ViewUtils.reSizeTextSize(this.mHeaderView, 12f);
            ViewUtils.reSizeTextSize(this.mFooterView, 12f);
        }
        // Included bindings run on every pass, after this binding's own values have been applied,
        // whether or not bits 0x1 to 0x10 were set.
        executeBindingsOn(thumbnailSecond);
        executeBindingsOn(thumbnailFourth);
        executeBindingsOn(thumbnailThird);
        executeBindingsOn(thumbnailFirst);
        executeBindingsOn(footer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0x1L - 0x10L: included bindings (local field ids 0 - 4)
        flag 0x40L: thumbModel
        flag 0x80L: viewModel
        flag 0x100L: bannerModel
        flag 0x200L: contentModel
        flag 0x400L: subModel
        flag 0x800L: invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map onto the models as follows: homeItemDataOne to bannerModel,
        // homeItemDataTwo to subModel, homeItemDataThree to thumbModel and homeItemDataFour to
        // contentModel. The module itself arrives as homeData.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setViewModel((app.home4.HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataFour == variableId) {
            setContentModel((app.model.content.HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataOne == variableId) {
            setBannerModel((app.model.content.HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataThree == variableId) {
            setThumbModel((app.model.content.HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemDataTwo == variableId) {
            setSubModel((app.model.content.HomeModuleItem) variable);
        }
        else {
            // Unrecognised ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
