/*
 * Runs executeMain on the request's interceptorDispatcher, passing each Ref holder's current
 * element and returning the DrawableResult it produces.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

private suspend fun EngineInterceptor.executeResult(
    request: Ref.ObjectRef<ImageRequest>,
    transformations: Ref.ObjectRef<rk0>,
    options: Options,
    eventListener: Any,
    size: Ref.ObjectRef<Size>,
    data: ni1
): DrawableResult = withContext(request.element.interceptorDispatcher) {
    // The Refs are read after the dispatcher switch, so executeMain sees their elements as they
    // are at that moment.
    executeMain(request.element, transformations.element, options, eventListener, size = size.element, data = data)
}
