/*
 * Builds the session evaluation form. It checks connectivity, loads the form details off the main
 * thread, and then inflates one view per field into registrationLayout, sorted by orderIndex. Each
 * field's type picks its layout and setup, and its settings come from the detail record whose
 * field id matches. Every inflated view takes the field's orderIndex as its view id. Once the
 * fields are placed, the form name is shown, the submit action is revealed, and the toolbar gets
 * the current session's title and date. Any other response goes to handleErrorResponse.
 */
package unnamed
import unnamed.TextWatcherAdapter

import android.text.InputFilter
import android.text.InputType
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.widget.ScrollView
import com.zoho.showtime.viewer.model.registration.FieldInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.text.parseAsHtml
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.model.evaluation.EvaluationFormDetailsResponse
import com.zoho.showtime.viewer.model.registration.Types
import com.zoho.showtime.viewer.view.custom.StarRatingView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log tag for the debug calls here. The toolbar error log further down uses the activity's own tag
 * instead.
 */
private const val TAG = "SessionEvaluationActivity"

/**
 * Code between the two withContext blocks runs on the caller's dispatcher and touches views, so
 * this must be started from a main-thread coroutine.
 */
suspend fun SessionEvaluationActivity.populateEvaluationForm() {

	// The network check runs on Dispatchers.Default. When it fails, a toast and an alert are both
	// shown and nothing is inflated.
	if (!withContext(Dispatchers.Default) { ViewerSessionManager.INSTANCE.isNetworkAvailable() }) {
		showNormalToastResId(this, R.string.no_connection_no_punc)
		showAlertForResource(R.string.no_connection_no_punc, -5)
		return
	}

	evaluationFormProgressView.show()
	val response: ErrorResponse =
		withContext(Dispatchers.IO) { EvaluationFormLoader.getEvaluationFormDetails(this@populateEvaluationForm) }
	evaluationFormProgressView.hide()

	// Only a form-details response builds the form. Every other ErrorResponse skips straight to
	// handleErrorResponse.
	if (response is EvaluationFormDetailsResponse) {

		evaluationForm = response

		DebugFlags.debug(TAG, "handleForm")

		// A local copy of the activity property is needed for smart-casting. Returning here, or on
		// an empty field list, also skips the form name, submit action and toolbar steps below.
		val evaluationForm = evaluationForm ?: return

		// An empty field list is treated like a missing one
		val fieldList = evaluationForm.fieldList?.takeIf { it.isNotEmpty() } ?: return

		// Sorting produces a new list, and index is the position within it. compareBy puts fields
		// with a null orderIndex first. Such a field then throws at the orderIndex!! view-id
		// assignment in its branch.
		fieldList.sortedWith(orderIndexComparator).forEachIndexed { index, field ->

			DebugFlags.debug(TAG, "handleForm :: doOnNext $field")

			when (field.formFieldType) {

				Types.FormFieldType.TEXT_BOX -> {

					DebugFlags.debug(TAG, "addTextField $field")

					val textInputLayout: TextInputLayout = LayoutInflater.from(this@populateEvaluationForm)
						.inflate(R.layout.session_registration_item_layout, registrationLayout, false) as TextInputLayout
					registrationLayout.addView(textInputLayout)
					// The view id comes from orderIndex, so two fields with the same orderIndex
					// give two views with the same id.
					textInputLayout.id = field.orderIndex!!

					clearErrorOnTextChange(textInputLayout)

					DebugFlags.debug(TAG, "assignTextLayoutPropForFieldId $field")
					val details = evaluationForm
					val textBoxList = details.textBoxList
					if (textBoxList != null) {
						// Every text box record matching this field is applied in turn. Each pass
						// replaces inputType and filters, so with duplicates the last one wins.
						// The NAME branch, however, adds one more text watcher per pass.
						textBoxList
							.filter { textBox -> textBox.field == field.id }
							.forEach { textBox ->
								DebugFlags.debug(TAG, "onEach $field")
								val editText = textInputLayout.editText as TextInputEditText
								// The counter stays hidden. The limit is instead enforced by the
								// LengthFilter set below.
								textInputLayout.isCounterEnabled = false
								textInputLayout.counterMaxLength = textBox.maxLength
								textInputLayout.tag = field
								setScrollTouchListener(editText, scrollView)
								val filters: MutableList<InputFilter?> =
									ArrayList()
								filters.add(InputFilter.LengthFilter(textBox.maxLength))
								// This default filter array only survives for EMAIL. Every other
								// branch replaces the whole array, which is why each branch adds
								// its own LengthFilter again.
								editText.filters = filters.toTypedArray()
								setLayoutMandatoryHint(textInputLayout, field.label, field.isMandatory)
								textInputLayout.isHintEnabled = true
								textInputLayout.isHintAnimationEnabled = true
								when (textBox.getContentRestrictionTypeEnum()) {
									Types.TextBoxType.NUMBER -> {
										// A phone keypad is combined with NumericInputFilter and
										// the record's maxLength.
										editText.inputType = InputType.TYPE_CLASS_PHONE
										val filterList: MutableList<InputFilter?> =
											ArrayList()
										filterList.add(NumericInputFilter)
										filterList.add(InputFilter.LengthFilter(textBox.maxLength))
										editText.filters = filterList.toTypedArray()
									}
									Types.TextBoxType.NAME -> {
										editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
										editText.addTextChangedListener(
											TextWatcherAdapter(
												SearchTextListener(
													this@populateEvaluationForm,
													field
												)
											)
										)
										val charFilterList: MutableList<InputFilter?> =
											ArrayList()
										// Names are capped at a fixed 40 characters, whatever
										// maxLength the record gives.
										charFilterList.add(InputFilter.LengthFilter(40))
										editText.filters = charFilterList.toTypedArray()
										// Prefill is chosen by the label text, ignoring case.
										// "Name" and "First Name" get the user name, and "Last
										// Name" gets the last name. Any other label starts empty.
										if (field.label.equals(
												"Name",
												true
											) || field.label.equals("First Name", true)
										) {
											editText.setText(ViewerSessionManager.INSTANCE.getUserName())
										} else if (field.label.equals("Last Name", true)) {
											editText.setText(ViewerSessionManager.INSTANCE.getUserLastName())
										}
									}
									Types.TextBoxType.EMAIL -> {
										editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
										// Email keeps the default length filter from above and is
										// prefilled with the user's email.
										editText.setText(ViewerSessionManager.INSTANCE.getUserEmail())
									}
									Types.TextBoxType.ALPHABETIC -> {
										// ALPHABETIC and ALPHA_NUMERIC share this input type and
										// differ only in their character filter.
										editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
										val alphabeticFilter: MutableList<InputFilter?> =
											ArrayList()
										alphabeticFilter.add(TextInputFilter.alphabeticFilter)
										alphabeticFilter.add(InputFilter.LengthFilter(textBox.maxLength))
										editText.filters = alphabeticFilter.toTypedArray()
									}
									Types.TextBoxType.ALPHA_NUMERIC -> {
										editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
										val alphaNumericFilter: MutableList<InputFilter?> =
											ArrayList()
										alphaNumericFilter.add(AlphaNumericInputFilter)
										alphaNumericFilter.add(InputFilter.LengthFilter(textBox.maxLength))
										editText.filters = alphaNumericFilter.toTypedArray()
									}
									else -> {
										// Covers every other restriction type, including an
										// unrecognised one. Emoji are filtered and maxLength is
										// enforced.
										editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
										val textFilters: MutableList<InputFilter?> =
											ArrayList()
										textFilters.add(EmojiInputFilter.instance)
										textFilters.add(InputFilter.LengthFilter(textBox.maxLength))
										editText.filters = textFilters.toTypedArray()
									}
								}
							}
					}
				}
				Types.FormFieldType.MULTIPLE_CHOICE -> {
					// True only for the last field in sorted order. It is handed to
					// SelectionFocusListener.
					val isLastElement = index + 1 == fieldList.size
					DebugFlags.debug(TAG, "addListField $field")
					val webLayout: ViewGroup = LayoutInflater.from(this@populateEvaluationForm)
						.inflate(R.layout.session_evaluation_multiple_choice_item_layout, registrationLayout, false) as ViewGroup
					registrationLayout.addView(webLayout)
					webLayout.id = field.orderIndex!!

					DebugFlags.debug(TAG, "assignListLayoutPropForFieldId $field")

					val details = evaluationForm

					// The options belonging to this field, in orderIndex order. This is null when
					// the form has no option list and empty when none match.
					val options = details.fieldOptionList
						?.filter { fieldOption -> fieldOption.fieldId == field.id }
						?.sortedWith(orderIndexComparator)

					// Only the first matching multiple-choice record is used. It is null if none
					// matches.
					val multipleChoice = details.multipleChoiceList?.firstOrNull { multipleChoice -> multipleChoice.field == field.id }

					DebugFlags.info(
						TAG,
						"Inside BiFunction -> $options, $multipleChoice"
					)

					// Trimmed option texts, in the same order as options. A null optionText stays
					// null in the list.
					val displayOptionList = options?.map { fieldOption -> fieldOption.optionText?.trim() }

					val layout = webLayout.findViewById<View>(R.id.text_area_input_layout) as TextInputLayout

					clearErrorOnTextChange(layout)

					val editText = layout.editText as TextInputEditText

					val label = webLayout.findViewById<View>(R.id.large_hint_label) as TextView

					// TYPE_NULL means the field is not edited as text. The choice is made through
					// the focus listener set below.
					editText.setRawInputType(InputType.TYPE_NULL)

					showEmptyHint(label, layout)

					setTextMandatoryHint(label, field.label, field.isMandatory)

					setLayoutMandatoryHint(layout, field.label, field.isMandatory)

					// Unlike the other field types, the tag is set here even when no matching
					// detail record exists.
					webLayout.tag = field
					// These mutable holders are shared with the focus listener so the selection
					// persists between focus events. selectedIndex starts at -1, outside any valid
					// option index. LinkedHashSet keeps selected options in insertion order.
					val selectedIndex = Ref.IntRef()
					selectedIndex.element = -1
					val selectedOptions = LinkedHashSet<Int>()
					var labelForFieldText = field.label
					val labelForField: String
					// A mandatory label is wrapped with the mandatory_hint string. Otherwise the
					// raw label is used, with null becoming an empty string.
					if (field.isMandatory) {
						labelForField = getString(
							R.string.mandatory_hint,
							labelForFieldText
						)
					} else {
						if (labelForFieldText == null) {
							labelForFieldText = ""
						}
						labelForField = labelForFieldText
					}
					DebugFlags.warning(
						TAG,
						"TextView LabelMandatoryMark = $labelForField"
					)
					// Both paths are parsed as HTML, so markup inside a plain label is also
					// interpreted.
					val labelForFieldHtml = labelForField.parseAsHtml()

					editText.onFocusChangeListener =
						SelectionFocusListener(label,
							layout,
							this@populateEvaluationForm,
							editText,
							isLastElement,
							multipleChoice,
							labelForFieldHtml,
							displayOptionList,
							selectedIndex,
							selectedOptions)
				}
				// Text areas show a character counter and rely on the max-length error watcher. No
				// length InputFilter is set.
				Types.FormFieldType.TEXT_AREA -> {
					DebugFlags.debug(TAG, "addTextAreaField $field")
					val leadGenLayout: ViewGroup = LayoutInflater.from(this@populateEvaluationForm)
						.inflate(R.layout.session_registration_text_area_item_layout, registrationLayout, false) as ViewGroup
					registrationLayout.addView(leadGenLayout)
					leadGenLayout.id = field.orderIndex!!
					DebugFlags.debug(TAG, "assignTextAreaLayoutPropForFieldId $field")
					evaluationForm.textAreaList
						?.filter { textArea -> textArea.field == field.id }
						?.forEach { textArea ->
							DebugFlags.debug(
								TAG,
								"doOnNext $field"
							)
							val tiLayout = leadGenLayout.findViewById<View>(R.id.text_area_input_layout) as TextInputLayout
							clearErrorOnTextChange(tiLayout)
							val editText = tiLayout.editText as TextInputEditText
							val label = leadGenLayout.findViewById<View>(R.id.large_hint_label) as TextView
							// Showing the counter here, unlike the text box, lets the user see the
							// limit that the max-length watcher reports on.
							tiLayout.isCounterEnabled = true
							tiLayout.counterMaxLength = textArea.maxLength
							leadGenLayout.tag = field
							setScrollTouchListener(editText, scrollView)
							setTextMandatoryHint(label, field.label, field.isMandatory)
							showEmptyHint(label, tiLayout)
							setLayoutMandatoryHint(tiLayout, field.label, field.isMandatory)
							attachFocusListener(tiLayout, label)
							addMaxLengthErrorWatcher(tiLayout)
						}
				}
				Types.FormFieldType.STAR_RATING -> {
					DebugFlags.debug(TAG, "addStarRatingField $field")
					val ratingLayout: ViewGroup = LayoutInflater.from(this@populateEvaluationForm)
						.inflate(R.layout.session_evaluation_rating_view, registrationLayout, false) as ViewGroup
					registrationLayout.addView(ratingLayout)
					ratingLayout.id = field.orderIndex!!
					DebugFlags.debug(TAG, "assignTextLayoutPropForFieldId $field")
					evaluationForm.starRatingList
						?.filter { starRating -> starRating.field == field.id }
						?.forEach { starRating ->
							DebugFlags.debug(
								TAG,
								"doOnNext $field"
							)
							val label = ratingLayout.findViewById<View>(R.id.star_rating_question) as TextView
							val labelForField: CharSequence?
							if (field.isMandatory) {
								val labelForFieldText = getString(
									R.string.mandatory_hint,
									field.label
								)
								labelForField = labelForFieldText.parseAsHtml()
							} else {
								labelForField = field.label
							}
							label.text = labelForField
							val ratingBar = ratingLayout.findViewById<View>(R.id.star_rating_bar) as StarRatingView
							ratingLayout.tag = field
							// Both end labels and the star count come from the matching
							// star-rating record.
							ratingBar.setMinLabel(starRating.minLabel)
							ratingBar.setMaxLabel(starRating.maxLabel)
							ratingBar.setNumStars(starRating.noOfStars)
						}
				}
				Types.FormFieldType.CHECK_BOX -> {
					DebugFlags.debug(TAG, "addCheckBoxField $field")
					val checkBoxLayout: ViewGroup = LayoutInflater.from(this@populateEvaluationForm)
						.inflate(R.layout.session_registration_checkbox_item_layout, registrationLayout, false) as ViewGroup
					registrationLayout.addView(checkBoxLayout)
					checkBoxLayout.id = field.orderIndex!!
					DebugFlags.debug(TAG, "assignCheckBoxLayoutPropForFieldId $field")
					// Title, description, link and consent checkbox each become visible only when
					// their text is non-empty. Otherwise they keep the layout's default
					// visibility.
					evaluationForm.gdprList
						?.filter { gdpr -> gdpr.field == field.id }
						?.forEach { gdpr ->
							DebugFlags.debug(
								TAG,
								"onEach $field"
							)
							checkBoxLayout.tag = field
							// labelText is reused as a scratch variable for each of the four parts
							// in turn.
							var labelText: String? = field.label
							if (labelText != null) {
								if (labelText.isEmpty()) {
									labelText = null
								}
								if (labelText != null) {
									val label = checkBoxLayout.findViewById<View>(R.id.gdpr_title_label) as TextView
									label.visibility = View.VISIBLE
									label.text = labelText
								}
							}
							labelText = gdpr.description
							if (labelText != null) {
								if (labelText.isEmpty()) {
									labelText = null
								}
								if (labelText != null) {
									val label = checkBoxLayout.findViewById<View>(R.id.gdpr_description_label) as TextView
									label.visibility = View.VISIBLE
									label.text = labelText
								}
							}
							labelText = gdpr.linkLabel
							if (labelText != null) {
								// The link is shown only when both its label and its URL are present
								if (!(labelText.isNotEmpty() && !gdpr.linkUrl.isNullOrEmpty())) {
									labelText = null
								}
								if (labelText != null) {
									val gdprLink = checkBoxLayout.findViewById<View>(R.id.gdpr_link_label) as TextView
									gdprLink.visibility = View.VISIBLE
									gdprLink.text = labelText
									// The link text becomes clickable, and a click is handled by
									// OpenGdprLink for this record.
									makeTextClickable(
										gdprLink,
										labelText,
										OpenGdprLink(
											this@populateEvaluationForm,
											gdpr
										)
									)
								}
							}
							labelText = gdpr.consentText
							if (labelText != null) {
								if (labelText.isEmpty()) {
									labelText = null
								}
								if (labelText != null) {
									val checkBox = checkBoxLayout.findViewById<View>(R.id.gdpr_check_box) as CheckedTextView
									checkBox.visibility = View.VISIBLE
									checkBox.text = labelText
									// The consent checkbox gets its click listener only when
									// consent text is present.
									checkBox.setOnClickListener(
										ClickListenerCallGoogleAnalytics(
											checkBoxLayout,
											checkBox,
											2
										)
									)
								}
							}
						}
				}
				else -> {
				}
			}
		}

		// The form name is shown only when it is non-null and non-empty. Otherwise the view keeps
		// its current visibility.
		evaluationForm.form?.let {

			val formName: String? = it.name
			if (!formName.isNullOrEmpty()) {
				formNameTextView.text = it.name
				formNameTextView.visibility = View.VISIBLE
			}
		}

		// The submit action appears only after a form with fields has been built. A missing menu
		// item is ignored.
		menu.findItem(R.id.action_submit)?.isVisible = true

		// Inside run, this is the session, so sessionName and scheduledTime are read from it.
		TalkDetails.session?.run {

			updateToolbarTitle(toolbar, sessionName)

			// The pattern gives day, three-letter English month and four-digit year, in the
			// viewer's time zone. An unknown zone ID makes TimeZone fall back to GMT. Formatting
			// happens outside the try.
			val subTitle = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).apply {
				timeZone = TimeZone.getTimeZone(ViewerSessionManager.INSTANCE.getTimeZone())
			}.format(scheduledTime)
			// Only the subtitle lookup and update are guarded. On failure the error is logged and
			// the title set above stays.
			try {
				val subTitleView = toolbar.findViewById<View>(R.id.inflate_toolbar_ctv_sub_title) as TextView
				if (ViewerSessionManager.INSTANCE.isNotBlank(subTitle)) {
					subTitleView.visibility = View.VISIBLE
					subTitleView.text = subTitle
				} else {
					subTitleView.visibility = View.GONE
				}
			} catch (e: Exception) {
				// The qualified this is needed here, because a plain this inside run is the
				// session.
				DebugFlags.error(this@populateEvaluationForm.tag, "updateToolbarSubTitle :: ", e)
			}
		}

	} else {
		// In this branch no field views are added and the submit action stays as it was.
		handleErrorResponse(response)
	}
}

/** Fields and options are laid out in their orderIndex order. */
private val orderIndexComparator = compareBy<FieldInterface> { it.orderIndex }

/**
 * Shown and hidden around the form load.
 */
private val SessionEvaluationActivity.evaluationFormProgressView: View
	get() = progressLayout

private val SessionEvaluationActivity.formNameTextView: TextView
	get() = formNameView

/** The screen's menu: the options menu once made, else the toolbar's, which holds the same items. */
private val SessionEvaluationActivity.menu: Menu
	get() = optionsMenu ?: toolbar.menu

/**
 * Lets a multi-line field scroll its own text: while it is touched, the form's scroll view does not
 * take the gesture.
 */
@SuppressLint("ClickableViewAccessibility")
private fun setScrollTouchListener(editText: TextInputEditText, scrollView: ScrollView) {
	// The scroll view's interception is blocked only while the field has focus. It is released on
	// UP or CANCEL, so the page scrolls again once the gesture ends. Returning false lets the
	// field still handle the touch itself, such as cursor placement and focus.
	editText.setOnTouchListener { view, event ->
		if (view.hasFocus()) {
			scrollView.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL)
		}
		false
	}
}

/**
 * Thin wrapper that delegates to the TextInputLayout extension.
 */
private fun attachFocusListener(layout: TextInputLayout, label: TextView) = layout.attachFocusListener(label)

private fun addMaxLengthErrorWatcher(layout: TextInputLayout) = layout.addMaxLengthErrorWatcher()

/**
 * Adapts a two-argument function to the lambda that the TextView extension expects, passing the
 * clicked view and its data through.
 */
private fun makeTextClickable(view: TextView, text: String, onClick: (View, String) -> Any?) =
	view.makeTextClickable(text) { clicked, data -> onClick(clicked, data) }
