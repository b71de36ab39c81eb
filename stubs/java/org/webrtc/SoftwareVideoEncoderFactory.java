// Stand-in for org.webrtc.SoftwareVideoEncoderFactory: names the software encoders; encodes nothing.
package org.webrtc;

public class SoftwareVideoEncoderFactory {
}
