/*
 * Builds a multi-line debug summary of a conference call's settings and passes it to a debug log
 * when invoked as a no-argument Kotlin function. The call configuration, media server name and
 * logger are fixed at construction. Each invoke reads the configuration's current values, trims
 * the common indent from the text and logs it once.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallDebugLogger extends Lambda implements Function0 {
    public final DebugLog logger;
    public final String mediaServer;
    public final ConfConfiguration talk;

    public CallDebugLogger(ConfConfiguration confConfiguration, String str, DebugLog debugLog) {
        super(0);
        this.talk = confConfiguration;
        this.mediaServer = str;
        this.logger = debugLog;
    }

    @Override
    public final Object invoke() {
        // Picks the SDP format label from the isUnifiedPlan flag: true gives Unified Plan and
        // false gives Plan B.
        String sdpFormat = this.talk.isUnifiedPlan ? "Unified Plan" : "Plan B";
        // the user token is masked so that it does not end up in the log
        LogMessage message = new LogMessage(IndentUtils.trimIndent(StringBuilderFactory.create("\n            Talk id: ").append(this.talk.talkId).append("\n            Room id: ").append(this.talk.roomId)
                .append("\n            User id: ").append(this.talk.clientId).append("\n            User token: ").append("***")
                .append("\n            Domain: ").append(this.talk.confDomain).append("\n            Service id: ").append(this.talk.serviceId)
                .append("\n            Media server: ").append(this.mediaServer).append("\n            Audio bridge enabled: ")
                .append(this.talk.enableAudioBridge).append("\n            SDP Format: ").append(sdpFormat).append("\n        ").toString()), null, 6);
        this.logger.log(message);
        return Unit.INSTANCE;
    }
}
