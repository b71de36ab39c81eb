/*
 * Wraps the questions tab's layout. inflate inflates it without attaching, adds the root to parent
 * itself when asked, and hands the root to the constructor, which looks up both views once. No
 * data is bound, so the binding hooks do nothing and report no pending work and no variables.
 */
package com.zoho.showtime.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.QuestionListView;

/**
 * The views of the questions tab (fragment_question_home), looked up by id: the question list
 * and the button that asks a question. The root keeps this binding as its tag.
 */
public final class FragmentQuestionHomeBinding extends ViewDataBinding {
    public final QuestionListView questionList;
    public final FloatingActionButton questionAddFab;

    public FragmentQuestionHomeBinding(@NonNull View root) {
        super(null, root, 0);
        // The list is found by the platform's list id, not by an app id.
        this.questionList = root.findViewById(android.R.id.list);
        this.questionAddFab = root.findViewById(R.id.questionAddFab);
        setRootTag(root);
    }

    public static FragmentQuestionHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question_home, parent, false);
        // parent must be non-null when attachToParent is true. It is also the parent passed to
        // inflate for the root's layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentQuestionHomeBinding(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
