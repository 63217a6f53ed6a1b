/*
 * Binds one team entry: a TeamDetail chooses between a plain row, with image and name, and an
 * included more_plus_item layout, by testing whether teamSeq equals 1000. Bit 0x1 marks a change
 * reported by the included binding, 0x2 a new team, 0x4 a new click handler and 0x8 invalidateAll.
 * The included binding is a contained child. Invalidation and pending checks reach it, and its own
 * pass runs at the end of executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.LayoutRes;
import app.ui.util.ViewUtils;
import team.TeamDetail;

public class MorePlusBinding extends MypageAlmeLioItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at slot 1 hosts the more_plus_item include, whose binding goes into slot 4. No
        // view is looked up by id.
        sIncludes.setIncludes(1, new String[] {"more_plus_item"}, new int[] {4}, new int[] {LayoutRes.more_plus_item});
        sViewsWithIds = null;
    }

    public MorePlusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MorePlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local slot is used by the included binding contentView.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (MorePlusItemBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.layoutPrimary.setTag(null);
        this.imageViewPrimary.setTag(null);
        // Registers contentView as a child, so its rebind requests go through this binding.
        setContainedBinding(contentView);
        this.textViewPrimary.setTag(null);
        this.layoutSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x8, so it alone makes every block
            // run.
            mDirtyFlags = 0x8L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMorePlusItem((MorePlusItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMorePlusItem(MorePlusItemBinding ViewDataBinding, int fieldId) {
        // No executeBindings mask contains bit 0x1. Setting it marks the binding pending, and the
        // child is still bound through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TeamDetail item) {
        // Bit 0x2 makes the next pass run the teamSeq test again and rewrite the name, the tag and
        // the three visibilities.
        this.mViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        TeamDetail item = this.mViewModel;
        // item.getName()
        String itemGetName = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.teamSeq == 1000 ?  View.GONE : View.VISIBLE
        int itemTeamSeq1000ViewGONEViewVISIBLE = 0;
        // clickHandler
        View.OnClickListener clickHandler = this.mClickHandler;
        // item.teamSeq
        int itemTeamSeq = 0;
        // item.teamSeq == 1000 ?  View.VISIBLE : View.GONE
        int itemTeamSeq1000ViewVISIBLEViewGONE = 0;
        // item.teamSeq == 1000
        boolean itemTeamSeq1000 = false;

        if ((dirtyFlags & 0xAL) != 0) {

            // With a null team the name is null and teamSeq stays 0. The plain row is then shown
            // with no text, and the include is hidden.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.teamSeq
                    itemTeamSeq = item.getTeamSeq();
            }

            // Example: teamSeq 1000 gives the image and name GONE and the included root VISIBLE.
            // teamSeq 7 gives the reverse.
            itemTeamSeq1000 = (itemTeamSeq) == (1000);
            if((dirtyFlags & 0xAL) != 0) {
                if(itemTeamSeq1000) {
                        dirtyFlags |= 0xA0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            itemTeamSeq1000ViewGONEViewVISIBLE = ((itemTeamSeq1000) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            itemTeamSeq1000ViewVISIBLEViewGONE = ((itemTeamSeq1000) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xC is the click bit or the full bit. The listener is set on layoutPrimary only.
        if ((dirtyFlags & 0xCL) != 0) {

            this.layoutPrimary.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xAL) != 0) {

            // The team becomes the tag of layoutPrimary, the view that also gets the listener, so
            // getTag on the clicked view returns it.
            this.layoutPrimary.setTag(item);
            this.imageViewPrimary.setVisibility(itemTeamSeq1000ViewGONEViewVISIBLE);
            this.contentView.getRoot().setVisibility(itemTeamSeq1000ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textViewPrimary, itemGetName);
            this.textViewPrimary.setVisibility(itemTeamSeq1000ViewGONEViewVISIBLE);
        }
        // Only a full invalidation sets the name's text size, 14.
        if((dirtyFlags & 0x8L) != 0) {

            ViewUtils.reSizeTextSize(this.textViewPrimary, 14.0f);
        }
        // The included layout is bound after its root visibility has been set in this same pass.
        ViewDataBinding.executeBindingsOn(contentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the onClick and teamData ids. Any other id returns false and changes nothing.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.teamData == variableId) {
            setViewModel((TeamDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
