/*
 * Picks camera ids from the Android camera service. listCapableCameras narrows the full id list to
 * cameras that report a given capability. findBackCamera and findFrontCamera then scan such a list
 * for the first id with the matching lens facing. Each method lets a CameraAccessException or
 * other throwable from the camera manager escape unchanged and unwrapped. DEFAULT_FACING is fixed
 * at 0 by defaultFacing.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface CameraSelector {
    int DEFAULT_FACING = defaultFacing();

    static int defaultFacing() {
        return 0;
    }

    boolean isAvailable();

    String getCameraId();

    final class CameraFinder {
        public static final CameraFinder INSTANCE = new CameraFinder();

        /**
         * Keeps the ids, in the manager's order, whose capability array contains 0, which is
         * CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE. A camera
         * reporting no capability array is skipped, and the result is an empty list when no camera
         * qualifies.
         */
        public final List<String> listCapableCameras(CameraManager cameraManager) {
            try {
                String[] strArr = cameraManager.getCameraIdList();
                Intrinsics.checkNotNullExpressionValue(strArr, "cameraManager.cameraIdList");
                ArrayList<String> arrayList = new ArrayList<>();
                for (String it : strArr) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(it);
                    Intrinsics.checkNotNullExpressionValue(cameraCharacteristics, "cameraManager.getCameraCharacteristics(it)");
                    int[] intArr = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

                    if (intArr != null ? ArraysKt.contains(intArr, 0) : false) {
                        arrayList.add(it);
                    }

                }

                return arrayList;
            } catch (Throwable th) {
                // sneakyThrow never returns; the throw keyword here only lets the compiler accept
                // this exit from the method.
                throw sneakyThrow(th);
            }
        }

        /**
         * Returns the first id in list order whose LENS_FACING is 1 (LENS_FACING_BACK), or null if
         * there is none, including for an empty list. An id with no facing value never matches.
         */
        public final String findBackCamera(List<String> list, CameraManager cameraManager) {
            try {
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    boolean z = true;
                    String it = iterator.next();
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(it);

                    Intrinsics.checkNotNullExpressionValue(cameraCharacteristics, "cameraManager.getCameraCharacteristics(it)");
                    Integer num = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    if (num == null) {
                        z = false;
                    } else if (num.intValue() != 1) {
                        z = false;
                    }

                    if (z) {
                        return it;
                    }
                }
                return null;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Same scan as findBackCamera, but it matches LENS_FACING 0 (LENS_FACING_FRONT).
         */
        public final String findFrontCamera(List<String> list, CameraManager cameraManager) {
            try {
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    boolean z = true;
                    String it = iterator.next();
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(it);

                    Intrinsics.checkNotNullExpressionValue(cameraCharacteristics, "cameraManager.getCameraCharacteristics(it)");
                    Integer num = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    if (num == null) {
                        z = false;
                    } else if (num.intValue() != 0) {
                        z = false;
                    }
                    if (z) {
                        return it;
                    }
                }
                return null;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        // Rethrows checked exceptions such as CameraAccessException without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown as is.
            throw (T) thrown;
        }
    }
}
