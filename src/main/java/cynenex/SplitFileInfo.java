package cynenex;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Contains information about a split file.
 */
public abstract class SplitFileInfo {
  /**
   * Implementations must not return null from either getter.
   */
  @NonNull
  public abstract File getFile();

  @NonNull
  public abstract String getSplitId();
}
