/*
 * Immutable record of a completed continuation: the resume result, plus an optional cancel
 * handler, cancellation callback, idempotent-resume value and cancellation cause. The mask
 * constructor and the static copy use bit flags to drop fields or carry them over. equals and
 * hashCode compare all five fields by value, so two records with equal contents act as the same
 * key.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The unchecked cast only narrows the declared wildcard type to the field's type. The same
        // function object is stored.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    // Bits of mask select which of the optional arguments fall back to null.
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        // Bit 2 clears cancelHandler, 4 clears onCancellation, 8 clears idempotentResume and 16
        // clears cancelCause. Bit 1 is not read here, so result is always kept. For mask 6 (2|4),
        // the handler and callback are null and the other three come from the arguments.
        cancelHandler = (mask & 2) != 0 ? null : cancelHandler;
        onCancellation = (mask & 4) != 0 ? null : onCancellation;
        idempotentResume = (mask & 8) != 0 ? null : idempotentResume;
        cancelCause = (mask & 16) != 0 ? null : cancelCause;
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bits work the opposite way from the mask constructor: a set bit keeps the source's field and
     * a clear bit takes the replacement. Only cancelHandler and cancelCause have replacement
     * arguments, so result, onCancellation and idempotentResume become null when their bit is
     * clear. Example: mask 29 (1|4|8|16) keeps every field except cancelHandler, which comes from
     * the argument.
     */
    public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
        Throwable newCancelCause;
        Object newResult = (mask & 1) != 0 ? source.result : null;
        CancelHandler newCancelHandler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
        Function1<Throwable, Unit> newOnCancellation = (mask & 4) != 0 ? source.onCancellation : null;
        Object newIdempotentResume = (mask & 8) != 0 ? source.idempotentResume : null;
        if ((mask & 16) != 0) {
            newCancelCause = source.cancelCause;
        } else {
            newCancelCause = cancelCause;
        }
        Objects.requireNonNull(source);
        return new CompletedContinuation(newResult, newCancelHandler, newOnCancellation, newIdempotentResume, newCancelCause);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        // Intrinsics.areEqual is null-aware, so two null fields count as equal and no
        // NullPointerException is thrown.
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    public int hashCode() {
        Object result = this.result;
        // The 31-multiplier fold over the same five fields as equals maps null to 0, so equal
        // records hash alike. A record whose fields are all null hashes to 0.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1<Throwable, Unit> onCancellation = this.onCancellation;
        hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }
}
