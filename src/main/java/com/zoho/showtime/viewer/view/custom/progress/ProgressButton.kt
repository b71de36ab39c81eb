package com.zoho.showtime.viewer.view.custom.progress

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import unnamed.ProgressStyle

/**
 * A button that shows a spinner in place of its text while its action runs: [showLoading] hides
 * the text and disables the button, [hideLoading] brings a text back. The caller keeps the text
 * to bring back in [savedText].
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {

    var savedText: String? = null

    var isLoading: Boolean = false
        private set

    fun showLoading(style: ProgressStyle) {
        isLoading = true
        isEnabled = false
        text = null
        iconGravity = ICON_GRAVITY_TEXT_START
        iconPadding = 0
        icon = style.drawable
        style.drawable.start()
    }

    fun hideLoading(text: String?) {
        (icon as? Animatable)?.stop()
        icon = null
        isLoading = false
        isEnabled = true
        this.text = text
    }
}
