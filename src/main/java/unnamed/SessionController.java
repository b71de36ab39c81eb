/*
 * Lifecycle contract for a session with a long id, a state, and a map of entries keyed by long.
 */
package unnamed;

import java.util.Map;

public interface SessionController {

  SessionState getState();

  long getId();

  void pause();

  boolean isActive();

  void start();

  void reset();

  Map<Long, SessionEntry> getEntries();

  void flush();


  void dispose();

  void stop();
}
