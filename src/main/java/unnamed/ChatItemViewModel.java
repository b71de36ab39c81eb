package unnamed;

/** What a chat message row shows: the name, the sender's name and whether it and the text show. */
public final class ChatItemViewModel {
    public String name;
    public String senderName;
    public boolean showSenderName;
    public boolean showText;
}
