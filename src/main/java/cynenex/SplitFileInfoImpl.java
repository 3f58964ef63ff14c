/*
 * Value type holding a split's file and id, with equality, hashing and text all built from both
 * fields.
 */
package cynenex;

import androidx.annotation.NonNull;

import java.io.File;

public final class SplitFileInfoImpl extends SplitFileInfo {
  public final File file;
  public final String splitId;

  public SplitFileInfoImpl(File file, String splitId) {
    this.file = file;
    // Only splitId is checked for null here.
    if (splitId == null) {
      throw new NullPointerException("Null splitId");
    }
    this.splitId = splitId;
  }

  @Override
  @NonNull
  public final File getFile() {
    return this.file;
  }

  @Override
  @NonNull
  public final String getSplitId() {
    return this.splitId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SplitFileInfo through its getters, so another subclass with the same file and id
    // counts as equal.
    if (o instanceof SplitFileInfo) {
      SplitFileInfo that = (SplitFileInfo) o;
      return this.file.equals(that.getFile()) && this.splitId.equals(that.getSplitId());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    // Multiply-then-XOR per field with 1000003; starting from 1, the first step gives 1000003
    // before the file hash is mixed in.
    hash *= 1000003;
    hash ^= this.file.hashCode();
    hash *= 1000003;
    hash ^= this.splitId.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    return "SplitFileInfo{"
        + "splitFile=" + file + ", "
        + "splitId=" + splitId
        + "}";
  }

}
