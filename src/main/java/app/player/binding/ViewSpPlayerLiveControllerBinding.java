/*
 * Connects the player controller layout to a LiveState. The constructor pulls 26 views out of the
 * inflated tree, and setViewModel or setVariable stores the state and asks for a rebind.
 * executeBindings then re-registers the state's LiveData and copies their current values into
 * visibility, selection and text. A single dirty flag stands for every binding, so any observed
 * change, new state or invalidateAll sets every view again. The flag is read and written under the
 * binding's monitor.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.player.live.LiveState;
import app.sports.player.DataBindingIds;
import app.sports.player.ViewIdRes;
import kr.co.solrolio.spplayer.view.widget.LevelProgressView;
import kr.co.solrolio.spplayer.view.widget.RunningSeekBar;

/**
 * Binding of view_sp_player_live_controller, the live/VOD player's controller (SpControllerView).
 * Its one variable is the controller state (viewModel); each LiveData of it that the layout shows
 * is observed, and a change rebinds the views.
 */
public class ViewSpPlayerLiveControllerBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, which is why 26 slots are asked for with 25 ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdRes.view_controller_rect, 1);
        sViewsWithIds.put(ViewIdRes.controller_menu_btn_layout, 2);
        sViewsWithIds.put(ViewIdRes.iv_back_btn, 3);
        sViewsWithIds.put(ViewIdRes.tv_title, 4);
        sViewsWithIds.put(ViewIdRes.iv_tag_live, 5);
        sViewsWithIds.put(ViewIdRes.iv_audio_mode_btn, 6);
        sViewsWithIds.put(ViewIdRes.iv_lock_btn, 7);
        sViewsWithIds.put(ViewIdRes.iv_more_btn, 8);
        sViewsWithIds.put(ViewIdRes.iv_prev_10_seek, 9);
        sViewsWithIds.put(ViewIdRes.iv_play_pause_btn, 10);
        sViewsWithIds.put(ViewIdRes.iv_next_10_seek, 11);
        sViewsWithIds.put(ViewIdRes.seekBar, 12);
        sViewsWithIds.put(ViewIdRes.tv_total_time, 13);
        sViewsWithIds.put(ViewIdRes.iv_rotate_btn, 14);
        sViewsWithIds.put(ViewIdRes.tv_other_game, 15);
        sViewsWithIds.put(ViewIdRes.tv_multi_view, 16);
        sViewsWithIds.put(ViewIdRes.tv_cheering_talk, 17);
        sViewsWithIds.put(ViewIdRes.tv_unlock_btn, 18);
        sViewsWithIds.put(ViewIdRes.time_seeking_time, 19);
        sViewsWithIds.put(ViewIdRes.tv_message, 20);
        sViewsWithIds.put(ViewIdRes.lp_volume, 21);
        sViewsWithIds.put(ViewIdRes.lp_brightness, 22);
        sViewsWithIds.put(ViewIdRes.tv_audio_mode_on, 23);
        sViewsWithIds.put(ViewIdRes.audiomode_tooltip_layout, 24);
        sViewsWithIds.put(ViewIdRes.audioomode_tooltip_closeBtn, 25);
    }

    /**
     * Each field is the bindings slot given to its id above, cast to its type; for example, slot
     * 12 is seekBar. A layout view of another type fails with ClassCastException in the
     * constructor.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final View controllerRect;
    @NonNull public final View controllerMenu;
    @NonNull public final ImageView btnPrevious;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView btnLiveTag;
    @NonNull public final ImageView btnAudiomode;
    @NonNull public final ImageView btnLock;
    @NonNull public final ImageView btnSetting;
    @NonNull public final ImageView btnRew;
    @NonNull public final ImageView btnPlayPause;
    @NonNull public final ImageView btnFf;
    @NonNull public final RunningSeekBar playerSeekBar;
    @NonNull public final TextView totalTimeText;
    @NonNull public final ImageView btnRotation;
    @NonNull public final TextView btnOtherGame;
    @NonNull public final TextView btnSimultaneousView;
    @NonNull public final TextView btnVelviTro;
    @NonNull public final TextView btnUnlock;
    @NonNull public final TextView seekTimeText;
    @NonNull public final TextView messageText;
    @NonNull public final LevelProgressView playerGestureVolumeIndicator;
    @NonNull public final LevelProgressView playerGestureBrightnessIndicator;
    @NonNull public final TextView audioModeText;
    @NonNull public final View audioModeTooltip;
    @NonNull public final View btnTooltipClose;

    /**
     * The state being shown. It is null until set.
     */
    @Nullable
    private LiveState viewModel;
    /**
     * One bit stands for all bindings: 1 means a full rebind is due and 0 means none. It starts at
     * 1 so the first executeBindings fills every view.
     */
    private long dirtyFlags = 1L;

    public ViewSpPlayerLiveControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ViewSpPlayerLiveControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sixteen LiveData of the state are observed, one local field each (see liveData()).
        super(bindingComponent, root, 16);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.controllerRect = (View) bindings[1];
        this.controllerMenu = (View) bindings[2];
        this.btnPrevious = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.btnLiveTag = (ImageView) bindings[5];
        this.btnAudiomode = (ImageView) bindings[6];
        this.btnLock = (ImageView) bindings[7];
        this.btnSetting = (ImageView) bindings[8];
        this.btnRew = (ImageView) bindings[9];
        this.btnPlayPause = (ImageView) bindings[10];
        this.btnFf = (ImageView) bindings[11];
        this.playerSeekBar = (RunningSeekBar) bindings[12];
        this.totalTimeText = (TextView) bindings[13];
        this.btnRotation = (ImageView) bindings[14];
        this.btnOtherGame = (TextView) bindings[15];
        this.btnSimultaneousView = (TextView) bindings[16];
        this.btnVelviTro = (TextView) bindings[17];
        this.btnUnlock = (TextView) bindings[18];
        this.seekTimeText = (TextView) bindings[19];
        this.messageText = (TextView) bindings[20];
        this.playerGestureVolumeIndicator = (LevelProgressView) bindings[21];
        this.playerGestureBrightnessIndicator = (LevelProgressView) bindings[22];
        this.audioModeText = (TextView) bindings[23];
        this.audioModeTooltip = (View) bindings[24];
        this.btnTooltipClose = (View) bindings[25];
        // After the views are mapped, setRootTag links the root view to this binding so the
        // binding can be found from the view. invalidateAll then schedules the first full bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public LiveState getViewModel() {
        return viewModel;
    }

    /**
     * The state is stored before the flag is raised, so the rebind that requestRebind schedules
     * reads the new state.
     */
    public void setViewModel(@Nullable LiveState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = 1L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, which tells the caller that this layout has no
        // such variable.
        if (DataBindingIds.viewModel == variableId) {
            setViewModel((LiveState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returning true makes ViewDataBinding schedule a rebind. The flag has no per-field bits, so
     * localFieldId and fieldId go unused.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData changing rebinds every view; the views read plain values.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        return true;
    }

    /** The observed LiveData, by local field id; an empty array without a state. */
    private LiveData<?>[] liveData(@Nullable LiveState s) {
        // The empty array makes executeBindings unregister all 16 slots.
        if (s == null) {
            return new LiveData<?>[0];
        }
        // Entry i is observed as local field i. The count must stay in step with the 16 given to
        // the constructor and the loop in executeBindings, or entries past index 15 go unobserved.
        return new LiveData<?>[] {
                s.controllerShown(), s.locked(), s.paused(), s.liveType(), s.contentsTitle(),
                s.remainingTimeText(), s.seekTimeVisible(), s.seekTimeText(), s.seekDeltaText(),
                s.volumeIndicatorVisible(), s.brightnessIndicatorVisible(), s.audioMode(),
                s.audioModeToolTipShown(), s.otherGameButtonVisible(), s.multiViewButtonVisible(),
                s.velviTroButtonVisible()
        };
    }

    /**
     * A null LiveData or a null value counts as false, so an unset flag hides its view.
     */
    private static boolean on(@Nullable LiveData<Boolean> data) {
        return data != null && Boolean.TRUE.equals(data.getValue());
    }

    /**
     * A missing LiveData or a null value shows as an empty string.
     */
    private static String text(@Nullable LiveData<String> data) {
        return data == null || data.getValue() == null ? "" : data.getValue();
    }

    /**
     * A view set to GONE rather than INVISIBLE takes no space in the layout.
     */
    private static int shown(boolean show) {
        return show ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before anything is read, so a change that arrives during this
            // bind raises it again and gets its own rebind.
            dirtyFlags = 0;
        }
        LiveState s = viewModel;
        LiveData<?>[] observed = liveData(s);
        // Every slot is re-registered on each bind, so swapping states moves the observers to the
        // new LiveData, and a null entry drops the old one. Data binding observes LiveData only
        // while the binding has a lifecycle owner.
        for (int i = 0; i < 16; i++) {
            updateLiveDataRegistration(i, i < observed.length ? observed[i] : null);
        }
        // A null state returns after unregistering, so every view keeps its last bound value.
        if (s == null) {
            return;
        }
        // Worked case: shown and locked makes the rect and menu GONE and the unlock button
        // VISIBLE, while not shown hides all three whatever the lock.
        boolean shownNow = on(s.controllerShown());
        boolean locked = on(s.locked());
        // A locked controller shows only the unlock button.
        controllerRect.setVisibility(shown(shownNow && !locked));
        controllerMenu.setVisibility(shown(shownNow && !locked));
        btnUnlock.setVisibility(shown(shownNow && locked));
        // Paused is shown through the button's selected state, not by setting its image here.
        btnPlayPause.setSelected(on(s.paused()));
        btnLiveTag.setVisibility(shown(on(s.liveType())));
        titleText.setText(text(s.contentsTitle()));
        totalTimeText.setText(text(s.remainingTimeText()));
        seekTimeText.setVisibility(shown(on(s.seekTimeVisible())));
        seekTimeText.setText(text(s.seekTimeText()));
        messageText.setText(text(s.seekDeltaText()));
        playerGestureVolumeIndicator.setVisibility(shown(on(s.volumeIndicatorVisible())));
        playerGestureBrightnessIndicator.setVisibility(shown(on(s.brightnessIndicatorVisible())));
        // audioMode drives two views: it selects the audio mode button and shows the audio mode
        // label.
        btnAudiomode.setSelected(on(s.audioMode()));
        audioModeText.setVisibility(shown(on(s.audioMode())));
        audioModeTooltip.setVisibility(shown(on(s.audioModeToolTipShown())));
        btnOtherGame.setVisibility(shown(on(s.otherGameButtonVisible())));
        btnSimultaneousView.setVisibility(shown(on(s.multiViewButtonVisible())));
        btnVelviTro.setVisibility(shown(on(s.velviTroButtonVisible())));
    }
}
