/*
 * Wraps one talk resource result in a one-item Observable so a flatMap can use it. Only for a
 * failure is the subscription moved onto the io scheduler, so failures reach downstream from that
 * thread.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Error results are re-emitted on Schedulers.io(). Other values are re-emitted directly.
 */
object ResultErrorMapper : (Result<RunningTalkResourceState>) -> Observable<Result<RunningTalkResourceState>> {
    override fun invoke(result: Result<RunningTalkResourceState>): Observable<Result<RunningTalkResourceState>> {
        return when {
            result.isFailure -> {
                Observable.just(result).subscribeOn(Schedulers.io())
            }

            else -> Observable.just(result)
        }
    }
}
