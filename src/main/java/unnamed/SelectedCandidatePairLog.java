/*
 * Builds the selected-candidate-pair log line on invoke by passing a fixed prefix, event.reason
 * and a closing parenthesis to StringUtils.concat3.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.CandidatePairChangeEvent;

public final class SelectedCandidatePairLog extends Lambda implements Function0 {
    public final CandidatePairChangeEvent event;

    public SelectedCandidatePairLog(CandidatePairChangeEvent event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concat3("onSelectedCandidatePairChanged:: event=CandidatePairChangeEvent(reason=", this.event.reason, ")");
    }
}
