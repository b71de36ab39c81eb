/*
 * Holds request headers as lists of value factories per header name and turns them into plain
 * strings the first time they are asked for. getHeaders builds the map once under a lock and
 * caches it. buildHeaders joins each name's non-empty values with commas. Builder starts from a
 * shared default map that holds at most a User-Agent taken from the http.agent system property.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements RequestHeaders {
    /**
     * Stays null until the first getHeaders call; volatile so that other threads see the finished
     * map after the unlocked null check.
     */
    public volatile Map<String, String> cachedHeaders;
    public final Map<String, List<HeaderValueFactory>> headers;

    public LazyHeaders(Map<String, List<HeaderValueFactory>> map) {
        // The wrapper only blocks writes through this field; changes made through the caller's own
        // map would still show up here.
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Double-checked locking: the outer check skips the lock once the map is built, and the
        // inner check stops two threads from both building it.
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return this.cachedHeaders;
    }

    /**
     * Calls every factory once per header name; e.g. factories giving "a", "" and "b" produce
     * "a,b".
     */
    public final Map<String, String> buildHeaders() {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, List<HeaderValueFactory>> entry : this.headers.entrySet()) {
            List<HeaderValueFactory> value = entry.getValue();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < value.size(); i++) {
                String value2 = value.get(i).getValue();
                // Empty or null values are dropped before joining, so they add no stray commas.
                if (!TextUtils.isEmpty(value2)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(value2);
                }
            }
            String sb2 = sb.toString();
            // A header whose values are all empty is left out of the result entirely instead of
            // being mapped to "".
            if (!TextUtils.isEmpty(sb2)) {
                hashMap.put(entry.getKey(), sb2);
            }
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode look only at the factory map, never at the cached strings, so two
        // instances compare equal whether or not either has been built yet.
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = StringBuilderFactory.create("LazyHeaders{headers=");
        b.append(this.headers);
        b.append('}');
        return b.toString();
    }

    public static final class StringHeader implements HeaderValueFactory {
        public final String value;

        public StringHeader(String str) {
            this.value = str;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof StringHeader) {
                return this.value.equals(((StringHeader) obj).value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = StringBuilderFactory.create("StringHeaderFactory{value='");
            b.append(this.value);
            b.append('\'');
            b.append('}');
            return b.toString();
        }
    }

    public static final class Builder {
        /**
         * Shared by every Builder as its starting map; unmodifiable, so callers must replace it
         * rather than add to it.
         */
        public static final Map<String, List<HeaderValueFactory>> DEFAULT_HEADERS;
        public Map<String, List<HeaderValueFactory>> headers = DEFAULT_HEADERS;

        static {
            String property = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(property)) {
                int length = property.length();
                StringBuilder sb = new StringBuilder(property.length());
                for (int i = 0; i < length; i++) {
                    char charAt = property.charAt(i);
                    // Keeps tab and the characters from 32 to 126 and turns anything else into
                    // '?', e.g. a newline in the agent becomes "?".
                    if ((charAt > 31 || charAt == '\t') && charAt < 127) {
                        sb.append(charAt);
                    } else {
                        sb.append('?');
                    }
                }
                property = sb.toString();
            }
            HashMap hashMap = new HashMap(2);
            // With no http.agent value the default map is empty, so no User-Agent header is sent
            // by default.
            if (!TextUtils.isEmpty(property)) {
                hashMap.put("User-Agent", Collections.singletonList(new StringHeader(property)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(hashMap);
        }
    }
}
