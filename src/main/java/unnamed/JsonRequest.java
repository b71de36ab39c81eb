/*
 * Base request whose URL is a base URL plus query parameters, and which supplies headers,
 * parameters and an optional Base64 body to the ay4 machinery. p() wraps the raw response's a and
 * b fields in a JsonResponse. c() then notifies a dispatcher target. A null response and b() both
 * take the error route, which also prints the stack trace.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class JsonRequest extends ay4 {
    public Map<String, String> params;
    public Map<String, String> headers;
    public byte[] body;

    public JsonRequest(String url, Map params, Map headers, k05.a listener) {
        super(buildUrl(url, params), listener);

        this.headers = headers;
        this.params = params;
        this.body = null;

        // k() returns this same s21 instance.
        this.z = new s21(60000, 0, 1.0F);
        this.y = false;
    }

    private static String buildUrl(String url, Map params) {
        Uri uri = Uri.parse(url);
        // With an empty params map the URL comes back as parsed. params must not be null, since
        // isEmpty is called on it.
        if (!params.isEmpty()) {
            uri = OAuthUrlBuilder.appendQueryParameters(uri, params);
        }
        uri.toString();
        return uri.toString();
    }

    @Override
    public final void b(b37 error) {
        super.b(error);
        error.printStackTrace();
    }

    @Override
    public final void c(Object response) {
        JsonResponse jsonResponse;
        if (response != null) {
            jsonResponse = (JsonResponse) response;
            new String(jsonResponse.data);
            Objects.toString(jsonResponse.headers);
        } else {
            // A null response becomes an error named after invalid_json_response and goes through
            // the superclass error path instead of the success callback.
            b37 error = new b37(AuthErrorCode.invalid_json_response.name());
            super.b(error);
            error.printStackTrace();
            return;
        }
        // The cast means c() expects the instance to be an AuthRequest. Nothing is notified when
        // the dispatcher or its target is null.
        ObserverDispatcher dispatcher = ((AuthRequest) this).dispatcher;
        if (dispatcher != null) {
            com.zoho.accounts.zohoaccounts.g.b callback = (com.zoho.accounts.zohoaccounts.g.b) dispatcher.target;
            if (callback != null) {
                callback.b();
            }
        }
    }

    @Override
    public final k05<JsonResponse> p(lr3 response) {
        JsonResponse jsonResponse = new JsonResponse(response.a, response.b);
        a50.a entry = this.A;
        return new k05<>(jsonResponse, entry);
    }

    @Override
    public final byte[] f() throws pt {
        if (this.body != null) {
            // NO_WRAP keeps the encoded body on a single line, with no line breaks.
            byte[] base64encodedData = Base64.encode(this.body, Base64.NO_WRAP); // Base 64
            new String(base64encodedData);

            return base64encodedData;
        } else {
            // Without a body, the superclass decides the payload.
            return super.f();
        }
    }

    @Override
    public final Map<String, String> h() throws pt {
        // Builds a fresh map on each call, so callers can change it without touching headers. Null
        // or empty headers give an empty map.
        Map<String, String> finalHeaders = new HashMap<>(Collections.emptyMap());
        if (headers != null && !headers.isEmpty()) {
            finalHeaders.putAll(headers);
            finalHeaders.toString();
        }
        return finalHeaders;
    }

    @Override
    public final s21 k() {
        return z;
    }

    @Override
    public final Map<String, String> i() throws pt {
        // Uses the same copying rule as h(), applied to params.
        Map<String, String> finalParams = new HashMap<>(Collections.emptyMap());
        if (params != null && !params.isEmpty()) {
            params.toString();
            finalParams.putAll(params);
        }
        return finalParams;
    }
}
