/*
 * Binds a ContentsViewModel and a click listener to a sort-type header. It watches four LiveData
 * values from the view model and writes them into text, visibilities, text colours and a top
 * margin. Setters and LiveData callbacks only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes the bits, clears them, and updates only the views whose bits are
 * set. Bit 0x40 comes from invalidateAll and forces every section, 0x10 marks a new view model,
 * 0x20 a new click handler, and 0x1, 0x2, 0x4 and 0x8 the league id, selected card, list key and
 * page LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import gartevex.contents.ContentsViewModel;
import home.helper.HomeModuleHelper;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import vod.VodItem;

/**
 * Concrete binding built by the data binding library. Its superclass declares the public view
 * fields and the mViewModel and mClickHandler variables used here.
 */
public class VideoListSortTypeBinding extends VideoListSortTypeItemBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve as nested bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found by ID rather than by binding tag. Slot 8 receives the rect view, which the
     * constructor casts to ImageView, and slots 9 and 10 the two dividers.
     */
    private static final SparseIntArray sortTypeIdMap = new SparseIntArray();

    static {
        sortTypeIdMap.put(ViewIds.videolist_sorttype_rect, 8);
        sortTypeIdMap.put(ViewIds.videolist_sorttype_divider, 9);
        sortTypeIdMap.put(ViewIds.videolist_sorttype_divider_mostview, 10);
    }

    /**
     * Root and content container have no field in the superclass, so they are kept here.
     * sortTypeContentLayout is the view whose visibility follows the list key.
     */
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout sortTypeContentLayout;
    // Bit set of bindings that still have to be applied; -1 marks everything dirty.
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the hierarchy and fills 11 slots: index 0 is the root, 1 to 7 are the
     * tagged views, and 8 to 10 are the views listed in sortTypeIdMap.
     */
    public VideoListSortTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, sortTypeIdMap));
    }

    private VideoListSortTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares. The 4 is the number
        // of LiveData slots observed, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, view, 4, (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (View) bindings[9], (View) bindings[10],
                (ImageView) bindings[8], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views. titleText, subtitleText and
        // countText receive Integer tags later, in executeBindings.
        this.rootLayout.setTag(null);
        this.sortTypeContentLayout = (ConstraintLayout) bindings[2];
        this.sortTypeContentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.countLabel.setTag(null);
        // Links the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(view);
        // Replaces the initial -1 with only the full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings, so
            // other bits would add nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateLiveDataRegistration in executeBindings: 0
        // league id, 1 selected card, 2 list key, 3 page. A true result makes the library schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onSortCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<VodItem>) object, fieldId);
            case 2 :
                return onSortPositionChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onSelectedItemChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onSortPositionChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        // Field id 0 is what a LiveData observer reports for a new value. Any other id is ignored
        // and returns false. Slot 2 (list key) sets bit 0x4, which gates the content visibility
        // and the count label.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 (league id) sets bit 0x1, which feeds label visibility and the value text margin.
     */
    private boolean onSortCountChanged(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (page) sets bit 0x8, which triggers the tab recolouring.
     */
    private boolean onSelectedItemChanged(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (selected card) sets bit 0x2, which rewrites labelText.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<VodItem> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // Bit 0x20 appears only in the 0x60 mask, so a new listener reassigns the three click
        // listeners without touching any data-driven view.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Listeners are notified first. The rebind is only requested here and runs later, not
        // inside this call.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ContentsViewModel ViewModel) {
        // 0x10 is in every view-model mask, so a new view model re-reads and re-registers all four
        // LiveData values. With null, each slot is unregistered and the views get the values
        // derived from null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a flag set by a setter while views are being
        // updated survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into locals so the whole pass uses one view model and one listener, even if a
        // setter replaces them meanwhile.
        ContentsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int leagueId;
        boolean isLeagueTwo;
        int labelVisibility;
        String selectedCardTitle;
        String listKeyText;
        int page;
        int contentVisibility;

        // 0x5f covers every source except the click handler. When none of those bits is set, the
        // defaults in the else branch are never written to views, because each write below is
        // gated by a subset of these bits.
        if ((dirtyFlags & 0x5fL) != 0L) {
            long leagueFlags = dirtyFlags & 0x51L;
            // Starts as GONE; only a list key other than "0" turns it VISIBLE below.
            contentVisibility = View.GONE;
            if (leagueFlags != 0L) {
                androidx.lifecycle.LiveData viewModelLeagueId;
                if (viewModel != null) {
                    viewModelLeagueId = viewModel.getLeagueId();
                } else {
                    viewModelLeagueId = null;
                }
                // Registers slot 0 against the current LiveData so later changes reach
                // onFieldChange; a null view model leaves the slot unregistered.
                updateLiveDataRegistration(0, viewModelLeagueId);
                // safeUnbox turns a missing LiveData or a null value into 0. For example, with no
                // view model leagueId is 0, so neither the league-two nor the league-three test
                // holds.
                leagueId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeagueId != null ? (Integer) viewModelLeagueId.getValue() : null);
                isLeagueTwo = leagueId == 2;
                boolean isLeagueThree = leagueId == 3;
                if (leagueFlags != 0L) {
                    if (isLeagueTwo) {
                        // These extra bits go only into the local copy. 0x800, meaning a league
                        // other than two, is read again by the margin step.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x51L) != 0L) {
                    dirtyFlags |= isLeagueThree ? 0x4000L : 0x2000L;
                }
                // Only league 3 shows labelText; leagueId 0, 1 or 2 hides it.
                labelVisibility = isLeagueThree ? View.VISIBLE : View.GONE;
            } else {
                labelVisibility = 0;
                leagueId = 0;
                isLeagueTwo = false;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                androidx.lifecycle.LiveData viewModelSelectedCard;
                if (viewModel != null) {
                    viewModelSelectedCard = viewModel.getSelectedCard();
                } else {
                    viewModelSelectedCard = null;
                }
                updateLiveDataRegistration(1, viewModelSelectedCard);
                VodItem selectedCard;
                if (viewModelSelectedCard != null) {
                    selectedCard = (VodItem) viewModelSelectedCard.getValue();
                } else {
                    selectedCard = null;
                }
                String title;
                if (selectedCard != null) {
                    title = selectedCard.getTitle2();
                } else {
                    title = null;
                }
                if (title != null) {
                    // Line breaks become spaces, e.g. "Top\nPicks" becomes "Top Picks". A missing
                    // card or title gives null text.
                    selectedCardTitle = title.replace("\n", " ");
                } else {
                    selectedCardTitle = null;
                }
            } else {
                selectedCardTitle = null;
            }
            long listKeyFlags = dirtyFlags & 0x54L;
            if (listKeyFlags != 0L) {
                androidx.lifecycle.LiveData viewModelListKey;
                if (viewModel != null) {
                    viewModelListKey = viewModel.getListKey();
                } else {
                    viewModelListKey = null;
                }
                updateLiveDataRegistration(2, viewModelListKey);
                String listKey;
                if (viewModelListKey != null) {
                    listKey = (String) viewModelListKey.getValue();
                } else {
                    listKey = null;
                }
                // String concatenation turns a null key into the text "null", which is what
                // countLabel then shows.
                listKeyText = "" + listKey;
                boolean isListKeyZero;
                if (listKey != null) {
                    // Only the exact string "0" keeps the content layout GONE. A null key counts
                    // as non-zero and leaves it VISIBLE.
                    isListKeyZero = listKey.equals("0");
                } else {
                    isListKeyZero = false;
                }
                if (listKeyFlags != 0L) {
                    dirtyFlags |= isListKeyZero ? 0x400L : 0x200L;
                }
                if (!isListKeyZero) {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                listKeyText = null;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                androidx.lifecycle.LiveData viewModelPage;
                if (viewModel != null) {
                    viewModelPage = viewModel.getPage();
                } else {
                    viewModelPage = null;
                }
                updateLiveDataRegistration(3, viewModelPage);
                // A missing page LiveData or a null value becomes page 0.
                page = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPage != null ? (Integer) viewModelPage.getValue() : null);
            } else {
                page = 0;
            }
        } else {
            // Placeholders only. No view write below uses them, since each data-driven write block
            // needs a bit from 0x5f.
            page = 0;
            labelVisibility = 0;
            listKeyText = null;
            leagueId = 0;
            selectedCardTitle = null;
            contentVisibility = 0;
            isLeagueTwo = false;
        }

        // League 1 or 2 removes the top margin of the value text.
        boolean isLeagueOneOrTwo = (dirtyFlags & 0x800L) != 0L && leagueId == 1;
        // Worked cases: leagueId 1 has 0x800 set and passes the first test, and leagueId 2 is
        // caught by isLeagueTwo, so both give margin 0. leagueId 3 or 0 gives 22.
        long leagueFlags = dirtyFlags & 0x51L;
        int marginTop;
        if (leagueFlags != 0L) {
            if (isLeagueTwo) {
                isLeagueOneOrTwo = true;
            }
            if (leagueFlags != 0L) {
                dirtyFlags |= isLeagueOneOrTwo ? 0x100L : 0x80L;
            }
            marginTop = isLeagueOneOrTwo ? 0 : 22;
        } else {
            marginTop = 0;
        }

        if ((dirtyFlags & 0x54L) != 0L) {
            // Visibility and count label text both derive from the list key, so they share bit
            // 0x4.
            this.sortTypeContentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.countLabel, listKeyText);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // All three tabs share one listener. The Integer tags 1, 2 and 3 set in the 0x40 block
            // below are what tells their views apart.
            this.titleText.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.countText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only on a full invalidation: the first pass after construction and any later
            // invalidateAll. These tags and text sizes depend on no data.
            this.titleText.setTag(Integer.valueOf(1));
            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            this.subtitleText.setTag(Integer.valueOf(2));
            ViewUtils.reSizeTextSize(this.subtitleText, 12.0f);
            this.countText.setTag(Integer.valueOf(3));
            ViewUtils.reSizeTextSize(this.countText, 12.0f);
            ViewUtils.reSizeTextSize(this.labelText, 18.0f);
            ViewUtils.reSizeTextSize(this.valueText, 12.0f);
            ViewUtils.reSizeTextSize(this.countLabel, 12.0f);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // The same page value goes to all three tabs, so each is recoloured whenever the page
            // changes.
            HomeModuleHelper.homesorttypecolor(this.titleText, page);
            HomeModuleHelper.homesorttypecolor(this.subtitleText, page);
            HomeModuleHelper.homesorttypecolor(this.countText, page);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, selectedCardTitle);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // Both depend only on the league id. For example, leagueId 3 shows labelText and gives
            // valueText a top margin of 22.
            this.labelText.setVisibility(labelVisibility);
            ViewUtils.setLayoutMarginTop(this.valueText, marginTop);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. An id matching neither branch leaves variableSet false, so
        // the caller learns this layout has no such variable. A value of the wrong type fails its
        // cast with ClassCastException.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.videolistViewModel == variableId) {
            setViewModel((ContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
