package unnamed;

/**
 * The message types of the push protocol. A message's "mtype" is the type's number.
 */
public final class MessageType2 {

    private MessageType2() {
    }

    public static int code(int type) {
        return type;
    }
}
