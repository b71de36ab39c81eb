// Stand-in for org.webrtc.audio.AudioDeviceModule: the engine's audio input and output.
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
