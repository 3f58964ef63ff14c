package cynenex;

import com.google.android.play.core.splitcompat.zzl;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

/**
 * Callback that receives a {@link ZipFile} together with a set of {@link zzl} entries.
 */
public interface ZipFileVisitor {
  /**
   * Called with an open archive and the set of entries to handle from it.
   */
  void visitZipFile(ZipFile file, HashSet<zzl> archiveFiles)
      throws IOException;
}
