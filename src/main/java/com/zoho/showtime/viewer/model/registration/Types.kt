package com.zoho.showtime.viewer.model.registration

/**
 * The kinds of a form's fields as the server numbers them: each int is an ordinal of its enum
 * (Field.fieldType, TextBox/TextArea.contentRestrictionType, MultipleChoice.selectionType).
 */
object Types {
    /** 0 is no known kind; 1 text box, 2 text area, 3 multiple choice, 4 star rating, 5 check box. */
    enum class FormFieldType {
        UNKNOWN,
        TEXT_BOX,
        TEXT_AREA,
        MULTIPLE_CHOICE,
        STAR_RATING,
        CHECK_BOX,
    }

    /** What a text box accepts: 0 anything, 1 a name, 2 an email, 3 a number, 4 letters, 5 letters and digits. */
    enum class TextBoxType {
        UNKNOWN,
        NAME,
        EMAIL,
        NUMBER,
        ALPHABETIC,
        ALPHA_NUMERIC,
    }

    /** How a registration is approved. */
    enum class FormApprovalRestrictionType {
        MANUAL,
    }

    /** 0 one option, 1 any number of options. */
    enum class FormListSelectionType {
        SINGLE_SELECTION,
        MULTIPLE_SELECTION,
    }
}
