/*
 * Adds every reported target file to the owning scanner's file set, and clears the scanner's
 * shared completion flag whenever a file is not already present unchanged.
 */
package cynenex;

import com.google.android.play.core.splitcompat.zzl;

import java.io.File;
import java.io.IOException;

public final class ExtractedFileCollector implements FileExtractionCallback {
  public final SplitFileScanner owner;

  public ExtractedFileCollector(SplitFileScanner owner) {
    this.owner = owner;
  }

  @Override
  public final void onFileExtracted(zzl file, File installedFile, boolean noChangeDetected) throws IOException {
    owner.files.add(installedFile);
    if (!noChangeDetected) {
      owner.complete.set(false);
    }
  }
}
