package unnamed;

import java.io.IOException;

/**
 * A single I/O step that may throw IOException, with a do-nothing default.
 */
public interface IoAction {
  /**
   * Performs the operation.
   */
  void run() throws IOException;

  /**
   * An implementation of {@link IoAction} that does nothing.
   */
  final class NoOp implements IoAction {

    @Override
    public void run() throws IOException { // no-op
    }
  }
}
