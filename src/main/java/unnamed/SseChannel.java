/*
 * State for a server-sent-events channel: a tag, a shared connection-state flow, an optional
 * listener and event source, and a publish subject created on first use. Debug logging happens
 * only when the file logger's debug flag is on now and was on when the channel was built.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SseChannel {
    public SseListener listener;
    public SseEventSource eventSource;
    public final String tag;
    public final MutableStateFlow<ConnectionState> state;
    public final boolean debugEnabled;
    public final LazyValue subject;

    public SseChannel(String str, MutableStateFlow<ConnectionState> mutableStateFlow) {
        this.tag = str;
        this.state = mutableStateFlow;
        FileLogger.Logger2 w = FileLogger.shared;
        this.debugEnabled = FileLogger.debugEnabled;
        this.subject = new LazyValue<>(PublishSubjectFactory.INSTANCE);
    }

    public final void log(String str) {
        FileLogger.Logger2 w = FileLogger.shared;
        if (FileLogger.debugEnabled && this.debugEnabled) {
            // The class name and identity hash tag each line, so logs from several channels can be
            // told apart.
            LogUtils.debug(SseChannel.class.getSimpleName(), "-", System.identityHashCode(this), str);
            FileLogger.Logger2 w2 = FileLogger.shared;
        }
    }
}
