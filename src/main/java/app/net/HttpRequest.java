/*
 * Performs one HTTPS GET with query parameters and extra headers and returns the status code and
 * body. execute appends the URL-encoded parameters to the URL, opens the connection with
 * ten-second timeouts, applies the headers, then reads the whole body as UTF-8 text. Headers must
 * be added through addHeader before execute, which closes the stream and disconnects on both
 * success and failure.
 */
package app.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kc.g_2;

import oc.f_2;

public class HttpRequest {

    private final String url;

    private final Map<String, String> headers;

    private final Map<String, String> params;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap();
    }

    /**
     * Keys are written as given; values are URL-encoded as UTF-8 and null values become empty, so
     * {q="a b", lang=null} yields q=a+b&lang= in the map's iteration order. An empty map gives an
     * empty string.
     */
    private String buildQuery(Map<String, String> qMap) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> qItr = qMap.entrySet().iterator();
        if (!qItr.hasNext()) {
            return "";
        }
        Map.Entry<String, String> entry = qItr.next();
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (qItr.hasNext()) {
            entry = qItr.next();
            sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        return sb.toString();
    }

    private String appendQuery(String url, Map<String, String> qMap) throws UnsupportedEncodingException {
        String query = buildQuery(qMap);
        if (query.isEmpty()) {
            return url;
        }
        // An existing query gets & as separator unless the URL already ends with it: ".../p?x=1"
        // plus q=a gives ".../p?x=1&q=a", while ".../p" gives ".../p?q=a".
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "&" + query;
            }
            return url + query;
        }
        return url + "?" + query;
    }

    /**
     * Reads up to 8192 characters at a time until end of stream; closing the stream is left to
     * execute.
     */
    private String readStream(InputStream inputStream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder out = new StringBuilder();
        while (true) {
            int read = reader.read(buffer);
            if (read == -1) {
                return out.toString();
            }
            out.append(buffer, 0, read);
        }
    }

    public HttpResponse execute() throws IOException {
        f_2.checkBlockingThread();
        HttpsURLConnection conn = null;
        InputStream stream = null;
        String body = null;
        int code;
        try {
            String url = appendQuery(this.url, this.params);
            g_2.getLogger().h("GET Request URL: " + url);
            URL urlObj = new URL(url);
            // The cast requires an https URL; a plain http URL yields a connection that is not an
            // HttpsURLConnection and throws ClassCastException.
            conn = (HttpsURLConnection) urlObj.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            // Request properties must be set before connect, since setting them on a connected
            // connection throws IllegalStateException.
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.connect();
            code = conn.getResponseCode();
            // For error statuses getInputStream throws IOException, so such responses reach the
            // caller as exceptions, not as an HttpResponse.
            stream = conn.getInputStream();
            if (stream != null) {
                body = readStream(stream);
            }
        } catch (Throwable e) {
            // With no finally block, cleanup runs here for failures and again below for success;
            // the caught exception is then rethrown unchanged.
            if (stream != null) {
                stream.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            throw e;
        }
        if (stream != null) {
            stream.close();
        }
        if (conn != null) {
            conn.disconnect();
        }
        return new HttpResponse(code, body);
    }

    /**
     * Returns this for chaining; a repeated key replaces the earlier value.
     */
    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
