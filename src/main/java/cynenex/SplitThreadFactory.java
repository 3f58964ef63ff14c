/*
 * Gives every thread it creates the same fixed name, and sets no priority or daemon status.
 */
package cynenex;

import java.util.concurrent.ThreadFactory;

public final class SplitThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "CyneNexBackgroundThread");
  }
}
