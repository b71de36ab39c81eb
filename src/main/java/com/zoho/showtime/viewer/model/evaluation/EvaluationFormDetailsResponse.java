/*
 * Response model for an evaluation form. It holds the evaluation and form headers plus flat lists
 * of fields, field options, GDPR items and each question kind: multiple choice, star rating, text
 * box and text area. Gson fills each list from the JSON key named in its @SerializedName. The
 * getters return the bound objects directly, so a key absent from the response makes its getter
 * return null. Only the GDPR and text-box lists have setters, so only they can be replaced after
 * parsing.
 */
package com.zoho.showtime.viewer.model.evaluation;

import com.zoho.showtime.viewer.model.ViewerResponse;
import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.model.registration.FieldOption;
import com.zoho.showtime.viewer.model.registration.Gdpr;
import com.zoho.showtime.viewer.model.registration.MultipleChoice;
import com.zoho.showtime.viewer.model.registration.TextBox;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class EvaluationFormDetailsResponse extends ViewerResponse {

	public final Evaluation getEvaluation() {
		return evaluation;
	}

	public final Form getForm() {
		return form;
	}

	public final List<Field> getFieldList() {
		return fieldList;
	}

	public final List<FieldOption> getFieldOptionList() {
		return fieldOptionList;
	}

	public final List<Gdpr> getGdprList() {
		return gdprList;
	}

	public final List<MultipleChoice> getMultipleChoiceList() {
		return multipleChoiceList;
	}

	public final List<StarRating> getStarRatingList() {
		return starRatingList;
	}

	public final List<TextBox> getTextBoxList() {
		return textBoxList;
	}

	public final List<TextArea> getTextAreaList() {
		return textAreaList;
	}

	/**
	 * Binding follows these SerializedName values, not the Java field names. A field can be
	 * renamed safely, but changing one of these strings stops that key from binding.
	 */
	@SerializedName("evaluation")
	private Evaluation evaluation;

	@SerializedName("form")
	private Form form;

	@SerializedName("multipleChoice")
	private List<MultipleChoice> multipleChoiceList;

	@SerializedName("textArea")
	private List<TextArea> textAreaList;

	/**
	 * This JSON key is plural, unlike the other list keys.
	 */
	@SerializedName("fields")
	private List<Field> fieldList;

	@SerializedName("fieldOption")
	private List<FieldOption> fieldOptionList;

	@SerializedName("gdpr")
	private List<Gdpr> gdprList;

	@SerializedName("starRating")
	private List<StarRating> starRatingList;

	@SerializedName("textBox")
	private List<TextBox> textBoxList;

	public final void setGdprList(List<Gdpr> gdprList) {
		this.gdprList = gdprList;
	}

	public final void setTextBoxList(List<TextBox> textBoxList) {
		this.textBoxList = textBoxList;
	}

}
