// Stand-in for org.webrtc.SoftwareVideoDecoderFactory: names the software decoders; decodes nothing.
package org.webrtc;

public class SoftwareVideoDecoderFactory {
}
