/*
 * Runs one of three actions on a join screen activity, chosen by the integer mode fixed at
 * construction. Mode 0 reads the first plain-text clipboard item and may copy it into the URL
 * field. Mode 1 asks the activity to refresh the user profile. Any other mode stores the card
 * view's on-screen bounds in the activity's rect. Before mode 0 checks whether the clipboard text
 * is already recorded in the "join_url_clipboard" preferences, it prunes that store, so only
 * recent entries can block a prefill.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity

class JoinScreenRunnable2(private val activity: JoinScreenActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                // Prefills the join URL field from the clipboard unless that URL was already used.
                val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClipDescription = clipboardManager.primaryClipDescription
                // Only plain-text clips are read, and the description is checked before the clip
                // content itself is fetched.
                if (primaryClipDescription != null && primaryClipDescription.hasMimeType("text/plain")) {
                    val primaryClip = clipboardManager.primaryClip
                    if (primaryClip != null && primaryClip.itemCount != 0) {
                        // coerceToText can turn a non-text item into text; a null result ends mode
                        // 0 without changes.
                        val coerceToText = primaryClip.getItemAt(0).coerceToText(activity)
                        if (coerceToText != null) {
                            val charSequence = coerceToText.toString()
                            val parse = Uri.parse(charSequence)
                            // A null host makes the let chain yield null, which is not equal to
                            // true, so text without a host is rejected along with the excluded
                            // meeting hosts.
                            if (JoinScreenActivity.UrlValidator.isValidUrl(charSequence) && parse.host != "meet.google.com" && parse.host?.let { !StringUtils.contains(it, "zoom.us", false) } == true) {
                                // If the field already holds exactly this text, nothing further
                                // runs, not even the preference purge.
                                if (activity.binding.urlEditText.text.toString() == charSequence) {
                                    return
                                }
                                val instance = JoinUrlManager
                                if (DebugFlags.enabled) {
                                    try {
                                        AppGlobals.analytics.logDebug(JoinUrlManager::class.java.simpleName + ":" + System.identityHashCode(instance), "purgeExpiredJoinUrls() called")
                                    } catch (e: Exception) {
                                    }
                                }
                                // Stored values are timestamps; entries older than one day are removed.
                                val s = (System.currentTimeMillis() - 86400000).toString()
                                // For example, at now = 1,700,000,000,000 ms the cutoff string is
                                // "1699913600000".
                                val sharedPreferences = AppGlobals.appContext.getSharedPreferences("join_url_clipboard", Context.MODE_PRIVATE)
                                val entrySet = sharedPreferences.all.entries
                                // Expired keys are collected into a separate map first, so the
                                // preferences are not edited while their entries are being
                                // iterated.
                                val linkedHashMap = LinkedHashMap<String, Any?>()
                                for (entry in entrySet) {
                                    // Values are compared as strings, so the order matches numeric
                                    // order only while both sides have the same digit count; a
                                    // non-String value would throw ClassCastException on the cast.
                                    if ((entry.value as String).compareTo(s) <= 0) {
                                        linkedHashMap.put(entry.key, entry.value)
                                    }
                                }
                                val keySet = linkedHashMap.keys
                                if (DebugFlags.enabled) {
                                    try {
                                        AppGlobals.analytics.logDebug(JoinUrlManager::class.java.simpleName + ":" + System.identityHashCode(instance), "purgeExpiredJoinUrls() called expiredKeys: " + keySet)
                                    } catch (e: Exception) {
                                    }
                                }
                                // One editor batches every removal and applies them
                                // asynchronously; this is skipped when nothing has expired.
                                if (!keySet.isEmpty()) {
                                    val edit = sharedPreferences.edit()
                                    val iterator = keySet.iterator()
                                    while (iterator.hasNext()) {
                                        edit.remove(iterator.next())
                                    }
                                    edit.apply()
                                }
                                if (DebugFlags.enabled) {
                                    try {
                                        AppGlobals.analytics.logDebug(JoinUrlManager::class.java.simpleName + ":" + System.identityHashCode(instance), "isJoinUrlUsedAlready() called with: url = [" + charSequence + "]")
                                    } catch (e: Exception) {
                                    }
                                }
                                // The clipboard text itself is the key, with its timestamp as the
                                // value. Because this runs after the purge, only URLs recorded
                                // within the last day stop the prefill.
                                if (AppGlobals.appContext.getSharedPreferences("join_url_clipboard", Context.MODE_PRIVATE).contains(charSequence)) {
                                    return
                                }
                                // The hint color is applied only while the field is unfocused.
                                if (!activity.binding.urlEditText.hasFocus()) {
                                    activity.binding.urlEditText.setTextColor(resolveColorAttr(activity, R.color.edit_text_hint))
                                }
                                AppGlobals.analytics.trackEvent("VJoinScreen-SessionUrlSetFromClipboard", null)
                                activity.binding.urlEditText.setText(charSequence)
                                return
                            }
                        }
                    }
                }
            }
            1 -> {
                activity.updateUserProfile()
            }
            else -> {
                // getGlobalVisibleRect fills the activity's rect in place; its boolean result is
                // ignored.
                activity.binding.cardView.getGlobalVisibleRect(activity.cardViewBounds)
            }
        }
    }
}
