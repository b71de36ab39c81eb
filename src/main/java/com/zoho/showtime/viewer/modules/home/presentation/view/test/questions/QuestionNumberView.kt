/*
 * Shows a test question's number as a centred label whose background drawable and text colour
 * follow its AnswerStatus. The constructor sets gravity, default padding and text style once.
 * showState runs on each update and ends by posting a resize that makes width and height equal.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.test.questions

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.showtime.viewer.R
import kotlin.math.max
import unnamed.AnswerStatus
import unnamed.ThemeAttrResolver

class QuestionNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        // The 8-margin padding is applied only when no side has padding from XML or a style, so
        // explicit padding on even one side is kept.
        if (paddingStart == 0 && paddingEnd == 0 && paddingTop == 0 && paddingBottom == 0) {
            resources.getDimensionPixelSize(R.dimen.margin_8)
                .let { setPadding(it, it, it, it) }
        }
        // This runs after the padding step and overrides any text attributes the style defines,
        // including ones set in XML.
        setTextAppearance(R.style.QuestionNumber_TextView)
    }

    fun showState(number: Int, state: AnswerStatus) {
        text = number.toString()
        when (state) {
            AnswerStatus.ANSWERED -> {
                setBackgroundResource(R.drawable.test_question_answered)
                setTextColor(ThemeAttrResolver.resolveColor(R.attr.test_positive_stroke, context))
            }
            AnswerStatus.ANSWER_ON_THE_RIGHT -> {
                setBackgroundResource(R.drawable.test_question_current)
                setTextColor(Color.WHITE)
            }
            AnswerStatus.YET_TO_ANSWER -> {
                setBackgroundResource(R.drawable.test_question_yet_to_answer)
                setTextColor(ThemeAttrResolver.resolveColor(R.attr.md_font_78, context))
            }
            AnswerStatus.VIEWED -> {
                setBackgroundResource(R.drawable.test_question_viewed)
                setTextColor(ThemeAttrResolver.resolveColor(R.attr.test_positive_stroke, context))
            }
            AnswerStatus.INCORRECT -> {
                setBackgroundResource(R.drawable.test_question_wrong)
                setTextColor(ThemeAttrResolver.resolveColor(R.attr.test_negative_stroke, context))
            }
        }
        // The resize is posted so that it reads sizes from a later point than this call. Squaring
        // to the larger side turns a 40x32 view into 40x40.
        post { this.makeSquare() }
    }

    // Makes both sides of the view as long as its larger side.
    private fun View.makeSquare() {
        val side = max(width, height)
        with(layoutParams) {
            width = side
            height = side
            layoutParams = this
        }
    }
}
