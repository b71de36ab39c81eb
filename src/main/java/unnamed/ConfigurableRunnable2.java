/*
 * Builds the answer row of a fill-in-the-blank question once its hidden text view has been laid
 * out. For kind 1, run walks each laid-out line of the dummy text. On each line it turns every
 * BlankSpan into an EditText as wide as the blank's measured text, and adds labels for the text
 * around the blanks into answerContainer in reading order. It then fills the EditTexts, in child
 * order, with the given answers. When correct answers are given, it locks each field and marks it
 * right or wrong. Any other kind value makes run do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.LayoutInflater;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.ondemand.test.questionfragments.FillInBlankView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.core.view.ViewGroupKt;
import androidx.appcompat.widget.ThemeUtils;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class ConfigurableRunnable2 implements Runnable {
    /**
     * Selects the branch in run; only 1 does any work.
     */
    public final int kind;
    public final Object receiver;
    public final Object params;
    public final Object other;

    public ConfigurableRunnable2(Object receiver, Object other, Object params, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.other = other;
        this.params = params;
    }

    /**
     * Fixes kind to 1 and stores the view, the viewer's answers and the optional correct answers
     * in receiver, params and other.
     */
    public ConfigurableRunnable2(FillInBlankView view, List answers, List correctAnswers) {
        this.kind = 1;
        this.receiver = view;
        this.params = answers;
        this.other = correctAnswers;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 1) {
            FillInBlankView view = (FillInBlankView) this.receiver;
            List answers = (List) this.params;
            List correctAnswers = (List) this.other;
            CharSequence text = view.dummyTextView.getText();
            // With no text, the method returns before adding any view or filling any answer.
            if (text == null) {
                return;
            }
            // When the text view has no layout yet, getLineCount returns 0, so the loop below
            // never reads the layout.
            int lineCount = view.dummyTextView.getLineCount();
            Layout layout = view.dummyTextView.getLayout();
            if (DebugFlags.enabled) {
                // Logging is skipped while analytics is not yet initialised
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics != null) {
                        analytics.log("FillInBlankView:" + System.identityHashCode(view),
                                "populateViews() called lineCount: " + lineCount);
                    }
                } catch (Exception ignored) {
                }
            }
            Rect bounds = new Rect();
            for (int lineNumber = 0; lineNumber < lineCount; lineNumber++) {
                int start = layout.getLineStart(lineNumber);
                int end = layout.getLineEnd(lineNumber);
                // The cast needs the text to be Spanned. The line slice keeps its spans with
                // offsets relative to the line, so spanStart and spanEnd below count from the
                // start of the line.
                Spanned lineText = (Spanned) text.subSequence(start, end);
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics != null) {
                            analytics.log("FillInBlankView:" + System.identityHashCode(view),
                                    "populateViews() lineNumber: " + lineNumber + ", start: " + start + ", end: "
                                            + end + ", text: " + lineText);
                        }
                    } catch (Exception ignored) {
                    }
                }
                FillInBlankView.BlankSpan[] spans = ((Spanned) text).getSpans(start, end, FillInBlankView.BlankSpan.class);
                ArrayList<FillInBlankView.BlankInput> blankInputs = new ArrayList<>(spans.length);
                for (FillInBlankView.BlankSpan blankSpan : spans) {
                    int spanStart = lineText.getSpanStart(blankSpan);
                    int spanEnd = lineText.getSpanEnd(blankSpan);
                    String blankText = lineText.subSequence(spanStart, spanEnd).toString();
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            if (analytics != null) {
                                analytics.log("FillInBlankView:" + System.identityHashCode(view),
                                        "populateViews() blankStart: " + spanStart + ", blankEnd: " + spanEnd
                                                + ", text: " + blankText);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The blank's own text is measured with the dummy view's paint, so each field
                    // takes the pixel width that the blank occupies in the laid-out text.
                    view.dummyTextView.getPaint().getTextBounds(blankText, 0, blankText.length(), bounds);
                    int width = bounds.width();
                    View inflated = LayoutInflater.from(view.getContext()).inflate(R.layout.fill_in_blank_edit_text, view.answerContainer, false);
                    EditText editText = (EditText) inflated;
                    editText.setHint("________");
                    ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
                    layoutParams.width = width;
                    editText.setLayoutParams(layoutParams);
                    editText.addTextChangedListener(new BlankTextWatcher(view));
                    blankInputs.add(new FillInBlankView.BlankInput(spanStart, spanEnd, editText));
                }
                // previousEnd holds the last blank's end plus one, so previousEnd - 1 is where the
                // next label starts; -1 means no blank has been placed yet. Example: for the line
                // "ab__cd" with a blank at 2..4, the label "ab" (0..2) is added, then the field,
                // and previousEnd becomes 5.
                int previousEnd = -1;
                for (FillInBlankView.BlankInput blankInput : blankInputs) {
                    int blankStart = blankInput.getStart();
                    if (blankStart == 0) {
                        view.answerContainer.addView(blankInput.getEditText());
                    } else {
                        if (previousEnd == -1) {
                            CharSequence label = lineText.subSequence(0, blankStart);
                            view.answerContainer.addView(view.createLabel(label));
                        } else if (previousEnd - 1 < blankStart) {
                            CharSequence label = lineText.subSequence(previousEnd - 1, blankStart);
                            view.answerContainer.addView(view.createLabel(label));
                        }
                        view.answerContainer.addView(blankInput.getEditText());
                    }
                    previousEnd = blankInput.getEnd() + 1;
                }
                // A line without blanks becomes one label holding the whole line. Otherwise the
                // tail after the last blank is added, such as "cd" (4..6) in the example above.
                if (previousEnd == -1) {
                    view.answerContainer.addView(view.createLabel(lineText));
                } else if (previousEnd - 1 < lineText.length()) {
                    CharSequence label = lineText.subSequence(previousEnd - 1, lineText.length());
                    view.answerContainer.addView(view.createLabel(label));
                }
            }
            // Fields are matched to answers by their order among answerContainer's children across
            // all lines, so the EditText at index i receives answers[i].
            Iterator<EditText> editTexts = SequencesKt.filterIsInstance(ViewGroupKt.getChildren(view.answerContainer), EditText.class).iterator();
            int index = 0;
            while (editTexts.hasNext()) {
                EditText editText = editTexts.next();
                // getOrNull gives null past the end of answers, so any extra field gets null text.
                String answer = (String) CollectionsKt.getOrNull(answers, index);
                editText.setText(answer);
                // A non-null correctAnswers list, even an empty one, makes every field read-only:
                // no input type, no touch focus, no cursor and no long click.
                if (correctAnswers != null) {
                    editText.setHint(null);
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setFocusableInTouchMode(false);
                    editText.setCursorVisible(false);
                    editText.setLongClickable(false);
                }
                String correctAnswer = correctAnswers != null ? (String) CollectionsKt.getOrNull(correctAnswers, index) : null;
                // Colouring happens only when a correct answer exists at this index. For example,
                // answer "4" against correct "4" gets the correct background. A null or different
                // answer gets the wrong background and the test_negative_stroke text colour.
                if (correctAnswer != null) {
                    editText.setBackgroundResource(Objects.equals(correctAnswer, answer) ? R.drawable.fill_in_blank_correct_bg : R.drawable.fill_in_blank_wrong_bg);
                    if (!Objects.equals(correctAnswer, answer)) {
                        Context context = view.getContext();
                        editText.setTextColor(ThemeUtils.getThemeAttrColor(context, R.attr.test_negative_stroke));
                    }
                }
                index++;
            }
        }
    }
}
