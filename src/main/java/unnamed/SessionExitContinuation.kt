/*
 * Sends mute requests for each active mic, camera and screen-share state when a publisher leaves a
 * session. The three requests run in parallel and exitSession waits for all of them. Each check
 * runs in its own async child of a supervisorScope, so one failing request does not cancel the
 * others. A null or non-active state sends nothing for that device. Errors other than cancellation
 * are printed and not rethrown, so exitSession returns normally once every child has finished.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

suspend fun RemotePublisherViewModel.exitSession(
        mic: ActiveState?,
        camera: ActiveState?,
        screenShare: ScreenShareState?,
    ) {
             // supervisorScope returns only after all three children complete, even when awaitAll
             // has already thrown for one of them.
             supervisorScope {

                    val m = async {
                        mic.let {
                            // The is check also filters out null, so a null mic sends nothing; mic
                            // and camera pass false as the last argument, while screen share
                            // passes true.
                            if (it is ActiveState.Active) {
                                if (LogConfig.enabled) {
                                    try {
                                        AppGlobals.analytics.debug(
                                            "${this@exitSession.javaClass.simpleName}:${System.identityHashCode(this@exitSession)}",
                                            "onActivityDestroyed():: mic is active, sending muted request.."
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                                apiHandler.updateAccessResponses(
                                    it.accessStateData.accessResponses,
                                    AccessResponse.State.Muted, false
                                )
                            }
                        }
                    }
                val c = async {
                    camera.let {
                        if (it is ActiveState.Active) {
                            if (LogConfig.enabled) {
                                try {
                                    AppGlobals.analytics.debug(
                                        "${this@exitSession.javaClass.simpleName}:${System.identityHashCode(this@exitSession)}",
                                        "onActivityDestroyed():: camera is active, sending muted request.."
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            apiHandler.updateAccessResponses(
                                it.accessStateData.accessResponses,
                                AccessResponse.State.Muted, false
                            )
                        }
                    }
                }
                val s = async {
                    screenShare.let {
                        if (it is ScreenShareState.Active) {
                            if (LogConfig.enabled) {
                                try {
                                    AppGlobals.analytics.debug(
                                        "${this@exitSession.javaClass.simpleName}:${System.identityHashCode(this@exitSession)}",
                                        "onActivityDestroyed():: screen share is active, sending muted request.."
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            // With zConf active, the screen share is stopped through
                            // updateRunningTalkForScreenShare(false) with an empty callback; only
                            // otherwise is the access response set to Muted.
                            if (zConf.isActive()) updateRunningTalkForScreenShare(false) {}
                            else apiHandler.updateAccessResponses(
                                it.accessStateData.accessResponses,
                                AccessResponse.State.Muted,
                                true
                            )
                        }
                    }
                }
                try {
                    // awaitAll throws the first failure among the three deferreds; because they
                    // are supervisor children, the others keep running.
                    awaitAll(m, c, s)
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled caller stays cancelled; swallowing
                    // it would let exitSession return as if it had finished.
                    if (e is CancellationException) throw e
                    e.printStackTraceIfDebug()
                }
            }
    }
