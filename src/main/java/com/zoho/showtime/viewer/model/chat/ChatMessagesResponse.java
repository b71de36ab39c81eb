/*
 * Holds a list of Chat entries; with no initialiser, it starts null.
 */
package com.zoho.showtime.viewer.model.chat;

import java.util.List;

public class ChatMessagesResponse {

    public List<Chat> chats;
}
