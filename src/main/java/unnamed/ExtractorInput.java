/*
 * Declares a source of bytes with two positions: one that read, skip and their full variants move,
 * and a peek position that peek calls, advancePeekPosition and resetPeekPosition work on. Most
 * transfer methods come in a pair, one taking allowEndOfInput and returning a boolean, and one
 * returning void. Positions and length are long, while each request length is an int.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput {

  int read(byte[] target, int offset, int length) throws IOException, InterruptedException;

  /**
   * The boolean form lets a caller choose, through allowEndOfInput, how running out of input is
   * reported.
   */
  boolean readFullyAllowEndOfInput(byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException, InterruptedException;

  void readFully(byte[] target, int offset, int length)
          throws IOException, InterruptedException;

  boolean peekFullyAllowEndOfInput(byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException, InterruptedException;

  void peekFully(byte[] target, int offset, int length)
          throws IOException, InterruptedException;

  boolean skipFullyAllowEndOfInput(int length, boolean allowEndOfInput)
          throws IOException, InterruptedException;

  void skipFully(int length) throws IOException, InterruptedException;

  int skip(int length) throws IOException, InterruptedException;

  void resetPeekPosition();


  long getPeekPosition();

  void advancePeekPosition(int length) throws IOException, InterruptedException;

  long getPosition();


  long getLength();


}
