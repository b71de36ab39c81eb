/*
 * Two Kotlin suspend fetches with identical arguments, each giving a ConferenceResponse wrapped in
 * ApiResult; one is named as the cached path.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface PresenterDataSource {
    Object fetchData(final boolean p0, final String p1, final boolean p2, final Stream p3, final Continuation<? super ApiResult<ConferenceResponse>> p4);

    Object fetchDataCached(final boolean p0, final String p1, final boolean p2, final Stream p3, final Continuation<? super ApiResult<ConferenceResponse>> p4);
}
