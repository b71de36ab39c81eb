/*
 * Immutable pair of a result and its cancellation handler, with value equality over both fields
 * and a matching hash.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    public final String toString() {
        StringBuilder sb = MessageBuilder.start("CompletedWithCancellation(result=");
        sb.append(this.result).append(", onCancellation=").append(this.onCancellation).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation that = (CompletedWithCancellation) other;
        // areEqual treats two nulls as equal, so two instances with null results and the same
        // handler compare equal.
        if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // The hash is 31 times the result's hash plus the handler's hash, with a null result
        // counting as 0; for example, result hash 5 and handler hash 7 give 162. The handler must
        // not be null here.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        return this.onCancellation.hashCode() + hashCode;
    }
}
