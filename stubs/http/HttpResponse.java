/* Stand-in: Crashlytics HttpResponse; only the members SettingsManager calls. */
package http;

public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
