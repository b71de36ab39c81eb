/*
 * Opens a device camera for a WebRtcConnection and hands its capturer to createVideoTrack. First
 * it gets a surface view from onConnectionReady, then it picks Camera2 or Camera1 enumeration. It
 * either reopens the camera stored in cameraSelector, or searches for a front camera and falls
 * back to any other one, recording the choice as a CameraState. A missing view or camera is
 * reported through connectionStats and ends the call with no track. Once videoView is set or the
 * connection is released, later calls return at once.
 */
package unnamed

import android.Manifest
import android.util.Log
import androidx.annotation.RequiresPermission
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer

@RequiresPermission(Manifest.permission.CAMERA)
suspend fun WebRtcConnection.startCameraCapturing() {
    // A set videoView means capture already started, so repeat calls do nothing.
    if (released || videoView != null) return
    // If either onConnectionReady or its result is null, videoView stays null and the error below
    // is reported.
    videoView = onConnectionReady?.onComplete()?.surfaceView
    if (videoView == null) {
        connectionStats.reportError(
            DeviceError.Error(
                errorDesc = "No VideoViewRenderer returned in PublisherListener.getVideoViewRenderer.",
                errorMsg = "VideoViewRenderer is null.",
                errorCode = 1
            )
        )
        return
    }
    // Camera2 enumeration is used only when the device supports it; otherwise Camera1 enumeration
    // is used.
    val useCamera2 = Camera2Enumerator.isSupported(factoryProvider.context)
    if (FileLogger.debugEnabled && loggingEnabled) {
        Log.e(
            "${WebRtcConnection::class.java.simpleName}-${System.identityHashCode(this)}",
            "${getLogTag()}: createCameraCapturer: useCamera2 = $useCamera2"
        )
    }
    val videoCapturerAndroid =
        if (useCamera2)
            Camera2Enumerator(factoryProvider.context)
        else
            Camera1Enumerator(false)
    var videoCapturer: CameraVideoCapturer? = null
    // The local copy lets the else branch use cameraSelector.cameraId as non-null, which a mutable
    // property would not allow.
    val cameraSelector = cameraSelector
    if (cameraSelector == null) {
        val deviceNames = videoCapturerAndroid.deviceNames
        // createCapturer may return null, so the loop keeps trying the next front device and stops
        // at the first one that opens.
        for (deviceName in deviceNames) {
            if (videoCapturerAndroid.isFrontFacing(deviceName)) {
                if (FileLogger.debugEnabled && loggingEnabled) {
                    Log.i(
                        "${WebRtcConnection::class.java.simpleName}-${System.identityHashCode(this)}",
                        "Creating front facing camera capturer."
                    )
                }
                videoCapturer = videoCapturerAndroid.createCapturer(deviceName, null)
                if (FileLogger.debugEnabled && loggingEnabled) {
                    Log.i(
                        "${WebRtcConnection::class.java.simpleName}-${System.identityHashCode(this)}",
                        "${getLogTag()}: createCameraCapturer :: $deviceName, videoCapturer = $videoCapturer"
                    )
                }
                if (videoCapturer != null) {
                    displaySupportedFormats(videoCapturerAndroid, deviceName)
                    // Storing the device makes a later call go straight to the else branch and
                    // reopen this same camera.
                    this.cameraSelector = CameraState(deviceName, true)
                    break
                }
            }
        }
        /*Fall back to the other cameras in case no front facing one could be opened*/
        if (videoCapturer == null) {
            // The second pass tries only non-front devices; with devices [back0, front1] where
            // front1 fails to open, back0 is opened and recorded with front = false.
            for (deviceName in deviceNames) {
                if (!videoCapturerAndroid.isFrontFacing(deviceName)) {
                    if (FileLogger.debugEnabled)
                        Log.i("${WebRtcConnection::class.java.simpleName}-${System.identityHashCode(this)}", "Creating other camera capturer.")
                    videoCapturer = videoCapturerAndroid.createCapturer(deviceName, null)
                    if (FileLogger.debugEnabled && loggingEnabled) {
                        Log.i(
                            "${WebRtcConnection::class.java.simpleName}-${System.identityHashCode(this)}",
                            "${getLogTag()}: createCameraCapturer :: $deviceName, videoCapturer = $videoCapturer"
                        )
                    }
                    if (videoCapturer != null) {
                        displaySupportedFormats(videoCapturerAndroid, deviceName)
                        this.cameraSelector = CameraState(deviceName, false)
                        break
                    }
                }
            }
        }
    } else {
        // The stored cameraId is tried alone, with no search; if it returns null, the camera error
        // below is reported.
        videoCapturer = videoCapturerAndroid.createCapturer(cameraSelector.cameraId, null)
    }
    /*If Camera not found. Report error*/
    if (videoCapturer == null) {
        connectionStats.reportError(
            CapturerError.Error(
                errorDesc = "No camera devices found.",
                errorMsg = "CameraVideoCapturer is null.",
                errorCode = 1
            )
        )
        return
    }
    /*If Camera found. Create the video track.*/
    this@startCameraCapturing.videoCapturer = videoCapturer
    // The qualified this is needed because the local videoCapturer hides the property of the same
    // name; the capturer is stored before the track is built from it.
    createVideoTrack(videoCapturer)
}
