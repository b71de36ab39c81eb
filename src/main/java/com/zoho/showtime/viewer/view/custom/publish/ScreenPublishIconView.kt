package com.zoho.showtime.viewer.view.custom.publish

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The publisher controls' screen-share icon; the controls' binding selects it while the screen-share is on. */
class ScreenPublishIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
