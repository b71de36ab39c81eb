/*
 * Builds every text, color and drawable a talk card shows, once, from a SessionDetailsResponse and
 * the current clock. The constructor first picks the start time, the presenter and the image URL,
 * then derives the label, accent color and background from the session's delivery mode, and last
 * composes the day, date and time strings and the live state. All fields are final, so a card
 * never updates itself; a new instance is needed as time passes or the talk changes.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.DeliveryMode;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Represents the information required to display a talk card.
 */
public final class TalkCardInfo {

    /**
     * Two-digit day of the month, or null while the talk is live.
     */
    public final String dayText;
    /**
     * The day word or an English weekday abbreviation, a comma, a space, then the start time or
     * the start and end times.
     */
    public final String dateTimeText;
    /**
     * The "now" string while live, otherwise the month abbreviation of the start time.
     */
    public final String timeText;
    public final int timeColor;
    public final String presenterImageUrl;
    public final String presenterName;
    public final String sessionName;
    public final String deliveryModeLabel;
    public final int accentColor;
    public final Drawable backgroundDrawable;
    public final Drawable timerIcon;
    /**
     * Epoch milliseconds; on-demand sessions use the talk's start time, all others its scheduled
     * time.
     */
    public final long startTime;
    /**
     * Epoch milliseconds; a value of 0 or less makes the card show only the start time, and also
     * keeps it from ever being live, since the grace window then ends three hours after the epoch.
     */
    public final long endTime;

    /**
     * Constructs a TalkCardInfo object with the specified context and talkDetailsResponse.
     *
     * @param context             The context object.
     * @param talkDetailsResponse The SessionDetailsResponse object containing talk details.
     * @throws NullPointerException if any of the required parts are null.
     */
    public TalkCardInfo(Context context, SessionDetailsResponse talkDetailsResponse) {

        // The session may be null; the fields derived from it then fall back to null or to the
        // remote label, brown accent and brown background.
        Session session = talkDetailsResponse.getSession();

        Talk talk = talkDetailsResponse.getTalk();
        // A missing talk throws NullPointerException here, before any field is assigned.
        Intrinsics.checkNotNull(talk);
        if (talkDetailsResponse.isOnDemandSession()) {
            startTime = talk.startTime;
        } else {
            startTime = talk.scheduledTime;
        }
        endTime = talk.scheduledEndTime;

        // The single presenter is preferred; otherwise the first entry of the list is used, and an
        // empty list makes first throw NoSuchElementException.
        Presenter presenter = talkDetailsResponse.getPresenterInfo();
        if (presenter == null) {
            List<Presenter> presenterInfoList = talkDetailsResponse.getPresenterInfoList();
            Intrinsics.checkNotNull(presenterInfoList);
            presenter = CollectionsKt.first(presenterInfoList);
        }

        String baseDomain = talkDetailsResponse.getBaseDomain();

        // Initialize presenter image URL
        final String presenterImageUrl;

        if (presenter.presenterImageUrl.startsWith("https")) {
            presenterImageUrl = presenter.presenterImageUrl;
        } else {
            // If base domain is null, use the avatar URL, otherwise construct the URL using the base domain
            if (baseDomain == null) {
                presenterImageUrl = AvatarUrls.buildAvatarUrl(presenter.zuid);
            } else {
                presenterImageUrl = new StringBuilder("https://").append(
                        baseDomain).append(presenter.presenterImageUrl).toString();
            }
        }

        // Assign other properties
        this.presenterImageUrl = presenterImageUrl;
        this.presenterName = presenter.name;
        // Null when there is no session.
        this.sessionName = null != session ? session.sessionName : null;

        Integer deliveryMode = null != session ? session.deliveryMode : null;

        // Set the delivery mode label
        final String deliveryModeLabel;
        // The delivery mode is an Integer compared against enum ordinals, so reordering
        // DeliveryMode changes which branch matches; null or any other value falls through to the
        // remote label.
        if (null != deliveryMode && deliveryMode == DeliveryMode.FACE_TO_FACE.ordinal()) {
            deliveryModeLabel = context.getString(R.string.face_to_face_talk_string);
        } else if (null != deliveryMode && deliveryMode == DeliveryMode.ON_DEMAND.ordinal()) {
            deliveryModeLabel = context.getString(R.string.on_demand);
        } else {
            deliveryModeLabel = context.getString(R.string.remote_talk_string);
        }
        this.deliveryModeLabel = deliveryModeLabel;

        deliveryMode = null != session ? session.deliveryMode : null;

        // Set the accent color
        final int accentColor;
        // Same three-way choice as the label: violet for face to face, green for on demand, brown
        // for everything else.
        if (null != deliveryMode && deliveryMode == DeliveryMode.FACE_TO_FACE.ordinal()) {
            accentColor = ThemeAttrResolver.resolveAttr(R.attr.violet, context);
        } else if (null != deliveryMode && deliveryMode == DeliveryMode.ON_DEMAND.ordinal()) {
            accentColor = ThemeAttrResolver.resolveAttr(R.attr.green, context);
        } else {
            accentColor = ThemeAttrResolver.resolveAttr(R.attr.brown, context);
        }
        this.accentColor = accentColor;

        deliveryMode = null != session ? session.deliveryMode : null;

        final Drawable backgroundDrawable;
        // The stroke background follows the same choice, so its color matches the accent chosen
        // above.
        if (null != deliveryMode && deliveryMode == DeliveryMode.FACE_TO_FACE.ordinal()) {
            backgroundDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.rounded_corner_violet_stroke_bg);
        } else if (null != deliveryMode && deliveryMode == DeliveryMode.ON_DEMAND.ordinal()) {
            backgroundDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.rounded_corner_green_stroke_bg);
        } else {
            backgroundDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.rounded_corner_brown_stroke_bg);
        }
        this.backgroundDrawable = backgroundDrawable;

        long currentTime = System.currentTimeMillis();
        // Logging runs only under the debug flag, and any exception from it is swallowed so it
        // cannot stop construction.
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logInfo(TalkCardInfo.class.getSimpleName() + ":" + System.identityHashCode(this), "startTime = " + startTime + ", endTime = " + endTime + ", currentTime = " + currentTime);
            } catch (Exception ignored) {

            }
        }

        // Set the date and time text

        Date talkDate = new Date(startTime);
        // Starts as the "today" string with a comma, and is replaced only when the talk falls on
        // another calendar day.
        String dateText = context.getString(R.string.talk_scheduled_today) + ",";
        Date today = new Date(currentTime);

        ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
        // Equal yyyyMMdd strings mean the same calendar day; this formatter uses the device's
        // default time zone.
        DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");

        if (!dayFormat.format(today).equals(dayFormat.format(talkDate))) {
            // The next day shows the "tomorrow" string; any other day shows an English weekday
            // abbreviation with a trailing comma, formatted in the session manager's time zone.
            if (viewerSessionManager.isNextDay(today, talkDate)) {
                dateText = context.getString(R.string.talk_scheduled_tomorrow) + ",";
            } else {
                String dateFormatString = "EEE,";
                String timeZone = viewerSessionManager.getTimeZone();

                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat(dateFormatString, Locale.ENGLISH);

                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(null == timeZone ?
                        viewerSessionManager.getTimeZone() : timeZone));

                dateText = simpleDateFormat.format(talkDate);
            }
        }
        // Twelve-hour clock with an AM/PM marker.
        DateFormat timeFormat = DateFormatter.formatterFor(DateFormatter.INSTANCE, "hh:mm aa");

        String startTimeText = null;

        // A positive end time fills the join_by_registered_future string with the formatted start
        // and end times, for example 10:00 AM and 11:00 AM; otherwise the text is the start time
        // alone.
        if (endTime > 0L) {
            Date endTimeDate = new Date(endTime);
            startTimeText = context.getString(R.string.join_by_registered_future,
                    timeFormat.format(talkDate),
                    timeFormat.format(endTimeDate));
        } else {
            startTimeText = timeFormat.format(talkDate);
        }

        // The date part already ends with a comma, so a talk today reads as the today string, a
        // comma, a space and the time text; the clock is read again below for the live check, so
        // it can differ slightly from the time used for the date.
        dateTimeText = dateText + " " + startTimeText;

        // Determine if the talk is currently live
        long nowInMilliSeconds = System.currentTimeMillis();

        // Check if the talk is currently live (up to three hours past its end time)
        boolean isLive = startTime <= nowInMilliSeconds && nowInMilliSeconds <= endTime + 10800000L;

        // Set the time text (the "now" label or month abbreviation)
        timeText = isLive ? context.getString(R.string.action_now) :
                DateFormatter.formatterFor(DateFormatter.INSTANCE, "MMM").format(startTime);

        // Set the time text color based on live status
        timeColor = isLive ? ThemeAttrResolver.resolveAttr(R.attr.colorAccent, context) :
                ThemeAttrResolver.resolveAttr(R.attr.md_font_95, context);

        // Set the day text (e.g., day of the month)
        dayText = isLive ? null : DateFormatter.formatterFor(DateFormatter.INSTANCE, "dd").format(startTime);

        // Set the timer icon based on live status
        timerIcon = isLive ? AppCompatResources.getDrawable(context, R.drawable.ic_timer) : null;

    }

}
