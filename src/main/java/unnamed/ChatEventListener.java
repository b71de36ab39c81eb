package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Receives the channel events of a push connection (WmsClient.listenersByType, by channel type).
 */
public interface ChatEventListener {
    void onChannelCreated(String chid, String title, String history, ArrayList users, String blockPnsInterval,
            String addInfo, String participantCount, Hashtable extras);

    void onChannelMessage(String chid, String sender, String displayName, Object msg, String time);

    void onMessage(String chid, String sender, String displayName, Object msg, String msgId, String msgUid,
            String history, String mod, boolean notify, String time, String addInfo, Object meta, String m,
            Hashtable extras);

    void onUserRemoved(String userName);

    void onUserJoined(String chid, String userName, String displayName, MemberStatusEvent status);

    void onTyping(String chid, String user, String nickName, ArrayList users, String participantCount, String time);

    void onUserLeftChannel(String chid, String user, String nickName, ArrayList users, String participantCount,
            String time);

    void onUserMuted(String chid, String zuid, String nickName);

    void onUserUnmuted(String chid, String zuid, String nickName);

    void onChannelUpdated(String chid, String mode, String access, String title, String zuid, String nickName,
            Object users, String time, String msgUid, String addInfo, String channelType, String customGroup,
            Hashtable extras);

    void onUserLeft(String chid, String user);

    void onUserBlocked(String chid, String user);

    void onAccessChanged(String chid, String access);

    void onTitleChanged(String chid, String user, String title, String time);
}
