package unnamed

import android.content.Context
import android.widget.Toast

/**
 * A short toast of a string resource, through ToastUtils.
 */
object ToastUtil {
    fun make(context: Context, resId: Int): Toast = ToastUtils.makeText(context, context.getString(resId), Toast.LENGTH_SHORT)
}
