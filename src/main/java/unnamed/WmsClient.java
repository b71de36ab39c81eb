/*
 * Receives decoded server messages as Hashtables and dispatches each one by its integer "mtype".
 * Chat events go to ChatEventListener lists kept per conversation type, and session-level events
 * go to a single WmsEventListener. Messages about the connection (types 0, -1, -3, -4, -5 and -25)
 * change shared fields: session id, token, stop flags and host override. The reconnect TimerTask
 * reads those fields when it calls WmsConnection.connect. scheduleReconnect keeps retrying with
 * growing delays until the connection reports connected, stop() or a -5 message sets the stopped
 * flag, or a -3 or -4 message sets callback to 4. Separately, updateTicket sends a changed ticket
 * to the server as a ticket request.
 */
package unnamed;

import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class WmsClient {
    private static final String TAG = "WMSLibrary";
    /**
     * Current reconnect timer. It is null until the first schedule, which is why every cancel site
     * checks it. scheduleReconnect replaces it on each call.
     */
    public Timer timer;
    /**
     * Host taken from the "domain" field of a -25 message. The reconnect task swaps it into the
     * server URL before connecting, and it stays set afterwards, so later attempts keep using it.
     */
    public String hostOverride = null;
    /**
     * Handler told about connect (mtype 0) and disconnect (mtype -3 and -4). When it is null, the
     * mtype 0 branch does nothing at all.
     */
    public ConnectionHandler sessionId;
    // Set to 4 once the connection is given up; the reconnect timer stops rescheduling then.
    public int callback = 2;
    /**
     * Set by stop() or by a -5 message. The reconnect task checks it before rescheduling, and the
     * shown code never sets it back to false.
     */
    public boolean stopped = false;
    /**
     * Index into retryDelays for the next schedule. The cap in the timer task keeps it in the
     * range 0 to 3, so it stays inside the four-entry list. It returns to 0 whenever reconnecting
     * stops.
     */
    public int retryCount = 0;
    public WmsConnection connection;
    /**
     * Cleared when a -3 or -4 message arrives.
     */
    public boolean connected = false;
    /**
     * Session id from the "sid" field of an mtype 0 message. Each timed retry passes it, together
     * with authToken, to connect(). clearSession resets it to null.
     */
    public String sessionId2 = null;
    /**
     * Token from the "xa" field of an mtype 0 message. After clearSession it is null, so the next
     * timed retry connects without one.
     */
    public String authToken = null;
    public Object lock = new Object();
    /**
     * Retry delays in milliseconds, selected by retryCount. The first attempt waits 3000 ms, then
     * 5000 ms, then 15000 ms, and every attempt after that waits 30000 ms.
     */
    public List<Long> retryDelays = Arrays.asList(new Long[]{3000L, 5000L, 15000L, 30000L});
    /**
     * Wall-clock milliseconds of the latest timed connect attempt. Types 0, -3 and -4 set it back
     * to 0.
     */
    public Long lastAttemptTime = 0L;
    /**
     * Raised by -11 and -25 messages.
     */
    public boolean pendingReconnect = false;
    /**
     * Chat listeners keyed by the integer form of a message's "ctype", or of the second
     * ':'-separated part of "oc". A type with no list is dropped silently. A non-numeric or
     * missing ctype throws NumberFormatException, which onMessage logs, and that message is
     * dropped.
     */
    public HashMap<Integer, ArrayList<ChatEventListener>> listenersByType = new HashMap<>();
    /**
     * Receiver for session-level and product messages. Every use checks it for null, so while it
     * is unset those messages are dropped.
     */
    public WmsEventListener eventListener;

    /**
     * Forgets the stored session id and token in both places: the fields and the "sid" and "xa"
     * system properties. The next timed retry therefore passes null for both.
     */
    public final void clearSession() {
        this.sessionId2 = null;
        this.authToken = null;
        System.clearProperty("sid");
        System.clearProperty("xa");
    }

    /**
     * Stops automatic reconnection. The flag stops the timer task from rescheduling itself. cancel
     * drops any pending task, although a run already in progress still finishes. Resetting
     * retryCount makes a later scheduleReconnect start again at the 3000 ms delay.
     */
    public final void stop() {
        this.stopped = true;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer.purge();
        }
        this.retryCount = 0;
    }

    /**
     * Refreshes the session's expiry. If the given ticket differs from the stored one, it stores
     * the new ticket and sends a request with that ticket, every scope parameter that is set, and
     * an authtype. An unchanged ticket only updates the expiry.
     */
    public final void updateTicket(String ticket, long expiry) {
        WmsConnection connection = this.connection;
        SessionInfo session = connection.session;
        // Locks the same SessionInfo object that update works on, so the expiry change cannot
        // interleave with other code that synchronizes on this session.
        synchronized (session) {
            session.update(expiry, false);
        }
        // Only re-authenticate when the ticket actually changed.
        if (!connection.session.ticket.equals(ticket)) {
            // The ticket is stored before sending. A repeat call with the same ticket therefore
            // skips the request even if this send fails.
            connection.session.ticket = ticket;
            Hashtable hashtable = new Hashtable<>();
            hashtable.put("ticket", ticket);
            // Each scope is added only when present, because Hashtable.put throws
            // NullPointerException on a null value.
            if (connection.session.getParam("orgscope") != null) {
                hashtable.put("orgscope", connection.session.getParam("orgscope"));
            }
            if (connection.session.getParam("userscope") != null) {
                hashtable.put("userscope", connection.session.getParam("userscope"));
            }
            if (connection.session.getParam("oprscope") != null) {
                hashtable.put("oprscope", connection.session.getParam("oprscope"));
            }
            hashtable.put("authtype", String.valueOf(9));
            try {
                WmsRequest request = new TicketRequest(hashtable);
                request.responseHandler = new TicketCallback();
                connection.send(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner callback that reads and writes the enclosing client's fields directly. onMessage
     * decodes incoming messages, and scheduleReconnect drives the retry timer from the same shared
     * state.
     */
    public final class MessageReceiver implements MessageCallback {

        /**
         * Branches are tested in order and the first equal value wins. Any type not listed falls
         * to the final else and goes to eventListener.onMessage. Every exception inside a branch
         * is logged and swallowed, so it never reaches the caller. A branch can still stop
         * half-done, for example after some listeners in a list were already notified.
         */
        public final void onMessage(Hashtable hashtable) {
            Integer valueOf;
            // A missing "mtype" (toString on null) or a non-numeric value is logged, and the whole
            // message is dropped.
            try {
                valueOf = Integer.valueOf(hashtable.get("mtype").toString());
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                return;
            }
            try {
                if (valueOf.intValue() == 0) {
                    // Clears the attempt timestamp, as the -3 and -4 branches also do.
                    if (WmsClient.this.lastAttemptTime.longValue() != 0) {
                        WmsClient.this.lastAttemptTime = Long.valueOf(0);
                    }
                    Hashtable hashtable2 = new Hashtable();
                    // With no handler the whole message is ignored, including the token and
                    // session id, which are stored only inside this block.
                    if (WmsClient.this.sessionId != null) {
                        // The values come from the nested "msg" table. If that table is missing,
                        // the lookup throws and is logged, and onConnect is skipped.
                        Hashtable hashtable3 = (Hashtable) hashtable.get("msg");
                        String str = (String) hashtable3.get("uname");
                        String str2 = (String) hashtable3.get("orgid");
                        String str3 = (String) hashtable3.get("rsid");
                        String str4 = (String) hashtable3.get("deprecated");
                        if (str4 != null) {
                            hashtable2.put("deprecated", str4);
                        }
                        str4 = (String) hashtable3.get("nname");
                        if (str4 != null) {
                            hashtable2.put("nname", str4);
                        }
                        // Token and session id are kept for the reconnect task, which passes them
                        // to connect() on the next retry. A message lacking either key stores
                        // null.
                        WmsClient.this.authToken = (String) hashtable3.get("xa");
                        str4 = (String) hashtable3.get("emailid");
                        if (str4 != null) {
                            hashtable2.put("emailid", str4);
                        }
                        WmsClient.this.sessionId2 = (String) hashtable3.get("sid");
                        str4 = (String) hashtable3.get("t");
                        if (str4 != null) {
                            hashtable2.put("t", str4);
                        }
                        str4 = (String) hashtable3.get("ttl");
                        if (str4 != null) {
                            hashtable2.put("ttl", str4);
                        }
                        // The handler receives the "uname" value and the session id stored just
                        // above.
                        WmsClient.this.sessionId.onConnect(str, WmsClient.this.sessionId2);
                    }
                } else if (valueOf.intValue() == -3) {
                    if (WmsClient.this.lastAttemptTime.longValue() != 0) {
                        WmsClient.this.lastAttemptTime = Long.valueOf(0);
                    }
                    WmsClient.this.callback = 4;
                    WmsClient.this.connected = false;
                    if (WmsClient.this.timer != null) {
                        WmsClient.this.timer.cancel();
                        WmsClient.this.timer.purge();
                    }
                    WmsClient.this.retryCount = 0;
                    WmsClient.this.sessionId.onDisconnect(true);
                } else if (valueOf.intValue() == -4) {
                    if (WmsClient.this.lastAttemptTime.longValue() != 0) {
                        WmsClient.this.lastAttemptTime = Long.valueOf(0);
                    }
                    WmsClient.this.callback = 4;
                    WmsClient.this.connected = false;
                    if (WmsClient.this.timer != null) {
                        WmsClient.this.timer.cancel();
                        WmsClient.this.timer.purge();
                    }
                    WmsClient.this.retryCount = 0;
                    WmsClient.this.sessionId.onDisconnect(false);
                } else if (valueOf.intValue() == -11) {
                    // Only raises the flag. Nothing is scheduled from here.
                    WmsClient.this.pendingReconnect = true;
                } else if (valueOf.intValue() == MessageType2.code(4)) {
                    Hashtable hashtable5 = (Hashtable) hashtable.get("msg");
                    String str6 = (String) hashtable5.get("ctype");
                    String str7 = (String) hashtable5.get("chid");
                    String str8 = (String) hashtable5.get("customgroup");
                    String str9 = (String) hashtable5.get("title");
                    String str10 = (String) hashtable5.get("history");
                    String str11 = (String) hashtable5.get("pcount");
                    String str12 = (String) hashtable5.get("blockpnsinterval");
                    ArrayList arrayList = (ArrayList) hashtable5.get("users");
                    String str13 = (String) hashtable5.get("persistannonusers");
                    String str14 = (String) hashtable5.get("creator");
                    String str4 = (String) hashtable5.get("addinfo");
                    Hashtable hashtable2 = new Hashtable();
                    // isfollower must arrive as a Boolean. Any other type throws
                    // ClassCastException, which the outer catch logs, and the join is dropped.
                    if (hashtable5.containsKey("isfollower")) {
                        hashtable2.put("isfollower", ((Boolean) hashtable5.get("isfollower")).booleanValue());
                    }
                    Object obj = hashtable5.get("context");
                    if (obj != null) {
                        hashtable2.put("context", obj);
                    }
                    if (str8 != null) {
                        hashtable2.put("customgroup", str8);
                    }
                    if (str13 != null) {
                        // persistannonusers arrives as text and is stored as an int. A non-numeric
                        // value aborts the branch through the outer catch.
                        hashtable2.put("persistannonusers", Integer.parseInt(str13));
                    }
                    // A creator made only of whitespace is treated as absent.
                    if (str14 != null && str14.trim().length() > 0) {
                        hashtable2.put("creator", str14);
                    }
                    // Every listener for this type receives the same extras table instance.
                    ArrayList<ChatEventListener> arrayList2 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                    if (arrayList2 != null) {
                        for (ChatEventListener listener : arrayList2) {
                            listener.onJoin(str7, str9, str10, arrayList, str12, str4, str11, hashtable2);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(5)) {
                    Hashtable hashtable6 = new Hashtable();
                    Hashtable hashtable7 = (Hashtable) hashtable.get("msg");
                    String str15 = (String) hashtable7.get("ctype");
                    // nc is read once for the whole batch. If it is absent, or its text is
                    // anything other than "true" (case-insensitive), it is false.
                    boolean nc = hashtable7.containsKey("nc") ? Boolean.parseBoolean((String) hashtable7.get("nc")) : false;
                    ArrayList arrayList3 = new ArrayList();
                    // A batch replaces the empty list. Otherwise the outer message itself becomes
                    // the only entry, so both shapes go through the same loop. Example: a message
                    // with a three-item msglist produces three callbacks per listener.
                    if (hashtable7.containsKey("msglist")) {
                        arrayList3 = (ArrayList) hashtable7.get("msglist");
                    } else {
                        arrayList3.add(hashtable7);
                    }
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        Hashtable hashtable8 = (Hashtable) it2.next();
                        // A fresh extras table for each entry keeps one message's fields from
                        // leaking into the next.
                        hashtable6 = new Hashtable();
                        String str6 = (String) hashtable8.get("chid");
                        String sender = (String) hashtable8.get("sender");
                        String dname = (String) hashtable8.get("dname");
                        String customGroup = (String) hashtable8.get("customgroup");
                        Object obj5 = hashtable8.get("msg");
                        Object obj6 = hashtable8.get("meta");
                        try {
                            // Only a Boolean true marks the message as unread. A value of the
                            // wrong type is logged and the entry carries on without the flag.
                            if (hashtable8.containsKey("includesenderinunread") && ((Boolean) hashtable8.get("includesenderinunread")).booleanValue()) {
                                hashtable6.put("unread", Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                        String str16 = (String) hashtable8.get("msgid");
                        String str17 = (String) hashtable8.get("msguid");
                        // -1 means no version, and version wins over revision when both exist. A
                        // non-Integer value is logged and leaves -1, so no revision is passed on.
                        int i = -1;
                        try {
                            if (hashtable8.containsKey("version")) {
                                i = ((Integer) hashtable8.get("version")).intValue();
                            } else if (hashtable8.containsKey("revision")) {
                                i = ((Integer) hashtable8.get("revision")).intValue();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                        // Type "11" carries thread data: threadchatid replaces the chat id given
                        // to listeners, and title is stored as threadtitle. All these copies share
                        // one try block, so the first field that fails skips the fields after it,
                        // but the message itself is still delivered.
                        if (str15.equals("11")) {
                            try {
                                if (hashtable8.containsKey("threadchatid")) {
                                    str6 = (String) hashtable8.get("threadchatid");
                                }
                                if (hashtable8.containsKey("channelData")) {
                                    hashtable6.put("channelData", hashtable8.get("channelData"));
                                }
                                if (hashtable8.containsKey("isfirstthreadmessage")) {
                                    hashtable6.put("isfirstthreadmessage", (Boolean) hashtable8.get("isfirstthreadmessage"));
                                }
                                if (hashtable8.containsKey("post_in_parent")) {
                                    hashtable6.put("post_in_parent", (Boolean) hashtable8.get("post_in_parent"));
                                }
                                if (hashtable8.containsKey("parentchatid")) {
                                    hashtable6.put("parentchatid", (String) hashtable8.get("parentchatid"));
                                }
                                if (hashtable8.containsKey("parentmsguid")) {
                                    hashtable6.put("parentmsguid", (String) hashtable8.get("parentmsguid"));
                                }
                                if (hashtable8.containsKey("parentmessagesenderid")) {
                                    hashtable6.put("parentmessagesenderid", (String) hashtable8.get("parentmessagesenderid"));
                                }
                                if (hashtable8.containsKey("title")) {
                                    hashtable6.put("threadtitle", (String) hashtable8.get("title"));
                                }
                                if (hashtable8.containsKey("pcount")) {
                                    // pcount arrives as text and is stored as an Integer. For
                                    // example, "12" reaches listeners as 12.
                                    hashtable6.put("pcount", Integer.valueOf((String) hashtable8.get("pcount")));
                                }
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                        }
                        if (i != -1) {
                            hashtable6.put("revision", i);
                        }
                        if (customGroup != null) {
                            hashtable6.put("customgroup", customGroup);
                        }
                        String str5 = (String) hashtable8.get("m");
                        String str18 = (String) hashtable8.get("h");
                        String str19 = (String) hashtable8.get("ht");
                        String str20 = (String) hashtable8.get("history");
                        // String.valueOf turns a missing time into the text "null" rather than a
                        // null reference.
                        String valueOf2 = String.valueOf(hashtable8.get("time"));
                        // A message may carry its own type, which then decides the callback below.
                        Integer msgType = valueOf;
                        // The entry's own mtype must be a String of digits. Anything else ends the
                        // loop through the outer catch, and later entries in the batch are not
                        // delivered.
                        if (hashtable8.containsKey("mtype")) {
                            msgType = Integer.valueOf((String) hashtable8.get("mtype"));
                        }
                        Object obj7 = hashtable8.get("reply_to");
                        if (obj7 != null) {
                            hashtable6.put("reply_to", obj7);
                        }
                        Object obj8 = hashtable8.get("lmsgaddinfo");
                        if (obj8 != null) {
                            hashtable6.put("lmsgaddinfo", obj8);
                        }
                        Object obj9 = hashtable8.get("lmsgtime");
                        if (obj9 != null) {
                            hashtable6.put("lmsgtime", obj9);
                        }
                        Object obj10 = hashtable8.get("lmsguid");
                        if (obj10 != null) {
                            hashtable6.put("lmsguid", obj10);
                        }
                        if (str18 != null) {
                            hashtable6.put("h", str18);
                        }
                        if (str19 != null) {
                            hashtable6.put("ht", str19);
                        }
                        if (hashtable8.containsKey("temp_info")) {
                            hashtable6.put("temp_info", hashtable8.get("temp_info"));
                        }
                        try {
                            // Language fields are grouped into one nested table, which is attached
                            // only when at least one of them is present.
                            Hashtable hashtable9 = new Hashtable();
                            if (hashtable8.containsKey("language_detection_version")) {
                                hashtable9.put("language_detection_version", hashtable8.get("language_detection_version"));
                            }
                            if (hashtable8.containsKey("detected_language")) {
                                hashtable9.put("detected_language", hashtable8.get("detected_language"));
                            }
                            if (hashtable8.containsKey("translation")) {
                                hashtable9.put("translation", hashtable8.get("translation"));
                            }
                            if (!hashtable9.isEmpty()) {
                                hashtable6.put("translations", hashtable9);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                        // Listeners are looked up by the batch-level ctype, not by anything in the
                        // entry.
                        String str4 = (String) hashtable8.get("addinfo");
                        ArrayList<ChatEventListener> arrayList4 = WmsClient.this.listenersByType.get(Integer.valueOf(str15));
                        if (arrayList4 != null) {
                            // Plain messages pass only the chat id, sender, display name, body and
                            // time, so the extras table and ids are not delivered. An entry whose
                            // type matches neither value notifies nobody.
                            if (msgType.intValue() == MessageType2.code(5)) {
                                for (ChatEventListener listener : arrayList4) {
                                    listener.onMessage(str6, sender, dname, obj5, valueOf2);
                                }
                            } else if (msgType.intValue() == MessageType2.code(11)) {
                                String mod = (String) hashtable8.get("mod");
                                for (ChatEventListener listener : arrayList4) {
                                    listener.onAttachment(str6, sender, dname, obj5, str16, str17, str20, mod, nc, valueOf2, str4, obj6, str5, hashtable6);
                                }
                            }
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(11)) {
                    Hashtable hashtable10 = new Hashtable();
                    Hashtable hashtable11 = (Hashtable) hashtable.get("msg");
                    String str6 = (String) hashtable11.get("ctype");
                    boolean nc = hashtable11.containsKey("nc") ? Boolean.parseBoolean((String) hashtable11.get("nc")) : false;
                    ArrayList arrayList5 = new ArrayList();
                    if (hashtable11.containsKey("msglist")) {
                        arrayList5 = (ArrayList) hashtable11.get("msglist");
                    } else {
                        arrayList5.add(hashtable11);
                    }
                    Iterator it4 = arrayList5.iterator();
                    while (it4.hasNext()) {
                        Hashtable hashtable12 = (Hashtable) it4.next();
                        hashtable10 = new Hashtable();
                        String str7 = (String) hashtable12.get("chid");
                        String sender = (String) hashtable12.get("sender");
                        String customGroup = (String) hashtable12.get("customgroup");
                        Object obj15 = hashtable12.get("meta");
                        String valueOf3 = String.valueOf(hashtable12.get("time"));
                        String mod = (String) hashtable12.get("mod");
                        String str5 = (String) hashtable12.get("m");
                        String str22 = (String) hashtable12.get("h");
                        String str4 = (String) hashtable12.get("ht");
                        String str23 = (String) hashtable12.get("history");
                        String str21 = (String) hashtable12.get("msgid");
                        String str = (String) hashtable12.get("msguid");
                        Object obj17 = hashtable12.get("reply_to");
                        if (obj17 != null) {
                            hashtable10.put("reply_to", obj17);
                        }
                        Object obj18 = hashtable12.get("lmsgaddinfo");
                        if (obj18 != null) {
                            hashtable10.put("lmsgaddinfo", obj18);
                        }
                        Object obj19 = hashtable12.get("lmsgtime");
                        if (obj19 != null) {
                            hashtable10.put("lmsgtime", obj19);
                        }
                        Object obj20 = hashtable12.get("lmsguid");
                        if (obj20 != null) {
                            hashtable10.put("lmsguid", obj20);
                        }
                        if (str6.equals("11")) {
                            try {
                                if (hashtable12.containsKey("threadchatid")) {
                                    str7 = (String) hashtable12.get("threadchatid");
                                }
                                if (hashtable12.containsKey("channelData")) {
                                    hashtable10.put("channelData", hashtable12.get("channelData"));
                                }
                                if (hashtable12.containsKey("parentchatid")) {
                                    hashtable10.put("parentchatid", (String) hashtable12.get("parentchatid"));
                                }
                                if (hashtable12.containsKey("parentmsguid")) {
                                    hashtable10.put("parentmsguid", (String) hashtable12.get("parentmsguid"));
                                }
                                if (hashtable12.containsKey("parentmessagesenderid")) {
                                    hashtable10.put("parentmessagesenderid", (String) hashtable12.get("parentmessagesenderid"));
                                }
                                if (hashtable12.containsKey("title")) {
                                    hashtable10.put("threadtitle", (String) hashtable12.get("title"));
                                }
                                if (hashtable12.containsKey("pcount")) {
                                    hashtable10.put("pcount", Integer.valueOf((String) hashtable12.get("pcount")));
                                }
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                        }
                        if (str22 != null) {
                            hashtable10.put("h", str22);
                        }
                        if (str4 != null) {
                            hashtable10.put("ht", str4);
                        }
                        try {
                            if (hashtable12.containsKey("includesenderinunread") && ((Boolean) hashtable12.get("includesenderinunread")).booleanValue()) {
                                hashtable10.put("unread", Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                        int i = -1;
                        try {
                            if (hashtable12.containsKey("version")) {
                                i = ((Integer) hashtable12.get("version")).intValue();
                            } else if (hashtable12.containsKey("revision")) {
                                i = ((Integer) hashtable12.get("revision")).intValue();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                        if (i != -1) {
                            hashtable10.put("revision", i);
                        }
                        if (customGroup != null) {
                            hashtable10.put("customgroup", customGroup);
                        }
                        String str25 = (String) hashtable12.get("addinfo");
                        String dname = (String) hashtable12.get("dname");
                        Object obj14 = hashtable12.get("msg");
                        ArrayList<ChatEventListener> arrayList6 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                        if (arrayList6 != null) {
                            for (ChatEventListener listener : arrayList6) {
                                listener.onAttachment(str7, sender, dname, obj14, str21, str, str23, mod, nc, valueOf3, str25, obj15, str5, hashtable10);
                            }
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(6)) {
                    Hashtable hashtable13 = (Hashtable) hashtable.get("msg");
                    String str26 = (String) hashtable13.get("chid");
                    String str27 = (String) hashtable13.get("uname");
                    String str28 = (String) hashtable13.get("dname");
                    String str29 = (String) hashtable13.get("scode");
                    String str30 = (String) hashtable13.get("smsg");
                    String str6 = (String) hashtable13.get("status");
                    String str31 = (String) hashtable13.get("ctype");
                    ArrayList<ChatEventListener> arrayList3 = WmsClient.this.listenersByType.get(Integer.valueOf(str31));
                    if (arrayList3 != null) {
                        for (ChatEventListener listener : arrayList3) {
                            if (str6.equals("1")) {
                                listener.onMemberIn(str27);
                            } else if (str6.equals("0")) {
                                listener.onMemberOut(str26, str27, str28, new MemberStatusEvent(str29, str30));
                            }
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(7)) {
                    Hashtable hashtable14 = (Hashtable) hashtable.get("msg");
                    String str6 = (String) hashtable14.get("chid");
                    String str32 = (String) hashtable14.get("time");
                    Hashtable hashtable15 = (Hashtable) hashtable14.get("opruser");
                    String str33 = (String) hashtable14.get("pcount");
                    String str34 = (String) hashtable15.get("uname");
                    if (hashtable15.containsKey("zuid")) {
                        str34 = (String) hashtable15.get("zuid");
                    }
                    String str35 = (String) hashtable15.get("nname");
                    ArrayList arrayList3 = (ArrayList) hashtable14.get("users");
                    String str36 = (String) hashtable14.get("ctype");
                    if (str36.equals("11") && hashtable14.containsKey("threadchatid")) {
                        str6 = (String) hashtable14.get("threadchatid");
                    }
                    ArrayList<ChatEventListener> arrayList7 = WmsClient.this.listenersByType.get(Integer.valueOf(str36));
                    if (arrayList7 != null) {
                        for (ChatEventListener listener : arrayList7) {
                            listener.onMembersAdded(str6, str34, str35, arrayList3, str33, str32);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(8)) {
                    Hashtable hashtable16 = (Hashtable) hashtable.get("msg");
                    String str6 = (String) hashtable16.get("chid");
                    String str37 = (String) hashtable16.get("time");
                    Hashtable hashtable17 = (Hashtable) hashtable16.get("opruser");
                    String str38 = (String) hashtable16.get("pcount");
                    String str39 = (String) hashtable17.get("uname");
                    if (hashtable17.containsKey("zuid")) {
                        str39 = (String) hashtable17.get("zuid");
                    }
                    String str40 = (String) hashtable17.get("nname");
                    ArrayList arrayList3 = (ArrayList) hashtable16.get("users");
                    String str41 = (String) hashtable16.get("ctype");
                    if (str41.equals("11") && hashtable16.containsKey("threadchatid")) {
                        str6 = (String) hashtable16.get("threadchatid");
                    }
                    ArrayList<ChatEventListener> arrayList8 = WmsClient.this.listenersByType.get(Integer.valueOf(str41));
                    if (arrayList8 != null) {
                        for (ChatEventListener listener : arrayList8) {
                            listener.onMembersDeleted(str6, str39, str40, arrayList3, str38, str37);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(12)) {
                    Hashtable hashtable18 = (Hashtable) hashtable.get("msg");
                    String chid = (String) hashtable18.get("chid");
                    String str6 = (String) hashtable18.get("zuid");
                    String str4 = (String) hashtable18.get("nname");
                    String ctype = (String) hashtable18.get("ctype");
                    ArrayList<ChatEventListener> arrayList9 = WmsClient.this.listenersByType.get(Integer.valueOf(ctype));
                    if (arrayList9 != null) {
                        for (ChatEventListener listener : arrayList9) {
                            listener.onRemove(chid, str6, str4);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(13)) {
                    Hashtable hashtable19 = (Hashtable) hashtable.get("msg");
                    String chid = (String) hashtable19.get("chid");
                    String str6 = (String) hashtable19.get("zuid");
                    String str4 = (String) hashtable19.get("nname");
                    String ctype = (String) hashtable19.get("ctype");
                    ArrayList<ChatEventListener> arrayList10 = WmsClient.this.listenersByType.get(Integer.valueOf(ctype));
                    if (arrayList10 != null) {
                        for (ChatEventListener listener : arrayList10) {
                            listener.onInvite(chid, str6, str4);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(9)) {
                    Hashtable hashtable20 = (Hashtable) hashtable.get("msg");
                    String chid = (String) hashtable20.get("chid");
                    Hashtable hashtable21 = (Hashtable) hashtable20.get("msg");
                    String str42 = (String) hashtable21.get("mode");
                    String str43 = (String) hashtable21.get("title");
                    String str44 = (String) hashtable21.get("access");
                    Hashtable hashtable22 = (Hashtable) hashtable21.get("opruser");
                    Hashtable hashtable23 = (Hashtable) hashtable21.get("oprcontext");
                    Object obj22 = hashtable20.get("lmsgtime");
                    Hashtable hashtable24 = new Hashtable();
                    if (hashtable23 != null) {
                        hashtable24.put("oprcontext", hashtable23);
                    }
                    if (obj22 != null) {
                        hashtable24.put("lmsgtime", obj22);
                    }
                    obj22 = hashtable20.get("lmsguid");
                    if (obj22 != null) {
                        hashtable24.put("lmsguid", obj22);
                    }
                    String str4 = (String) hashtable20.get("pcount");
                    // Blank pcount text is treated as absent.
                    if (str4 != null && str4.trim().length() > 0) {
                        hashtable24.put("pcount", str4);
                    }
                    // Unlike the member branches, the operator here is always read by zuid, with
                    // no uname fallback.
                    String str35 = (String) hashtable22.get("zuid");
                    str4 = (String) hashtable22.get("nname");
                    String str6 = (String) hashtable20.get("ctype");
                    String targetChid = str6.equals("11") && hashtable20.containsKey("threadchatid")
                            ? (String) hashtable20.get("threadchatid") : chid;
                    String str45 = (String) hashtable20.get("msguid");
                    String str5 = (String) hashtable20.get("addinfo");
                    String str32 = (String) hashtable20.get("time");
                    Object usersList = hashtable21.get("userslist");
                    String str7 = (String) hashtable20.get("customgroup");
                    // Falls back to the nested "msg" entry when no user list is present.
                    Object hashtable25 = null;
                    // A userslist that is a non-empty Hashtable is passed on as is. If userslist
                    // is an empty Hashtable, a list or absent, the inner table's own "msg" is used
                    // instead, or null if it has none.
                    if (!(usersList instanceof Hashtable) || ((Hashtable) usersList).isEmpty()) {
                        if (hashtable21.containsKey("msg")) {
                            hashtable25 = hashtable21.get("msg");
                        }
                    } else {
                        hashtable25 = usersList;
                    }
                    ArrayList<ChatEventListener> arrayList11 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                    if (arrayList11 != null) {
                        for (ChatEventListener listener : arrayList11) {
                            listener.onInfoMessage(targetChid, str42, str44, str43, str35, str4, hashtable25, str32, str45, str5, str6, str7, hashtable24);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(19)) {
                    String[] split = ((String) ((Hashtable) hashtable.get("msg")).get("oc")).split(":", 4);
                    String str31 = split[0];
                    String str6 = split[1];
                    String str10 = split[2];
                    ArrayList<ChatEventListener> arrayList3 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                    if (arrayList3 != null) {
                        for (ChatEventListener listener : arrayList3) {
                            listener.onTextEntered(str31, str10);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(20)) {
                    String[] split2 = ((String) ((Hashtable) hashtable.get("msg")).get("oc")).split(":", 4);
                    String str31 = split2[0];
                    String str6 = split2[1];
                    String str10 = split2[2];
                    ArrayList<ChatEventListener> arrayList3 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                    if (arrayList3 != null) {
                        for (ChatEventListener listener : arrayList3) {
                            listener.onTyping(str31, str10);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(21)) {
                    String[] split3 = ((String) ((Hashtable) hashtable.get("msg")).get("oc")).split(":", 4);
                    String str31 = split3[0];
                    String str6 = split3[1];
                    String str10 = split3[2];
                    ArrayList<ChatEventListener> arrayList3 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                    if (arrayList3 != null) {
                        for (ChatEventListener listener : arrayList3) {
                            listener.onIdle(str31, str10);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(10)) {
                    Hashtable hashtable26 = (Hashtable) hashtable.get("msg");
                    String[] split4 = ((String) hashtable26.get("oc")).split(":", 4);
                    String str46 = split4[0];
                    String str6 = split4[1];
                    String str4 = split4[2];
                    String str9 = (String) ((Hashtable) hashtable26.get("msg")).get("title");
                    String str47 = (String) hashtable26.get("time");
                    ArrayList<ChatEventListener> arrayList3 = WmsClient.this.listenersByType.get(Integer.valueOf(str6));
                    if (arrayList3 != null) {
                        for (ChatEventListener listener : arrayList3) {
                            listener.onTitleChange(str46, str4, str9, str47);
                        }
                    }
                } else if (valueOf.intValue() == MessageType2.code(18)) {
                    // Parsed but not forwarded to any listener.
                    Hashtable hashtable28 = (Hashtable) hashtable.get("msg");
                    String status = (String) hashtable28.get("status");
                    String zuid = (String) hashtable28.get("zuid");
                    String uname = (String) hashtable28.get("uname");
                    String email = (String) hashtable28.get("email");
                    String dname = (String) hashtable28.get("dname");
                    String st = (String) hashtable28.get("st");
                    String scode = (String) hashtable28.get("scode");
                    String smsg = (String) hashtable28.get("smsg");
                } else if (valueOf.intValue() == MessageType2.code(14)) {
                    Hashtable hashtable29 = (Hashtable) hashtable.get("msg");
                } else if (valueOf.intValue() == MessageType2.code(2)) {
                    // The raw "msg" object is handed over without parsing.
                    Object obj = hashtable.get("msg");
                    if (WmsClient.this.eventListener != null) {
                        WmsClient.this.eventListener.onCustomMessage(obj);
                    }
                } else if (valueOf.intValue() == MessageType2.code(3)) {
                    // The "prd" value is wrapped in a WrappedString before the raw payload is
                    // forwarded.
                    String prd = (String) hashtable.get("prd");
                    Object obj = hashtable.get("msg");
                    if (WmsClient.this.eventListener != null) {
                        WmsClient.this.eventListener.onCrossProductMessage(new WrappedString(prd), obj);
                    }
                } else if (valueOf.intValue() == MessageType2.code(1)) {
                    // Reads uppercase keys from the "msg" table and forwards them with the wrapped
                    // "prd". A missing "msg" table throws and is logged before any listener is
                    // called.
                    Hashtable message = (Hashtable) hashtable.get("msg");
                    String prd = (String) hashtable.get("prd");
                    Object obj = message.get("MSG");
                    String str48 = (String) message.get("URL");
                    String str49 = (String) message.get("URLSTRING");
                    String str50 = (String) message.get("CATEGORY");
                    String str51 = (String) message.get("SENDER");
                    Object obj29 = message.get("ATTACHMENTS");
                    String str52 = (String) message.get("PARAMS");
                    String str53 = (String) message.get("ID");
                    String str54 = (String) message.get("DNAME");
                    String str55 = (String) message.get("ORGS");
                    String str56 = (String) message.get("GROUPS");
                    if (WmsClient.this.eventListener != null) {
                        WmsClient.this.eventListener.onZohoMessage(new WrappedString(prd), obj, str48, str49, str50, str51, obj29, str52, str53, str54, str55, str56);
                    }
                } else if (valueOf.intValue() == MessageType2.code(17)) {
                    Hashtable message = (Hashtable) hashtable.get("msg");
                    String type = (String) message.get("type");
                    Object data = message.get("data");
                    if (WmsClient.this.eventListener != null) {
                        WmsClient.this.eventListener.onACSMessage(type, data);
                    }
                } else if (valueOf.intValue() == MessageType2.code(15) || valueOf.intValue() == MessageType2.code(16)) {
                    Hashtable hashtable29 = (Hashtable) hashtable.get("msg");
                    if (hashtable.containsKey("meta")) {
                        Hashtable meta = (Hashtable) hashtable.get("meta");
                        if (meta.containsKey("count")) {
                            String.valueOf(meta.get("count"));
                        }
                    }
                } else if (valueOf.intValue() == -1) {
                    // Reconnects at once, but only when the connection reports itself
                    // disconnected. It passes a null session id and token, unlike the timer task,
                    // which passes the stored ones.
                    if (!WmsClient.this.connection.isConnected()) {
                        try {
                            WmsClient.this.connection.connect(null, null);
                        } catch (MessageException e2) {
                            Log.e(TAG, Log.getStackTraceString(e2));
                        }
                    }
                } else if (valueOf.intValue() == -25) {
                    // Without a "domain" key the message is ignored.
                    if (hashtable.containsKey("domain")) {
                        String domain = (String) hashtable.get("domain");
                        // The new host takes effect on the next timed attempt, and clearing the
                        // session makes that attempt connect with no session id or token. No
                        // attempt is scheduled here.
                        WmsClient.this.hostOverride = domain;
                        WmsClient.this.pendingReconnect = true;
                        WmsClient.this.clearSession();
                    }
                } else if (valueOf.intValue() == 250 || valueOf.intValue() == 251) {
                    // Accepted without notifying the event listener.
                } else {
                    // -5 stops retries the way stop() does. Like every unlisted type, it is then
                    // still reported to the event listener.
                    if (valueOf.intValue() == -5) {
                        WmsClient.this.stopped = true;
                        if (WmsClient.this.timer != null) {
                            WmsClient.this.timer.cancel();
                            WmsClient.this.timer.purge();
                        }
                        WmsClient.this.retryCount = 0;
                    }
                    hashtable.get("msg");
                    if (WmsClient.this.eventListener != null) {
                        WmsClient.this.eventListener.onMessage(valueOf.intValue());
                    }
                }
            } catch (Exception e3) {
                Log.e(TAG, Log.getStackTraceString(e3));
            }
        }

        /**
         * Cancels any pending attempt and schedules one connect attempt on a new Timer, after the
         * delay at index retryCount of retryDelays. The task reschedules itself after each attempt
         * that leaves the connection down. Example: starting from retryCount 0, attempts run after
         * 3000, 5000 and 15000 ms, then every 30000 ms, because the count stops growing at 3.
         */
        public final void scheduleReconnect() {
            if (WmsClient.this.timer != null) {
                WmsClient.this.timer.cancel();
                WmsClient.this.timer.purge();
            }
            // A cancelled Timer rejects new tasks, so every schedule needs a fresh one. When this
            // is called from inside the task, it cancels the timer that is running it, and the
            // current run still completes.
            WmsClient.this.timer = new Timer();
            WmsClient.this.timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    try {
                        // Stamped before connecting, so it records when this attempt began.
                        WmsClient.this.lastAttemptTime = Long.valueOf(System.currentTimeMillis());
                        WmsConnection connection = WmsClient.this.connection;
                        connection.paused = false;
                        String hostOverride = WmsClient.this.hostOverride;
                        String sessionId2 = WmsClient.this.sessionId2;
                        String authToken = WmsClient.this.authToken;
                        // Point the server URL at the host the server redirected us to.
                        if (hostOverride != null) {
                            // String.replace swaps every occurrence of the old host text in the
                            // URL, not only the host part. A URL that URI cannot parse throws, and
                            // connect is skipped for this attempt. Once the URL holds the
                            // override, replacing the host with itself leaves it unchanged.
                            String host = new URI(connection.serverUrl).getHost();
                            connection.serverUrl = connection.serverUrl.replace(host, hostOverride);
                        }
                        connection.connect(sessionId2, authToken);
                    } catch (Exception e) {
                        Log.e(WmsClient.TAG, Log.getStackTraceString(e));
                    }
                    // Capped at 3, the last index of retryDelays.
                    if (WmsClient.this.retryCount < 3) {
                        WmsClient.this.retryCount = WmsClient.this.retryCount + 1;
                    }
                    // Reschedules only while retries are still wanted and the connection is down.
                    // callback 4 (set by -3 or -4) or the stopped flag ends the chain. isConnected
                    // is checked after this attempt, so a successful connect also stops it.
                    if (WmsClient.this.callback != 4 && !WmsClient.this.stopped && !WmsClient.this.connection.isConnected()) {
                        MessageReceiver.this.scheduleReconnect();
                    }
                }
            }, WmsClient.this.retryDelays.get(WmsClient.this.retryCount).longValue());
        }
    }
}
