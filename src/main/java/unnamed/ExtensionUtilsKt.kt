/*
 * Gathers small extension and top-level helpers that the viewer's screens share: view, scroll and
 * keyboard handling, text-field hints and listeners, HTML string formatting, JSON request bodies,
 * server error parsing, lifecycle-bound coroutine launching, and size and duration formatting.
 * Most helpers delegate to Android, AndroidX, OkHttp, Gson or helpers elsewhere and keep no state.
 * Several behaviours come in two call forms, an extension and a plain function, that reach the
 * same code. The error helpers read a Retrofit error body without consuming it, so any number of
 * them can parse the same throwable in turn. The toast helpers switch to the main dispatcher
 * themselves, so coroutines on any dispatcher can call them.
 */
@file:JvmName("ExtensionUtilsKt")

package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.Formatter
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.HttpException as HttpErrorException
import kotlin.Result
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Used below as the value of initMarker.
 */
const val ZERO = 0

/**
 * A null receiver prints nothing, so an optional throwable can be passed straight in.
 */
fun Throwable?.printStackTraceIfDebug() {
    if (DebugFlags.debug) {
        this?.printStackTrace()
    }
}

fun String.ensureHttpPrefix(): String {
    return if (!startsWith("http://") && !startsWith("https://")) {
        "http://$this"
    } else {
        this
    }
}

/**
 * The cast assumes the parent is a ViewGroup, and a view with no parent is left alone.
 */
fun View.removeFromParent() {
    val view = this
    view.parent?.let {
        (view.parent as ViewGroup).removeView(view)
    }
}

// Removes the audienceId query parameter, also from a fragment that is itself a URI
fun Uri.stripAudienceId(): Uri {
    // The query is cleared and rebuilt from every name except audienceId. Because
    // getQueryParameter returns only the first value, a repeated name such as "x=1&x=2" comes back
    // as "x=1".
    val uriBuilder = buildUpon().clearQuery()
    queryParameterNames.filter { it != "audienceId" }.forEach {
        uriBuilder.appendQueryParameter(it, getQueryParameter(it))
    }
    // The fragment is parsed as its own URI and stripped recursively, for example a fragment
    // "/p?audienceId=5&x=1" becomes "/p?x=1".
    fragment?.let {
        uriBuilder.encodedFragment(it.toUri().stripAudienceId().toString())
    }
    return uriBuilder.build()
}

/**
 * Fire-and-forget: the function runs on the RxJava io scheduler, its result is dropped, the
 * subscription is not kept so it cannot be cancelled, and a failure is only printed in debug
 * builds.
 */
fun subscribeWithCallback(function: () -> Unit) {
    Single.fromCallable {
        function.invoke()
    }.subscribeOn(Schedulers.io()).subscribe({
        // nothing to do
    }, {
        it.printStackTraceIfDebug()
    })
}

/**
 * Follows baseContext through each ContextWrapper until an Activity turns up. An application
 * context, or any context that is not a wrapper, gives null.
 */
fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

fun ScrollView.smoothScrollToView(view: View, function: () -> Unit) {
    val childOffset = Point()
    // The offset starts at (0, 0) and ends as the view's position inside the scroll view's
    // content.
    getDeepChildOffset(this, view.parent, view, childOffset)
    smoothScrollTo(0, childOffset.y)
    val y = childOffset.y
    // When the target is further down and the view can still scroll, the callback waits 250 ms so
    // that it runs roughly after the smooth scroll. Otherwise it is only posted, which still runs
    // it after the current frame's work.
    if (scrollY < y && canScrollVertically(1)) {
        postDelayed({ function.invoke() }, 250)
    } else {
        postDelayed({ function.invoke() }, 0)
    }
}

// Sums the offsets of the child and its parents up to mainParent
fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
    // Each level adds the child's left and top, which are relative to its direct parent. For
    // example, a view at top 40 inside a layout at top 100 in the scroll view gives y = 140.
    // mainParent must be an ancestor of child, or the walk reaches a parent that is not a
    // ViewGroup and the cast throws.
    val parentGroup = parent as ViewGroup
    accumulatedOffset.x += child.left
    accumulatedOffset.y += child.top
    if (parentGroup == mainParent) {
        return
    }
    getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
}

/**
 * The receiver must be a Button. The enabled state is set to the isDisabled value. When that value
 * is true the compound drawables are cleared; when it is false a progress drawable goes on the
 * left and is started if it can animate.
 */
fun View.setLoadingState(isDisabled: Boolean) {
    isEnabled = isDisabled
    DebugFlags.refresh()
    if (isDisabled) {
        (this as Button).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    } else {
        (this as Button).setCompoundDrawablesWithIntrinsicBounds(R.drawable.avd_progress_indeterminate_circular, 0, 0, 0)
        val drawable = compoundDrawables[0]
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
    }
}

fun View.startAnimationWithDelay(animation: Animation) {
    // The animation starts at once, together with a 5 ms vibration through vibrate2.
    startAnimation(animation)
    vibrate2(context, 5L)
}

fun TextInputLayout.showKeyboardForEditText() {
    // Does nothing when the layout has no edit text. SHOW_FORCED asks the input method to open
    // even when the field did not get focus from the user.
    editText?.let {
        val systemService = it.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).showSoftInput(it, InputMethodManager.SHOW_FORCED)
    }
}

suspend fun showNormalToastResId(context: Context, msg: Int) {
    // Switching to Main lets the toast be built and shown from any dispatcher, and the caller
    // suspends until that is done.
    withContext(Dispatchers.Main) {
        makeToast(context, msg).show()
    }
}

suspend fun showNormalToastText(context: Context, msg: String) {
    withContext(Dispatchers.Main) {
        makeTextToast(context, msg, Toast.LENGTH_SHORT).show()
    }
}

fun View.showSnackbar(msg: Int) {
    // msg is a string resource id, and the snackbar stays for LENGTH_LONG.
    Snackbar.make(this, resources.getText(msg), Snackbar.LENGTH_LONG).show()
}

/**
 * The floating hint is turned off and the hint text goes into the edit text itself, with this
 * label made visible in its place. It differs from showEditTextHintAccent only in the colour
 * attribute.
 */
fun TextView.showEditTextHintPrimary(view: TextInputLayout, editTextHint: String) {
    visibility = View.VISIBLE
    view.isHintEnabled = false
    view.editText?.hint = editTextHint
    setTextColor(R.attr.md_font_65.resolveColorAttr(context))
}

fun TextView.showEditTextHintAccent(view: TextInputLayout, editTextHint: String) {
    visibility = View.VISIBLE
    view.isHintEnabled = false
    view.editText?.hint = editTextHint
    setTextColor(R.attr.colorAccent.resolveColorAttr(context))
}

/**
 * Clickability is restored to the value read at call time after 2000 ms. The receiver is returned
 * with its own type so that calls can be chained.
 */
fun <T : View> T.disableClickTemporarily(): T {
    val originalClickability = isClickable
    isClickable = false
    postDelayed({
        isClickable = originalClickability
    }, 2000)
    return this
}

fun JSONObject.jsonToMap(): HashMap<String, String> {
    val hashMap: HashMap<String, String> = HashMap()
    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // Non-string values are stored in their string form, so nested objects become their JSON
        // text.
        val value = optString(key, "")
        hashMap[key] = value
    }
    return hashMap
}

fun String.stringToJsonBody(): RequestBody {
    // toRequestBody encodes the string as UTF-8, matching the charset in the media type.
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    return toRequestBody(mediaType)
}

/** stringToJsonBody in the call form the slide likes and engagement use. */
@JvmName("jsonBodyOf")
fun stringToJsonBody(json: String): RequestBody = json.stringToJsonBody()

fun JSONObject.jsonObjectToJsonBody(): RequestBody {
    return this.toString().stringToJsonBody()
}

fun <T, K> Map<T, K>.mapToJsonString(): String {
    // Serialised with the shared Gson instance, so key and value types follow Gson's rules.
    return GsonHolder.gson.toJson(this)
}

/**
 * A null layout is ignored. Each call adds another text watcher when errors are enabled, while the
 * focus listener is replaced rather than added.
 */
fun TextInputLayout?.refreshTextInputLayout() {
    if (this != null) {
        if (isErrorEnabled) {
            addMaxLengthErrorWatcher()
        }
        attachFocusHandler()
    }
}

/**
 * Only the first occurrence of clickableText becomes clickable. If the text is absent, the text is
 * still swapped for a plain SpannableString.
 */
fun TextView.makeTextClickable(clickableText: String, function: (view: View, data: String) -> Unit) {
    val string = text
    val spannable = SpannableString(string)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            function.invoke(widget, clickableText)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // The colour is resolved each time the span is drawn, from the theme of the TextView's
            // context.
            ds.color = R.attr.vm_scheme_color.resolveColorAttr(context)
        }
    }
    val indexOf = string.indexOf(clickableText)
    if (indexOf >= 0) {
        spannable.setSpan(clickableSpan, indexOf, indexOf + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    // Without LinkMovementMethod, touches never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Like showEditTextHintPrimary, but it also turns off the hint animation and leaves the inner hint
 * empty, so only the separate label shows a hint.
 */
fun showEmptyHint(view: TextView, inputLayout: TextInputLayout) {
    view.visibility = View.VISIBLE
    inputLayout.isHintEnabled = false
    inputLayout.isHintAnimationEnabled = false
    inputLayout.editText?.hint = ""
    view.setTextColor(R.attr.md_font_65.resolveColorAttr(view.context))
}

fun TextInputEditText.attachTouchListener(view: ScrollView) {
    // Each call gets its own Rect, which is shared with the listener.
    val containerBounds = Rect()
    setOnTouchListener(EditTextTouchListener(this, view, containerBounds))
}

/**
 * Checks the group itself and then only its direct children in index order, not deeper
 * descendants, and returns the first match.
 */
fun <T> ViewGroup.findChildOfType(childType: Class<T>): T? {
    if (childType.isInstance(this)) {
        return childType.cast(this)
    }
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (childType.isInstance(view)) {
            return childType.cast(view)
        }
    }
    return null
}

/**
 * If formatting throws, the plain number string is returned instead, but a CancellationException
 * is rethrown so cancellation still propagates.
 */
fun Long.formatFileSize(): String {
    return try {
        Formatter.formatFileSize(appContext, this)
    } catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        e.printStackTraceIfDebug()
        null
    } ?: toString()
}

fun Long.formatDuration(): String {
    return try {
        // Values under one second stay in ms, for example 999 gives "999 ms" and -5 gives "-5 ms".
        // Larger values keep three padded decimals, for example 1500 gives "1.500 seconds" and
        // 61005 gives "61.005 seconds".
        if (this < 1000L) "$this ms" else "${this / 1000}.${(this % 1000).toString().padStart(3, '0')} seconds"
    } catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        e.printStackTraceIfDebug()
        null
    } ?: toString()
}

fun Context.getColorCompat(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * id is a drawable resource id, as tintDrawable passes its DrawableRes value here.
 */
fun Context.resolveDrawableAttr(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

suspend fun Throwable.getErrorResponse(): ErrorResponse? {
    // Parsing runs on the Default dispatcher. The result is null when there is no HTTP error body.
    return withContext(Dispatchers.Default) {
        getErrorBodyString()?.let {
            ApiUrls.parseResponse(it, ErrorResponse::class.java)
        }
    }
}

fun Throwable.getErrorBodyString(): String? {
    // This is null for any throwable that is not an HttpErrorException or has no body. The body is
    // read without being taken (peek), so that a later reader finds it too.
    return (this as? HttpErrorException)?.response()?.errorBody()?.source()?.peek()?.readUtf8()
}

suspend fun Throwable.getServerErrorMessage(): String? {
    // Null whenever the body, its error object or the message is missing.
    return withContext(Dispatchers.Default) {
        parseErrorResponse()?.error?.message
    }
}

/**
 * This form parses on the caller's thread.
 */
fun Throwable.parseErrorResponse(): ErrorResponse? {
    return this.getErrorBodyString()?.let {
        ApiUrls.parseResponse(it, ErrorResponse::class.java)
    }
}

fun Context.formatHtmlArgs(@StringRes id: Int, vararg formatArgs: String?): CharSequence {
    // The styled resource text is turned into HTML, filled with HTML-escaped arguments, and parsed
    // back into styled text. The final trim removes the whitespace that the HTML round trip can
    // add at the ends. For example, an argument "<b>" is shown literally, not as bold.
    return SpannedString(this.getText(id)).toHtml().format(*formatArgs.sanitizeHtml()).fromHtml().trim()
}

private fun Array<out String?>.sanitizeHtml(): Array<out String?> {
    // Null arguments stay null, and String.format then prints them as "null".
    return map { arg -> arg?.let { TextUtils.htmlEncode(it) } }.toTypedArray()
}

@SuppressLint("InlinedApi")
private fun CharSequence.toHtml(): String {
    // The cast needs a Spanned, which formatHtmlArgs always passes. On API N and later,
    // consecutive lines stay as separate paragraph lines.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.toHtml(this as Spanned, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
    } else {
        Html.toHtml(this as Spanned)
    }
}

private fun String.fromHtml(): CharSequence {
    return HtmlCompat.fromHtml(this, FROM_HTML_MODE_LEGACY)
}

private fun String.format(vararg args: String?): String {
    // Uses the default locale for any locale-dependent placeholders.
    return String.format(this, *args)
}

val Context.activityLifecycleScope: LifecycleCoroutineScope
    get() {
        // The cast fails when the context leads to no activity, or to one that is not an
        // AppCompatActivity.
        return (findActivity() as AppCompatActivity).lifecycleScope
    }


fun View.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

@ColorInt
fun Context.getPrimaryColor(): Int {
    return R.attr.colorPrimary.resolveColorAttr(this)
}

fun <T> Flow<T>.launchWhenStartedIn(lifecycleOwner: LifecycleOwner): Job {
    // collect() with no action only drives the upstream for its side effects. Collection pauses
    // while the owner is below STARTED and ends with its lifecycle, and the returned Job can
    // cancel it sooner.
    return lifecycleOwner.lifecycleScope.launchWhenStarted {
        collect()
    }
}

fun <T> Result<T>.requireException(): Throwable {
    // Throws a NullPointerException when the result is a success.
    return exceptionOrNull()!!
}

fun FragmentActivity.doFragmentTransaction(t: FragmentTransaction.() -> Unit) {
    // The transaction is built and committed only once the activity is at least STARTED.
    lifecycleScope.launchWhenStarted {
        val manager = supportFragmentManager
        manager.beginTransaction().apply {
            t.invoke(this)
            commit()
        }
    }
}

fun CharSequence?.isNotBlankText(): Boolean {
    // Null and whitespace-only text both count as blank.
    return this != null && !this.isBlank()
}

fun CharSequence?.isBlankText(): Boolean = !isNotBlankText()

fun String.toUpperCaseRoot(): String {
    // Locale.ROOT keeps the result the same on every device locale, for example Turkish rules
    // would map "i" differently.
    return uppercase(Locale.ROOT)
}

fun hideKeyboardFromEditText(editText: EditText) {
    val imm =
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing visible if the field is not attached to a window.
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun hideKeyboard(view: View) {
    val imm =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

fun TextInputLayout.addMaxLengthErrorWatcher() {
    editText?.let {
        it.addTextChangedListener(
            CounterErrorWatcher(this, R.string.text_field_content_exceeded_error)
        )
    }
}

fun TextInputLayout.attachFocusHandler() {
    editText?.let {
        // Replaces any focus listener already on the edit text.
        it.onFocusChangeListener = FocusHandlerListener(this, 3)
    }
}

fun TextInputLayout.attachFocusListener(counter: TextView) {
    editText?.let {
        it.onFocusChangeListener = TextAreaFocusListener(counter, this, "")
    }
}

fun clearErrorOnTextChange(tvLayout: TextInputLayout) {

    tvLayout.editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // An empty string is set on every edit, whatever the text now holds.
            tvLayout.error = ""
        }
    })
}

fun Context.tintDrawable(@AttrRes colorAttr: Int, @DrawableRes drawableRes: Int): Drawable? {
    // mutate() gives this drawable its own state, so the colour filter does not tint other users
    // of the same resource.
    val resolve = resolveDrawableAttr(drawableRes)?.mutate()
    resolve?.setColorFilter(colorAttr.resolveColorAttr(this), PorterDuff.Mode.SRC_ATOP)
    return resolve
}

// The names that callers use for calls that stand elsewhere.

fun vibrate2(context: Context, ms: Long) = ViewerSessionManager.vibrate(context, ms)

fun makeToast(context: Context, @StringRes resId: Int): Toast = ToastUtils.makeText(context, resId)

fun makeTextToast(context: Context, text: CharSequence, duration: Int): Toast = ToastUtils.makeText(context, text, duration)

/** Shows the message in a short toast. */
fun Context.showToast(message: String) = makeTextToast(this, message, Toast.LENGTH_SHORT).show()

/** The colour that the theme attribute gives in [context]. */
fun Int.resolveColorAttr(context: Context): Int = ThemeAttrResolver.resolveColor(this, context)

/** The colour resource [colorRes] in [context]. */
fun resolveColorAttr(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

// The names that the Java callers use for the functions above.

@JvmName("logException")
fun logException(e: Throwable) = e.printStackTraceIfDebug()

@JvmName("handleException")
fun handleException(e: Throwable) = e.printStackTraceIfDebug()

/**
 * Both this and getLifecycleOwner return the activity's lifecycle scope and fail in the same
 * cases.
 */
fun getLifecycleScope(context: Context): LifecycleCoroutineScope = context.activityLifecycleScope

fun getLifecycleOwner(context: Context): LifecycleCoroutineScope = context.activityLifecycleScope

fun toUpperRoot(text: String): String = text.toUpperCaseRoot()

fun showLargeHintLabel(label: TextView, layout: TextInputLayout, hint: String) = label.showEditTextHintPrimary(layout, hint)

fun showEditTextHintSecondary(label: TextView, layout: TextInputLayout, hint: String) = label.showEditTextHintAccent(layout, hint)

/** Moves the typing to the field of [layout]: it takes the focus and the keyboard opens for it. */
fun handleFocusedLayout(layout: TextInputLayout) {
    layout.editText?.requestFocus()
    layout.showKeyboardForEditText()
}

/**
 * Validation is done entirely by the session manager's check.
 */
fun isValidEmail(email: String?): Boolean = ViewerSessionManager.INSTANCE.isValidEmail(email)

fun toRequestBody(json: JSONObject): RequestBody = json.jsonObjectToJsonBody()

/**
 * A constant 0, exposed as a plain static field.
 */
@JvmField
val initMarker = ZERO
