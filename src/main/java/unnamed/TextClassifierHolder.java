/*
 * Holds a TextView and a TextClassifier slot; the nested resolver gets a classifier from the
 * view's TextClassificationManager.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierHolder {

    public TextView textView;

    public TextClassifier classifier;

    public static final class TextClassifierResolver {

        public static TextClassifier resolve(TextView textView) {
            // Without the system service the resolver returns TextClassifier.NO_OP, so it never
            // returns null.
            TextClassificationManager service = textView.getContext().getSystemService(TextClassificationManager.class);
            if (service != null) {
                return service.getTextClassifier();
            }

            return TextClassifier.NO_OP;
        }
    }


    public TextClassifierHolder(TextView textView) {

        super();
        // Only the view is stored; classifier starts null until assigned.
        Objects.requireNonNull(textView);
        this.textView = textView;

    }
}
