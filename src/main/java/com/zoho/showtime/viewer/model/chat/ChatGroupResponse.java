/*
 * Wraps a parsed list of chat groups, each with talk and type.
 */
package com.zoho.showtime.viewer.model.chat;

import java.util.List;

public class ChatGroupResponse {

    public List<ChatGroup> chatGroups;
}
