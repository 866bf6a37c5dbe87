/*
 * Mutable value record of a file slice's progress: extraction status, path, offset, remaining
 * bytes and previous chunk. The no-arg constructor leaves zeros and a null path. equals, hashCode
 * and toString cover all five fields, so checkpoints with equal fields act as the same map key as
 * long as neither is changed after it is inserted.
 */
package unnamed;

public final class SliceCheckpoint {
  public int fileExtractionStatus;
  public String filePath;
  public long fileOffset;
  public long remainingBytes;
  public int previousChunk;

  public SliceCheckpoint() {}

  public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
    this();
    this.fileExtractionStatus = fileExtractionStatus;
    this.filePath = filePath;
    this.fileOffset = fileOffset;
    this.remainingBytes = remainingBytes;
    this.previousChunk = previousChunk;
  }

  public int getFileExtractionStatus() {
    return fileExtractionStatus;
  }

  public String getFilePath() {
    return filePath;
  }

  public long getFileOffset() {
    return fileOffset;
  }

  public long getRemainingBytes() {
    return remainingBytes;
  }

  public int getPreviousChunk() {
    return previousChunk;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SliceCheckpoint) {
      SliceCheckpoint other = (SliceCheckpoint) o;
      // Fields are compared in declaration order, and a null path equals only another null path.
      if (fileExtractionStatus == other.getFileExtractionStatus()) {
        String filePath = this.filePath;
        if ((filePath == null ? other.getFilePath() == null : filePath.equals(other.getFilePath()))
            && fileOffset == other.getFileOffset()
            && remainingBytes == other.getRemainingBytes()
            && previousChunk == other.getPreviousChunk()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs in the next field's hash and multiplies by 1000003. Long fields fold their
    // high and low 32 bits together first, and a null path adds 0.
    int statusHash = (fileExtractionStatus ^ 1000003) * 1000003;
    String filePath = this.filePath;
    int pathHash = filePath == null ? 0 : filePath.hashCode();
    long fileOffset = this.fileOffset;
    long remainingBytes = this.remainingBytes;
    return (((statusHash ^ pathHash) * 1000003 ^ (int) (fileOffset ^ fileOffset >>> 32)) * 1000003
        ^ (int) (remainingBytes >>> 32 ^ remainingBytes)) * 1000003 ^ previousChunk;
  }

  @Override
  public String toString() {
    int fileExtractionStatus = this.fileExtractionStatus;
    String filePath = this.filePath;
    long fileOffset = this.fileOffset;
    long remainingBytes = this.remainingBytes;
    int previousChunk = this.previousChunk;
    // The builder's first capacity is the path's printed length (4 for null, through
    // String.valueOf) plus 157 for the fixed text and numbers. This is only a starting size, and
    // the builder grows when it needs to.
    int length = String.valueOf(filePath).length();
    return new StringBuilder(length + 157).append("SliceCheckpoint{fileExtractionStatus=").append(fileExtractionStatus)
        .append(", filePath=").append(filePath).append(", fileOffset=").append(fileOffset)
        .append(", remainingBytes=").append(remainingBytes)
        .append(", previousChunk=").append(previousChunk).append("}").toString();
  }
}
