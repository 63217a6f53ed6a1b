package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 is the click listener, 2 is the keyword, 4 is a full refresh. Bits 8 and 16 only
 * record the short or long branch inside executeBindings.
 */
public class ShortTextBindingImpl extends LatestSearchWordHolderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ShortTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShortTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Clears the view-lookup tags. Both clickable views later carry the keyword as their tag.
        this.deleteImage.setTag(null);
        this.itemLayout.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Masks 5 and 6 both include bit 4, so a full refresh reapplies both the listener and
            // the text.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int i;
        long dirtyFlags;
        String keywordPrefix = null;
        String shortenedKeyword = null;
        String displayedKeyword = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;
        String keyword = this.keyword;
        long keywordDirty = 6 & dirtyFlags;
        if (keywordDirty != 0) {
            // The test is strictly more than 20, so a keyword of exactly 20 characters is shown
            // unchanged.
            boolean shortTextKeywordLength20 = (keyword != null ? keyword.length() : 0) > 20;
            if (keywordDirty != 0) {
                if (shortTextKeywordLength20) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (shortTextKeywordLength20) {
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        long listenerDirty = 5 & dirtyFlags;
        long textDirty = 6 & dirtyFlags;
        // Keywords longer than 20 characters are cut to 20 and end with an ellipsis
        if ((dirtyFlags & 16) != 0) {
            if (keyword != null) {
                // A long keyword cannot be null, because null counts as length 0. For example, 25
                // characters become the first 20 plus "...", 23 characters in all.
                keywordPrefix = keyword.substring(0, 20);
            }
            shortenedKeyword = keywordPrefix + "...";
        }
        if (textDirty != 0) {
            if (i != 0) {
                displayedKeyword = shortenedKeyword;
            } else {
                displayedKeyword = keyword;
            }
        }
        if (listenerDirty != 0) {
            // One listener serves both the delete icon and the row.
            this.deleteImage.setOnClickListener(clickListener);
            this.itemLayout.setOnClickListener(clickListener);
        }
        if (textDirty != 0) {
            // The tags hold the full keyword, not the shortened text shown on screen.
            this.deleteImage.setTag(keyword);
            this.itemLayout.setTag(keyword);
            TextViewBindingAdapter.setText(this.wordText, displayedKeyword);
        }
        if ((dirtyFlags & 4) != 0) {
            // The text size is applied only on a full refresh.
            ViewUtils.reSizeTextSize(this.wordText, 12.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.searchword == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
