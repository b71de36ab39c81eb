/*
 * A process-wide enum singleton that holds a viewer's in-memory session state and reads and writes
 * its settings in the "view_mote_prefs" shared preferences. The in-memory state covers polls, poll
 * results, a server clock and broadcast settings. User names and emails go through an encrypted
 * preference store. Poll data arrives through mergeConductedPolls, upsertPollDetail and
 * addPollResult, and refreshPollLists then sorts conducted polls by whether a result exists.
 * Registrations are serialized to JSON and upserted into a registered_sessions table. resetTimer
 * must run before getCurrentServerTime returns anything but device time.
 */
package unnamed;

import kotlin.collections.MapsKt;

import androidx.core.graphics.drawable.DrawableCompat;

import androidx.core.content.ContextCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.broadcast.BroadcastSettings;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.poll.AllPollsResponse;
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse;
import com.zoho.showtime.viewer.model.poll.Poll;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.model.poll.PollResults;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;
import com.zoho.showtime.viewer.model.userinfo.UserInfo;
import com.zoho.showtime.viewer.util.api.ApiUrls;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public enum ViewerSessionManager {

    /**
     * The single instance is built when the enum class is first used, so its constructor reads
     * preferences at that moment.
     */
    INSTANCE;

    /**
     * Returns a new ARGB_8888 bitmap of the same size in which only the inscribed oval keeps the
     * source pixels; the oval is a circle when the input is square. A null input gives null, and
     * the input bitmap is only read.
     */
    public static Bitmap circleCrop(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap
                .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        // The oval's colour does not matter; only its opaque, anti-aliased coverage acts as the
        // mask for the bitmap drawn next.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // is clipped to the oval and everything outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Only acts when the default language does not contain English's language code. Below API 27,
     * it only applies to AutoSizeableTextView instances.
     */
    public static void applyAutoSizeText(TextView textView) {
        if (!Locale.getDefault().getLanguage().contains(Locale.ENGLISH.getLanguage())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // O_MR1 is API 27, from which TextViewCompat can switch any TextView to uniform
                // auto-sizing.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            } else if (textView instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView) textView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }

    /**
     * Vibrates once for ms milliseconds, using the default amplitude on API 26 and above and the
     * older duration-only call below it. Any exception is passed to printStackTraceIfDebug and
     * otherwise ignored, so the caller never sees a failure. Failures include a null service,
     * which causes a NullPointerException on the call, and a missing vibrate permission.
     */
    public static void vibrate(Context context, long ms) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
            }
        } catch (Exception e) {
            ThrowableUtilsKt.printStackTraceIfDebug(e);
        }
    }

    public static final String TAG = ViewerSessionManager.class.getSimpleName();
    public static final DecimalFormatSymbols ENGLISH_SYMBOLS = new DecimalFormatSymbols(Locale.ENGLISH);
    /**
     * In-memory copy of prefAuthenticationValid, loaded by the constructor. setAuthenticationValid
     * updates it and forces it to false whenever the user is not logged in.
     */
    public boolean authenticationValid = false;
    public BroadcastSettings broadcastSettings;
    public PollResults pollResults;
    @SuppressWarnings("rawtypes")
    public ConcurrentHashMap pollResultsByPollId;
    /**
     * Starts as an empty response and is set to a fresh empty one by clearSessionState. findPoll
     * and removeStalePolls treat its polls list as the set of polls that still exist.
     */
    public AllPollsResponse allPolls = new AllPollsResponse();
    public ConductedPollsResponse conductedPolls;
    /**
     * -1 means resetTimer has not run, and getCurrentServerTime then falls back to the device
     * clock. Otherwise it holds the last computed server epoch time in milliseconds.
     */
    public long serverTimeMillis = -1;
    /**
     * elapsedRealtime reading taken when serverTimeMillis was last set. The gap to a later reading
     * is added to serverTimeMillis, so the server clock follows monotonic time rather than the
     * device wall clock.
     */
    public long timerBaseElapsed;
    /**
     * Holds the value passed to resetTimer, with 0 replaced by the current time.
     * getCurrentServerTime does not advance it.
     */
    public long timerStartTime = -1;
    /**
     * Rebuilt by refreshPollLists: conducted polls that have an entry in pollResults.
     * unmatchedPollDetails below holds those that do not.
     */
    public List<PollRuntimeDetail> matchedPollDetails;
    public List<PollRuntimeDetail> unmatchedPollDetails;
    public boolean sortPending;
    /**
     * Three states: null means not yet known. clearData sets it back to null.
     */
    public Boolean registrationRequired = null;
    public EmojiInputFilter emojiFilter = new EmojiInputFilter();
    public final Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    /**
     * Allowed name characters: ASCII letters and digits, the listed punctuation, whitespace, and
     * any character outside the Basic Latin block, so accented and non-Latin letters pass.
     * sanitizeName deletes exactly the characters outside this set.
     */
    public final Pattern namePattern = Pattern.compile("[0-9a-zA-Z_\\-+.$@?,:'/!\\[\\]|&\\P{InBasicLatin}\\s]+");
    public final Pattern leadingWhitespacePattern = Pattern.compile("^[\\s]+");
    public static String cachedValue;

    /**
     * Runs once, when INSTANCE is created. AppGlobals must already be able to return the
     * application context, because the constructor reads shared preferences.
     */
    ViewerSessionManager() {
        authenticationValid = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getBoolean("prefAuthenticationValid", false);
    }

    public final String getTimeZone() {
        // Returns the saved zone id, or the device's default zone id when nothing was saved or
        // clearData has removed prefTimeZone.
        return AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("prefTimeZone", TimeZone.getDefault().getID());
    }

    public final void saveUserNameWithPresenter(String str) {
        // The name is stored exactly as given, without sanitizeName. The key is then evicted from
        // the store's cache so the next getUserNameWithPresenter decrypts the new value.
        EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
        DebugFlags.logInfo(EncryptionPrefStore.TAG, "USER_NAME_WITH_PRESENTER: " + str + " saved :"
                + EncryptionUtil.saveEncryptedPref("prefUserNameWithPresenter", str));
        store.removeFromCache("prefUserNameWithPresenter");
    }

    public final String getZaid() {
        return AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("prefZaid", "");
    }

    public final void savePexSession(String str, String str2) {
        // Both ids are written with apply. apply updates the in-memory preferences at once, so the
        // collaboration ids read for the publish call below come from the same preferences object,
        // and the new wms id is passed in directly.
        SharedPreferences prefs = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("pexWmsId", str).putString("prefPexSessionId", str2).apply();
        DebugFlags.logInfo(TAG, "PREF_PEX_SESSION_ID: " + str2 + " wmsId:" + str);
        CollaborationManager.publishCollaborationData(getPexCollaborationId(), getPexChildCollaborationId(), str);
    }

    public final void savePreferredServerId(int preferredServerId) {
        // Stores the id shifted to 0-based: 3 is saved as 2. commit writes synchronously, and its
        // success flag is only logged.
        SharedPreferences.Editor editor = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // server ids are 1-based; 0 stands for no value
        if (preferredServerId == 0) {
            // throw null raises a NullPointerException, so nothing is written for 0.
            throw null;
        }
        editor.putInt("preferred_server_id", preferredServerId - 1);
        // getServerName receives the 1-based id the caller passed, not the shifted value that was
        // stored.
        DebugFlags.logInfo(TAG, "PREF_ZOHO_SERVER_ID: " + NetworkUtil.getServerName(preferredServerId) + " saved :" + editor.commit());
    }

    public final String getPreferredUserId() {
        // Uses the account zuid while OAuthLoginUtil.isRefreshing is set and the anonymous user id
        // otherwise. Both default to "", so the result can be empty but is not null from these
        // sources.
        String str;
        if (OAuthLoginUtil.isRefreshing) {
            str = getZuid();
        } else {
            str = getAnonymousUserId();
        }
        DebugFlags.logInfo(TAG, "getSessionPreferredUserId: zuid = " + str);
        return str;
    }

    public final void setAuthenticationValid(boolean z) {
        OAuthLoginUtil oAuthLoginUtil = OAuthLoginUtil.instance;
        // Only a logged-in user can have a valid flag. When logged out, only the in-memory field
        // is forced to false and the stored preference is left as it is.
        if (oAuthLoginUtil.isLoggedIn()) {
            SharedPreferences.Editor editor = AppGlobals.getAppContext()
                    .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
            editor.putBoolean("prefAuthenticationValid", z);
            DebugFlags.logInfo(TAG, "AUTHENTICATION_VALID: " + z + " saved :" + editor.commit());
            authenticationValid = z;
        } else {
            authenticationValid = false;
        }
    }

    public final Drawable getPlaceholderIcon(Context context) {
        // Returns null when the resource cannot be loaded. mutate gives this drawable its own
        // state, so tinting it with the theme's md_font_65 colour does not recolour other
        // drawables loaded from the same resource.
        Drawable drawable;
        drawable = ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder_circle);
        if (drawable != null) {
            drawable = drawable.mutate();
            DrawableCompat.setTint(drawable, ThemeAttrResolver.resolveColor(R.attr.md_font_65, context));
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    public final boolean isValidEmail(String str) {
        // The whole string must match emailPattern. A null argument makes Pattern.matcher throw a
        // NullPointerException.
        return emailPattern.matcher(str).matches();
    }

    public final int getResolvedTheme(Context context) {
        // Turns the system-default choice into a concrete value using the current configuration's
        // night-mode bits: 2 when night mode is on, 1 otherwise. Any other stored theme value is
        // returned unchanged; for example, a stored light or dark choice passes straight through.
        int vmTempTheme = getVmTempTheme(context);
        if (ThemeAttrResolver.AppTheme.fromValue(vmTempTheme) == ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT) {
            if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                return 2;
            }
            return 1;
        }
        return vmTempTheme;
    }

    public final String getOrCreateUuid() {
        // Creates a random UUID on the first call and stores it under "UUID"; later calls return
        // the stored string. The id therefore lasts until app data is wiped, and clearData does
        // not remove it. Generating it also sends an analytics event that carries the id.
        SharedPreferences prefs = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE);
        String str = prefs.getString("UUID", null);
        if (str != null) {
            return str;
        }
        String id = UUID.randomUUID().toString();
        DebugFlags.logError(TAG, "generating UUID... " + id);
        prefs.edit().putString("UUID", id).apply();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uuid", id);
        Analytics.getInstance().trackEvent("Viewer-UUIDGenerated", hashMap);
        return id;
    }

    public final boolean isValidName(String str) {
        // The whole string must match, and the + quantifier makes an empty name fail. For example
        // "José Li" passes, while "a<b" fails because '<' is a Basic Latin character not in the
        // set.
        return namePattern.matcher(str).matches();
    }

    public final String getUserEmail() {
        // Sources in priority order: the client-portal user info when that login is active and the
        // info exists, then the OAuth account's email, then the locally saved encrypted email.
        if (ClientPortalAuth.loggedIn) {
            UserInfo userInfo = ClientPortalAuth.INSTANCE.getUserInfo();
            if (userInfo != null) {
                return userInfo.getUserEmail();
            }
        }
        OAuthLoginUtil oAuthLoginUtil = OAuthLoginUtil.instance;
        if (oAuthLoginUtil.isLoggedIn()) {
            return oAuthLoginUtil.getUserEmail();
        }
        return EncryptionPrefStore.INSTANCE.decryptPref("userEmailId");
    }

    public final void setCnUser(boolean z) {
        AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("PREFCNUSER", z)
                .apply();
    }

    public final String getUserLastName() {
        // The same cleanup as at save time is applied on read, so values stored before sanitizing
        // also come back cleaned.
        return sanitizeName(EncryptionPrefStore.INSTANCE.decryptPref("userLastName"));
    }

    public final List<PollRuntimeDetail> getPollDetails() {
        // Returns the live unmatched list (polls without a result), creating an empty one if
        // refreshPollLists has not filled it yet. Changes made to the returned list last until the
        // next refresh replaces the field.
        if (unmatchedPollDetails == null) {
            unmatchedPollDetails = new ArrayList<>();
        }
        return unmatchedPollDetails;
    }

    public final PollResults getPollResults() {
        // Recreates an empty container when either the object or its inner list is null, so
        // callers can iterate pollResults without null checks.
        if (pollResults == null || pollResults.pollResults == null) {
            pollResults = new PollResults();
            pollResults.pollResults = new ArrayList<>();
        }
        return pollResults;
    }

    public final void markFirstTimeDone(String str) {
        // Counterpart of isFirstTime: writes false under "<str>_is_first_time", so "poll" becomes
        // "poll_is_first_time". The write is a synchronous commit.
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putBoolean(str + "_is_first_time", false);
        DebugFlags.logInfo(TAG, str + "_is_first_time: false saved :" + edit.commit());
    }

    public final boolean mergeConductedPolls(ConductedPollsResponse conductedPollsResponse) {
        // Merges a new conducted-polls response into the cache and reports whether something
        // changed. The first response, when the cache is null, is adopted as is and reports false.
        // After that, true means the list sizes differ, or the sizes match but the number of
        // entries with actionType 2 differs. A null response or null list only triggers the
        // refresh and returns false. Each incoming non-null entry updates an equal cached entry in
        // place or is appended, and refreshPollLists runs in every case.
        boolean z = false;
        if (conductedPolls == null) {
            conductedPolls = conductedPollsResponse;
        } else if (conductedPollsResponse != null && conductedPollsResponse.pollRuntimeDetails != null) {
            // getConductedPolls also swaps in an empty list when the cached response has a null
            // list, so the loops below never iterate null.
            if (conductedPollsResponse.pollRuntimeDetails.size() == getConductedPolls().pollRuntimeDetails.size()) {
                Iterator<PollRuntimeDetail> it = conductedPolls.pollRuntimeDetails.iterator();
                Iterator<PollRuntimeDetail> it2 = conductedPollsResponse.pollRuntimeDetails.iterator();
                int i = 0;
                int i2 = 0;
                // Counts actionType 2 in both lists in step; the sizes are equal here, so both
                // iterators end together. For example, cached types [2,1,1] against new [2,2,1]
                // give counts 1 and 2, so the method reports a change.
                while (it.hasNext() && it2.hasNext()) {
                    if (it.next().actionType == 2) {
                        i++;
                    }
                    if (it2.next().actionType == 2) {
                        i2++;
                    }
                }
                if (i != i2) {
                    z = true;
                }
            } else {
                z = true;
            }
            Iterator<PollRuntimeDetail> it3 = conductedPollsResponse.pollRuntimeDetails.iterator();
            while (it3.hasNext()) {
                PollRuntimeDetail pollRuntimeDetail = it3.next();
                if (pollRuntimeDetail != null) {
                    boolean z2 = false;
                    // Locks the same list object that upsertPollDetail locks, so scanning and
                    // appending here cannot interleave with an upsert.
                    synchronized (conductedPolls.pollRuntimeDetails) {
                        Iterator<PollRuntimeDetail> it4 = conductedPolls.pollRuntimeDetails.iterator();
                        while (true) {
                            if (it4.hasNext()) {
                                PollRuntimeDetail pollRuntimeDetail2 = it4.next();
                                if (pollRuntimeDetail2 != null) {
                                    // Entries are matched through PollRuntimeDetail.equals. The
                                    // cached object is updated through copy and not replaced, so
                                    // other holders of that object see the change.
                                    if (pollRuntimeDetail2.equals(pollRuntimeDetail)) {
                                        pollRuntimeDetail2.copy(pollRuntimeDetail);
                                        z2 = true;
                                        break;
                                    }
                                }
                            } else {
                                break;
                            }
                        }
                        // Entries that find no match are appended. Cached entries absent from the
                        // new response are kept, so the cached list never shrinks here.
                        if (!z2) {
                            conductedPolls.pollRuntimeDetails.add(pollRuntimeDetail);
                        }
                    }
                }
            }
        }
        refreshPollLists();
        return z;
    }

    public final void setSortByTime(boolean z) {
        // Counterpart of isSortByTimeEnabled, which defaults to true when nothing has been saved.
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putBoolean("prefSortByTimeEnabled", z);
        DebugFlags.logInfo(TAG, "PREF_SORT_BY_TIME_ENABLED: " + z + " saved :" + edit.commit());
    }

    public final ConductedPollsResponse getConductedPolls() {
        // Same repair as getPollResults: a missing response or a null list is replaced by an empty
        // one, so callers always get a non-null list.
        if (conductedPolls == null || conductedPolls.pollRuntimeDetails == null) {
            conductedPolls = new ConductedPollsResponse();
            conductedPolls.pollRuntimeDetails = new ArrayList<>();
        }
        return conductedPolls;
    }

    public final String getZuid() {
        // Returns "" when not logged in or when the lookup gives no user or no id, so callers
        // never receive null from here.
        OAuthLoginUtil oAuthLoginUtil = OAuthLoginUtil.instance;
        boolean loggedIn = oAuthLoginUtil.isLoggedIn();
        String zuid = "";
        if (loggedIn) {
            com.zoho.accounts.zohoaccounts.j user = com.zoho.accounts.zohoaccounts.g.a.a(AppGlobals.getAppContext()).e();
            String userZuid;
            if (user != null) {
                userZuid = user.q;
            } else {
                userZuid = null;
            }
            if (userZuid != null) {
                zuid = userZuid;
            }
        }
        return zuid;
    }

    public final void removeStalePolls(List<PollRuntimeDetail> list) {
        // Removes in place every detail whose pollId is not found among allPolls.polls; for
        // example, with allPolls ids {A,B}, the list [A,C] becomes [A]. It uses the iterator's
        // remove, so the list must support removal. An empty list returns before allPolls.polls is
        // read. A non-empty list requires allPolls.polls to be non-null.
        if (list.size() > 0) {
            Iterator<PollRuntimeDetail> i = list.iterator();
            while (i.hasNext()) {
                PollRuntimeDetail pollRuntimeDetail = i.next();
                boolean z = false;
                Iterator<Poll> it = allPolls.polls.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (pollRuntimeDetail.pollId.equals(it.next().pollId)) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    DebugFlags.logInfo(TAG, "Removed :: " + pollRuntimeDetail.pollId);
                    i.remove();
                }
            }
        }
    }

    public final void saveRegisteredTalkDetails(SessionMember sessionMember, String str, String str2) {
        // Each id is saved only when non-null; the session id str2 is just logged. saveZaid also
        // reloads the API URLs when its commit succeeds.
        DebugFlags.logWarning(TAG, "saveRegisteredTalkDetailsResponse :: sessionMember = " + sessionMember + ", zaid = " + str + ", sessionId = " + str2);
        if (sessionMember != null) {
            saveAudienceId(sessionMember.getAudienceId());
        }
        if (str != null) {
            saveZaid(str);
        }
    }

    public final void saveRecurringTalk(SessionDetailsResponse sessionDetailsResponse, String str, String str2, String str3) {
        SessionSettings sessionSettings = sessionDetailsResponse.getSessionSettings();
        // The save is skipped only for a recurring individual registration whose settings require
        // registration.
        if (!sessionDetailsResponse.isRecurringIndividualRegistration() || sessionSettings == null || !sessionSettings.isRegistrationRequired) {
            // Serializing and parsing back produces a separate object, so the setZaid,
            // setDomainRequired and setValidData calls in saveRegisteredTalk change the copy and
            // not the caller's response.
            String json = ApiUrls.toJson(sessionDetailsResponse);
            sessionDetailsResponse.getAudienceId();
            if (json != null) {
                // str, str2 and str3 become zaid, sessionId and talkId, and the record is always
                // stored with the validity flag false.
                saveRegisteredTalk(ApiUrls.parseResponse(json, SessionDetailsResponse.class), str, str2, str3, false);
            }
        }
    }

    public final void logServerUrls() {
        DebugFlags.logDebug(TAG, "showtimeServerUrl = " + ApiUrls.showtimeUrl);
        DebugFlags.logDebug(TAG, "contactsServerUrl = " + ApiUrls.contactsUrl);
        DebugFlags.logDebug(TAG, "previewEngineWDServerUrl = " + ApiUrls.previewEngineUrl);
    }

    public final String forceUpdateRegisteredTalk(SessionDetailsResponse sessionDetailsResponse, String str) {
        // Saves the response as if it held only talk str, then puts back the caller's talks,
        // selection and members before returning the saved JSON. The restore does not undo the
        // fields saveRegisteredTalk sets: zaid, domain ordinal and validity. Any exception is
        // logged and gives null.
        try {
            if (sessionDetailsResponse != null) {
                if (sessionDetailsResponse.getSession() != null) {
                    String selectedTalkId = sessionDetailsResponse.getSelectedTalkId();
                    List<Talk> talks = sessionDetailsResponse.getTalks();
                    ArrayList arrayList = new ArrayList();
                    // Keeps only the first talk whose id equals str. If there is none, the saved
                    // talk list is empty.
                    Iterator<Talk> it = talks.iterator();
                    while (it.hasNext()) {
                        Talk next = it.next();
                        if (next.talkId.equals(str)) {
                            arrayList.add(next);
                            break;
                        }
                    }
                    ArrayList<SessionMember> arrayList2 = sessionDetailsResponse.getSessionMembers();
                    ArrayList arrayList3 = new ArrayList();
                    if (arrayList2 != null) {
                        Iterator<SessionMember> it2 = arrayList2.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            SessionMember next2 = it2.next();
                            if (str.equals(next2.talkId)) {
                                arrayList3.add(next2);
                                break;
                            }
                        }
                        // If no member belongs to this talk, falls back to the first member with
                        // no talk id, which is the member not tied to a specific talk.
                        if (arrayList3.isEmpty()) {
                            Iterator<SessionMember> it3 = arrayList2.iterator();
                            while (it3.hasNext()) {
                                SessionMember next3 = it3.next();
                                if (next3.talkId == null) {
                                    arrayList3.add(next3);
                                    break;
                                }
                            }
                        }
                    }
                    // The narrowed lists are what get serialized, so the stored JSON holds only
                    // this talk and at most one member.
                    sessionDetailsResponse.setTalks(arrayList);
                    sessionDetailsResponse.setSelectedTalkId(str);
                    sessionDetailsResponse.setSessionMembers(arrayList3);
                    String zaid = sessionDetailsResponse.getZaid();
                    String sessionId = sessionDetailsResponse.getSession().sessionId;
                    sessionDetailsResponse.getAudienceId();
                    // Reuses the response's own zaid and validity flag, so only the talk narrowing
                    // differs from a plain save.
                    String saveRegisteredTalk = saveRegisteredTalk(sessionDetailsResponse, zaid, sessionId, str, sessionDetailsResponse.getValidData());
                    // Puts the caller's original lists and selection back so the narrowing is not
                    // visible afterwards.
                    sessionDetailsResponse.setTalks(talks);
                    sessionDetailsResponse.setSelectedTalkId(selectedTalkId);
                    sessionDetailsResponse.setSessionMembers(arrayList2);
                    return saveRegisteredTalk;
                }
            }
        } catch (Exception e) {
            DebugFlags.logError(TAG, "forceUpdateRegisteredTalk :: " + e.getMessage());
        }
        return null;
    }

    public final String updateRegisteredTalk(SessionDetailsResponse sessionDetailsResponse, String str) {
        // Saves the new response under the zaid and validity flag of the row already stored for
        // this session and talk. It returns null and logs when an argument is null, no stored row
        // exists, or the lookup throws.
        if (sessionDetailsResponse != null && sessionDetailsResponse.getSession() != null && str != null) {
            try {
                SessionDetailsResponse sessionDetails = QuestionDatabase.getInstance().getSessionDetails(sessionDetailsResponse.getSession().sessionId, str);
                if (sessionDetails != null) {
                    String zaid = sessionDetails.getZaid();
                    String str2 = sessionDetailsResponse.getSession().sessionId;
                    sessionDetails.getAudienceId();
                    return saveRegisteredTalk(sessionDetailsResponse, zaid, str2, str, sessionDetails.getValidData());
                }
            } catch (Exception e) {
                ThrowableUtilsKt.printStackTraceIfDebug(e);
            }
        }
        DebugFlags.logError(TAG, "updateRegisteredTalk talkDetailsResponse not inserted since on the value is null.");
        return null;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppGlobals.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Returns true as soon as one reported network has type name WIFI or MOBILE and is
            // connected. Other types, such as ethernet, never count.
            for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                    return true;
                }
                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isSortByTimeEnabled() {
        // Defaults to true, so sorting by time is on until setSortByTime(false) is saved.
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getBoolean("prefSortByTimeEnabled", true);
    }

    public final int getVmTempTheme(Context context) {
        // saveVmPermTheme writes this same prefVmTempTheme key. When nothing is saved, the default
        // is the system-default theme on API 29 (Q) and above, where Android has a system dark
        // mode, and the light theme below it.
        return context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getInt(
                        "prefVmTempTheme",
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT : ThemeAttrResolver.AppTheme.THEME_LIGHT).value
                );
    }

    public final ApiUrls.DataCenter getDomainSelected() {
        // Reads the DataCenter ordinal saved by saveDomainSelection. The default ordinal is 2 when
        // OAuthLoginUtil reports a China data center and 0 otherwise.
        int index = AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getInt(
                        "prefDclBdSelection",
                        OAuthLoginUtil.isChinaDataCenter(AppGlobals.getAppContext()) ? 2 : 0);
        // The stored number indexes values() directly, so it must be a valid ordinal. Otherwise
        // the array access throws ArrayIndexOutOfBoundsException.
        ApiUrls.DataCenter domainSelected = ApiUrls.DataCenter.values()[index];
        DebugFlags.logInfo(TAG, "getVmDomainSelected: " + domainSelected);
        return domainSelected;
    }

    public final void assignDcl() {
        // Copies the selected data center's domainDclBd into prefDclBd and stores prefIsPfx as
        // false; the string "false" goes through parseBoolean to produce false.
        ApiUrls.DataCenter domainSelected = getDomainSelected();
        DebugFlags.logDebug(TAG, "assignDcl :: domainSelected = " + domainSelected);
        saveDclBd(AppGlobals.getAppContext(), domainSelected.domainDclBd);
        saveIsPfx(AppGlobals.getAppContext(), Boolean.FALSE.toString());
    }

    public final void clearData() {
        DebugFlags.logDebug(TAG, "clearData() called");
        DebugFlags.resetLog();
        // Order matters below. The user's own name and email are read before the
        // presenter-provided copies are deleted, so a user with no saved name or email first
        // inherits the ones received from the presenter. The anonymous id is blanked with its own
        // synchronous commit, while the key removals share one apply.
        registrationRequired = null;
        sortPending = false;
        saveAnonymousUserId("");
        DebugFlags.logDebug(TAG, "saveMyDetailsObtainedFromPresenterLocallyAndClearIt");
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        String userName = getUserName();
        String userEmail = getUserEmail();
        // getUserName returns the account display name when logged in, so the presenter copy is
        // promoted only when that name, or the stored name when logged out, is empty.
        if (userName.length() == 0) {
            saveUserName(getUserNameWithPresenter());
        }
        if (userEmail.length() == 0) {
            saveUserEmail(getUserEmailWithPresenter());
        }
        EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
        store.deleteEncryptionData("prefUserNameWithPresenter", "prefUserEmailWithPresenter");
        edit.remove("audienceTalkMappingId");
        edit.remove("audienceId");
        edit.remove("prefZaid");
        // original_zaid lives in a separate preferences object and needs its own write. A null
        // value passed to putString removes the key.
        ViewMotePrefs.INSTANCE.getPrefs().edit().putString("original_zaid", null).apply();
        edit.remove("prefTimeZone");
        edit.remove("loading_from_link");
        edit.apply();
        // After preferences, clears all question database tables, talk details and the controller,
        // then live state. Passing false means the presenter state is cleared too.
        QuestionDatabase.getInstance().clearAllTables();
        TalkDetails.INSTANCE.clearData();
        PexManager.controller.clear();
        clearLiveState(false);
    }

    /** The signed-in user's id (the accounts zuid), or empty. */
    public final String getUserId() {
        return getZuid();
    }

    public final String getAnonymousUserId() {
        // Defaults to "". clearData also writes "" here.
        return AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("prefAnonymousUserId", "");
    }

    public final void saveAnonymousUserId(String str) {
        SharedPreferences.Editor editor = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // Written with a synchronous commit, and the success flag is logged.
        editor.putString("prefAnonymousUserId", str);
        DebugFlags.logInfo(TAG, "ANONYMOUS_USER_ID: " + str + " saved :" + editor.commit());
    }

    public final void saveColorScheme(int i) {
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // color schemes are 1-based; 0 stands for no value
        if (i == 0) {
            throw null;
        }
        // Stores i-1, so 3 is saved as 2. getColorScheme then uses the stored value as a direct
        // index into AccentTheme.getValues(), while the log name uses the original i.
        edit.putInt("prefVmColorScheme", i - 1);
        DebugFlags.logInfo(TAG, "VmColorScheme: " + AccentTheme.getName(i) + " saved :" + edit.commit());
    }

    public final void saveTalkConnectionDetails(Context context, AudiencePresenterInfo audiencePresenterInfo) {
        DebugFlags.logDebug(TAG, "saveTalkConnectionDetails() called with: context = [" + context + "], result = [" + audiencePresenterInfo + "]");
        // Needs at least one talk and one presenter, and only the first of each is used. The talk,
        // running talk and session always reach TalkDetails. For talks with status 5 or higher the
        // method stops there. Otherwise it updates the media layout and, when the first audience
        // entry is present, saves the collaboration ids, the presenter id and name, and the
        // audience.
        if (audiencePresenterInfo != null && audiencePresenterInfo.getTalk() != null && audiencePresenterInfo.getTalk().size() > 0
                && !audiencePresenterInfo.getPresenters().isEmpty()) {
            Presenter presenter = audiencePresenterInfo.getPresenters().get(0);
            Talk talk = audiencePresenterInfo.getTalk().get(0);
            TalkDetails.INSTANCE.setTalk(talk);
            TalkDetails.INSTANCE.setRunningTalk(audiencePresenterInfo.getRunningTalk());
            TalkDetails.INSTANCE.setSession(audiencePresenterInfo.session);
            if (talk.getStatus() >= 5) {
                return;
            }
            TalkState.INSTANCE.updateMediaLayout(audiencePresenterInfo.mediaLayout);
            List<Audience> audiences = audiencePresenterInfo.getAudiences();
            if (audiences == null || audiences.isEmpty()) {
                return;
            }
            Audience audience = audiences.get(0);
            if (audience != null) {
                if (presenter != null) {
                    String collaborationId = audience.getCollaborationId();
                    boolean isForBreakoutChildTalk = audience.isForBreakoutChildTalk();
                    String zuid = presenter.getZuid();
                    String name = presenter.getName();
                    SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
                    // A breakout child talk sets only the child id and keeps the parent id. A main
                    // talk sets the parent id and removes the child id, since putting null removes
                    // the key.
                    if (isForBreakoutChildTalk) {
                        edit.putString("pexChildCollaborationId", collaborationId);
                    } else {
                        edit.putString("pexCollaborationId", collaborationId);
                        edit.putString("pexChildCollaborationId", null);
                    }
                    edit.putString("pexPresenterId", zuid);
                    EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
                    DebugFlags.logInfo(EncryptionPrefStore.TAG, "PRESENTER_NAME: " + name + " saved :"
                            + EncryptionUtil.saveEncryptedPref("presenterName", name));
                    // Evicts the cached decrypted presenter name so later reads see the new value.
                    store.removeFromCache("presenterName");
                    DebugFlags.logInfo(TAG, "collaboration Id: " + collaborationId + " saved :" + edit.commit());
                    // Republishes only when there is a collaboration id. Because commit has
                    // already run, the getters read the values written just above.
                    if (collaborationId != null) {
                        CollaborationManager.publishCollaborationData(getPexCollaborationId(), getPexChildCollaborationId(), getWmsId());
                    }
                }
                // Runs even when the presenter entry is null. saveAudience writes the
                // collaboration keys again and republishes. The audience's name and email become
                // the presenter-provided copies that clearData may later promote.
                saveAudience(audience);
                saveUserNameWithPresenter(audience.getName());
                saveUserEmailWithPresenter(audience.getEmail());
            }
        }
    }

    public final void resetTimer(long j) {
        // 0 means "now" in device time. The server epoch time is paired with the current
        // elapsedRealtime so getCurrentServerTime can advance it. For example, reset(1000000) at
        // elapsed 5000, then a read at elapsed 8000, gives 1003000.
        if (j == 0) {
            j = System.currentTimeMillis();
        }
        timerStartTime = j == 0 ? System.currentTimeMillis() : j;
        serverTimeMillis = j;
        timerBaseElapsed = SystemClock.elapsedRealtime();
        DebugFlags.logDebug(TAG, "resetTimer = " + serverTimeMillis);
    }

    public final PollResult findPollResult(String str) {
        // Linear search through the result list, which getPollResults creates empty if needed. It
        // returns the first result with the same pollId, or null; a stored result with a null
        // pollId would throw.
        Iterator<PollResult> it = getPollResults().pollResults.iterator();
        while (it.hasNext()) {
            PollResult next = it.next();
            if (next.pollId.equals(str)) {
                return next;
            }
        }
        return null;
    }

    public final void saveDclBd(Context context, String str) {
        // Written with a synchronous commit; assignDcl fills it from the selected data center.
        SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putString("prefDclBd", str);
        DebugFlags.logInfo(TAG, "dclBd: " + str + " saved :" + edit.commit());
    }

    public final void clearLiveState(boolean z) {
        // z is the isDestroyingToJoinBreakoutSession flag named in the log. When it is true, the
        // presenter states survive and only media layout, access requests, secondary and shared
        // state, and talk settings are reset.
        TalkState talkState = TalkState.INSTANCE;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.log(TalkState.class.getSimpleName() + ":" + System.identityHashCode(talkState),
                        "clear() called with: isDestroyingToJoinBreakoutSession = [" + z + "]");
            } catch (Exception e) {
                // logging is best effort only
            }
        }
        if (!z) {
            TalkState.presentersState.setValue(null);
            // The presenters map is reset to an empty map, not null.
            TalkState.presentersMapState.setValue(MapsKt.emptyMap());
        }
        TalkState.mediaLayoutState.setValue(null);
        TalkState.accessRequestState.setValue(null);
        TalkState.secondaryState.setValue(null);
        TalkState.sharedState.setValue(null);
        TalkState.talkSettingsState.setValue(null);
    }

    public final void saveDclPfx(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putString("prefDclPfx", str);
        DebugFlags.logInfo(TAG, "dclPfx: " + str + " saved :" + edit.commit());
    }

    public final void removePresenterId() {
        // Removes the presenter id and the encrypted presenter name. The collaboration ids are
        // removed separately by removePexIds.
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.remove("pexPresenterId");
        EncryptionPrefStore.INSTANCE.deleteEncryptionData("presenterName");
        edit.apply();
    }

    public final void saveIsPfx(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // Stored as a boolean through parseBoolean, so any string that does not contain true, yes
        // or 1 is saved as false.
        edit.putBoolean("prefIsPfx", parseBoolean(str));
        DebugFlags.logInfo(TAG, "isPfx: " + str + " saved :" + edit.commit());
    }

    public final void mergePollResult(List<PollResult> list, PollResult pollResult) {
        // Upserts by PollResult.equals: the first equal entry is updated in place through copy,
        // and otherwise the result is appended. When called from addPollResult, that method's lock
        // on the instance serializes these calls.
        boolean z;
        Iterator<PollResult> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            PollResult next = it.next();
            if (next.equals(pollResult)) {
                next.copy(pollResult);
                z = true;
                break;
            }
        }
        if (!z) {
            list.add(pollResult);
        }
    }

    public final void saveLoggedInDclBd(Context context, String str) {
        // Written with a synchronous commit, separately from prefDclBd, which assignDcl fills.
        SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putString("prefLoggedInDclBd", str);
        DebugFlags.logInfo(TAG, "PREF_LOGGED_IN_DCL_BD: " + str + " saved :" + edit.commit());
    }

    public final String getPexChildCollaborationId() {
        // Defaults to null, unlike getPexCollaborationId, which defaults to "". Both values are
        // passed to publishCollaborationData as they are.
        return AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("pexChildCollaborationId", null);
    }

    public final void saveAudienceId(String str) {
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // Trims surrounding whitespace. A null id is stored as null, which removes the key, so
        // getAudienceId then returns "".
        if (str != null) {
            str = str.trim();
        }
        edit.putString("audienceId", str);
        DebugFlags.logInfo(TAG, "saveAudienceId for session :: AUDIENCE_ID: " + str + " saved :" + edit.commit());
    }

    public final String getPexCollaborationId() {
        // Defaults to "" when no main-talk collaboration id has been saved or removePexIds has
        // run.
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("pexCollaborationId", "");
    }

    public final void saveAudience(Audience audience) {
        String audienceId;
        String collaborationId;
        // The numeric ids are stored as strings through String.valueOf. All keys go out in one
        // apply. Because apply updates the in-memory preferences at once, the getters in the final
        // publish already see these values.
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("audienceTalkMappingId", String.valueOf(audience.audienceTalkMappingId))
                .putString("sessionMemberId", String.valueOf(audience.sessionMemberId));
        // The audience id must be non-null, because it is trimmed without a check.
        audienceId = audience.getAudienceId();
        SharedPreferences.Editor putString = edit.putString("audienceId", audienceId.trim());
        // Same parent and child rule as in saveTalkConnectionDetails: only a main talk clears the
        // child collaboration id.
        if (audience.isForBreakoutChildTalk()) {
            collaborationId = audience.getCollaborationId();
            putString.putString("pexChildCollaborationId", collaborationId);
        } else {
            putString.putString("pexCollaborationId", audience.getCollaborationId());
            putString.putString("pexChildCollaborationId", null);
        }
        putString.apply();
        StringBuilder sb = new StringBuilder("saveAudienceId for talk :: Audience Info Id: ");
        sb.append(audience.getAudienceInfoId());
        sb.append(", sessionMemberId:");
        sb.append(audience.sessionMemberId);
        sb.append(", audienceTalkMappingId:");
        sb.append(audience.audienceTalkMappingId);
        sb.append(", audienceId: ");
        sb.append(audience.getAudienceId());
        DebugFlags.logInfo(TAG, sb.toString());
        // Registers the audience with the controller before the collaboration data is republished.
        PexManager.controller.addAudience(audience);
        CollaborationManager.publishCollaborationData(getPexCollaborationId(), getPexChildCollaborationId(), getWmsId());
    }

    /** Saves a registration again under its own zaid, session and validity, for the given talk. */
    public final String saveRegisteredTalk(SessionDetailsResponse sessionDetailsResponse, String talkId) {
        // A response without a session gives a null sessionId, which makes the other overload log
        // and return null without saving.
        Session session = sessionDetailsResponse.getSession();
        return saveRegisteredTalk(sessionDetailsResponse, sessionDetailsResponse.getZaid(), session != null ? session.getSessionId() : null, talkId, sessionDetailsResponse.getValidData());
    }

    public final String saveRegisteredTalk(SessionDetailsResponse sessionDetailsResponse, String str, String str2, String str3,
                                           boolean z) {
        // Returns the JSON it wrote or tried to write, or null when sessionId, talkId or the
        // response is null. Before serializing, it stamps zaid, the selected data center ordinal
        // and validity onto the response. Those fields are part of the JSON and stay set on the
        // caller's object.
        if (str2 != null && str3 != null && sessionDetailsResponse != null) {
            String jsonData;
            long j;
            sessionDetailsResponse.setZaid(str);
            sessionDetailsResponse.setDomainRequired(getDomainSelected().ordinal());
            sessionDetailsResponse.setValidData(z);
            jsonData = ApiUrls.toJson(sessionDetailsResponse);
            Talk talk = sessionDetailsResponse.getTalk();
            // A database row is written only when the response has a session, and a session
            // without a talk throws IllegalStateException. Without a session the JSON is still
            // returned but nothing is stored.
            if (sessionDetailsResponse.getSession() != null) {
                if (talk == null) {
                    throw new IllegalStateException("SessionDetailsResponse Talk should not be null");
                }
                // On-demand sessions store the talk's start time as the row's start time, and
                // other sessions store its scheduled time.
                if (sessionDetailsResponse.isOnDemandSession()) {
                    j = talk.startTime;
                } else {
                    j = talk.scheduledTime;
                }
                QuestionDatabase.getInstance();
                SessionDetailsResponse.SessionType sessionType = sessionDetailsResponse.getSessionType();
                long scheduledEndTime = talk.scheduledEndTime;
                int deliveryMode = talk.deliveryMode;
                String zaid = sessionDetailsResponse.getZaid();
                // Serialization failure is only logged; the method still reaches the return and
                // gives back null JSON.
                if (jsonData == null) {
                    DebugFlags.logError("m27", "addRegisteredSession failed:: sessionId:  " + str2 + ",talkId: " + str3
                            + ", talkDetailsJson: " + jsonData);
                } else {
                    try {
                        SQLiteDatabase database = INSTANCE.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("talkId", str3);
                        values.put("sessionId", str2);
                        values.put("sessionType", Integer.valueOf(sessionType.ordinal()));
                        values.put("session_details_json", jsonData);
                        values.put("scheduled_start_time", Long.valueOf(j));
                        values.put("scheduled_end_time", Long.valueOf(scheduledEndTime));
                        values.put("delivery_mode", Integer.valueOf(deliveryMode));
                        values.put("zaid", zaid);
                        // CONFLICT_REPLACE overwrites any existing row on a unique-key clash.
                        // insertWithOnConflict returns -1 rather than throwing on failure, and
                        // that value is only logged.
                        DebugFlags.logMessage("addRegisteredSession rowId:"
                                + database.insertWithOnConflict("registered_sessions", null, values, SQLiteDatabase.CONFLICT_REPLACE));
                    } catch (SQLException e) {
                        DebugFlags.logErrorMessage("Error in addRegisteredSession to db :" + e.getMessage());
                    }
                }
            }
            return jsonData;
        }
        DebugFlags.logError(TAG, "saveRegisteredTalk one of values is null:: sessionId: " + str2 + " talkId: " + str3);
        return null;
    }

    public final String getWmsId() {
        // Defaults to "". savePexSession writes it.
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("pexWmsId", "");
    }

    public final void saveTimeZone(String str) {
        // clearData removes this key, after which getTimeZone falls back to the device zone.
        SharedPreferences.Editor editor = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        editor.putString("prefTimeZone", str);
        DebugFlags.logInfo(TAG, "timeZone: " + str + " saved :" + editor.commit());
    }

    public final void saveZaid(String str) {
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putString("prefZaid", str);
        // Synchronous commit. Only when it succeeds is the cached viewerPrefix cleared and ApiUrls
        // reloaded. A failed commit leaves the URLs as they were.
        boolean commit = edit.commit();
        if (commit) {
            ApiUrls apiUrls = ApiUrls.INSTANCE;
            apiUrls.viewerPrefix = null;
            ApiUrls.reloadUrls();
        }
        DebugFlags.logInfo(TAG, "zaid: " + str + " saved :" + commit);
    }

    public final String getAudienceId() {
        // Defaults to "". Every call is logged at error level.
        String string = AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("audienceId", "");
        DebugFlags.logError(TAG, "getAudienceId() = " + string);
        return string;
    }

    public final String getAudienceTalkMappingId() {
        // Defaults to "". saveAudience writes it and clearData removes it.
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("audienceTalkMappingId", "");
    }

    public final void saveUserEmail(String str) {
        EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
        // The email is stored as given, with no isValidEmail check, and its cache entry is evicted
        // so getUserEmail's fallback reads the new value.
        DebugFlags.logInfo(EncryptionPrefStore.TAG, "USER_EMAIL_ID: " + str + " saved :"
                + EncryptionUtil.saveEncryptedPref("userEmailId", str));
        store.removeFromCache("userEmailId");
    }

    public final void saveUserEmailWithPresenter(String str) {
        EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
        // Filled from the audience entry in saveTalkConnectionDetails. clearData may copy it into
        // the user's own email and then deletes it.
        DebugFlags.logInfo(EncryptionPrefStore.TAG, "USER_EMAIL_WITH_PRESENTER: " + str + " saved :"
                + EncryptionUtil.saveEncryptedPref("prefUserEmailWithPresenter", str));
        store.removeFromCache("prefUserEmailWithPresenter");
    }

    /** The add-email screen closed; nothing in the app waits for it, so it is only logged. */
    public final void onDetailsScreenClosed() {
        DebugFlags.logDebug(TAG, "onDetailsScreenClosed() called");
    }

    public final String getUserNameWithPresenter() {
        // Decrypts the name received with the presenter data. clearData deletes it after possibly
        // promoting it.
        return EncryptionPrefStore.INSTANCE.decryptPref("prefUserNameWithPresenter");
    }

    public final String getUserEmailWithPresenter() {
        return EncryptionPrefStore.INSTANCE.decryptPref("prefUserEmailWithPresenter");
    }

    public static void cancelNotifications() {
        ((NotificationManager) AppGlobals.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public final boolean isNextDay(Date date, Date date2) {
        // True when date2 falls on the calendar day after date, compared as yyyyMMdd strings in
        // the default time zone, so time of day is ignored. Calendar.add rolls over months and
        // years, so the last day of a month followed by the first day of the next gives true.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.DATE, 1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(instance.getTime()).equals(simpleDateFormat.format(date2));
    }

    public final String formatTime(long j) {
        // Formats as a 12-hour clock with the am/pm marker, using the default locale and time
        // zone, then lowercases with English rules, for example "09:05 pm". The marker text itself
        // comes from the device locale.
        return new SimpleDateFormat("hh:mm a").format(Long.valueOf(j)).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Defaults to true until markFirstTimeDone writes false for the same key.
     */
    public final boolean isFirstTime(String str) {
        SharedPreferences prefs = AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE);
        String key = str + "_is_first_time";
        boolean z = prefs.getBoolean(key, true);
        // Every check is logged at warning level with the key and its value.
        DebugFlags.logWarning(TAG, key + " :: " + z);
        return z;
    }

    public final long getCurrentServerTime() {
        // Advances the stored server time by the elapsed time since the last reading, then moves
        // the base forward, so each call builds on the previous one. For example, server 1000000
        // with base 5000, read at elapsed 8000, returns 1003000 and sets the base to 8000. Before
        // any resetTimer it returns device time and changes nothing.
        DebugFlags.logDebug(TAG, "getCurrentServerTime = " + serverTimeMillis);
        long j = serverTimeMillis;
        if (j == -1) {
            return System.currentTimeMillis();
        }
        serverTimeMillis = (SystemClock.elapsedRealtime() + j) - timerBaseElapsed;
        timerBaseElapsed = SystemClock.elapsedRealtime();
        return serverTimeMillis;
    }

    public final String getUserName() {
        // When logged in, returns the account's display name or "" and ignores the stored name.
        // Otherwise it returns the stored encrypted name, sanitized on read.
        if (OAuthLoginUtil.instance.isLoggedIn()) {
            Context context = AppGlobals.getAppContext();
            if (com.zoho.accounts.zohoaccounts.g.b == null) {
                com.zoho.accounts.zohoaccounts.g.b = com.zoho.accounts.zohoaccounts.h.f.a(context);
            }
            com.zoho.accounts.zohoaccounts.g accountsManager = com.zoho.accounts.zohoaccounts.g.b;
            com.zoho.accounts.zohoaccounts.j user = accountsManager.e();
            String displayName;
            if (user != null) {
                displayName = user.r;
            } else {
                displayName = null;
            }
            return displayName == null ? "" : displayName;
        }
        return sanitizeName(EncryptionPrefStore.INSTANCE.decryptPref("userName"));
    }

    public final void animatePulse(View view, int... iArr) {
        if (view == null) {
            return;
        }
        // One pulse: scale drops to half and returns while translationZ rises to 50 and falls
        // back. All three run together with a decelerating curve.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationZ", 0.0f, 50.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.5f, 1.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.5f, 1.0f);
        // The duration is 500 ms unless exactly one value is passed, as in animatePulse(v, 300).
        // Two or more values also fall back to 500.
        int i = 500;
        if (iArr.length == 1) {
            i = iArr[0];
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(i);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(ofFloat).with(ofFloat2).with(ofFloat3);
        animatorSet.start();
    }

    /**
     * The stored value indexes AccentTheme.getValues() directly. The default 2 is what
     * saveColorScheme(3) would write.
     */
    public final int getColorScheme() {
        // Returns the element of AccentTheme.getValues(), not the stored index. An index outside
        // the array throws ArrayIndexOutOfBoundsException.
        return AccentTheme.getValues()[
                AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                        .getInt("prefVmColorScheme", 2)];
    }

    public final void removePexIds() {
        // Removes both collaboration ids in one apply. Afterwards the parent id reads back as ""
        // and the child id as null.
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.remove("pexCollaborationId");
        edit.remove("pexChildCollaborationId");
        edit.apply();
    }

    public final void saveDomainSelection(ApiUrls.DataCenter dataCenter) {
        // A null selection is ignored. The ordinal stored here is read back by getDomainSelected,
        // so reordering the DataCenter constants would change what saved values mean.
        if (dataCenter == null) {
            return;
        }
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        edit.putInt("prefDclBdSelection", dataCenter.ordinal());
        DebugFlags.logInfo(TAG, "DomainSelection: " + dataCenter + " saved :" + edit.commit());
    }

    public final String getPexSessionId() {
        // Defaults to "". savePexSession writes it together with the wms id.
        return AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("prefPexSessionId", "");
    }

    public final void saveVmPermTheme(Context context, ThemeAttrResolver.AppTheme appTheme) {
        SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // Writes the prefVmTempTheme key that getVmTempTheme and getResolvedTheme read.
        edit.putInt("prefVmTempTheme", appTheme.value);
        DebugFlags.logInfo(TAG, "VmPermTheme: " + appTheme + " saved :" + edit.commit());
    }

    public final void saveThemeId(Context context, ThemeAttrResolver.AppTheme appTheme) {
        SharedPreferences.Editor edit = context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // Writes prefVmTheme, a key separate from the prefVmTempTheme that getVmTempTheme reads.
        edit.putInt("prefVmTheme", appTheme.value);
        DebugFlags.logInfo(TAG, "themeId: " + appTheme + " saved :" + edit.commit());
    }

    public final void saveUserLastName(String str) {
        EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
        // Sanitized before encryption, and sanitized again by getUserLastName on read. A null name
        // makes sanitizeName throw.
        String sanitizeName = sanitizeName(str);
        DebugFlags.logInfo(EncryptionPrefStore.TAG, "Username: " + sanitizeName + " saved :"
                + EncryptionUtil.saveEncryptedPref("userLastName", sanitizeName));
        store.removeFromCache("userLastName");
    }

    public final Poll findPoll(String str) {
        // A null poll list gives null. Each poll's pollId must be non-null, since equals is called
        // on it.
        if (allPolls.polls != null) {
            for (Poll poll : allPolls.polls) {
                if (poll.pollId.equals(str)) {
                    return poll;
                }
            }
        }
        return null;
    }

    public final void refreshPollLists() {
        // Rebuilds both lists from scratch and does nothing when no conducted polls are cached.
        // Each non-null detail goes to the matched list if some poll result has the same pollId,
        // and to the unmatched list otherwise. Both lists are then pruned of polls missing from
        // allPolls. For example, conducted [A,B,C], results {B} and allPolls {A,B} give matched
        // [B] and unmatched [A].
        if (conductedPolls != null && conductedPolls.pollRuntimeDetails != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (PollRuntimeDetail pollRuntimeDetail : conductedPolls.pollRuntimeDetails) {
                if (pollRuntimeDetail != null) {
                    if (getPollResults().pollResults != null) {
                        boolean z = true;
                        Iterator<PollResult> it = getPollResults().pollResults.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (pollRuntimeDetail.pollId.equals(it.next().pollId)) {
                                    z = false;
                                    arrayList.add(pollRuntimeDetail);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (z) {
                            arrayList2.add(pollRuntimeDetail);
                        }
                    }
                }
            }
            removeStalePolls(arrayList);
            // New list objects are assigned, so references to the earlier lists, such as one
            // returned by getPollDetails, are not updated.
            matchedPollDetails = arrayList;
            removeStalePolls(arrayList2);
            unmatchedPollDetails = arrayList2;
        }
    }

    public final void saveUserName(String str) {
        EncryptionPrefStore store = EncryptionPrefStore.INSTANCE;
        // Sanitized before encryption, then evicted from the cache so getUserName's stored-name
        // path reads the new value.
        String sanitizeName = sanitizeName(str);
        DebugFlags.logInfo(EncryptionPrefStore.TAG, "Username: " + sanitizeName + " saved :"
                + EncryptionUtil.saveEncryptedPref("userName", sanitizeName));
        store.removeFromCache("userName");
    }

    public static boolean parseBoolean(String str) {
        // Works by substring search, checked in order: any string containing true, yes or 1 gives
        // true, for example "10" or "yesterday". Everything else, including null, gives false.
        if (str != null) {
            String lowerCase = str.toLowerCase(Locale.ENGLISH);
            if (lowerCase.contains("true") || lowerCase.contains("yes") || lowerCase.contains("1")) {
                return true;
            }
            if (lowerCase.contains("false") || lowerCase.contains("no") || lowerCase.contains("0")) {
                return false;
            }
            return false;
        }
        return false;
    }

    public static void setRelativeTime(ViewerSessionManager manager, TextView textView, TextView textView2, int i, String str, Context context) {
        // The number text is set first. The unit label is then a plural chosen by the integer
        // value of str, so str must parse as an int, or Integer.parseInt throws after the first
        // view was already updated.
        manager.setTextIfChanged(textView, str);
        // the unit is 1-based; 0 stands for no value
        if (i == 0) {
            throw null;
        }
        // After the shift, unit 1 picks the hour plural, 2 day, 3 minute and 4 second; other
        // values leave the label as it is. For example, i = 3 with "5" sets "5" and the minute
        // plural for quantity 5.
        int d = i - 1;
        if (d != 0) {
            if (d != 1) {
                if (d != 2) {
                    if (d == 3) {
                        manager.setTextIfChanged(textView2, context.getResources().getQuantityString(R.plurals.second, Integer.parseInt(str)));
                        return;
                    }
                    return;
                }
                manager.setTextIfChanged(textView2, context.getResources().getQuantityString(R.plurals.minute, Integer.parseInt(str)));
                return;
            }
            manager.setTextIfChanged(textView2, context.getResources().getQuantityString(R.plurals.day, Integer.parseInt(str)));
            return;
        }
        manager.setTextIfChanged(textView2, context.getResources().getQuantityString(R.plurals.hour, Integer.parseInt(str)));
    }

    public final void setTextIfChanged(TextView textView, String str) {
        // The view's tag serves as a cache of the last text, which overwrites any other use of the
        // tag. Text equal to it ignoring case is skipped, so a change that only alters case, such
        // as "AM" to "am", is not applied.
        if (textView.getTag() != null && str.equalsIgnoreCase(textView.getTag().toString())) {
            return;
        }
        textView.setTag(str);
        textView.setText(str);
    }

    public final int dpToPx(Context context, float f) {
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26 px.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final AlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context, getAlertDialogStyle(context));
    }

    public static int getAlertDialogStyle(Context context) {
        // Resolves the theme attribute alert_dialog_style against the given context, so the dialog
        // follows the current theme.
        return ThemeAttrResolver.resolveAttr(R.attr.alert_dialog_style, context);
    }

    public final boolean isNotBlank(String str) {
        // False for null, empty, or whitespace-only strings, since trim strips every character up
        // to U+0020.
        return (str == null || str.trim().equals("")) ? false : true;
    }

    public static String sanitizeName(String str) {
        // Deletes every character outside namePattern's set, then trims. For example, "<Ann>  "
        // becomes "Ann". A null input throws a NullPointerException.
        return str.replaceAll("[^0-9a-zA-Z_\\-+.$@?,:'/!\\[\\]|&\\P{InBasicLatin}\\s]", "").trim();
    }

    public final SQLiteDatabase getWritableDatabase() {
        // Takes the helper from AppGlobals' lazy factory, so it is created on first use.
        // saveRegisteredTalk and getDatabase both go through here.
        return AppGlobals.lazyFactory.getValue().getWritableDatabase();
    }

    // The question store's name for the same database.
    public final SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public final void clearSessionState() {
        // Drops all in-memory poll and broadcast data for the current session and leaves
        // preferences and the database to clearData. allPolls becomes an empty response rather
        // than null, so findPoll still works afterwards.
        broadcastSettings = null;
        allPolls = new AllPollsResponse();
        conductedPolls = null;
        pollResults = null;
        pollResultsByPollId = null;
        matchedPollDetails = null;
        unmatchedPollDetails = null;
        TalkDetails.INSTANCE.sessionInProgress = false;
        ConfStates sessionType = AppGlobals.getRemoteSessionCommunicator().getSessionType();
        // Re-initializes the current session type's states only when the communicator reports one.
        if (sessionType != null) {
            sessionType.initStates();
        }
    }

    public final synchronized void addPollResult(PollResult pollResult) {
        List synchronizedList;
        // The method is synchronized, so the get-then-put below cannot create two lists for the
        // same pollId when called concurrently. Both the map and the per-poll lists are created
        // lazily.
        if (pollResultsByPollId == null) {
            pollResultsByPollId = new ConcurrentHashMap();
        }
        List<PollResult> list = (List) pollResultsByPollId.get(pollResult.pollId);
        if (list == null) {
            synchronizedList = Collections.synchronizedList(new ArrayList());
            pollResultsByPollId.put(pollResult.pollId, synchronizedList);
        } else {
            synchronizedList = list;
        }
        mergePollResult(synchronizedList, pollResult);
    }

    public final void upsertPollDetail(PollRuntimeDetail pollRuntimeDetail) {
        boolean z;
        // Precondition: conductedPolls must already exist with a list, for example after
        // mergeConductedPolls or getConductedPolls, because it is not created here. A null detail
        // is ignored.
        if (pollRuntimeDetail != null) {
            synchronized (conductedPolls.pollRuntimeDetails) {
                Iterator<PollRuntimeDetail> it = conductedPolls.pollRuntimeDetails.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = false;
                        break;
                    }
                    PollRuntimeDetail next = it.next();
                    if (next != null && next.equals(pollRuntimeDetail)) {
                        next.copy(pollRuntimeDetail);
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    conductedPolls.pollRuntimeDetails.add(pollRuntimeDetail);
                }
                // Runs inside the lock, so the matched and unmatched lists are rebuilt from a list
                // that already holds this update.
                refreshPollLists();
            }
        }
    }

    public final void setAnonymousDetailsChanged(boolean z) {
        SharedPreferences.Editor edit = AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        // Written with a synchronous commit, and the success flag is logged.
        edit.putBoolean("prefAnonymousDetailsChanged", z);
        DebugFlags.logInfo(TAG, "ANONYMOUS_DETAILS_CHANGED: " + z + " saved :" + edit.commit());
    }
}
