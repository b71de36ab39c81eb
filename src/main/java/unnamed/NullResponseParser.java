/*
 * Result mapper that ignores the StatusResult2 it receives and always yields null.
 */
package unnamed;

public final class NullResponseParser implements CoroutineAwaiter.ResultMapper {
    @Override // unnamed.CoroutineAwaiter.ResultMapper
    public final Object parse(StatusResult2 statusResult2) {
        return null;
    }
}
