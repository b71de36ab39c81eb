// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection, which no registry here
// serves): the detector that the screenshot annotation's smart mask asks for faces to hide. It
// finds none; the smart mask then masks only the text that text recognition finds.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector();
    }
}
