/*
 * Object built around one untyped value that it uses in several roles. As a call adapter it runs a
 * call synchronously and returns the body; as a provider it wraps a context taken from the value;
 * lookup reads a float from a nested map. Each role casts the value to the type it needs, so a
 * value of the wrong kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class ResponseAdapter implements Provider, CallAdapter {
    public Object value;

    // The kind selects the backing collection: 2 a map, 6 a set, anything else a deque.
    public ResponseAdapter(int i) {
        Object obj;
        if (i != 2) {
            if (i != 6) {
                obj = new ArrayDeque();
            } else {
                obj = new LinkedHashSet();
            }
        } else {
            obj = new HashMap();
        }
        this.value = obj;
    }

    @Override
    public final Type getResponseType() {
        return (Type) this.value;
    }

    @Override
    public final Object adapt(ApiCall call) {
        ApiResponse2 h;
        try {
            // An IOException becomes an unchecked RuntimeException, and an unsuccessful raw
            // response becomes HttpFailureException carrying the response.
            h = ((ResponseCall) call).execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (!h.raw.isSuccessful) {
            throw new HttpFailureException(h);
        }
        return h.body;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) ((Provider) this.value)).getContext();
        return new ContextComponent(context);
    }

    /**
     * Returns the first float stored under key and then str, so {k: {s: [2.5, 1.0]}} gives 2.5; a
     * missing key, a null inner map or array, or an empty array gives NaN.
     */
    public final float lookup(Object key, String str) {
        if (!((HashMap) this.value).containsKey(key)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap) ((HashMap) this.value).get(key);
        if (hashMap != null) {
            if (hashMap.containsKey(str)) {
                float[] fArr = (float[]) hashMap.get(str);
                if (fArr == null) {
                    return Float.NaN;
                }
                if (fArr.length > 0) {
                    return fArr[0];
                }
                return Float.NaN;
            }
        }
        return Float.NaN;
    }

    public ResponseAdapter(Object obj) {
        this.value = obj;
    }
}
