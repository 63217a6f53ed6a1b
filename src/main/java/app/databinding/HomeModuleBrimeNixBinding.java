/*
 * Binds a home module view. A title string, an expanded flag, a click handler, a HomeModule with
 * team logo paths and an item list, and a badge count become click listeners, logo images and the
 * visibility of layouts, a recycler view, a divider and one included solo-item binding. The
 * setters for model, title, expanded flag, click handler and badge count store the value, set a
 * bit in mDirtyFlags under the object's lock, notify observers and request a rebind.
 * executeBindings snapshots and clears those bits, computes only the values whose inputs are
 * marked, writes them to the views, then runs the included binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.home4.HomeModule;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import brimenix.binding.BrimeNixBindings;

public class HomeModuleBrimeNixBinding extends BrimeNixModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The views at slots 13 and 16 are not exposed by the parent class. They are kept here only so
     * their text size can be set on a full refresh.
     */
    private final TextView mboundView13;
    private final TextView mboundView16;

    static {
        // The solo-item layout is included inside the view at binding slot 14 and fills slot 18 of
        // the 23-slot array. mapBindings places its binding object there, not a View.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(14
            , new String[] {"home_module_cheer_team_type_solo_item"}
            , new int[] {18}
            , new int[] { LayoutRes.home_module_cheer_team_type_solo_item});
        // Slots 19 to 22, two Lottie views and two images, are looked up by id instead of by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_module_cheer_team_none_lottie, 19);
        sViewsWithIds.put(ViewIds.home_module_cheer_team_none_setting_image, 20);
        sViewsWithIds.put(ViewIds.home_module_cheer_team_lottie, 21);
        sViewsWithIds.put(ViewIds.home_module_cheer_team_image, 22);
    }

    public HomeModuleBrimeNixBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, sViewsWithIds));
    }

    private HomeModuleBrimeNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the included solo-item binding. It reaches
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[22]
            , (ConstraintLayout) bindings[14]
            , (RecyclerView) bindings[17]
            , (LottieAnimationView) bindings[21]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[19]
            , (ImageView) bindings[20]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (HomeCheerSoloItemBinding) bindings[18]
        );
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.logoImage.setTag(null);
        this.bannerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.scoreLayout.setTag(null);
        this.shieldImage.setTag(null);
        this.teamLayout.setTag(null);
        this.flagImage.setTag(null);
        this.nameText.setTag(null);
        this.actionLayout.setTag(null);
        this.dividerView.setTag(null);
        // Registers the included binding as a child, so changes in it are reported to
        // onFieldChange.
        setContainedBinding(this.includedBinding);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask that updates a view in executeBindings
                // includes it, so the first pass after construction or invalidateAll sets
                // everything. The child binding is invalidated too.
                mDirtyFlags = 0x80L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing the lock on this object. Pending work in the included binding
        // also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedSoloItem((HomeCheerSoloItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 from the child sets bit 0x1. That bit keeps hasPendingBindings true until the next
     * executeBindings clears the flags.
     */
    private boolean onChangeIncludedSoloItem(HomeCheerSoloItemBinding IncludedSoloItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBrimeNixModel(@Nullable HomeModule brimeNixModel) {
        this.brimeNixModel = brimeNixModel;
        synchronized(this) {
            // Bit 0x10 drives the logo-path block (mask 0x90). Through masks 0x92 and 0x94 it also
            // drives the title-dependent and expanded-dependent visibilities that read the model's
            // item list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setTeamModel(@Nullable HomeModuleItem teamModel) {
        this.teamModel = teamModel;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // Bit 0x4 is covered only by mask 0x94, which decides content and footer visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x8 is covered by mask 0x88, which reattaches the listener to the container and
            // header layouts. A null handler is passed on as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            // Bit 0x20 is covered by mask 0xa0, which recomputes only the divider visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x82, the info-area visibility, and mask 0x92, the recycler view
            // and included-item visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter called during this pass
        // marks a new pass instead of being lost. The local dirtyFlags also gains extra high bits
        // recording which branch of each condition was taken. Later blocks test those bits to
        // decide whether a value, such as the item count, is needed at all.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        Boolean exPanded = this.expanded;
        View.OnClickListener clickHandler = this.clickHandler;
        HomeModule brimeNixModel = this.brimeNixModel;
        Integer badgeCount = this.badgeCount;
        String brimeNixModelTeamLogoPathListIndex0 = null;
        String brimeNixModelTeamLogoPathListIndex1 = null;
        String brimeNixModelTeamLogoPathListIndex2 = null;
        String brimeNixModelTeamLogoPathListIndex3 = null;
        String teamLogoPath0 = null;
        String teamLogoPath1 = null;
        String teamLogoPath2 = null;
        String teamLogoPath3 = null;
        ArrayList<String> brimeNixModelTeamLogoPathList = null;
        ArrayList<HomeModuleItem> brimeNixModelItem = null;
        int brimeNixModelTeamLogoPathListSize = 0;
        int brimeNixModelItemSize = 0;
        boolean brimeNixModelTeamLogoPathListSizeInt1 = false;
        boolean brimeNixModelTeamLogoPathListSizeInt2 = false;
        boolean brimeNixModelTeamLogoPathListSizeInt3 = false;
        boolean brimeNixModelTeamLogoPathListSizeInt4 = false;
        boolean titleEqualsGlobal = false;
        boolean exPandedBoolean = false;
        boolean notExPanded = false;
        boolean expandedWithItems = false;
        int infoVisibility = 0;
        int dividerVisibility = 0;
        int footerVisibility = 0;
        int singleItemVisibility = 0;
        int recyclerViewVisibility = 0;
        int contentVisibility = 0;
        int includedVisibility = 0;

        // A null title counts as not "global".
        if ((dirtyFlags & 0x92L) != 0) {
            // read title.equals("global")
            if (title != null) {
                titleEqualsGlobal = title.equals("global");
            }
            if((dirtyFlags & 0x92L) != 0) {
                if(titleEqualsGlobal) {
                        // A "global" title sets 0x8000000 and 0x80000000. Any other title sets
                        // 0x4000000 and 0x40000000, the bits that later enable the recycler and
                        // single-item checks on the item list.
                        dirtyFlags |= 0x88000000L;
                }
                else {
                        dirtyFlags |= 0x44000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                boolean titleNotGlobal = !titleEqualsGlobal;
                if((dirtyFlags & 0x82L) != 0) {
                    if(titleNotGlobal) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The info, banner, score and team layouts are shown only when the title is not
                // "global".
                infoVisibility = titleNotGlobal ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {

                // A null expanded value unboxes to false.
                exPandedBoolean = ViewDataBinding.safeUnbox(exPanded);
            if((dirtyFlags & 0x94L) != 0) {
                if(exPandedBoolean) {
                        // Expanded sets 0x2000, which reads the item count for the content area,
                        // and 0x100000000 below, which reads it for the footer. Collapsed sets
                        // 0x1000 and 0x200000000 instead.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            notExPanded = !exPandedBoolean;
            if((dirtyFlags & 0x94L) != 0) {
                if(notExPanded) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // A null model or null logo list gives size 0. The four size checks decide which indexes
        // are read later, so get(n) is only called when the list holds more than n entries.
        if ((dirtyFlags & 0x90L) != 0) {


            if (brimeNixModel != null) {
                // read brimeNixModel.teamLogoPathList
                brimeNixModelTeamLogoPathList = brimeNixModel.getTeamLogoPathList();
            }
            if (brimeNixModelTeamLogoPathList != null) {
                brimeNixModelTeamLogoPathListSize = brimeNixModelTeamLogoPathList.size();
            }

                brimeNixModelTeamLogoPathListSizeInt2 = brimeNixModelTeamLogoPathListSize >= 2;
                brimeNixModelTeamLogoPathListSizeInt3 = brimeNixModelTeamLogoPathListSize >= 3;
                brimeNixModelTeamLogoPathListSizeInt4 = brimeNixModelTeamLogoPathListSize >= 4;
                brimeNixModelTeamLogoPathListSizeInt1 = brimeNixModelTeamLogoPathListSize >= 1;
            if((dirtyFlags & 0x90L) != 0) {
                // Each size check sets one bit per outcome. The "at least" bits 0x800, 0x200000,
                // 0x20000 and 0x20000000 gate the reads of indexes 1, 2, 3 and 0.
                if(brimeNixModelTeamLogoPathListSizeInt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(brimeNixModelTeamLogoPathListSizeInt3) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(brimeNixModelTeamLogoPathListSizeInt4) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(brimeNixModelTeamLogoPathListSizeInt1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Unboxing turns a null badge count into 0. The divider shows for null or zero and
            // hides for any other count, negative ones included.
            boolean badgeCountZero = ViewDataBinding.safeUnbox(badgeCount) == 0;
            if((dirtyFlags & 0xa0L) != 0) {
                if(badgeCountZero) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            dividerVisibility = badgeCountZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x800L) != 0) {

            if (brimeNixModelTeamLogoPathList != null) {
                // read brimeNixModel.teamLogoPathList[1]
                brimeNixModelTeamLogoPathListIndex1 = brimeNixModelTeamLogoPathList.get(1);
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {

            if (brimeNixModelTeamLogoPathList != null) {
                // read brimeNixModel.teamLogoPathList[2]
                brimeNixModelTeamLogoPathListIndex2 = brimeNixModelTeamLogoPathList.get(2);
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

            if (brimeNixModelTeamLogoPathList != null) {
                // read brimeNixModel.teamLogoPathList[0]
                brimeNixModelTeamLogoPathListIndex0 = brimeNixModelTeamLogoPathList.get(0);
            }
        }
        // The item list is read only when a later check needs it: expanded (0x2000 or 0x100000000)
        // or a non-global title (0x4000000 or 0x40000000). A null model or null list gives size 0.
        if ((dirtyFlags & 0x144002000L) != 0) {


            if (brimeNixModel != null) {
                // read brimeNixModel.item
                brimeNixModelItem = brimeNixModel.getItem();
            }
            if (brimeNixModelItem != null) {
                brimeNixModelItemSize = brimeNixModelItem.size();
            }
            if((dirtyFlags & 0x100000000L) != 0) {
                boolean brimeNixModelItemEmpty = brimeNixModelItemSize == 0;
                if((dirtyFlags & 0x100000000L) != 0) {
                    if(brimeNixModelItemEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // While expanded, the footer shows only for an empty or missing item list. The
                // collapsed case is overridden to VISIBLE further down.
                footerVisibility = brimeNixModelItemEmpty ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0x2000L) != 0) {
                    // Computed only when expanded and forced false later when collapsed. The
                    // content area therefore needs both expanded and at least one item.
                    expandedWithItems = brimeNixModelItemSize >= 1;
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                boolean brimeNixModelItemSingle = brimeNixModelItemSize == 1;
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(brimeNixModelItemSingle) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Exactly one item shows the included solo item. This value is used only for a
                // non-global title.
                singleItemVisibility = brimeNixModelItemSingle ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0x4000000L) != 0) {
                boolean brimeNixModelItemMultiple = brimeNixModelItemSize > 1;
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(brimeNixModelItemMultiple) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Two or more items show the recycler view when the title is not "global".
                recyclerViewVisibility = brimeNixModelItemMultiple ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            if (brimeNixModelTeamLogoPathList != null) {
                // read brimeNixModel.teamLogoPathList[3]
                brimeNixModelTeamLogoPathListIndex3 = brimeNixModelTeamLogoPathList.get(3);
            }
        }
        // Example: a list of two paths gives the first and second images entries 0 and 1, while
        // the third and fourth receive the empty string. A null list gives all four the empty
        // string.
        if ((dirtyFlags & 0x90L) != 0) {
            // missing logo paths fall back to an empty string
            teamLogoPath3 = brimeNixModelTeamLogoPathListSizeInt4 ? brimeNixModelTeamLogoPathListIndex3 : "";
            teamLogoPath2 = brimeNixModelTeamLogoPathListSizeInt3 ? brimeNixModelTeamLogoPathListIndex2 : "";
            teamLogoPath0 = brimeNixModelTeamLogoPathListSizeInt1 ? brimeNixModelTeamLogoPathListIndex0 : "";
            teamLogoPath1 = brimeNixModelTeamLogoPathListSizeInt2 ? brimeNixModelTeamLogoPathListIndex1 : "";
        }
        // Example: expanded with three items gives content VISIBLE and footer GONE. Expanded with
        // no items gives content GONE and footer VISIBLE. Collapsed gives content GONE and footer
        // VISIBLE whatever the items.
        if ((dirtyFlags & 0x94L) != 0) {
            if (!exPandedBoolean) {
                expandedWithItems = false;
            }
            if (notExPanded) {
                footerVisibility = View.VISIBLE;
            }
            if((dirtyFlags & 0x94L) != 0) {
                if(expandedWithItems) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            contentVisibility = expandedWithItems ? View.VISIBLE : View.GONE;
        }
        // A "global" title overrides both item-count results: the recycler view is shown and the
        // included solo item hidden, even with zero or one item. For other titles, one item shows
        // only the solo item, three show only the recycler view, and zero hide both.
        if ((dirtyFlags & 0x92L) != 0) {
            if (titleEqualsGlobal) {
                recyclerViewVisibility = View.VISIBLE;
            }
            includedVisibility = titleEqualsGlobal ? View.GONE : singleItemVisibility;
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.containerLayout.setOnClickListener(clickHandler);
            this.headerLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.contentLayout.setVisibility(contentVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
            // The included binding's root view is shown or hidden as a whole.
            this.includedBinding.getRoot().setVisibility(includedVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.infoLayout.setVisibility(infoVisibility);
            this.bannerLayout.setVisibility(infoVisibility);
            this.scoreLayout.setVisibility(infoVisibility);
            this.teamLayout.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Each of the four images gets its own list index, 0 to 3, passed through
            // BrimeNixBindings.
            BrimeNixBindings.setHomeModuleBrimeNixNoneLogo(this.logoImage, teamLogoPath0);
            BrimeNixBindings.setHomeModuleBrimeNixNoneLogo(this.avatarImage, teamLogoPath1);
            BrimeNixBindings.setHomeModuleBrimeNixNoneLogo(this.shieldImage, teamLogoPath2);
            BrimeNixBindings.setHomeModuleBrimeNixNoneLogo(this.flagImage, teamLogoPath3);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // A fixed size for three text views, applied only on a full refresh rather than on
            // every variable change.
            ViewUtils.reSizeTextSize(this.nameText, 12f);
            ViewUtils.reSizeTextSize(this.mboundView13, 12f);
            ViewUtils.reSizeTextSize(this.mboundView16, 12f);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.dividerView.setVisibility(dividerVisibility);
        }
        // The included solo-item binding is run on every pass, after this binding's own views are
        // written.
        executeBindingsOn(this.includedBinding);
    }
    // 0x1 included item, 0x2 title, 0x4 expanded, 0x8 click handler, 0x10 model,
    // 0x20 badge count, 0x80 invalidate all; higher bits mark derived values
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised variable id maps to one setter, and any unknown id returns false. The
        // cast expects the matching type; another type throws ClassCastException.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setBrimeNixModel((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.isLoginUser == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.welriTiaValue == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
