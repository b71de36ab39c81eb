/*
 * Immutable conference configuration copied from a Builder. The constructor takes room, user and
 * service details plus server settings, session type, bitrate cap and media mode. It throws
 * UninitializedPropertyAccessException when room details, user details or service identifier were
 * never set, and it copies the builder's logging flag into FileLogger. A not-null delegate holds
 * the Android Context, which must be assigned before get, getString or getFormattedString read
 * string resources.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.Objects;

public final class RoomConfig {
    public final RoomDetails roomDetails;
    public final ServiceIdentifier serviceIdentifier;
    public final UserDetails userDetails;
    public final ServerDetails settings;
    public final int sessionType;
    /** The highest bitrate a peer connection may send; 0 sets no limit. */
    public final int maxBitrate;
    /** How the conference negotiates its media; unified plan unless the builder says otherwise. */
    public final MediaMode mediaMode;
    /** The user, the room and the service under the short names the request builders use. */
    public final UserDetails user;
    public final UserDetails member;
    public final RoomDetails room;
    public final ServiceIdentifier session;
    public final ServiceIdentifier client;
    /**
     * From Delegates.notNull: reading it before a value is assigned throws IllegalStateException.
     */
    public final ReadWriteProperty<Object, Context> contextHolder;

    public RoomConfig(Builder builder) {

        super();
        RoomDetails roomDetails = builder.roomDetails;
        // Checks run in the order roomDetails, userDetails (through getUserDetails), then
        // serviceIdentifier, so the first unset one is the one reported.
        if (roomDetails != null) {

            this.roomDetails = roomDetails;
            this.userDetails = builder.getUserDetails();
            ServiceIdentifier serviceIdentifier = builder.serviceIdentifier;
            if (serviceIdentifier != null) {

                this.serviceIdentifier = serviceIdentifier;
                this.settings = builder.settings;
                this.sessionType = builder.sessionType;
                this.maxBitrate = builder.maxBitrate;
                this.mediaMode = builder.mediaMode;
                this.user = this.userDetails;
                this.member = this.userDetails;
                this.room = roomDetails;
                this.session = serviceIdentifier;
                this.client = serviceIdentifier;

                this.contextHolder = Delegates.INSTANCE.notNull();
                FileLogger.DebugLogger logger = FileLogger.shared;
                // Building a config also sets FileLogger's debug and verbose switches, both from
                // the one builder flag.
                FileLogger.setDebugEnabled(builder.loggingEnabled);
                FileLogger.setVerboseEnabled(builder.loggingEnabled);
            } else {

                Intrinsics.throwUninitializedPropertyAccessException("serviceIdentifier");
                throw null;

            }
        } else {

            Intrinsics.throwUninitializedPropertyAccessException("roomDetails");
            throw null;

        }

    }

    static {
        KProperty[] properties = new KProperty[1];

        // The property reference is the key the context delegate receives in getValue;
        // PROPERTIES[0] is this context property.
        MutablePropertyReference1Impl contextProperty = new MutablePropertyReference1Impl(RoomConfig.class, "context", "getContext$zohoconference_release()Landroid/content/Context;", 0);
        properties[0] = Reflection.mutableProperty1(contextProperty);
        PROPERTIES = properties;
    }

    public final String get(int resourceId) {
        // Throws IllegalStateException if the context was never assigned. Returns the plain
        // resource string with no domain prefix, unlike getFormattedString.
        String text = this.contextHolder.getValue(this, PROPERTIES[0]).getString(resourceId);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(resId)");
        return text;
    }

    /**
     * The address of one of the media server's endpoints: its path (a string resource) on the
     * server's base domain.
     */
    public final String getString(int resourceId) {
        return getFormattedString(resourceId);
    }

    /**
     * The resource text (an endpoint's path) on settings.baseDomain.
     */
    public final String getFormattedString(int resourceId) {
        // Joins the base domain and the resource text with a single slash, so base domain A and
        // text B give A/B. A trailing slash on A or a leading slash on B ends up doubled.
        return this.settings.baseDomain + "/" + this.contextHolder.getValue(this, PROPERTIES[0]).getString(resourceId);
    }

    public static final class Builder {

        /**
         * Fields are public and set directly. roomDetails, userDetails and serviceIdentifier have
         * no default and must be assigned before new RoomConfig(builder).
         */
        public RoomDetails roomDetails;
        public UserDetails userDetails;
        public ServiceIdentifier serviceIdentifier;
        public boolean loggingEnabled;
        public ServerDetails settings;
        public int sessionType;
        public int maxBitrate;
        public MediaMode mediaMode = MediaMode.UNIFIED_PLAN;
        public ServerDetails fallbackSettings;

        public Builder() {
            super();
            ServerDetails.Companion companion = ServerDetails.Companion;
            // settings start at DEFAULT_SERVER and fallbackSettings at STAGING_SERVER. sessionType
            // starts at 1, while maxBitrate stays 0 and loggingEnabled stays false.
            this.settings = ServerDetails.DEFAULT_SERVER;
            this.sessionType = 1;
            this.fallbackSettings = ServerDetails.STAGING_SERVER;

        }

        public final UserDetails getUserDetails() {
            // Throws UninitializedPropertyAccessException naming userDetails when it was never
            // set; this is how the RoomConfig constructor reports a missing user.
            if (this.userDetails != null) {
                return this.userDetails;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
    }

    /**
     * Assigned in the static block above and shared by every instance as the context delegate's
     * key.
     */
    public static final KProperty<?>[] PROPERTIES;
}
