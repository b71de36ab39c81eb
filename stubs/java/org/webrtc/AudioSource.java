// Stand-in for org.webrtc.AudioSource: a local audio source; captures nothing.
package org.webrtc;

public class AudioSource extends MediaSource {
}
