package layer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import androidx.fragment.app.DialogFragment;
import dialog.PopupBuilder;

/**
 * Base of the popups a layer shows with showDialogPopup: the PopupBuilder that configures it, its
 * tag, and bindLayer, which the layer calls when the popup is closed by back.
 */
public abstract class BaseLayerDialogFragment extends DialogFragment {
    private PopupBuilder layerConfig;
    private String layerTag;

    public PopupBuilder getLayerConfig() {
        return layerConfig;
    }

    public void setLayerConfig(PopupBuilder layerConfig) {
        this.layerConfig = layerConfig;
        setCancelable(layerConfig == null || layerConfig.isCancelable());
    }

    public String getLayerTag() {
        return layerTag;
    }

    public void setLayerTag(String layerTag) {
        this.layerTag = layerTag;
    }

    /** Called by the layer when back closes this popup. */
    public void bindLayer(BaseLayerFragment2 layerFragment) {
    }

    /** Called when the display settings were applied again. */
    public void onLayerReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
