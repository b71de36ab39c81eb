/*
 * Reports a capturer failure to the stored member controls, if they are set.
 */
package unnamed

fun LocalConnectionImpl.VideoCapturerErrorCoroutine(source: MediaSource2, error: SourceError) {
    ConnectTimeoutCoroutine?.onFailure(source, error)
}
