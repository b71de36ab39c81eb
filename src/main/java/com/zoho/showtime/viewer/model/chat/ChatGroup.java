package com.zoho.showtime.viewer.model.chat;

/**
 * A chat group of a talk; chatType is the ChatType's apiValue (audience or trainer chat).
 */
public class ChatGroup {
    public String chatGroupId;
    public String talkId;
    public int chatType;
}
