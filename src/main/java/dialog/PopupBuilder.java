package dialog;

import android.view.View;
import app.ui2.TypedCallback;
import app.ui2.YearMonthCallback;
import java.util.HashMap;
import toast.ToastManager;

/**
 * What a popup shows and reports: texts, button type, the callback its buttons call (0 = yes,
 * 1 = no), extra params and how it may be dismissed. The popup layouts bind title, message,
 * yesText and noText.
 */
public class PopupBuilder {
    private String title = "";
    private String message = "";
    private String yesText = "";
    private String noText = "";
    private ToastManager.ToastType buttonType = ToastManager.ToastType.BUTTON_YES;
    private TypedCallback callback;
    private View.OnClickListener clickListener;
    private HashMap<String, Object> params = new HashMap<>();
    private String tag;
    private boolean cancelable = true;
    private boolean persistent;
    private boolean cancelOnTouchOutside;
    private YearMonthCallback yearMonthCallback;
    private Object calendarHolder;
    private boolean bannerLinked;
    private boolean pauseRequested;
    private boolean activateOnDismiss;
    private app.animation.AnimationType animationType = app.animation.AnimationType.ANIMATION_TYPE_OPEN;

    public String getTitle() { return title; }
    public PopupBuilder setTitle(String title) { this.title = title == null ? "" : title; return this; }

    public String getMessage() { return message; }
    public PopupBuilder setMessage(String message) { this.message = message == null ? "" : message; return this; }

    public String getYesText() { return yesText; }
    public PopupBuilder setYesText(String text) { this.yesText = text == null ? "" : text; return this; }

    public String getNoText() { return noText; }
    public PopupBuilder setNoText(String text) { this.noText = text == null ? "" : text; return this; }

    // Other names the callers give the yes and no button texts.
    public String getPositiveText() { return yesText; }
    public PopupBuilder setPositiveText(String text) { return setYesText(text); }
    public PopupBuilder setPositiveButton(String text) { return setYesText(text); }
    public PopupBuilder setPositiveButtonText(String text) { return setYesText(text); }
    public PopupBuilder setPositiveLabel(String text) { return setYesText(text); }
    public PopupBuilder setConfirmText(String text) { return setYesText(text); }
    public String getButtonText() { return yesText; }
    public PopupBuilder setButtonText(String text) { return setYesText(text); }
    public String getNegativeText() { return noText; }
    public PopupBuilder setNegativeText(String text) { return setNoText(text); }
    public PopupBuilder setNegativeButton(String text) { return setNoText(text); }
    public PopupBuilder setNegativeButtonText(String text) { return setNoText(text); }
    // The info popup's binding reads these three: its button (the clicked view) shows getConfirmText,
    // its title view (hidden when empty) getCancelText and its message view getTitleText.
    public String getTitleText() { return message; }
    public String getConfirmText() { return yesText; }
    public String getCancelText() { return title; }

    public ToastManager.ToastType getButtonType() { return buttonType; }
    public PopupBuilder setButtonType(ToastManager.ToastType type) { this.buttonType = type; return this; }
    public ToastManager.ToastType getType() { return buttonType; }
    public PopupBuilder setType(ToastManager.ToastType type) { return setButtonType(type); }

    public TypedCallback getCallback() { return callback; }
    public PopupBuilder setCallback(TypedCallback callback) { this.callback = callback; return this; }

    public View.OnClickListener getClickListener() { return clickListener; }
    public PopupBuilder setClickListener(View.OnClickListener listener) { this.clickListener = listener; return this; }

    public HashMap<String, Object> getParams() { return params; }
    public PopupBuilder setParams(HashMap<String, Object> params) { this.params = params == null ? new HashMap<>() : params; return this; }

    /** The month picker's answer goes here. */
    public YearMonthCallback getYearMonthCallback() { return yearMonthCallback; }
    public PopupBuilder setYearMonthCallback(YearMonthCallback callback) { this.yearMonthCallback = callback; return this; }
    public PopupBuilder setChangeMonthListener(YearMonthCallback callback) { return setYearMonthCallback(callback); }

    /** The calendar row that opened the picker; it also takes the picker's day and today taps. */
    public Object getCalendarHolder() { return calendarHolder; }
    public PopupBuilder setCalendarHolder(View.OnClickListener holder) { this.calendarHolder = holder; return setClickListener(holder); }

    /** Whether the banner shown in the popup links somewhere (its click is then tracked). */
    public boolean isBannerLinked() { return bannerLinked; }
    public PopupBuilder setBannerLinked(boolean linked) { this.bannerLinked = linked; return this; }

    /** The extra values, the same map as params. */
    public HashMap<String, Object> getExtras() { return params; }

    public app.animation.AnimationType getAnimationType() { return animationType; }
    public PopupBuilder setAnimationType(app.animation.AnimationType type) { this.animationType = type; return this; }

    public String getTag() { return tag; }
    public PopupBuilder setTag(String tag) { this.tag = tag; return this; }

    public boolean isCancelable() { return cancelable && !persistent; }
    public PopupBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    /** A persistent popup is not closed by back or by touching outside it. */
    public boolean isPersistent() { return persistent; }
    public PopupBuilder setPersistent(boolean persistent) { this.persistent = persistent; return this; }

    /** Whether a tap outside the popup's box counts as cancel (1). */
    public boolean isCancelOnTouchOutside() { return cancelOnTouchOutside; }
    public PopupBuilder setCancelOnTouchOutside(boolean value) { this.cancelOnTouchOutside = value; return this; }

    public boolean isDismissAllowed() { return !persistent; }
    public boolean canDismiss() { return !persistent; }

    public boolean isPauseRequested() { return pauseRequested; }
    public void setPauseRequested(boolean pauseRequested) { this.pauseRequested = pauseRequested; }

    public boolean isActivateOnDismiss() { return activateOnDismiss; }
    public PopupBuilder setActivateOnDismiss(boolean value) { this.activateOnDismiss = value; return this; }
}
