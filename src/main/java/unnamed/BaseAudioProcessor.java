/*
 * Skeleton for ExoPlayer audio processors that keeps the format handshake and the output buffer in
 * one place. configure stores the requested input and the subclass's onConfigure result as pending
 * formats, and these become current only at the next flush. reset flushes and then returns all
 * four formats to NOT_SET. Subclasses fill the buffer obtained from replaceOutputBuffer, and
 * getOutput hands that buffer out once. isEnded turns true after end of stream once that output
 * has been taken.
 */
package unnamed;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Set by queueEndOfStream and cleared by flush.
     */
    public boolean inputEnded;
    public ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    /**
     * buffer is the reusable allocation; outputBuffer is whatever getOutput returns next, either
     * that allocation or EMPTY_BUFFER.
     */
    public ByteBuffer outputBuffer = buffer;
    public AudioProcessor.AudioFormat inputAudioFormat;
    public AudioProcessor.AudioFormat outputAudioFormat;
    public AudioProcessor.AudioFormat pendingInputAudioFormat;
    public AudioProcessor.AudioFormat pendingOutputAudioFormat;

    public BaseAudioProcessor() {
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = notSet;
        this.outputAudioFormat = notSet;
        this.pendingInputAudioFormat = notSet;
        this.pendingOutputAudioFormat = notSet;
    }

    @Override
    public final void reset() {
        // Flushes first so subclasses get onFlush and pending output is dropped. Every format then
        // goes back to NOT_SET, which makes isActive false until the next configure.
        flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = notSet;
        this.outputAudioFormat = notSet;
        this.pendingInputAudioFormat = notSet;
        this.pendingOutputAudioFormat = notSet;
        onReset();
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        // Flush applies the configured formats and keeps the allocated buffer; it drops only
        // pending output and the end-of-stream flag.
        this.inputAudioFormat = this.pendingInputAudioFormat;
        this.outputAudioFormat = this.pendingOutputAudioFormat;
        onFlush();
    }

    @Override
    public ByteBuffer getOutput() {
        // Output is handed out only once: the field reverts to EMPTY_BUFFER, so a second call
        // returns the empty buffer and isEnded can become true.
        ByteBuffer output = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return output;
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputAudioFormat = inputAudioFormat;
        AudioProcessor.AudioFormat onConfigure = onConfigure(inputAudioFormat);
        this.pendingOutputAudioFormat = onConfigure;
        // isActive tests the pending output format set just above, so this returns NOT_SET exactly
        // when onConfigure itself returned NOT_SET.
        return isActive() ? this.pendingOutputAudioFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    /**
     * Reuses the held buffer, cleared, when its capacity already reaches size; otherwise it
     * allocates a direct buffer in native byte order of exactly size. For example, capacity 4096
     * with size 2048 reuses the buffer, and size 8192 reallocates it. The result also becomes
     * outputBuffer, so what is written into it is what getOutput returns next.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException;

    @Override
    public boolean isActive() {
        // Tests the pending output format, so a processor counts as active right after configure,
        // before flush makes that format current.
        return this.pendingOutputAudioFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    @Override
    public boolean isEnded() {
        // The identity comparison with EMPTY_BUFFER means output still waiting for getOutput keeps
        // the processor from counting as ended.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    public void onReset() {
    }
}
