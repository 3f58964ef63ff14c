/*
 * Runnable that passes the given split names to SplitCompat's b method, logging any exception
 * under the SplitCompat tag instead of letting it escape the thread.
 */
package cynenex;

import android.util.Log;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.HashSet;
import java.util.Set;

public final class SplitStorageCleanupTask implements Runnable {
  public final SplitCompat compat;
  public final Set<String> splitNames;

  public SplitStorageCleanupTask(SplitCompat compat, HashSet<String> splitNames) {
    this.compat = compat;
    this.splitNames = splitNames;
  }

  @Override
  public final void run() {
    try {
      compat.b(splitNames);
    } catch (Exception e) {
      Log.e(
          "SplitCompat", "Failed to remove from cynenex storage split that is already installed", e);
    }
  }
}
