/*
 * Joins context elements into a comma-separated string, with the first element standing alone.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementStringifier : (String, CoroutineContext.Element) -> String {
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.length == 0) element.toString() else "$acc, $element"
}
