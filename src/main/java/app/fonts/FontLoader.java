/*
 * Loads typefaces from a font provider and reports each result through a FontCallbackDispatcher.
 * Loaded typefaces are cached by request id and style. getFontAsync merges concurrent requests for
 * the same key in pendingRequests, so only the first one starts a load on an executor. Every
 * waiting consumer is then notified when that load finishes. getFontSync loads on the calling
 * thread or waits on the default executor. All paths go through loadFont, which checks the cache,
 * queries FontProvider, turns the reply into a status code and caches only successes.
 */
package app.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.core.util.Consumer;

class FontLoader {
    /**
     * Holds at most 16 typefaces and evicts the least recently used one. It is shared by every
     * request in the process.
     */
    static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    /**
     * Used by getFontAsync when no executor is given, and always by the timed path of getFontSync.
     */
    private static final ExecutorService defaultExecutor = RequestExecutor.createDefaultExecutor("fonts-androidx", 10, 10000);

    /**
     * statusCode 0 means success. The int constructor leaves typeface null, so a failed result
     * never carries a typeface.
     */
    final static class FontResult {
        final Typeface typeface;

        final int statusCode;
        FontResult(int i) {
            this.typeface = null;
            this.statusCode = i;
        }

        FontResult(Typeface typeface2) {
            this.statusCode = 0;
            this.typeface = typeface2;
        }

        @SuppressLint("WrongConstant")
        boolean isSuccess() {
            return this.statusCode == 0;
        }
    }

    /**
     * Builds the key from the request id and the style. For example, id "abc" with style 1 gives
     * "abc-1", so each style of a request is cached on its own.
     */
    private static String createKey(FontRequest request, int style) {
        StringBuilder builder = new StringBuilder(request.getId());

        builder.append("-");
        builder.append(style);

        return builder.toString();
    }

    @SuppressLint("WrongConstant")
    private static int toStatusCode(FontContract.FontFamilyResult providerInfo) {
        // A provider status of 1 maps to -2, and any other nonzero status maps to -3.
        if (providerInfo.getStatusCode() != 0) {
            return providerInfo.getStatusCode() != 1 ? -3 : -2;
        }

        FontContract.FontInfo[] all = providerInfo.getFonts();

        if ((all == null) || (all.length == 0)) {
            // A reply with a null or empty font list yields 1, which counts as failure.
            return 1;
        }

        // The first font with a nonzero code decides the result: negative codes become -3 and
        // positive ones pass through. For example, codes {0, 2} give 2.
        for (FontContract.FontInfo fontInfo : all) {
            int resultCode = fontInfo.getResultCode();
            if (resultCode != 0) {
                return resultCode < 0 ? -3 : resultCode;
            }
        }

        return 0;
    }

    /**
     * Only NameNotFoundException is caught here, and it becomes -1. Any other exception reaches
     * the caller.
     */
    static FontResult loadFont(String key, Context context, FontRequest request, int style) {
        LruCache<String, Typeface> cache = typefaceCache;
        Typeface typeface = cache.get(key);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        FontContract.FontFamilyResult info;
        try {
            info = FontProvider.getFontFamilyResult(context, request, null);
            int result = toStatusCode(info);
            if (result != 0) return new FontResult(result);

            Typeface typeface2 = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, info.getFonts(), style);

            // A null typeface gives -3 and is not cached, so the next request tries again.
            if (typeface2 != null) {
                cache.put(key, typeface2);
                return new FontResult(typeface2);
            } else return new FontResult(-3);

        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
    }

    final static Object pendingLock = new Object();

    /**
     * Maps a key to the consumers waiting on its single in-flight load. It may be read or changed
     * only while holding pendingLock.
     */
    final static SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new SimpleArrayMap<>();

    static Typeface getFontAsync(Context context, FontRequest request, int style, Executor executor, FontCallbackDispatcher dispatcher) {
        String key = createKey(request, style);
        Typeface typeface = typefaceCache.get(key);

        if (typeface != null) {
            dispatcher.dispatchResult(new FontResult(typeface));
            return typeface;
        }

        Consumer<FontResult> consumer = new Consumer<FontResult>() {

            public void accept(FontResult fontResult) {
                // A null result is treated as failure -3, so the dispatcher is never handed null.
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }

                dispatcher.dispatchResult(fontResult);
            }
        };

        // PendingReply( 답장 대기 )

        synchronized (pendingLock) {
            // 즉, 여러 스레드에서 pendingRequests 에 동시에 접근할 수 있으므로, synchronized 블록을 사용하여 동기화를 보장해주는 것입니다.
            SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingReply = pendingRequests;

            ArrayList<Consumer<FontResult>> consumers = pendingReply.get(key);

            // A load for this key is already running, so this consumer joins it. No second load is
            // started.
            if (consumers != null) {
                consumers.add(consumer);
                return null;
            }

            ArrayList<Consumer<FontResult>> pendingInfos = new ArrayList<>();
            pendingInfos.add(consumer);

            pendingReply.put(key, pendingInfos);
        }

        Callable<FontResult> callable = new Callable<FontResult>() {

            // Catching Throwable turns any failure into -3, so the waiting consumers are still
            // notified.
            public FontResult call() {
                try {
                    return FontLoader.loadFont(key, context, request, style);
                } catch (Throwable th) {
                    return new FontResult(-3);
                }
            }
        };

        RequestExecutor.execute(executor == null ? defaultExecutor : executor, callable, new Consumer<FontResult>() {


            // The list is removed under the lock but notified outside it. A request that arrives
            // after the removal starts a fresh load instead of joining a list that was already
            // notified.
            public void accept(FontResult fontResult) {
                ArrayList fontResultListener;
                synchronized (pendingLock) {
                    SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingReply = pendingRequests;

                    fontResultListener = pendingReply.get(key);
                    if (fontResultListener == null) {
                        return;
                    }
                    pendingReply.remove(key);
                }
                for (int i = 0; i < fontResultListener.size(); i++) {
                    ((Consumer) fontResultListener.get(i)).accept(fontResult);
                }
            }
        });

        // On a cache miss the typeface arrives only through the dispatcher.
        return null;
    }

    /**
     * Empties only the typeface cache. Loads that are already pending still finish and still
     * notify.
     */
    static void clearCache() {
        typefaceCache.evictAll();
    }

    static Typeface getFontSync(Context context, FontRequest request, FontCallbackDispatcher dispatcher, int i, int timeout) {
        FontResult takeUpFont;
        String createFontId = createKey(request, i);

        Typeface mCachedTF = typefaceCache.get(createFontId);

        if (mCachedTF != null) {
            dispatcher.dispatchResult(new FontResult(mCachedTF));
            return mCachedTF;
        }
        // A timeout of -1 loads on the calling thread with no time limit.
        if (timeout == -1) {
            takeUpFont = loadFont(createFontId, context, request, i);
            dispatcher.dispatchResult(takeUpFont);
            return takeUpFont.typeface;
        }
        // This path does not register in pendingRequests, so it can run alongside an async load of
        // the same key.
        Callable<FontResult> fontLoaderCallable = new Callable() {
            @Override
            public FontResult call() throws Exception {
                return FontLoader.loadFont(createFontId, context, request, i);
            }
        };
        try {
            takeUpFont = RequestExecutor.submit(defaultExecutor, fontLoaderCallable, timeout);
            dispatcher.dispatchResult(takeUpFont);
            return takeUpFont.typeface;
        } catch (InterruptedException e) {
            dispatcher.dispatchResult(new FontResult(-3));
            return null;
        }
    }
}
