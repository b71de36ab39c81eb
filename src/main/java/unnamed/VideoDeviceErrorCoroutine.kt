/*
 * Passes the source and a possibly null error to onSuccess of the stored controls.
 */
package unnamed

fun LocalConnectionImpl.VideoDeviceErrorCoroutine(source: MediaSource2, error: MediaError?) {
    ConnectTimeoutCoroutine?.onSuccess(source, error)
}
