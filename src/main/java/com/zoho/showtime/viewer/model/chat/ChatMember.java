/*
 * Describes one member of a chat group and picks the name to show: the registered name first, then
 * the guest name, then a localized fallback string.
 */
package com.zoho.showtime.viewer.model.chat;

import com.zoho.showtime.viewer.R;

import unnamed.AppGlobals;
import unnamed.ViewerSessionManager;

public class ChatMember {

    public String chatMemberId;
    public String id;
    public String imageUrl;
    public String name;
    public String userId;
    public String guestName;
    public String chatGroup;
    public String chatGroupId;
    public String joinedTime;
    public String deletedTime;
    public String time;

    public boolean isMe() {
        return ViewerSessionManager.INSTANCE.getPreferredUserId().equals(String.valueOf(userId));
    }

    /**
     * guestName is used only when name is null or empty, and it is returned even if it is empty.
     * The resource string is used only when both names are null.
     */
    public String getDisplayName() {
        if (name != null && name.length() > 0) {
            return name;
        } else if (guestName != null) {
            return guestName;
        } else {
            return AppGlobals.getAppContext().getString(R.string.chat_name_guest);
        }
    }

    /**
     * A member counts as a guest whenever name is null or empty, whatever guestName or userId
     * hold.
     */
    public boolean isGuest(){
        return name == null || name.length() == 0;
    }
}
