/*
 * Binds a tile for a HomeModuleItem with a team image, a name text, an included more_plus_item
 * layout and a click listener on the rounded root. Dirty bits are 0x1 for changes from the
 * included binding, 0x2 for a new item, 0x4 for a new click listener and 0x8 for full
 * invalidation. Each setter stores its value, sets its bit and requests a rebind. executeBindings
 * takes the flags under the lock and works out visibilities from the item's team sequence and
 * type. It updates views for whichever masks are hit and then runs the included binding.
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

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ViewUtils;

public class MorePlusLayoutBindingImpl extends HomeModuleBrimeNixGlobalItemBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(4);
        // The single include fills slot 3 of four. Slots 0 to 2 hold the root, team image and name
        // text, and no views are looked up by id.
        includes.setIncludes(0
            , new String[] {"more_plus_item"}
            , new int[] {3}
            , new int[] {LayoutRes.more_plus_item});
        viewIds = null;
    }

    public MorePlusLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 4
        , includes, viewIds));
    }
    private MorePlusLayoutBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (MorePlusItemBinding) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.teamImage.setTag(null);
        setContainedBinding(this.cheerButton);
        this.teamNameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cheerButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but both the item mask 0xa and the listener mask 0xc contain
                // it. A full invalidation therefore re-applies the item views, the listener and
                // the text and corner styling.
                dirtyFlags = 0x8L;
        }
        cheerButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoboHolder((MorePlusItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoboHolder(MorePlusItemBinding RoboHolder, int fieldId) {
        // Any field id other than 0 from the included binding returns false and leaves the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HomeModuleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // A null listener is allowed and is passed straight to setOnClickListener on the next
        // binding pass.
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeModuleItem item = mItem;
        View.OnClickListener clickListener = mClickListener;
        // 0xa is the item bit 0x2 plus 0x8, so a listener-only change (0x4) skips this block and
        // no item view is rewritten.
        long itemDirtyFlags = dirtyFlags & 0xaL;
        int teamImageVisibility = View.VISIBLE;
        String itemName = null;
        int holderVisibility;
        int titleVisibility;
        if (itemDirtyFlags != 0) {
            int itemTeamSeq;
            int itemType;
            if (item != null) {
                itemTeamSeq = item.getTeamSeq();
                itemType = item.getType();
                itemName = item.getName();
            } else {
                // A null item behaves like team sequence 0 and type 0: holder GONE, team image
                // VISIBLE, name VISIBLE with null text.
                itemType = 0;
                itemName = null;
                itemTeamSeq = 0;
            }
            // a team sequence of -1 shows the included holder instead of the team image
            boolean itemTeamSeqEQMinus1 = itemTeamSeq == -1;
            // Example: teamSeq -1 with type 1000 gives holder VISIBLE, team image GONE and name
            // GONE. teamSeq 7 with type 3 gives holder GONE, with the team image and name both
            // VISIBLE.
            boolean itemTypeEQ1000 = itemType == 1000;
            if (itemDirtyFlags != 0) {
                dirtyFlags |= itemTeamSeqEQMinus1 ? 640L : 320L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= itemTypeEQ1000 ? 32L : 16L;
            }
            holderVisibility = itemTeamSeqEQMinus1 ? View.VISIBLE : View.GONE;
            teamImageVisibility = itemTeamSeqEQMinus1 ? View.GONE : View.VISIBLE;
            titleVisibility = itemTypeEQ1000 ? View.GONE : View.VISIBLE;
        } else {
            titleVisibility = View.VISIBLE;
            holderVisibility = View.VISIBLE;
        }
        // 0xc is the listener bit 0x4 plus 0x8; the result is used only for the listener update
        // below.
        long clickDirtyFlags = 0xcL & dirtyFlags;
        if ((dirtyFlags & 0xaL) != 0) {
            this.teamImage.setVisibility(teamImageVisibility);
            // Visibility goes on the included layout's root view, so the whole holder shows or
            // hides as one.
            this.cheerButton.getRoot().setVisibility(holderVisibility);
            TextViewBindingAdapter.setText(this.teamNameText, itemName);
            this.teamNameText.setVisibility(titleVisibility);
            // The root's tag becomes the current item, null when there is none, replacing the null
            // set in the constructor.
            this.rootLayout.setTag(item);
        }
        // Text size 14f and the setroundrect styling with "all" and 10f are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.reSizeTextSize(this.teamNameText, 14f);
            ViewUtils.setroundrect(this.rootLayout, "all", 10f);
        }
        if (clickDirtyFlags != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        ViewDataBinding.executeBindingsOn(this.cheerButton);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeItemData and onClick are accepted, each with a cast that throws ClassCastException
        // on a wrong type; any other id returns false.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setItem((HomeModuleItem) variable);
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
