/*
 * Bitmap drawables whose config from b.b is in e.a are used as they are, and any other drawable is
 * drawn again by db1.a with four option values. The transformations then run in order between the
 * two listener calls. The final bitmap replaces the drawable while the other three fields of the
 * input are kept.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.Objects

// Converts the drawable to a bitmap, applies each transformation in order and wraps the result.
internal suspend fun wg1.engineTransformSuspend(
    input: wg1.a,
    options: h04,
    transformations: List<yf6>,
    eventListener: ni1,
    request: ApiRequest,
    scope: CoroutineScope
): wg1.a {
    val drawable = input.a
    val baseBitmap = when {
        drawable is BitmapDrawable -> {
            val safeConfig = b.b(drawable.bitmap)
            if (safeConfig !in e.a) {
                // The bitmap's config is not one the transformations accept, so it is re-drawn.
                if (this.c != null) {
                    // The logging branch runs only when c is set and its a() returns 4 or less.
                    if (this.c!!.a() <= 4) {
                        Objects.toString(safeConfig)
                        Objects.toString(transformations)
                        this.c!!.b()
                    }
                }
                db1.a(
                    drawable,
                    options.b,
                    options.d,
                    options.e,
                    options.f
                )
            } else {
                drawable.bitmap
            }
        }

        else -> {
            if (this.c != null) {
                if (this.c!!.a() <= 4) {
                    Objects.toString(transformations)
                    this.c!!.b()
                }
            }
            db1.a(
                drawable,
                options.b,
                options.d,
                options.e,
                options.f
            )
        }
    }

    eventListener.q()

    // With an empty transformation list the base bitmap is returned unchanged.
    var output = baseBitmap
    for (transformation in transformations) {
        output = transformation.b(output)
        // This is checked after each transformation, so a cancelled scope stops the chain with a
        // CancellationException instead of running the remaining steps.
        scope.ensureActive()
    }

    eventListener.m()

    // Only the drawable changes; it is wrapped using the request context's resources.
    return wg1.a(
        BitmapDrawable(request.context.resources, output),
        input.b,
        input.c,
        input.d
    )
}
