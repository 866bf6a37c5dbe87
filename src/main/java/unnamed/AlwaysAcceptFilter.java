/*
 * File copy filter that accepts every object and file pair without inspecting them.
 */
package unnamed;

import java.io.File;

public final class AlwaysAcceptFilter
  implements FileCopyFilter
{
  @Override
  public final boolean accept(Object object, File firstFile, File secondFile)
  {
    return true;
  }
}
