/*
 * Exposes a SplitCompat instance through the zzq interface by forwarding zza straight to the
 * instance's a method and returning its set.
 */
package cynenex;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.zzq;

import java.util.Set;

public final class InstalledSplitsProvider implements zzq {
  public final SplitCompat cyneNex;

  public InstalledSplitsProvider(SplitCompat cyneNex) {
    this.cyneNex = cyneNex;
  }

  @Override
  public final Set<String> zza() {
    return cyneNex.a();
  }
}
