package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The transaction side of the conference's signalling channel (ChannelManager): whether it is
 * open, and sending a transaction's message, retried up to the given count, whose server ACK (or
 * its failure) and response come back to the two callbacks.
 */
public interface MessageChannel {
    boolean isOpen();

    void send(String message, Integer retriesCount, Function1<? super Throwable, ?> onServerAck, Function1<? super String, ?> onResponse);
}
