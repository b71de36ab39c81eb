/*
 * A FrameLayout for fill-in-the-blank questions that holds an inflated dummy TextView and a
 * wrapping FlexboxLayout, and getAnswers reads that container's EditText children back in child
 * order. formatBlanks turns each bracketed part of a question into a run of underscores marked
 * with a BlankSpan.
 */
package com.zoho.showtime.viewer.ondemand.test.questionfragments

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zoho.showtime.viewer.R
import java.util.regex.Pattern
import androidx.core.view.children as childViews
import unnamed.layoutInflater

class FillInBlankView
@JvmOverloads
constructor (context: Context, attrs: AttributeSet) : FrameLayout(
    context, attrs
) {

    var textChangedCallback: (() -> Unit)? = null

    @JvmField
    val dummyTextView: TextView =
        layoutInflater.inflate(R.layout.fill_in_blank_dummy_text_view, this, false) as TextView

    @JvmField
    val answerContainer: FlexboxLayout = run {

        FlexboxLayout(context).apply {

            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            flexWrap = FlexWrap.WRAP

        }

    }

    init {

        // Added first, so the FrameLayout draws answerContainer on top of the dummy view.
        addView(dummyTextView)
        addView(answerContainer)

    }

    // Labels and other non-EditText children are skipped, and a null text becomes an empty string,
    // so the list has one entry per EditText.
    fun getAnswers(): List<String> =
        answerContainer.childViews.filter { it is EditText }.map { (it as EditText).text?.toString().orEmpty() }.toList()

    // Inflating against answerContainer with attachToRoot false gives Flexbox layout params, but
    // the caller must still add the label to a parent.
    fun createLabel(text: CharSequence): TextView = (layoutInflater.inflate(
        R.layout.fill_in_blank_label,
        answerContainer, false
    ) as TextView).apply {

        this.text = text

    }

    class BlankSpan

    class BlankInput(
        val start: Int,
        val end: Int,
        val editText: EditText
    )

    companion object {

        // Replaces every "[...]" with a run of underscores and marks that run with a BlankSpan.
        fun formatBlanks(text: String): CharSequence {

            val pattern = Pattern.compile("\\[(.*?)\\]")
            val matcher = pattern.matcher(text)
            val replacementStringBuilder = StringBuffer()
            val spannableStringBuilder = SpannableStringBuilder()

            // The lazy .*? stops at the first closing bracket, so "A [x] b [y]" gives two blanks;
            // text with no brackets skips the loop and is copied whole by appendTail.
            while (matcher.find()) {

                replacementStringBuilder.setLength(0)

                matcher.appendReplacement(replacementStringBuilder, "________")

                spannableStringBuilder.append(replacementStringBuilder.toString())

                // For "Go [to] x" the builder holds "Go ________" here, length 11, so the span
                // covers offsets 3 to 11, which is just the underscores.
                spannableStringBuilder.setSpan(
                    BlankSpan(),
                    spannableStringBuilder.length - "________".length,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

            }

            replacementStringBuilder.setLength(0)
            matcher.appendTail(replacementStringBuilder)
            spannableStringBuilder.append(replacementStringBuilder.toString())

            return spannableStringBuilder

        }

    }

}
