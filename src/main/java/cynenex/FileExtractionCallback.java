package cynenex;

import com.google.android.play.core.splitcompat.zzl;

import java.io.File;
import java.io.IOException;

/**
 * Implementations here record every installedFile and do further work only when noChange is false.
 */
public interface FileExtractionCallback {
  /**
   * Called for a file of a split together with its target location.
   *
   * @param file         The {@link zzl} entry.
   * @param installedFile The target file.
   * @param noChange     Whether the target file is already present unchanged.
   */
  void onFileExtracted(zzl file, File installedFile, boolean noChange)
      throws IOException;
}
