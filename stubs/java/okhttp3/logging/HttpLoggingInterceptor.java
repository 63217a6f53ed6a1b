// Stand-in for okhttp's logging-interceptor, which the build's pom does not carry (LEAD: com.squareup.okhttp3:logging-interceptor:4.12.0 would replace it): only the members the app calls.
package okhttp3.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each call's request line and response code, or nothing at Level.NONE. */
public final class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        System.out.println("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        System.out.println("<-- " + response.code() + " " + request.url());
        return response;
    }
}
