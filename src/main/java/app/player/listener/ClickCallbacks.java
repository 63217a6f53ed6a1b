package app.player.listener;

import android.view.View;

/**
 * The click listener the player's bindings set on their views: it hands each click to its
 * binding together with the id of the bound expression it stands for.
 */
public final class ClickCallbacks implements View.OnClickListener {

    /** Implemented by a binding that has click expressions. */
    public interface ClickCallback {
        void onCallbackClick(int sourceId, View view);
    }

    private final ClickCallback listener;
    private final int sourceId;

    public ClickCallbacks(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }
}
