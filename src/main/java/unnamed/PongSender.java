/*
 * Sender whose a wraps the given bytes in a new q67 with a set to true and e set to 10; the
 * superclass gets the connection, a fixed name and the dispatcher.
 */
package unnamed;

public final class PongSender extends t64 {
  public PongSender(v57 connection, cu0 coroutineDispatcher) {
    super(connection, "PongSender", coroutineDispatcher);
  }

  @Override
  public final q67 a(byte[] byteArrayPacketData) {
    q67 packet = new q67();
    packet.a = true;
    packet.e = 10;
    packet.i(byteArrayPacketData);
    return packet;
  }
}
