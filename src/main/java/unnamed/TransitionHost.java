/*
 * Combines MotionItem and ContextManager and adds access to an EncoderBase.
 */
package unnamed;

public interface TransitionHost extends MotionItem, ContextManager {

    EncoderBase getEncoder();
}
