/*
 * Value pairing a session id with its password; equality compares both fields, and the hash is
 * derived from both.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SessionPasswordEntity {
    public final String password;
    public final String sessionId;

    public SessionPasswordEntity(String str, String str2) {
        this.sessionId = str;
        this.password = str2;
    }

    @Override
    public final String toString() {
        // The password is written into the string output alongside the session id.
        return StringBuilderEnd.close(StringBuilderStart.of("SessionPasswordEntity(sessionId=").append(this.sessionId).append(", password="), this.password, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionPasswordEntity)) {
            return false;
        }
        SessionPasswordEntity sessionPasswordEntity = (SessionPasswordEntity) obj;
        if (!Intrinsics.areEqual(this.sessionId, sessionPasswordEntity.sessionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, sessionPasswordEntity.password);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the session id hash plus the password hash, so equal objects under
        // equals also get equal hashes.
        return this.password.hashCode() + (this.sessionId.hashCode() * 31);
    }
}
