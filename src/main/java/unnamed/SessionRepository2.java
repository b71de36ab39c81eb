package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending store of user profiles, looked up by id, name or token. Each result comes back
 * through the continuation argument.
 */
public interface SessionRepository2 {
    Object deleteProfile(String str, Continuation<? super Unit> continuation);

    Object findProfileById(int i, Continuation<? super UserInfo2> continuation);

    Object findProfileByName(String str, Continuation<? super UserInfo2> continuation);

    Object findProfileByToken(String str, Continuation<? super UserInfo2> continuation);

    Object getProfileSize(UserInfo2 userInfo2, Continuation<? super Long> continuation);

    Object loadCurrentProfile(Continuation<? super UserInfo2> continuation);

    Object saveProfile(UserInfo2 userInfo2, Continuation<? super Unit> continuation);
}
