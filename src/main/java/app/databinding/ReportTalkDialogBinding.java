/*
 * Binds a report dialog's views to the selected-option LiveData of an IndexViewModel and to one
 * shared click listener, using the view fields held by PopupDialogReportTalkBinding. The setters
 * and LiveData changes record bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views each bit covers. Bit 1 marks a LiveData change,
 * 2 a new model, 4 a new listener and 8 a full invalidation. The selected index decides which of
 * six radio icons shows the selected drawable. A full pass also sets fixed text sizes and the tags
 * 1 to 6 on the option layouts.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.viewmodel4.IndexViewModel;

public class ReportTalkDialogBinding extends PopupDialogReportTalkBinding{

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots in the bindings array; views not listed here are located by
     * mapBindings from their layout tags.
     */
    private static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        viewIdsToIndex = new SparseIntArray();
        // Slots 23, 24 and 25 are read back in the constructor as contentLayout, the rect View and
        // the ScrollView.
        viewIdsToIndex.put(ViewIds.popupdialog_report_talk_main_layout, 23);
        viewIdsToIndex.put(ViewIds.popupdialog_report_talk_rect, 24);
        viewIdsToIndex.put(ViewIds.popupdialog_report_talk_scroll, 25);
    }

    /**
     * The root frame and six text views are held only by this class; the remaining views are
     * fields of the parent binding.
     */
    private final FrameLayout rootFrame;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
    private final TextView fourthText;
    private final TextView fifthText;
    private final TextView sixthText;
    /**
     * Pending-change bit set guarded by synchronized(this), since setters and LiveData callbacks
     * may run on threads other than the one running executeBindings.
     */
    private long dirtyFlags;

    public ReportTalkDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a 26-slot array, one slot per bound view, which the private
        // constructor then casts to each field's type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26,
                includedLayouts, viewIdsToIndex));
    }

    private ReportTalkDialogBinding(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        // The argument 1 reserves one observable field slot, which is the LiveData registered
        // under local id 0 in executeBindings.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[21], (TextView) bindings[22], (ConstraintLayout) bindings[9],
                (ImageView) bindings[10], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[12], (ImageView) bindings[13],
                (ConstraintLayout) bindings[15], (ImageView) bindings[16], (View) bindings[24],
                (ConstraintLayout) bindings[1], (ScrollView) bindings[25],
                (ConstraintLayout) bindings[6], (ImageView) bindings[7],
                (TextView) bindings[2], (ConstraintLayout) bindings[18],
                (ImageView) bindings[19]);
        // Overwritten at once by invalidateAll below, which sets the full-invalidation bit 8.
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag mapBindings used to locate this view, so later tags such as the
        // option numbers set in executeBindings start from an empty tag.
        this.rootFrame.setTag(null);
        this.firstText = (TextView) bindings[11];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[14];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[17];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[20];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[5];
        this.fifthText.setTag(null);
        this.sixthText = (TextView) bindings[8];
        this.sixthText.setTag(null);
        this.headerLayout.setTag(null);
        this.closeImage.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.submitLayout.setTag(null);
        this.submitIcon.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.firstOptionIcon.setTag(null);
        this.thirdOptionLayout.setTag(null);
        this.thirdOptionIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.footerIcon.setTag(null);
        this.footerText.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomIcon.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view.
        setRootTag(root);
        // Forces the first executeBindings to run the bit-8 block, which applies text sizes, tags,
        // listeners and icons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even one from a setter whose value did not change, counts as a pending
        // binding.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 is inside both masks 0xB and 0xC, so every update
            // block runs on the next pass.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; any other id is not
        // observed here and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData(final MutableLiveData<Integer> liveData, final int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        // The field is written before the lock is taken; the flag bit 4 then makes the next pass
        // reattach the listener to all nine clickable views.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Lets observers of this binding know the listener variable changed before the rebind is
        // requested.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setPopupModel(final IndexViewModel popupModel) {
        // A new model sets bit 2, which falls inside mask 0xB, so the next pass re-registers the
        // LiveData and redraws every icon.
        this.popupModel = popupModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        Drawable drawable2;
        Drawable drawable3;
        Drawable drawable4;
        Drawable drawable5;
        Drawable drawable6;
        boolean descriptionEnabled;
        synchronized (this) {
            // Snapshot and clear under the lock; changes that arrive during this pass set fresh
            // bits and trigger another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IndexViewModel popupModel = this.popupModel;
        final View.OnClickListener clickListener = this.clickListener;
        // 0xB combines bit 1 (LiveData value), bit 2 (model) and bit 8 (full pass); a
        // listener-only change (bit 4) skips this whole block.
        final long modelFlags = 0xB & (long) dirtyFlags;
        if (modelFlags != 0L) {
            LiveData liveData = null;
            if (popupModel != null) {
                liveData = popupModel.getIndex();
            }
            // Registering under local id 0 makes later value changes reach onFieldChange case 0;
            // passing null when there is no model drops the earlier observation.
            updateLiveDataRegistration(0, liveData);
            // The selected option index decides which radio icon is shown as selected.
            final int index = ViewDataBinding.safeUnbox(((liveData != null) ? (Integer) liveData.getValue() : null));
            // safeUnbox turns a missing model or a null value into 0, which matches none of the
            // cases 1 to 6, so every icon shows the normal drawable.
            final boolean One = index == 1;
            final boolean Five = index == 5;
            final boolean Three = index == 3;
            final boolean Two = index == 2;
            // Only -1 sets this flag, and that value alone disables the description text; 0 keeps
            // it enabled.
            final boolean isNull = index == -1;
            final boolean Six = index == 6;
            final boolean Four = index == 4;
            if (modelFlags != 0L) {
                if (One) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (Five) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (Three) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (Two) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (isNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (Six) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (Four) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Index 1 selects closeImage, 2 footerIcon, 3 submitIcon, 4 firstOptionIcon, 5
            // thirdOptionIcon and 6 bottomIcon. For example, index 3 gives submitIcon the selected
            // drawable and the other five the normal one.
            final Context context = this.closeImage.getContext();
            int closeImageRes;
            if (One) {
                closeImageRes = DrawableRes.radio_24_selected;
            } else {
                closeImageRes = DrawableRes.radio_24_normal;
            }
            drawable = AppCompatResources.getDrawable(context, closeImageRes);
            final Context context2 = this.thirdOptionIcon.getContext();
            int thirdOptionRes;
            if (Five) {
                thirdOptionRes = DrawableRes.radio_24_selected;
            } else {
                thirdOptionRes = DrawableRes.radio_24_normal;
            }
            drawable2 = AppCompatResources.getDrawable(context2, thirdOptionRes);
            if (Three) {
                drawable3 = AppCompatResources.getDrawable(this.submitIcon.getContext(), DrawableRes.radio_24_selected);
            } else {
                drawable3 = AppCompatResources.getDrawable(this.submitIcon.getContext(), DrawableRes.radio_24_normal);
            }
            final Context context3 = this.footerIcon.getContext();
            int footerRes;
            if (Two) {
                footerRes = DrawableRes.radio_24_selected;
            } else {
                footerRes = DrawableRes.radio_24_normal;
            }
            drawable4 = AppCompatResources.getDrawable(context3, footerRes);
            final Context context4 = this.bottomIcon.getContext();
            int bottomRes;
            if (Six) {
                bottomRes = DrawableRes.radio_24_selected;
            } else {
                bottomRes = DrawableRes.radio_24_normal;
            }
            drawable5 = AppCompatResources.getDrawable(context4, bottomRes);
            final Context context5 = this.firstOptionIcon.getContext();
            final int normalRes = DrawableRes.radio_24_normal;
            int indexNullable;
            if (Four) {
                indexNullable = DrawableRes.radio_24_selected;
            } else {
                indexNullable = normalRes;
            }
            drawable6 = AppCompatResources.getDrawable(context5, indexNullable);
            // For example, index 4 gives true and index -1 gives false.
            descriptionEnabled = (isNull ^ true);
        } else {
            // These nulls are never applied, because the icon block at the end needs a 0xB bit,
            // and that bit would have brought control into the branch above.
            drawable = null;
            drawable2 = null;
            drawable3 = null;
            drawable4 = null;
            drawable5 = null;
            drawable6 = null;
            descriptionEnabled = false;
        }
        // Nonzero when the listener changed (bit 4) or on a full pass (bit 8).
        final long listenerFlags = 0xC & dirtyFlags;
        // Runs only on a full invalidation. The footer text gets 18 and the rest 14. The option
        // layouts are tagged 1 to 6, matching the index that selects each one's icon, so a click
        // handler can read the option number from the tag.
        if ((0x8L & dirtyFlags) != 0x0L) {
            ViewUtils.reSizeTextSize(this.firstText, 14.0f);
            ViewUtils.reSizeTextSize(this.secondText, 14.0f);
            ViewUtils.reSizeTextSize(this.thirdText, 14.0f);
            ViewUtils.reSizeTextSize(this.fourthText, 14.0f);
            ViewUtils.reSizeTextSize(this.fifthText, 14.0f);
            ViewUtils.reSizeTextSize(this.sixthText, 14.0f);
            this.headerLayout.setTag(1);
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.descriptionText, 14.0f);
            this.submitLayout.setTag(3);
            this.secondOptionLayout.setTag(4);
            this.thirdOptionLayout.setTag(5);
            this.footerLayout.setTag(2);
            ViewUtils.reSizeTextSize(this.footerText, 18.0f);
            this.bottomLayout.setTag(6);
        }
        // The same listener is attached to every clickable view; a null listener is applied as
        // well and clears the earlier one.
        if (listenerFlags != 0L) {
            this.headerLayout.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.descriptionText.setOnClickListener(clickListener);
            this.submitLayout.setOnClickListener(clickListener);
            this.secondOptionLayout.setOnClickListener(clickListener);
            this.thirdOptionLayout.setOnClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
        }
        // The drawables and the enabled state computed above are applied together, so the icons
        // and the description always reflect the same index snapshot.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.closeImage, drawable);
            this.descriptionText.setEnabled(descriptionEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.submitIcon, drawable3);
            ImageViewBindingAdapter.setImageDrawable(this.firstOptionIcon, drawable6);
            ImageViewBindingAdapter.setImageDrawable(this.thirdOptionIcon, drawable2);
            ImageViewBindingAdapter.setImageDrawable(this.footerIcon, drawable4);
            ImageViewBindingAdapter.setImageDrawable(this.bottomIcon, drawable5);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for an unknown variable id, so the caller can tell that this layout does
        // not declare that variable.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.popupReportTalkViewModel == variableId) {
            setPopupModel((IndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
