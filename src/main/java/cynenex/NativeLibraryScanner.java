/*
 * Handles one opened split archive by wrapping it in a NativeLibraryExtractor, passing that
 * callback and the requested entries to the extractor's c method, then merging into the shared
 * result set each target file the callback recorded.
 */
package cynenex;

import com.google.android.play.core.splitcompat.zzl;
import com.google.android.play.core.splitcompat.zzm;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

/** Scans a {@link ZipFile} for native library files to extract. */
public final class NativeLibraryScanner implements ZipFileVisitor {
  public final zzm extractor;
  public final Set<File> results;
  public final SplitFileInfo split;

  public NativeLibraryScanner(
      zzm extractor,
      HashSet<File> results,
      SplitFileInfo split) {
    this.extractor = extractor;
    this.results = results;
    this.split = split;
  }

  @Override
  public final void visitZipFile(ZipFile zipFile, HashSet<zzl> libsToExtract)
      throws IOException {
    // A fresh set per archive, whose contents reach results only if c returns without throwing.
    HashSet<File> libraryFiles = new HashSet<>();
    NativeLibraryExtractor nativeLibraryExtractor = new NativeLibraryExtractor(
        libraryFiles,
        split,
        zipFile);

    extractor.c(split, libsToExtract, nativeLibraryExtractor);
    results.addAll(libraryFiles);
  }
}
