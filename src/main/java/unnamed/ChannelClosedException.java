/*
 * A NoSuchElementException for a closed channel, built with the message "Channel was closed".
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ChannelClosedException extends NoSuchElementException {

   public ChannelClosedException() {
      super("Channel was closed");
   }
}
