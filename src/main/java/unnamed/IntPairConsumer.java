/*
 * ActionHub.Action that passes the fixed width and height to setSize on the
 * MediaPlayerApi.ContentSink given to execute.
 */
package unnamed;

public final class IntPairConsumer implements ActionHub.Action {
	public final int width;
	public final int height;

	public IntPairConsumer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final void execute(Object o) {
		int width = this.width;
		int height = this.height;
		((MediaPlayerApi.ContentSink) o).setSize(width, height);
	}
}
