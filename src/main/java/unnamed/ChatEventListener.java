package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Receives the events of the channels (collaborations) a push connection has joined;
 * WmsClient.listenersByType holds these by channel type.
 */
public interface ChatEventListener {
    /** A message posted to the channel. */
    void onMessage(String chid, String sender, String dname, Object msg, String time);

    /** A message with its ids, history and attachment data. */
    void onAttachment(String chid, String wmsid, String dname, Object msg, String msgid, String msguid, String history,
            String mode, boolean isnew, String time, String addinfo, Object meta, String m, Hashtable extras);

    /** The channel was joined (or created). */
    void onJoin(String chid, String title, String issecret, ArrayList users, String blockpnsinterval, String addinfo,
            String pcount, Hashtable extras);

    void onMemberIn(String wmsid);

    void onMemberOut(String chid, String wmsid, String dname, MemberStatusEvent status);

    void onMembersAdded(String chid, String addedby, String addedby_dname, ArrayList users, String pcount, String time);

    void onMembersDeleted(String chid, String deletedby, String deletedby_dname, ArrayList users, String pcount,
            String time);

    void onRemove(String chid, String deletedby, String deletedby_dname);

    void onInvite(String chid, String addedby, String addedby_dname);

    /** An information message: the channel's mode, access or title changed. */
    void onInfoMessage(String chid, String mode, String admin, String title, String sender, String dname, Object msg,
            String time, String msguid, Object addinfo, String ctype, String customgroup, Object extras);

    /** Typing states of a member. */
    void onTextEntered(String chid, String wmsid);

    void onTyping(String chid, String wmsid);

    void onIdle(String chid, String wmsid);

    void onTitleChange(String chid, String wmsid, String title, String time);
}
