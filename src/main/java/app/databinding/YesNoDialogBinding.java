/*
 * Binds a yes/no popup to a PopupBuilder and one click listener. When the model changes,
 * executeBindings reads four strings from the builder and fills four text views with them. When
 * the listener changes, it gives the same listener to titleText, messageText and secondPanel.
 * Dirty bits are 0x1 for the listener, 0x2 for the model and 0x4 for a full refresh; they are set
 * under a lock and taken and cleared at the start of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dialog.PopupBuilder;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

/**
 * Binds the yes/no popup from a PopupBuilder. contentTitle goes to titleText, message to
 * messageText, title to positiveText and content to negativeText. positiveText is hidden when the
 * title is empty. They are PopupBuilder's title, message, yes and no texts: positiveText is the
 * title, negativeText the message, and the clicked titleText and messageText the two buttons.
 */
public class YesNoDialogBinding extends PopupDialogYesNoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is found by this id; slots 0 to 5 by their binding tags.
        sViewsWithIds.put(ViewIds.popupdialog_yes_no_main_layout, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public YesNoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root frame at 0, then the panels and text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private YesNoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the builder's values are plain strings, not LiveData, so a change inside
        // the builder shows only after setModel or invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.secondPanel.setTag(null);
        this.positiveText.setTag(null);
        this.negativeText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x5 and 0x6 masks, so a refresh rewrites the sizes, the
            // listeners and all texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable PopupBuilder Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        int positiveTextVisibility = 0;
        int modelTitleLength = 0;
        java.lang.String modelContent = null;
        java.lang.String modelTitle = null;
        java.lang.String modelMessage = null;
        java.lang.String modelContentTitle = null;
        PopupBuilder model = this.model;
        boolean modelTitleLengthIsZero = false;

        if ((dirtyFlags & 0x6L) != 0) {


                // With a null builder all four strings stay null, so every text view is cleared
                // and the title length counts as 0.
                if (model != null) {
                    // read model.getContent()
                    modelContent = model.getMessage();
                    // read model.getContentTitle()
                    modelContentTitle = model.getYesText();
                    // read model.getMessage()
                    modelMessage = model.getNoText();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
                // A null title keeps the length at 0, so it is treated the same as an empty title.
                if (modelTitle != null) {
                    // read model.getTitle().length()
                    modelTitleLength = modelTitle.length();
                }

                    // read model.getTitle().length() == 0
                    modelTitleLengthIsZero = (modelTitleLength) == (0);
        if((dirtyFlags & 0x6L) != 0) {
            if(modelTitleLengthIsZero) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
                // positiveTextVisibility otherwise keeps its default 0, which is View.VISIBLE, for
                // any title of length 1 or more; a null or empty title gives GONE.
                if(modelTitleLengthIsZero) {
                        positiveTextVisibility = View.GONE;
                }
        }
        // Sizes are set only on a refresh: positiveText at 18, the other three at 14.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.messageText, 14.0f);
            ViewUtils.reSizeTextSize(this.positiveText, 18.0f);
            ViewUtils.reSizeTextSize(this.negativeText, 14.0f);
        }
        // 0x5 means listener or refresh; positiveText and negativeText get no listener here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.messageText.setOnClickListener(clickListener);
            this.secondPanel.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelContentTitle);
            TextViewBindingAdapter.setText(this.messageText, modelMessage);
            TextViewBindingAdapter.setText(this.positiveText, modelTitle);
            // Visibility is set in the same pass as the text, so a builder with a title shows
            // positiveText again after an empty title hid it.
            this.positiveText.setVisibility(positiveTextVisibility);
            TextViewBindingAdapter.setText(this.negativeText, modelContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.getTitle().length() == 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.getTitle().length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.popupData == variableId) {
            // The builder is registered under the popupData id.
            setModel((PopupBuilder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
