package com.zoho.showtime.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.AutoCompleteTextInputEditText;

/**
 * The views of the ask-a-question dialog (dialog_ask_question), looked up by id: the question field
 * and its layout, the display name field with its header, layout and change alert, the anonymity
 * switch, and the ask, cancel and close controls. The click handlers name the question and name
 * fields and layouts also as questionInput/questionEditText, nameInput and their input layouts;
 * those fields hold the same views. The root keeps this binding as its tag.
 */
public final class DialogAskQuestionBinding extends ViewDataBinding {
    public final View close;
    public final TextInputEditText question;
    public final TextInputLayout questionTextInputLayout;
    public final SwitchCompat switchAnonymity;
    public final TextView askTv;
    public final TextView cancel;
    public final View nameHeader;
    public final AutoCompleteTextInputEditText displayName;
    public final TextInputLayout nameLayout;
    public final TextView nameChangeAlert;

    public final TextInputEditText questionInput;
    public final TextInputEditText questionEditText;
    public final TextInputLayout questionInputLayout;
    public final AutoCompleteTextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;

    public DialogAskQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.close = root.findViewById(R.id.ask_question_close);
        this.question = root.findViewById(R.id.ask_question_input);
        this.questionTextInputLayout = root.findViewById(R.id.ask_question_input_layout);
        this.switchAnonymity = root.findViewById(R.id.ask_question_anonymity);
        this.askTv = root.findViewById(R.id.ask_question_ask);
        this.cancel = root.findViewById(R.id.ask_question_cancel);
        this.nameHeader = root.findViewById(R.id.ask_question_name_header);
        this.displayName = root.findViewById(R.id.ask_question_name_input);
        this.nameLayout = root.findViewById(R.id.ask_question_name_layout);
        this.nameChangeAlert = root.findViewById(R.id.ask_question_name_change_alert);
        this.questionInput = question;
        this.questionEditText = question;
        this.questionInputLayout = questionTextInputLayout;
        this.nameInput = displayName;
        this.nameInputLayout = nameLayout;
        setRootTag(root);
    }

    public static DialogAskQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ask_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogAskQuestionBinding(null, root);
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
