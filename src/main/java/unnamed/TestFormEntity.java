/*
 * An immutable value of four non-null strings: test id, talk id, session id and form response.
 * equals compares all four fields, hashCode combines them in declaration order, and toString lists
 * each one by name.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class TestFormEntity
{

    public final String formResponse;
    public final String sessionId;
    public final String talkId;
    public final String testUniqueId;

    public TestFormEntity(String testUniqueId, String talkId, String sessionId, String formResponse)
    {
        // A null argument throws here, before any field is assigned, so a built instance holds no
        // null field.
        Intrinsics.checkNotNullParameter(testUniqueId, "testUniqueId");
        Intrinsics.checkNotNullParameter(talkId, "talkId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(formResponse, "formResponse");
        this.testUniqueId = testUniqueId;
        this.talkId = talkId;
        this.sessionId = sessionId;
        this.formResponse = formResponse;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TestFormEntity))
        {
            return false;
        } else
        {
            TestFormEntity other = (TestFormEntity)obj;
            // areEqual compares with equals and tolerates null; the && chain stops at the first
            // field that differs.
            return Intrinsics.areEqual(testUniqueId, other.testUniqueId) && Intrinsics.areEqual(talkId, other.talkId) && Intrinsics.areEqual(sessionId, other.sessionId) && Intrinsics.areEqual(formResponse, other.formResponse);
        }
    }

    @Override
    public final int hashCode()
    {
        // testUniqueId's hash is multiplied by 31, talkId and sessionId are folded in through
        // HashUtils.combine with 31, and formResponse's hash is added last without a further
        // multiply.
        int result = testUniqueId.hashCode() * 31;
        int withTalkId = HashUtils.combine(talkId, result, 31);
        int withSessionId = HashUtils.combine(sessionId, withTalkId, 31);
        return formResponse.hashCode() + withSessionId;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = StringBuilderFactory.create("TestFormEntity(testUniqueId=");
        builder.append(testUniqueId);
        builder.append(", talkId=");
        builder.append(talkId);
        builder.append(", sessionId=");
        builder.append(sessionId);
        builder.append(", formResponse=");
        // The last field and the closing ')' go through StringFormatterEx.appendField, whose
        // result is returned as the text.
        return StringFormatterEx.appendField(builder, formResponse, ')');
    }
}
