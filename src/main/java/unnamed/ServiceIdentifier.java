/*
 * Names a service by a non-null string id. The same string is stored in four fields, and equality,
 * hashing and toString use only id.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceIdentifier {

    static {
        new ServiceIdentifier("ST");
        new ServiceIdentifier("Z_CONF");
        new ServiceIdentifier("Z_CONNECT");
        new ServiceIdentifier("Z_SHOWTIME");
    }

    public final String id;
    /** The id, as the request builders read it. */
    public final String serviceId;
    public final String siId;
    public final String value;

    public ServiceIdentifier(String str) {
        // A null id throws before any field is assigned.
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.serviceId = str;
        this.siId = str;
        this.value = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceIdentifier)) {
            return false;
        }
        // Equality is by id string rather than identity, so two instances both built from "ST" are
        // equal.
        return Intrinsics.areEqual(this.id, ((ServiceIdentifier) other).id);
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        // Produces, for example, ServiceIdentifier(id=ST).
        return StringConcat.concat("ServiceIdentifier(id=", this.id, ")");
    }
}
