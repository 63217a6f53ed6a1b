package layer;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.ActivityStack;
import app.base.BaseActivity;
import java.util.HashMap;

/**
 * Base of every layer and layout fragment: its name (the back-stack tag), the data handed to it
 * when it was opened, and the hooks BaseActivity and BaseLayerFragment2 call as it is paused,
 * resumed, entered and released.
 */
public abstract class BaseLayerFragment extends Fragment {
    private String name = "";
    private final HashMap<String, Object> params = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The data this layer was opened with; also read as params and dataMap. */
    public HashMap<String, Object> getRecyclerStates() {
        return params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Object> getDataMap() {
        return params;
    }

    /** Whether back may close this layer or its popups. */
    public boolean canCancel() {
        return true;
    }

    /** Releases what the view holds; runs when the view is destroyed. */
    public void onRelease() {
    }

    /** Called when the layer goes behind (activity paused or a popup opened over it). */
    public void deactivate() {
    }

    /** Called when the layer comes back to the front. */
    public void activate() {
    }

    /** Called when a popup over this layer was closed. */
    public void onEnter() {
    }

    /** Closes this layer as the back key would. */
    public void close() {
        BaseActivity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) activity.handleBackNavigation();
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layers are stacked in one container: a layer's view takes the touches over the ones below.
        view.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        onRelease();
        super.onDestroyView();
    }
}
