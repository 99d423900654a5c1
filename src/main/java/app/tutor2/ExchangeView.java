/*
 * Carries every display string for one exchange's detail screen: id, title, model, url, time
 * label, duration, status and tokens. It also holds the ok flag, the previews, the full request
 * and response headers and bodies, and four highlight flags. All nineteen fields are final, and
 * equals, hashCode and toString cover them in one fixed order.
 */
package app.tutor2;

import d2.j_2;


public final class ExchangeView {
    /**
     * The field declarations are not in constructor order. The constructor, equals and hashCode
     * all use this order: id, title, model, url, whenLabel, duration, status, tokens, ok, the
     * previews, the headers and bodies, then the four flags.
     */
    public final String duration;
    public final String id;
    public final String model;
    public final boolean ok;
    public final boolean requestBodyHighlighted;
    public final String requestHeaders;
    public final String requestPreview;
    public final boolean requestHeadersHighlighted;
    public final String responseBody;
    public final String responseHeaders;
    public final boolean responseBodyHighlighted;
    public final boolean responseHeadersHighlighted;
    public final String status;
    public final String tokens;
    public final String title;
    public final String url;
    public final String whenLabel;
    public final String requestBody;
    /**
     * The preview strings are separate constructor arguments from requestBody and responseBody.
     * Nothing here derives one from the other.
     */
    public final String responsePreview;

    /**
     * There are fourteen string parameters. title, model, url and whenLabel may be null, while the
     * other ten go through j_2.e along with their parameter names.
     */
    public ExchangeView(String id, String title, String model, String url, String whenLabel, String duration, String status, String tokens, boolean ok, String requestPreview, String responsePreview, String requestHeaders, String requestBody, String responseHeaders, String responseBody, boolean requestHeadersHighlighted, boolean requestBodyHighlighted, boolean responseHeadersHighlighted, boolean responseBodyHighlighted) {
        j_2.e(id, "id");
        j_2.e(duration, "duration");
        j_2.e(status, "status");
        j_2.e(tokens, "tokens");
        j_2.e(requestPreview, "requestPreview");
        j_2.e(responsePreview, "responsePreview");
        j_2.e(requestHeaders, "requestHeaders");
        j_2.e(requestBody, "requestBody");
        j_2.e(responseHeaders, "responseHeaders");
        j_2.e(responseBody, "responseBody");
        // Assignments run in parameter order. A new field needs adding at the same position here,
        // in equals, in hashCode and in toString.
        this.id = id;
        this.title = title;
        this.model = model;
        this.url = url;
        this.whenLabel = whenLabel;
        this.duration = duration;
        this.status = status;
        this.tokens = tokens;
        this.ok = ok;
        this.requestPreview = requestPreview;
        this.responsePreview = responsePreview;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
        this.requestHeadersHighlighted = requestHeadersHighlighted;
        this.requestBodyHighlighted = requestBodyHighlighted;
        this.responseHeadersHighlighted = responseHeadersHighlighted;
        this.responseBodyHighlighted = responseBodyHighlighted;
    }

    /**
     * Compares the fields one at a time and returns false at the first mismatch. Strings go
     * through j_2.a and booleans through plain ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExchangeView)) {
            return false;
        }
        ExchangeView exchangeView = (ExchangeView) obj;
        if (!j_2.a(id, exchangeView.id)) {
            return false;
        }
        if (!j_2.a(title, exchangeView.title)) {
            return false;
        }
        if (!j_2.a(model, exchangeView.model)) {
            return false;
        }
        if (!j_2.a(url, exchangeView.url)) {
            return false;
        }
        if (!j_2.a(whenLabel, exchangeView.whenLabel)) {
            return false;
        }
        if (!j_2.a(duration, exchangeView.duration)) {
            return false;
        }
        if (!j_2.a(status, exchangeView.status)) {
            return false;
        }
        if (!j_2.a(tokens, exchangeView.tokens)) {
            return false;
        }
        // ok sits among the strings rather than with the other flags, matching its place in the
        // constructor.
        if (ok != exchangeView.ok) {
            return false;
        }
        if (!j_2.a(requestPreview, exchangeView.requestPreview)) {
            return false;
        }
        if (!j_2.a(responsePreview, exchangeView.responsePreview)) {
            return false;
        }
        if (!j_2.a(requestHeaders, exchangeView.requestHeaders)) {
            return false;
        }
        if (!j_2.a(requestBody, exchangeView.requestBody)) {
            return false;
        }
        if (!j_2.a(responseHeaders, exchangeView.responseHeaders)) {
            return false;
        }
        if (!j_2.a(responseBody, exchangeView.responseBody)) {
            return false;
        }
        // The four highlight flags are compared last, in the same order they are hashed.
        if (requestHeadersHighlighted != exchangeView.requestHeadersHighlighted) {
            return false;
        }
        if (requestBodyHighlighted != exchangeView.requestBodyHighlighted) {
            return false;
        }
        if (responseHeadersHighlighted != exchangeView.responseHeadersHighlighted) {
            return false;
        }
        return responseBodyHighlighted == exchangeView.responseBodyHighlighted;
    }

    public int hashCode() {
        // Hashes id directly, since the constructor checks it. Only title, model, url and
        // whenLabel get a null guard, adding 0 when null.
        int result = id.hashCode() * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        result = (result + (whenLabel == null ? 0 : whenLabel.hashCode())) * 31;
        // From here on, every string is one the constructor passes to j_2.e, so none of them has a
        // null guard.
        result = (result + duration.hashCode()) * 31;
        result = (result + status.hashCode()) * 31;
        result = (result + tokens.hashCode()) * 31;
        result = (result + Boolean.hashCode(ok)) * 31;
        result = (result + requestPreview.hashCode()) * 31;
        result = (result + responsePreview.hashCode()) * 31;
        result = (result + requestHeaders.hashCode()) * 31;
        result = (result + requestBody.hashCode()) * 31;
        result = (result + responseHeaders.hashCode()) * 31;
        result = (result + responseBody.hashCode()) * 31;
        result = (result + Boolean.hashCode(requestHeadersHighlighted)) * 31;
        result = (result + Boolean.hashCode(requestBodyHighlighted)) * 31;
        result = (result + Boolean.hashCode(responseHeadersHighlighted)) * 31;
        return result + Boolean.hashCode(responseBodyHighlighted);
    }

    public String toString() {
        // Prints every field, including the full headers and bodies, so the result can be long.
        return "ExchangeView(id=" + id + ", title=" + title + ", model=" + model + ", url=" + url + ", whenLabel=" + whenLabel + ", duration=" + duration + ", status=" + status + ", tokens=" + tokens + ", ok=" + ok + ", requestPreview=" + requestPreview + ", responsePreview=" + responsePreview + ", requestHeaders=" + requestHeaders + ", requestBody=" + requestBody + ", responseHeaders=" + responseHeaders + ", responseBody=" + responseBody + ", requestHeadersHighlighted=" + requestHeadersHighlighted + ", requestBodyHighlighted=" + requestBodyHighlighted + ", responseHeadersHighlighted=" + responseHeadersHighlighted + ", responseBodyHighlighted=" + responseBodyHighlighted + ")";
    }
}
