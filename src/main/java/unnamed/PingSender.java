/*
 * A TaskBase named "PingSender" whose encode wraps a payload in a single final frame. The frame
 * uses opcode 9, the WebSocket ping opcode.
 */
package unnamed;

public final class PingSender extends TaskBase {
    @Override
    public final Frame encode(byte[] payload) {
        Frame frame = new Frame();
        frame.fin = true;
        frame.opcode = 9;
        frame.setPayload(payload);
        return frame;
    }

    public PingSender(TaskHost taskHost, ConfigHolder configHolder) {
        super(taskHost, "PingSender", configHolder);
    }
}
