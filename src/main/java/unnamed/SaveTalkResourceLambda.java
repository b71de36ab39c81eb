/*
 * Kotlin callback that splits a talk resource response into its resource and material and records
 * both in the shared TalkDetails singleton.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.TalkResource;
import com.zoho.showtime.viewer.model.TalkResourceResponse;

public final class SaveTalkResourceLambda extends Lambda implements Function1
{
    public static final SaveTalkResourceLambda INSTANCE;
    
    static {
        // The class holds no state, so one instance serves every caller.
        INSTANCE = new SaveTalkResourceLambda();
    }
    
    public SaveTalkResourceLambda() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final TalkResourceResponse talkResourceResponse = (TalkResourceResponse)o;
        // component1 and component2 are the response's first and second parts: the resource and
        // the material.
        final TalkResource talkResource = talkResourceResponse.component1();
        final Material material = talkResourceResponse.component2();
        final TalkDetails instance = TalkDetails.INSTANCE;
        instance.addMaterial(material);
        instance.addTalkResource(talkResource);
        return Unit.INSTANCE;
    }
}
