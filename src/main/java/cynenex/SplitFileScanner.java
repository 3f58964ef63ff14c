/*
 * Handles one opened split archive by passing the requested entries to the extractor's c method
 * with an ExtractedFileCollector bound to this scanner, which fills files and may clear complete.
 */
package cynenex;

import com.google.android.play.core.splitcompat.zzl;
import com.google.android.play.core.splitcompat.zzm;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

public final class SplitFileScanner implements ZipFileVisitor {
  public final zzm extractor;
  public final SplitFileInfo split;
  public final Set<File> files;
  /**
   * Shared with the caller; only ever set to false, by the collector, and never reset to true
   * here.
   */
  public final AtomicBoolean complete;

  public SplitFileScanner(
      zzm extractor,
      SplitFileInfo split,
      HashSet<File> files,
      AtomicBoolean complete) {
    this.extractor = extractor;
    this.split = split;
    this.files = files;
    this.complete = complete;
  }

  @Override
  public final void visitZipFile(ZipFile zipFile, HashSet<zzl> dexFilesToExtract) throws IOException {
    extractor.c(
        split, dexFilesToExtract, new ExtractedFileCollector(this));
  }
}
