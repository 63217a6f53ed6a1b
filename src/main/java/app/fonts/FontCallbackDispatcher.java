/*
 * Delivers the outcome of a font request to a FontRequestCallback by posting it to a Handler. The
 * Handler is either supplied by the caller or made by HandlerFactory.create(). Each callback call
 * runs later, on that Handler's thread, and never inside dispatchResult itself. This holds even
 * when the result is already known, such as on a cache hit.
 */
package app.fonts;

import android.graphics.Typeface;
import android.os.Handler;

class FontCallbackDispatcher {
    private final FontContract.FontRequestCallback callback;
    private final Handler handler;

    FontCallbackDispatcher(FontContract.FontRequestCallback callback) {
        this.callback = callback;
        this.handler = HandlerFactory.create();
    }

    FontCallbackDispatcher(FontContract.FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    private void dispatchError(final int reason) {
        final FontContract.FontRequestCallback localCallback = this.callback;
        this.handler.post(new Runnable() {
            public void run() {
                localCallback.onTypefaceRequestFailed(reason);
            }
        });
    }

    private void dispatchTypeface(final Typeface typeface) {
        final FontContract.FontRequestCallback localCallback = this.callback;
        this.handler.post(new Runnable() {
            public void run() {
                localCallback.onTypefaceRetrieved(typeface);
            }
        });
    }

    /**
     * A statusCode of 0 goes to onTypefaceRetrieved. Any other code, such as -3, is passed
     * unchanged to onTypefaceRequestFailed.
     */
    void dispatchResult(FontLoader.FontResult fontResult) {
        if (fontResult.isSuccess()) {
            dispatchTypeface(fontResult.typeface);
        } else {
            dispatchError(fontResult.statusCode);
        }
    }
}
