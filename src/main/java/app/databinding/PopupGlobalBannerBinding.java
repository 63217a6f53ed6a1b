/*
 * Binds a popup banner layout to a view model that supplies three integer LiveData values (a badge
 * count, a count and a selected tab) and to a click listener. Setters and LiveData callbacks only
 * set dirty bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * later snapshots and clears those bits, then updates only the views whose inputs changed. The
 * selected tab sets the visibility of the container, bottom panel and view pager, while the two
 * counts feed the counter text and its visibility. Bits are 0x1 badge-count slot, 0x2 selected-tab
 * slot, 0x4 count slot, 0x8 click listener, 0x10 view model and 0x20 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.viewmodel4.TabStateViewModel;

public class PopupGlobalBannerBinding extends PopupDialogGlobalHomeBannerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of four views to fixed indices 7 to 10 of the bindings array, so
        // mapBindings finds them by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.popupglobalbanner_adpopcorn_ad_layout, 7);
        sViewsWithIds.put(ViewIds.popupglobalbanner_adpopcorn_ad_template, 8);
        sViewsWithIds.put(ViewIds.popupglobalbanner_adpopcorn_ad_nam_view, 9);
        sViewsWithIds.put(ViewIds.popupglobalbanner_btn_layout, 10);
    }

    private final FrameLayout mRootLayout;

    /**
     * Holds pending-change bits, as listed in the opening comment. Bits from 0x40 up are only ever
     * set on the local copy inside executeBindings, where they record which branch of each
     * condition was taken.
     */
    private long mDirtyFlags;


    public PopupGlobalBannerBinding(final DataBindingComponent bindingComponent, final View root) {
        // 11 is the size of the bindings array: indices 0 to 6 are tagged views and 7 to 10 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, PopupGlobalBannerBinding.sIncludes, PopupGlobalBannerBinding.sViewsWithIds));
    }

    private PopupGlobalBannerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 3 as the count of observable slots, matching cases 0 to 2 of onFieldChange. Each
        // array index must line up with the view the parent constructor expects in that position.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[2], (AdPopcornSSPNativeAd) bindings[7], (GfpNativeSimpleAdView) bindings[9], (AdPopcornSSPNativeAdTemplate) bindings[8], (TextView) bindings[5], (ConstraintLayout) bindings[10], (TextView) bindings[6], (TextView) bindings[4], (ConstraintLayout) bindings[3], (ViewPager2) bindings[1]);
        // Marks everything dirty while the parent is set up; invalidateAll at the end replaces
        // this with the single 0x20 bit before the first bind.
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        // Clears the tags that marked these views for mapBindings, so no binding tag stays on them
        // after lookup.
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.ctaText.setTag((Object) null);
        this.bottomPanel.setTag((Object) null);
        this.viewPager.setTag((Object) null);
        // Links the root view to this binding, after which invalidateAll schedules the first full
        // bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers to the view model's badge count. Only
     * fieldId 0 sets 0x1 and returns true, which is what asks the base class for a rebind; any
     * other id is ignored.
     */
    private boolean onChangeTotalCount(final MutableLiveData<Integer> observable, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles slot 1, the selected-tab LiveData; bit 0x2 drives the three visibility updates.
     */
    private boolean onChangeCurrentIndex(final MutableLiveData<Integer> observable, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handles slot 2, the view model's count LiveData; bit 0x4 affects both the counter text and
     * its visibility.
     */
    private boolean onChangePageState(final MutableLiveData<Integer> observable, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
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
            // Assigns rather than ORs. 0x20 alone is enough because every test in executeBindings
            // includes it, so one pass rebinds every view.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by slot number. The casts rely on each slot holding only the LiveData
        // registered to it in executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTotalCount((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangeCurrentIndex((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return this.onChangePageState((MutableLiveData<Integer>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        // Stores the listener before raising 0x8, so the next executeBindings reads the new value.
        // Property listeners are told of the change under id 109.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setBanner(final TabStateViewModel banner) {
        // A new view model raises 0x10, which every LiveData block tests, so all three slots are
        // registered again against the new model's data.
        this.banner = banner;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reads and clears the flags in one locked step. A change arriving while views are being
        // updated then sets bits for a later pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener2 = this.clickListener;
        TabStateViewModel banner = this.banner;
        boolean showViewPager = true;
        String countText;
        int ctaVisibility;
        int selectedTab;
        boolean isSecondTab;
        int containerVisibility;
        int bottomPanelVisibility;
        // 0x37 covers every input of the LiveData-derived values. When none of them changed, the
        // derived values keep their defaults and the matching view updates below are skipped.
        if ((mDirtyFlags & 0x37L) != 0L) {
            if ((mDirtyFlags & 0x35L) != 0L) {
                LiveData liveData;
                LiveData countLiveData;
                // With a null view model, null is registered in the slots, so they stop observing
                // the previous model's LiveData.
                if (banner != null) {
                    liveData = banner.getBadgeCount();
                    countLiveData = banner.getCount();
                } else {
                    liveData = null;
                    countLiveData = null;
                }
                this.updateLiveDataRegistration(0, liveData);
                this.updateLiveDataRegistration(2, countLiveData);
                Integer current = liveData != null ? (Integer) liveData.getValue() : null;
                Integer total;
                if (countLiveData != null) {
                    total = (Integer) countLiveData.getValue();
                } else {
                    total = null;
                }
                // Puts the badge count first and the count second; for example, a badge count of 2
                // and a count of 5 give "2 / 5".
                countText = "" + current + " / " + total;
                if ((mDirtyFlags & 0x34L) != 0L) {
                    // The page counter is only shown when there is more than one page
                    boolean hasPages = ViewDataBinding.safeUnbox(total) > 1;
                    if ((mDirtyFlags & 0x34L) != 0L) {
                        mDirtyFlags |= hasPages ? 8192L : 4096L;
                    }
                    // safeUnbox turns a null total into 0, so a missing total hides the counter
                    // with View.GONE (8). A total of 3 shows it with View.VISIBLE (0).
                    ctaVisibility = hasPages ? 0 : 8;
                } else {
                    ctaVisibility = 0;
                }
            } else {
                countText = null;
                ctaVisibility = 0;
            }
            if ((mDirtyFlags & 0x32L) != 0L) {
                LiveData selectedLiveData;
                if (banner != null) {
                    selectedLiveData = banner.getSelectedTab();
                } else {
                    selectedLiveData = null;
                }
                this.updateLiveDataRegistration(1, selectedLiveData);
                // A null LiveData or a null value unboxes to 0. That matches none of the tab
                // numbers tested below, so the container becomes INVISIBLE and the panel and pager
                // GONE.
                selectedTab = ViewDataBinding.safeUnbox(selectedLiveData != null ? (Integer) selectedLiveData.getValue() : null);
                boolean isFifthTab = selectedTab == 5;
                isSecondTab = selectedTab == 2;
                boolean isFourthTab = selectedTab == 4;
                if ((mDirtyFlags & 0x32L) != 0L) {
                    mDirtyFlags |= isFifthTab ? 512L : 256L;
                }
                if ((mDirtyFlags & 0x32L) != 0L) {
                    mDirtyFlags |= isSecondTab ? 0x800L : 0x400L;
                }
                if ((mDirtyFlags & 0x32L) != 0L) {
                    mDirtyFlags |= isFourthTab ? 128L : 64L;
                }
                // The container uses INVISIBLE (4) rather than GONE, so it keeps its space in the
                // layout on every tab except 5.
                containerVisibility = isFifthTab ? 0 : 4;
                bottomPanelVisibility = isFourthTab ? 0 : 8;
            } else {
                selectedTab = 0;
                isSecondTab = false;
                containerVisibility = 0;
                bottomPanelVisibility = 0;
            }
        } else {
            countText = null;
            selectedTab = 0;
            ctaVisibility = 0;
            isSecondTab = false;
            containerVisibility = 0;
            bottomPanelVisibility = 0;
        }
        // Tab 1 or tab 2 shows the pager. Bit 0x400, set above when the tab is not 2, gates the
        // tab 1 test, and isSecondTab covers tab 2.
        boolean isFirstOrSecondTab = (mDirtyFlags & 0x400L) != 0L && selectedTab == 1;
        if ((mDirtyFlags & 0x32L) != 0L) {
            if (isSecondTab) {
                isFirstOrSecondTab = true;
            }
            if ((mDirtyFlags & 0x32L) != 0L) {
                mDirtyFlags |= isFirstOrSecondTab ? 0x20000L : 0x10000L;
            }
        } else {
            isFirstOrSecondTab = false;
        }
        // Tab 6 is only checked when the tab is neither 1 nor 2 (bit 0x10000). For example, tab 6
        // makes showViewPager true, while tab 3 makes it false and the pager GONE.
        boolean isSixthTab = (mDirtyFlags & 0x10000L) != 0L && selectedTab == 6;
        int viewPagerVisibility;
        if ((mDirtyFlags & 0x32L) != 0L) {
            if (!isFirstOrSecondTab) {
                showViewPager = isSixthTab;
            }
            if ((mDirtyFlags & 0x32L) != 0L) {
                mDirtyFlags |= showViewPager ? 32768L : 16384L;
            }
            viewPagerVisibility = showViewPager ? 0 : 8;
        } else {
            viewPagerVisibility = 0;
        }
        // All three visibilities come from the selected tab alone, so they are applied only when a
        // 0x32 bit is dirty.
        if ((mDirtyFlags & 0x32L) != 0L) {
            this.container.setVisibility(containerVisibility);
            this.bottomPanel.setVisibility(bottomPanelVisibility);
            this.viewPager.setVisibility(viewPagerVisibility);
        }
        // Styling that depends on no variable, so it runs only on full invalidation: rounded
        // corners on the container and a 12 text size on the three texts.
        if ((mDirtyFlags & 0x20L) != 0L) {
            ViewUtils.setroundrect(this.container, "all", 8.0f);
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            ViewUtils.reSizeTextSize(this.subtitleText, 12.0f);
            ViewUtils.reSizeTextSize(this.ctaText, 12.0f);
        }
        // Puts the listener on the title and subtitle only; ctaText gets none.
        if ((mDirtyFlags & 0x28L) != 0L) {
            this.titleText.setOnClickListener(clickListener2);
            this.subtitleText.setOnClickListener(clickListener2);
        }
        if ((mDirtyFlags & 0x35L) != 0L) {
            TextViewBindingAdapter.setText(this.ctaText, countText);
        }
        if ((mDirtyFlags & 0x34L) != 0L) {
            this.ctaText.setVisibility(ctaVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.popupdialogviewmodel == variableId) {
            setBanner((TabStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
