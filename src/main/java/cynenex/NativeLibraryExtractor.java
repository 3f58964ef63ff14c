/*
 * Serves as the per-file callback while one split's native libraries are handled. Each reported
 * target file is recorded in the shared result set. Any file not already present unchanged is
 * logged and then copied from the split's open zip archive to its target path. The copy removes an
 * existing target first, then streams the entry in chunks, and closes both streams even when a
 * read or write throws.
 */
package cynenex;

import android.util.Log;

import com.google.android.play.core.splitcompat.zze;
import com.google.android.play.core.splitcompat.zzl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Extracts native library files using a callback to be notified on each extracted file. */
public final class NativeLibraryExtractor implements FileExtractionCallback {
  public final Set<File> results;
  public final SplitFileInfo split;
  public final ZipFile zipFile;

  public NativeLibraryExtractor(
      HashSet<File> results,
      SplitFileInfo split,
      ZipFile zipFile) {
    this.results = results;
    this.split = split;
    this.zipFile = zipFile;
  }

  @Override
  public final void onFileExtracted(
      zzl file, File installedFile, boolean noChangeDetected) throws IOException {

    // Recorded before the change check, so the set lists every target file of the split, not only
    // newly written ones.
    results.add(installedFile);
    if (!noChangeDetected) {
      Log.i(
          "SplitCompat",
          String.format(
              "NativeLibraryExtractor: split '%s' has native library '%s' that does not exist;"
                  + " extracting from '%s!%s' to '%s'",
              split.getSplitId(),
              file.zza,
              split.getFile().getAbsolutePath(),
              file.zzb.getName(),
              installedFile.getAbsolutePath()));
      extractLibraryFile(zipFile, file.zzb, installedFile);
    }
  }

  // Extracts a library file from zipFile to a destination file.
  private void extractLibraryFile(
      ZipFile zipFile, ZipEntry libraryZipEntry, File destinationFile)
      throws IOException {
    final int BUFFER_SIZE = 4 * 1024;
    byte[] buffer = new byte[BUFFER_SIZE];
    // The return value of delete is ignored, and the FileOutputStream below truncates or creates
    // the file either way.
    if (destinationFile.exists()) {
      destinationFile.delete();
    }

    InputStream input = zipFile.getInputStream(libraryZipEntry);
    try {
      FileOutputStream output = new FileOutputStream(destinationFile);
      try {
        zze.zzm(destinationFile);
        int bytesRead = input.read(buffer);
        // Stops when read returns -1 at the end of the entry; each read fills at most 4096 bytes,
        // so a 10,000-byte entry needs at least three rounds.
        while (bytesRead > 0) {
          output.write(buffer, 0, bytesRead);
          bytesRead = input.read(buffer);
        }
      } finally {
        output.close();
      }
    } finally {
      if (input != null) {
        input.close();
      }
    }
  }
}
