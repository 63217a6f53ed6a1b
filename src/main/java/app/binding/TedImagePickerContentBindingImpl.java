/*
 * Concrete binding for the picker content layout. It ties the selection type to whether the
 * selected-media list is visible and feeds the items list into that list. The included
 * partial-access binding is registered as a contained child and observed as local field 0.
 * Invalidation, pending-work checks and binding passes are all forwarded to it, so the two
 * bindings stay in step. Setters follow the usual sequence: store, set a bit, notify, request a
 * rebind.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DataBindingIds;
import app.resources2.IdRes;
import app.resources2.LayoutRes;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.base.FastScroller;
import gun0912.tedimagepicker.builder.type.SelectType;

import java.util.List;

public class TedImagePickerContentBindingImpl extends TedImagePickerContentBinding {
            /**
             * Six binding slots in total; the include entry describes which slot receives the
             * nested binding.
             */
            private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
            private static final SparseIntArray sViewsWithIds;

            static {
                // Under the root (slot 0), the included layout is placed into slot 2, and this
                // call gives the name and resource id used to bind it.
                sIncludes.setIncludes(0, new String[]{"layout_ted_image_picker_partial_access_manage"}, new int[]{2},
                        new int[]{LayoutRes.layout_ted_image_picker_partial_access_manage});
                sViewsWithIds = new SparseIntArray();
                // Slots 3 to 5 are the selected-media frame, the media list and the fast scroller;
                // slot 1, the selected-media list, is filled by mapBindings without an id entry.
                sViewsWithIds.put(IdRes.view_selected_media, 3);
                sViewsWithIds.put(IdRes.rv_media, 4);
                sViewsWithIds.put(IdRes.fast_scroller, 5);
            }

            private final LinearLayout root;
            private long mDirtyFlags = -1L;
            public TedImagePickerContentBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
            }
            private TedImagePickerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // Parameter order differs from slot order: scroller 5, include 2, media list 4,
                // selected list 1, frame 3.
                super(bindingComponent, root, 1, (FastScroller) bindings[5], (PartialAccessManageBinding) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[1], (FrameLayout) bindings[3]);
                // Registers this binding as the container of the included one, so rebind requests
                // raised there are routed up through this binding.
                this.setContainedBinding(partialAccessManage);
                this.root = (LinearLayout) bindings[0];
                this.root.setTag(null);
                this.selectedMediaList.setTag(null);
                setRootTag(root);
                invalidateAll();
            }

            @Override
            public boolean hasPendingBindings() {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                // Counts as pending while the included binding is dirty, even if this binding's
                // own flags are clear.
                if (partialAccessManage.hasPendingBindings()) {
                    return true;
                }
                return false;
            }

            @Override
            public void invalidateAll() {
                synchronized (this) {
                    mDirtyFlags = 0x8L;
                }
                // The nested binding is invalidated in the same call so a full refresh covers the
                // included text views as well.
                partialAccessManage.invalidateAll();
                requestRebind();
            }

            @Override
            protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
                // Local field 0 is the included binding; any other id reports no change.
                switch (localFieldId) {
                    case 0:
                        return onChangePartialAccessManage2((PartialAccessManageBinding) variable, variableId);
                }
                return false;
            }
            private boolean onChangePartialAccessManage2(PartialAccessManageBinding PartialAccessManage, int androidDatabindingAllId) {
                // Only the catch-all id marks bit 0x1; returning true makes the library schedule a
                // rebind.
                if (androidDatabindingAllId == DataBindingIds._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }

        @Override
        public void setSelectType(SelectType SelectType) {
            this.selectType = SelectType;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(DataBindingIds.selectType);
            super.requestRebind();
        }
        @Override
        public void setItems(List<Uri> Items) {
            this.items = Items;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(DataBindingIds.items);
            super.requestRebind();
        }

            @Override
            protected void executeBindings() {
                long dirtyFlags = 0;
                synchronized (this) {
                    // Flags: 0x1 include changed, 0x2 select type, 0x4 items, 0x8 full
                    // invalidation; they are copied and cleared together under the lock.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                gun0912.tedimagepicker.builder.type.SelectType selectType = this.selectType;
                java.util.List<android.net.Uri> items = this.items;


                boolean selectType1 = false;
                boolean selectTypeMultiMultiBoolean = false;

                if ((dirtyFlags & 0xaL) != 0) {
                            // For example setSelectType(SelectType.MULTI) leaves flags at 0x2:
                            // this comparison yields true, and since 0x2 & 0xc is 0 the items are
                            // not replaced. A null type compares false.
                            selectTypeMultiMultiBoolean = (selectType) == (SelectType.MULTI);
                        if ((dirtyFlags & 0xaL) != 0) {
                                    selectType1 = selectTypeMultiMultiBoolean;
                        }
                }
                        if ((dirtyFlags & 0xaL) != 0) {
                            this.selectedMediaList.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selectType1));
                        }
                        if ((dirtyFlags & 0xcL) != 0) {
                            // Runs when items or full invalidation is flagged; a pass caused only
                            // by a type change leaves the list contents alone.
                            DataBindingAdapter.replaceAll(this.selectedMediaList, items, true);
                        }
                // Runs on every pass, whatever flags this binding had, so included-layout changes
                // are applied within the parent's pass.
                ViewDataBinding.executeBindingsOn(this.partialAccessManage);
            }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.selectType == variableId) {
            setSelectType((SelectType) variable);
        }
        else if (app.resources2.DataBindingIds.items == variableId) {
            // The raw List cast keeps any element type; elements are only checked when used.
            setItems((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
