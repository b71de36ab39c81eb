/*
 * Looks up the test card's nine views by id in the first root view, and registers the binding on
 * that root under the dataBinding tag. The static inflate inflates test_start without attaching
 * it, adds the root to the parent only when asked, then wraps it. All binding hooks do nothing or
 * return false, so no variables are bound and callers fill the fields themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.progress.ProgressButton;

/**
 * The views of a test's card (test_start) under the names TestStartView reads: its name and
 * description, the question count and score notes with their bullets, the ended message and the
 * start button.
 */
public class TestStartBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView testName;
    public final TextView testDescription;
    public final View questionCountBullet;
    public final TextView totalQuestionCount;
    public final View scoreInfoBullet;
    public final TextView scoreInfo;
    public final TextView testEndedMessage;
    public final ProgressButton startTest;

    public TestStartBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Only roots[0] is used, and any further roots in the array are ignored.
        super(bindingComponent, roots[0], 0);
        View root = roots[0];
        // Some field names differ from their ids: rootLayout reads id container, and testName
        // reads id title.
        rootLayout = root.findViewById(R.id.container);
        testName = root.findViewById(R.id.title);
        testDescription = root.findViewById(R.id.testDescription);
        questionCountBullet = root.findViewById(R.id.questionCountBullet);
        totalQuestionCount = root.findViewById(R.id.totalQuestionCount);
        scoreInfoBullet = root.findViewById(R.id.scoreInfoBullet);
        scoreInfo = root.findViewById(R.id.scoreInfo);
        testEndedMessage = root.findViewById(R.id.testEndedMessage);
        startTest = root.findViewById(R.id.startTest);
        root.setTag(R.id.dataBinding, this);
    }

    /** Inflates the card's views; with attachToParent they are added to the parent. */
    public static TestStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.test_start, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new TestStartBinding(null, new View[]{root});
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable id is recognised, so setting any
        // variable has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
