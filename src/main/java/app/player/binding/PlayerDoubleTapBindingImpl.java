/*
 * Turns four variables into the double-tap overlay's visibility, position and label text. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits, recomputes only the expressions whose
 * inputs changed, and applies them. The bits are 0x1 for isPort, 0x2 for rewindTime, 0x4 for
 * forwardTime, 0x8 for isRightOrLeft and 0x10 for a full refresh. Every update mask includes 0x10,
 * so invalidateAll redraws everything.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sports.player.DataBindingIds;
import app.view.binding.ViewBindingAdaptersKt;

public class PlayerDoubleTapBindingImpl extends PlayerDoubleTapBinding  {

    /**
     * There are no included layouts and no views looked up by id, so every bound view is found
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlayerDoubleTapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array with one slot per bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerDoubleTapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container. Slots 1 to 4 are the left animation, left label, right
        // animation and right label, matching the casts below.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, which frees each view's tag.
        this.leftAnimation.setTag(null);
        this.rightAnimation.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views reflect the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, because 0x10 alone matches every
                // mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a value by its variable id to the typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id changes nothing and returns false.
        if (DataBindingIds.forwardTime == variableId) {
            setForwardTime((String) variable);
        }
        else if (DataBindingIds.rewindTime == variableId) {
            setRewindTime((String) variable);
        }
        else if (DataBindingIds.isPort == variableId) {
            setIsPort((Boolean) variable);
        }
        else if (DataBindingIds.isRightorLeft == variableId) {
            setIsRightOrLeft((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForwardTime(@Nullable String ForwardTime) {
        this.forwardTime = ForwardTime;
        synchronized(this) {
            // notifyPropertyChanged informs registered observers, and requestRebind schedules
            // executeBindings instead of running it now.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.forwardTime);
        super.requestRebind();
    }
    @Override
    public void setRewindTime(@Nullable String RewindTime) {
        this.rewindTime = RewindTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.rewindTime);
        super.requestRebind();
    }
    @Override
    public void setIsPort(@Nullable Boolean IsPort) {
        this.isPort = IsPort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.isPort);
        super.requestRebind();
    }
    @Override
    public void setIsRightOrLeft(@Nullable Boolean IsRightorLeft) {
        this.isRightOrLeft = IsRightorLeft;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.isRightorLeft);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPort = this.isPort;
        java.lang.String rewindTime = this.rewindTime;
        java.lang.String forwardTime = this.forwardTime;
        java.lang.Boolean isRightOrLeft = this.isRightOrLeft;
        float leftBias = 0.0f;
        float rightBias = 0.0f;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null isPort into false, so an unset orientation gets the landscape
            // biases.
            boolean portrait = ViewDataBinding.safeUnbox(isPort);
            if((dirtyFlags & 0x11L) != 0) {
                if(portrait) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Portrait gives biases of 0.33 and 0.63, and landscape gives 0.28 and 0.72, which
            // moves both animations further apart.
            leftBias = portrait ? 0.33f : 0.28f;
            rightBias = portrait ? 0.63f : 0.72f;
        }
        java.lang.String rewindText = null;
        java.lang.String forwardText = null;

        if ((dirtyFlags & 0x12L) != 0) {
            // e.g. "-10초"
            rewindText = "-" + rewindTime + "초";
        }
        // Java concatenation writes a null forwardTime as the text null between the sign and the
        // suffix.
        if ((dirtyFlags & 0x14L) != 0) {
            forwardText = "+" + forwardTime + "초";
        }
        int rightVisibility = 0;
        int leftVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // A null isRightOrLeft unboxes to false, which shows the right pair.
            boolean rightOrLeft = ViewDataBinding.safeUnbox(isRightOrLeft);
            if((dirtyFlags & 0x18L) != 0) {
                if(rightOrLeft) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one side's animation and label
            // appear: true shows the left pair and false shows the right pair.
            rightVisibility = rightOrLeft ? 8 : 0;
            leftVisibility = rightOrLeft ? 0 : 8;
        }

        // Each group of view updates runs only when its inputs' bits or the full-refresh bit are
        // set.
        if ((dirtyFlags & 0x18L) != 0) {
            this.leftAnimation.setVisibility(leftVisibility);
            this.rightAnimation.setVisibility(rightVisibility);
            this.leftLabel.setVisibility(leftVisibility);
            this.rightLabel.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdaptersKt.setLayoutConstraintHorizontalBias(this.leftAnimation, leftBias);
            ViewBindingAdaptersKt.setLayoutConstraintHorizontalBias(this.rightAnimation, rightBias);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.leftLabel, forwardText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.rightLabel, rewindText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
