package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Takes typed text only when it is all digits (a number field). */
object NumericInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if ((start until end).all { source[it].isDigit() }) null else ""
}

/** Takes typed text only when it is all letters and digits. */
object AlphaNumericInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if ((start until end).all { source[it].isLetterOrDigit() }) null else ""
}
