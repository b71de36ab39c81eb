/*
 * Holds one chat message together with its sender, group and talk in public fields. Equality and
 * hashing use only chatId, so sets and maps treat two messages with the same chatId as one. isMe
 * compares the sender's participantId with the session's preferred user id.
 */
package com.zoho.showtime.viewer.model.chat;

import unnamed.ViewerSessionManager;

public class Chat {

    public String chatMessageId;
    public String chatId = "";
    public String formattedTime;
    public String message;
    public long time;
    public boolean isConsecutive = false;
    //At very first time we consider all the messages are seen
    public boolean viewerSeen = true;
    public String participantId;
    public String name;
    public String id;
    public String talkId;
    public String chatGroup;
    public String chatGroupId;
    public String participantType;
    public String talk;
    public String createdTime;
    public String createdBy;

    /**
     * Returns a new Chat carrying only chatId, participantId, name, time, id, message, talkId and
     * chatGroup. Every other field keeps its default, so the copy always has isConsecutive false
     * and viewerSeen true.
     */
    public Chat copy() {
        Chat chat = new Chat();
        chat.chatId = chatId;
        chat.participantId = participantId;
        chat.name = name;
        chat.time = time;
        chat.id = id;
        chat.message = message;
        chat.talkId = talkId;
        chat.chatGroup = chatGroup;
        return chat;
    }

    @Override
    public String toString() {
        return "(" + message + "," + isConsecutive + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // Matching on chatId alone keeps equals consistent with hashCode below.
        if (obj instanceof Chat) {
            Chat another = (Chat) obj;
            return chatId.equals(another.chatId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return chatId.hashCode();
    }

    public boolean isMe() {
        // String.valueOf turns a null participantId into the text "null" rather than passing null
        // on.
        return ViewerSessionManager.INSTANCE.getPreferredUserId().equals(String.valueOf(participantId));
    }

}
