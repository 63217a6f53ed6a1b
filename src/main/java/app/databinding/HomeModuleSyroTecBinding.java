/*
 * Binds a home content-group module: a header layout that takes the click listener, a viewAllText
 * TextView that shows the HomeModule title, a titleView, a RecyclerView and a few id-mapped views,
 * with the root ConstraintLayout kept in its own field. setContentsItem sets bit 0x1 and
 * setClickListener bit 0x2; each stores its value and schedules a rebind, while invalidateAll sets
 * 0x4. executeBindings applies the listener when 0x2 or 0x4 is set, recomputes header and title
 * visibility from the item count and title when 0x1 or 0x4 is set, and sets text sizes only on
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.content.HomeModuleItem;
import app.home4.HomeModule;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeModuleSyroTecBinding extends HomeModuleSyroTecListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id; slots 0 to 3 (root, title, header, viewAllText) are found
        // by layout tag, and their tags are cleared in the constructor.
        sViewsWithIds.put(ViewIds.home_module_contents_group_list_rect, 4);
        sViewsWithIds.put(ViewIds.home_module_contents_group_list_more_image, 5);
        sViewsWithIds.put(ViewIds.home_module_contents_group_list_recycler, 6);
    }
    /**
     * The superclass constructor takes no root layout, so this binding holds it and clears its tag
     * itself.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 item set, 0x2 listener set, 0x4 full invalidation; bits 0x8 to 0x100 are set only
     * on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;


    public HomeModuleSyroTecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeModuleSyroTecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no field to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            );
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.viewAllText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone drives a full pass, since masks 0x5 and 0x6 both include it.
            mDirtyFlags = 0x4L;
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

    @Override
    protected boolean onFieldChange(int index, Object view, int viewId) {
        return false;
    }

    @Override
    public void setContentsItem(HomeModule contentsItem) {
        // The field is written before the flag is set, so the scheduled pass reads the new item.
        this.contentsItem = contentsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModule contentsItem = this.contentsItem;
        View.OnClickListener clickListener = this.mClickListener;
        ArrayList<HomeModuleItem> contentsItemItem = null;
        String homeItemTitle = null;
        int contentsItemItemSize = 0;
        boolean contentsItemTitleEmpty = false;
        boolean hideTitle = true;
        int moreLayoutVisibility = 0;
        int titleVisibility = 0;

        // A null item or null list leaves the size at 0, and a null title counts as length 0 and
        // so as empty.
        if ((dirtyFlags & 0x5L) != 0) {

                if (contentsItem != null) {
                    contentsItemItem = contentsItem.getItem();
                    homeItemTitle = contentsItem.getTitle();
                }

                if (contentsItemItem != null) {
                    contentsItemItemSize = contentsItemItem.size();
                }
                int contentsItemTitleLength = homeItemTitle != null ? homeItemTitle.length() : 0;
            // The header shows only with two or more items: one item gives GONE, three give
            // VISIBLE.
            boolean multipleListItem = contentsItemItemSize > 1;
            contentsItemTitleEmpty = contentsItemTitleLength == 0;

            // Of the branch bits set on the local copy, only 0x40 (empty title) is read again, by
            // the hideTitle test below.
            if((dirtyFlags & 0x5L) != 0) {
                if(multipleListItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentsItemTitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                moreLayoutVisibility = multipleListItem ? View.VISIBLE : View.GONE;
        }
        // The title is hidden only when it is empty and the list has at most one item.
        if ((dirtyFlags & 0x40L) == 0 || contentsItemItemSize > 1) {
            hideTitle = false;
        }
        // Example: one item and an empty title keep hideTitle true, so viewAllText is GONE; two
        // items, or any non-empty title, make it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!contentsItemTitleEmpty) {
                hideTitle = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hideTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                titleVisibility = hideTitle ? View.GONE : View.VISIBLE;
        }
        // The listener is applied again when it changes or on full invalidation; a null listener
        // is passed to the view as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Header visibility depends only on the item count, not on the title.
            this.headerLayout.setVisibility(moreLayoutVisibility);
            TextViewBindingAdapter.setText(this.viewAllText, homeItemTitle);
                this.viewAllText.setVisibility(titleVisibility);
        }
        // Only a full invalidation resizes both texts and caps viewAllText at two lines.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.titleView, 12f);
            ViewUtils.reSizeTextSize(this.viewAllText, 18f);
            this.viewAllText.setMaxLines(2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeData sets the item and onClick the listener; any other id returns false without
        // changing state.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setContentsItem((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
