@file:JvmName("ViewVisibilityKt")

package unnamed

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view; it takes no room in the layout. */
fun View.hide() {
    visibility = View.GONE
}
