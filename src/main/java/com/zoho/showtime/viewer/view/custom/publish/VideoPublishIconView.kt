package com.zoho.showtime.viewer.view.custom.publish

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The publisher controls' camera icon; the controls' binding selects it while the camera is on. */
class VideoPublishIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
