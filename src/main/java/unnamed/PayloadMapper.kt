/*
 * Wraps a server event's type in a single-item Observable for concatMap.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

object PayloadMapper : (ServerEvent) -> Observable<String> {
    override fun invoke(event: ServerEvent): Observable<String> = Observable.just(event.type)
}
