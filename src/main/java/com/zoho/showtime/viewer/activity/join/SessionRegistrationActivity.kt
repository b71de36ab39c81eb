/*
 * Builds a session's registration form at run time from the SessionDetailsResponse held in
 * sessionDetails. Once that is set, handleForm adds one row for each unanswered field and tags the
 * row with its Field. The readers (findFieldView, getFieldValue and the error setters) later look
 * up each row's views by that field's type. Coupon state lives in three places that must stay in
 * step: couponApplied, sessionDetails.couponDetails and the apply button's listener.
 * onRegistrationClick and resetCouponInput switch all three together. Most helpers reach the
 * details through details(), so they must not run before sessionDetails is set.
 */
package com.zoho.showtime.viewer.activity.join

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.payment.CouponDetails
import com.zoho.showtime.viewer.model.payment.Ticket
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.Types
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.view.custom.StarRatingView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.ActionClickListener
import unnamed.AppGlobals
import unnamed.GdprLinkClickHandler
import unnamed.RegistrationClickListener
import unnamed.RegistrationFormLoader
import unnamed.RetrofitClientProvider
import unnamed.ViewerSessionManager
import unnamed.SessionBaseActivity
import unnamed.SessionNameTextWatcher
import unnamed.SessionRegistrationBinding
import unnamed.SessionRegistrationClickListener
import unnamed.SessionRegistrationClickListener2
import unnamed.SessionRegistrationWatcher
import unnamed.TicketFocusListener
import unnamed.TimeZoneAction
import unnamed.SearchDialogController
import unnamed.TimeZoneSelectionListener
import unnamed.findChildOfType
import unnamed.handleRegistrationSuccess

/**
 * The registration form of a session: one row for each field of the session's form (text, long
 * text, choice, star rating, consent), the ticket and its coupon, and the time zone in which the
 * session's date is shown. Registering posts the answers (fieldAnswers.json); a paid ticket goes on
 * to the payment page. The session details screen opens it for a result (request 101).
 */
class SessionRegistrationActivity : SessionBaseActivity() {

    /**
     * Null until loaded. handleForm and showSessionDate return early while it is null, but
     * details() throws.
     */
    @JvmField
    var sessionDetails: SessionDetailsResponse? = null

    lateinit var binding: SessionRegistrationBinding
    lateinit var registrationLayout: ViewGroup
    lateinit var scrollView: ScrollView
    lateinit var dummyFocusView: View

    /** The name typed into the name fields, shown under the title (SessionNameTextWatcher). */
    @JvmField
    var firstName = ""

    @JvmField
    var lastName = ""

    /**
     * Taken from the intent in onCreate. When it is set, showSessionDate uses it ahead of any zone
     * passed in.
     */
    @JvmField
    var selectedTimeZone: String? = null

    /** True while the coupon that the session details hold is applied to the ticket. */
    var couponApplied = false

    /** The talk that the registration is for. */
    val sessionTokenHolder = MutableStateFlow<String?>(null)

    /**
     * Read from the intent on every access; none of these three is cached.
     */
    val talkDetailsJson: String? get() = intent.getStringExtra("talk_details_intent")
    val zaid: String? get() = intent.getStringExtra("zaid_intent")
    val embedSource: String? get() = intent.getStringExtra("embed_source_intent")
    /**
     * The ticket showTickets settled on. Until it is set, getTicketId falls back to the intent's
     * ticket_id_intent.
     */
    private var selectedTicketId: String? = null

    /**
     * The !! throws if the intent has no session_id, so every caller that opens this screen must
     * supply one.
     */
    fun getSessionId(): String = intent.getStringExtra("session_id")!!

    fun getTicketId(): String? = selectedTicketId ?: intent.getStringExtra("ticket_id_intent")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that the first inflation already uses it.
        initTheme()
        super.onCreate(savedInstanceState)
        binding = SessionRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registrationLayout = binding.container1
        scrollView = binding.scrollView
        dummyFocusView = binding.textView5
        // Seeds the flow with the talk id from the intent, which may be null.
        sessionTokenHolder.value = intent.getStringExtra("talk_id")
        selectedTimeZone = intent.getStringExtra("timezone_id_intent")
        setupToolbar(binding.toolbar, { onBackPressed() }, getString(R.string.registration_title), true)
        AppGlobals.analytics.trackEvent("VSessionRegistration-Opened", null)
        binding.actionButton.setOnClickListener(SessionRegistrationClickListener2(this, 0))
        binding.applyButton.setOnClickListener(RegistrationClickListener(this, 0))
        binding.inputEdit.addTextChangedListener(SessionRegistrationWatcher(this))
        binding.textView4.setOnClickListener {
            SearchDialogController(this, TimeZoneSelectionListener(this)).loadData()
        }
        // Runs in lifecycleScope, so the form load is cancelled if the screen is destroyed.
        lifecycleScope.launch { RegistrationFormLoader(this@SessionRegistrationActivity).load() }
    }

    /** Shows the session's start in the given time zone (the user's choice, else the device's). */
    fun showSessionDate(timeZone: String?) {
        val session = sessionDetails?.session ?: return
        binding.headerText.text = session.sessionName
        // Precedence: the stored selection, then the argument, then the device default.
        // TimeZone.getTimeZone gives GMT for an unknown id instead of failing.
        val zone = TimeZone.getTimeZone(selectedTimeZone ?: timeZone ?: TimeZone.getDefault().id)
        // hh with a is a 12-hour clock, so 14:05 shows as 02:05 PM.
        val format = SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", Locale.getDefault()).apply { this.timeZone = zone }
        // When there is a talk, its scheduled time is used instead of the session's.
        val start = sessionDetails?.talk?.scheduledTime ?: session.scheduledTime
        binding.textView3.text = format.format(Date(start))
        // Shows the short name followed by the id, for example IST (Asia/Kolkata).
        binding.textView4.text = zone.getDisplayName(false, TimeZone.SHORT) + " (" + zone.id + ")"
    }

    fun updateTimeZone(timeZone: String) = showSessionDate(timeZone)

    fun hideProgress() = dismissProgress()

    fun applyAction(action: TimeZoneAction) = action.run()

    /**
     * Builds a row for each field of the form in its order, tagged with its Field, then the ticket
     * and coupon rows. With no details to show, the screen closes with an error.
     */
    fun handleForm() {
        val details = sessionDetails
        if (details == null) {
            showErrorMessage(getString(R.string.pex_error), Activity.RESULT_CANCELED, false)
            return
        }
        // Cleared first, so a second call rebuilds the form instead of adding more rows.
        registrationLayout.removeAllViews()
        // A field without orderIndex sorts as 0, ahead of positive indexes. sortedBy is stable, so
        // ties keep the server's order. A field that already has a non-blank answer gets no row.
        details.fieldList.orEmpty().sortedBy { it.orderIndex ?: 0 }.forEach { field ->
            if (details.fieldAnswerForId(field.id)?.answer.isNullOrBlank()) registrationLayout.addView(fieldRow(details, field))
        }
        // Runs even when no field row was added, so the ticket section is always set up.
        showTickets(details)
    }

    private fun fieldRow(details: SessionDetailsResponse, field: Field): ViewGroup {
        // The Field tag is how the readers later learn each row's type.
        val row = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; tag = field }
        // Example: a mandatory field labelled Email shows as "Email *". A null label gives " *"
        // when mandatory, else an empty hint.
        val label = (field.label ?: "") + if (field.isMandatoryEnabled()) " *" else ""
        when (field.formFieldType) {
            Types.FormFieldType.TEXT_BOX, Types.FormFieldType.TEXT_AREA, Types.FormFieldType.MULTIPLE_CHOICE -> {
                val layout = TextInputLayout(this).apply { hint = label }
                // Made with the layout's context so that it takes the TextInputLayout's styling.
                val edit = TextInputEditText(layout.context)
                when (field.formFieldType) {
                    Types.FormFieldType.TEXT_AREA -> edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    Types.FormFieldType.MULTIPLE_CHOICE -> {
                        // The options are picked from a list; the chosen texts are kept as the tag
                        val options = details.fieldOptionList.orEmpty().filter { it.fieldId == field.id }.sortedBy { it.orderIndex ?: 0 }
                        // Not focusable, so a tap opens the option dialog instead of the keyboard.
                        edit.isFocusable = false
                        edit.setOnClickListener {
                            val texts = options.map { it.optionText.orEmpty() }.toTypedArray()
                            // Pre-checks the options whose text is in the last pick stored in
                            // edit.tag. On the first open the tag is null and nothing is checked.
                            val chosen = BooleanArray(texts.size) { (edit.tag as? List<*>)?.contains(texts[it]) == true }
                            ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this).setTitle(field.label)
                                .setMultiChoiceItems(texts, chosen) { _, which, checked -> chosen[which] = checked }
                                .setPositiveButton(R.string.confirmation_ok) { _, _ ->
                                    val picked = texts.filterIndexed { i, _ -> chosen[i] }
                                    // getFieldValue reads the joined text, not this list;
                                    // confirming with nothing checked leaves the field empty.
                                    edit.tag = picked
                                    edit.setText(picked.joinToString(", "))
                                    // A new pick clears any earlier "required" style error on the
                                    // field.
                                    layout.error = null
                                }.show()
                        }
                    }
                    else -> if (isNameField(field)) edit.addTextChangedListener(textWatcher(SessionNameTextWatcher(this, field)))
                }
                // The edit must sit inside the TextInputLayout, because TextInputLayout.editText,
                // which getFieldValue reads, finds it there.
                layout.addView(edit)
                row.addView(layout)
            }

            Types.FormFieldType.STAR_RATING -> {
                row.addView(TextView(this).apply { text = label })
                // A rating of 0 is read back as no answer by getFieldValue.
                row.addView(StarRatingView(this, null))
            }

            Types.FormFieldType.CHECK_BOX -> {
                // Only the first consent entry for this field is used. Without one, the field's
                // label becomes the checkbox text.
                val gdpr = details.gdprList.orEmpty().firstOrNull { it.field == field.id }
                row.addView(CheckedTextView(this).apply {
                    // The consent text is parsed as HTML, so markup in it is shown as formatting.
                    text = HtmlCompat.fromHtml(gdpr?.consentText ?: label, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
                    // CheckedTextView does not toggle itself on a tap, so the click flips
                    // isChecked and swaps the drawable to match.
                    setOnClickListener { isChecked = !isChecked; setCheckMarkDrawable(if (isChecked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background) }
                })
                if (gdpr?.linkUrl != null) {
                    row.addView(TextView(this).apply {
                        // With no link label, the URL itself is shown.
                        text = gdpr.linkLabel ?: gdpr.linkUrl
                        setOnClickListener { GdprLinkClickHandler(this@SessionRegistrationActivity, gdpr).invoke(it, text.toString()) }
                    })
                }
                // Stays hidden until showGdprError finds it by this id inside the row.
                row.addView(TextView(this).apply { id = R.id.gdpr_error_label; visibility = View.GONE })
            }

            // An unknown type still gets a row, just an empty one.
            Types.FormFieldType.UNKNOWN -> {}
        }
        return row
    }

    /**
     * A field counts as a name when a text-box entry of type name points at it, or when its label
     * is Name, First Name or Last Name in any letter case.
     */
    private fun isNameField(field: Field) =
        details().textBoxList.orEmpty().any { it.field == field.id && it.type == "name" } ||
            field.label.equals("Name", true) || field.label.equals("First Name", true) || field.label.equals("Last Name", true)

    /**
     * Throws if sessionDetails is null. Every caller depends on the details being loaded first.
     */
    private fun details() = sessionDetails!!

    /**
     * Only afterTextChanged forwards the text, so each edit passes the whole current value.
     */
    private fun textWatcher(onChange: SessionNameTextWatcher) = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {
            onChange.invoke(s?.toString().orEmpty())
        }
    }

    /** The chosen (else the default) ticket with its price; a coupon can be applied to a paid ticket. */
    private fun showTickets(details: SessionDetailsResponse) {
        // Order of choice: the selected or intent ticket id, then the ticket marked default, then
        // the first ticket.
        val ticket = details.getTicket(getTicketId()) ?: details.tickets.orEmpty().firstOrNull { it.isDefault }
            ?: details.tickets.orEmpty().firstOrNull()
        if (ticket == null) {
            binding.container2.visibility = View.GONE
            binding.container3.visibility = View.GONE
            return
        }
        // Stored so that getTicketId returns this ticket from now on, whatever the intent held.
        selectedTicketId = ticket.id
        binding.textInputLayout.editText?.setText(ticket.name)
        binding.textInputLayout.editText?.onFocusChangeListener = TicketFocusListener(this, ticket)
        binding.amountView.text = ticket.formattedAmount
        // The coupon section shows only for a paid ticket that allows coupons.
        binding.container3.visibility = if (ticket.paymentType == Ticket.PAYMENT_TYPE_PAID && ticket.isCouponAvailable) View.VISIBLE else View.GONE
        // Only the first ticket setting counts; when one exists, its link is shown.
        details.ticketSettings?.firstOrNull()?.let {
            binding.textView13.visibility = View.VISIBLE
            binding.textView13.setOnClickListener(ActionClickListener(details, this, 1))
        }
    }

    /** The coupon button: shows the coupon field, or takes back an applied coupon. */
    fun onCouponButtonClicked() {
        // The same button toggles the coupon: remove when one is applied, otherwise open the
        // input.
        if (couponApplied) {
            resetCouponInput()
            // Puts back the undiscounted price of the current ticket.
            binding.amountView.text = details().getTicket(getTicketId())?.formattedAmount
        } else {
            binding.inputLayout.visibility = View.VISIBLE
            binding.inputEdit.requestFocus()
        }
    }

    /** Checks the typed coupon with the server (coupons.json) and shows the price it gives. */
    fun onRegistrationClick() {
        // Trimmed, so input made only of spaces counts as empty.
        val code = binding.inputEdit.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            binding.inputLayout.error = getString(R.string.field_empty)
            return
        }
        lifecycleScope.launch {
            val coupon: CouponDetails? = try {
                RetrofitClientProvider.getEndPointService().getCoupon(code, getSessionId(), getTicketId()).coupon
            } catch (e: Exception) {
                // Cancellation is rethrown, so leaving the screen stops the coroutine instead of
                // showing an error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // Only a connection error is told as such; the server's refusal of a code is an invalid coupon.
                if (e is java.io.IOException) {
                    binding.inputLayout.error = getString(R.string.pex_error)
                    return@launch
                }
                null
            }
            // A returned coupon that is not active is refused the same way as no coupon.
            if (coupon == null || coupon.status != CouponDetails.COUPON_STATUS_ACTIVE) {
                binding.inputLayout.error = getString(R.string.coupon_invalid)
                return@launch
            }
            // Stored on the details so the registration can carry the coupon; resetCouponInput
            // clears it again.
            details().couponDetails = coupon
            couponApplied = true
            binding.inputLayout.error = null
            binding.applyButton.setText(R.string.remove)
            // The apply button now acts as remove, until resetCouponInput puts the apply listener
            // back.
            binding.applyButton.setOnClickListener(RegistrationClickListener(this@SessionRegistrationActivity, 1))
            binding.amountView.text = discountedAmount(details().getTicket(getTicketId()), coupon)
        }
    }

    private fun discountedAmount(ticket: Ticket?, coupon: CouponDetails): String? {
        // A price that is not a number shows the ticket's own formatted amount with no discount.
        val price = ticket?.ticketPrice?.toDoubleOrNull() ?: return ticket?.formattedAmount
        val value = coupon.discountValue.toDoubleOrNull() ?: 0.0
        // Example: a price of 200 with a 25 percent coupon gives 200 × 75 / 100 = 150. A flat
        // coupon of 30 gives 170.
        val amount = if (coupon.discountType == CouponDetails.COUPON_DISCOUNT_TYPE_PERCENTAGE) price * (100 - value) / 100 else price - value
        // Floored at 0, so a discount above the price shows 0.00. Locale.ENGLISH keeps the dot
        // separator, and trim drops the leading space when there is no currency.
        return String.format(Locale.ENGLISH, "%s %.2f", ticket.currencyType.orEmpty(), amount.coerceAtLeast(0.0)).trim()
    }

    /** Drops the coupon: its field empties and the apply button is back. */
    fun resetCouponInput() {
        // Clears the flag and the details' coupon together, so the registration no longer carries
        // it.
        couponApplied = false
        sessionDetails?.couponDetails = null
        binding.inputEdit.setText("")
        binding.inputLayout.error = null
        binding.applyButton.setText(R.string.apply)
        // Puts back the apply action in place of the remove listener set in onRegistrationClick.
        binding.applyButton.setOnClickListener(SessionRegistrationClickListener(this))
    }

    /** Registers with the answers already checked by the register button. */
    fun handleRegistrationClick() = binding.actionButton.performClick()

    /**
     * Gives the view that shows this field's error: the text layout, the rating view, or the whole
     * row for a checkbox, where showGdprError looks for its label.
     */
    fun findFieldView(field: Field, group: ViewGroup): View? = when (field.formFieldType) {
        Types.FormFieldType.TEXT_BOX, Types.FormFieldType.TEXT_AREA, Types.FormFieldType.MULTIPLE_CHOICE -> findTextInputLayoutOrNull(group)
        Types.FormFieldType.STAR_RATING -> group.findChildOfType(StarRatingView::class.java)
        Types.FormFieldType.CHECK_BOX -> group
        Types.FormFieldType.UNKNOWN -> null
    }

    fun findTextInputLayoutOrNull(group: ViewGroup): TextInputLayout? = group.findChildOfType(TextInputLayout::class.java)

    fun getFieldValue(field: Field, group: ViewGroup): String = when (field.formFieldType) {
        Types.FormFieldType.TEXT_BOX, Types.FormFieldType.TEXT_AREA, Types.FormFieldType.MULTIPLE_CHOICE ->
            findTextInputLayoutOrNull(group)?.editText?.text?.toString()?.trim().orEmpty()
        Types.FormFieldType.STAR_RATING -> group.findChildOfType(StarRatingView::class.java)
            ?.takeIf { it.rating > 0f }?.rating?.toInt()?.toString().orEmpty()
        // Gives "true" or "false"; it is empty only if the row has no CheckedTextView.
        Types.FormFieldType.CHECK_BOX -> group.findChildOfType(CheckedTextView::class.java)?.isChecked?.toString().orEmpty()
        Types.FormFieldType.UNKNOWN -> ""
    }

    fun showFieldError(group: ViewGroup, error: CharSequence) {
        // Only text rows hold a TextInputLayout; for other rows this does nothing.
        findTextInputLayoutOrNull(group)?.error = error
    }

    fun showTextInputError(layout: TextInputLayout, error: Int) {
        layout.error = getString(error)
    }

    fun showGdprError(view: View, error: String) {
        // Does nothing if the view has no error label, as on any row that is not a checkbox.
        view.findViewById<TextView>(R.id.gdpr_error_label)?.apply {
            visibility = View.VISIBLE
            text = error
        }
    }

    companion object {
        @JvmStatic
        fun getShakeAnimation(activity: SessionRegistrationActivity): Animation =
            AnimationUtils.loadAnimation(activity, R.anim.shake)

        @JvmStatic
        fun getSessionId(activity: SessionRegistrationActivity) = activity.getSessionId()

        /**
         * Keeps the new registration, then hands a ticket that is still to be paid to the payment
         * page (RegistrationResponseContinuation) and closes with RESULT_OK.
         */
        @JvmStatic
        suspend fun handleRegisterResponse(activity: SessionRegistrationActivity, response: RegisterResponse) {
            // details() throws here if the details were never loaded.
            val details = activity.details()
            activity.handleRegistrationSuccess(details, response)
            AppGlobals.analytics.trackEvent("VSessionRegistration-RegisterSuccess", null)
            RegistrationResponseContinuation(activity, response, details.ticketSettings?.firstOrNull(), null).invokeSuspend(Unit)
        }
    }
}
