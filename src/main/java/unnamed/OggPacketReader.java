package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Assembles Ogg packets from pages. One packet can span several segments and continue across
 * pages.
 */
public final class OggPacketReader {

  public final PageHeader pageHeader = new PageHeader();
  /**
   * 65025 is 255 segments of 255 bytes each, the largest payload one Ogg page can carry.
   */
  public final ByteSource2 payloadBuffer = new ByteSource2(new byte[65025], 0);

  /**
   * -1 means the next loop round has to read a new page header first.
   */
  public int currentSegmentIndex = -1;
  public int lacingIndex;
  public boolean packetComplete;

  /**
   * Resets all buffers.
   */
  public void reset() {
    pageHeader.reset();
    payloadBuffer.reset();
    currentSegmentIndex = -1;
    packetComplete = false;
  }

  /**
   * Returns the buffer where the payload of the last read packet is stored.
   */
  public ByteSource2 getPayload() {
    return payloadBuffer;
  }

  /**
   * Provides access to the header of the last read page.
   */
  public PageHeader getPageHeader() {
    return pageHeader;
  }

  /**
   * Shrinks the array of {@link #payloadBuffer} back to 65025 bytes, or to its limit if that is
   * larger.
   */
  public void resetPayloadCapacity() {
    byte[] payload = payloadBuffer.data;
    if (payload.length == 65025) {
      return;
    }
    payloadBuffer.data = Arrays.copyOf(payload
            , Math.max(65025, payloadBuffer.limit()));
  }

  /**
   * Reads the next packet into {@link #payloadBuffer}. Returns false when no further page header
   * could be read.
   */
  public boolean readPacket(OggInput input) throws IOException, InterruptedException {
    Preconditions2.checkState(input != null);
    // The previous call returned a finished packet, so the buffer is emptied before a new one is
    // collected.
    if (packetComplete) {
      packetComplete = false;
      payloadBuffer.reset();
    }
    while (!packetComplete) {
      if (currentSegmentIndex < 0) {
        if (!pageHeader.readHeader(input, true)) {
          return false;
        }
        int segmentIndex = 0;
        int bytesToSkip = pageHeader.headerSize;
        // Skip the rest of a packet continued from the previous page.
        if ((pageHeader.flags & 0x01) == 0x01 && payloadBuffer.limit() == 0) {
          bytesToSkip += readSegmentLength(segmentIndex);
          segmentIndex += lacingIndex;
        }
        input.readFully(new byte[bytesToSkip], 0, bytesToSkip);
        currentSegmentIndex = segmentIndex;
      }

      int length = readSegmentLength(currentSegmentIndex);
      int newSegmentIndex = currentSegmentIndex + lacingIndex;
      if (length > 0) {
        // The buffer grows to the exact size required; resetPayloadCapacity shrinks it again.
        if (payloadBuffer.capacity() < payloadBuffer.limit() + length) {
          payloadBuffer.data = Arrays.copyOf(payloadBuffer.data,
                  payloadBuffer.limit() + length);
        }
        input.readFully(payloadBuffer.data, payloadBuffer.limit(), length);
        payloadBuffer.setLimit(payloadBuffer.limit() + length);
        // A lacing value of 255 means the packet continues; any smaller value ends it.
        packetComplete =
                pageHeader.laces[newSegmentIndex - 1] != 255;
      }
      // Past the last segment of the page: the next round reads a new page header.
      if (newSegmentIndex == pageHeader.segmentCount) {
        newSegmentIndex = -1;
      }
      currentSegmentIndex = newSegmentIndex;
    }

    return true;
  }

  /**
   * Reads segment table for segments starting from {@code startIndex} and returns its length. On
   * return, {@link #lacingIndex} holds the number of segments read.
   */
  public final int readSegmentLength(int startIndex) {
    // For example, laces 255, 255, 10 starting at 0 return 520 and leave lacingIndex at 3.
    lacingIndex = 0;
    int length = 0;
    while (lacingIndex + startIndex < pageHeader.segmentCount) {
      int segmentLength = pageHeader.laces[lacingIndex + startIndex];
      length += segmentLength;
      lacingIndex++;
      if (segmentLength != 255) {
        break;
      }
    }
    return length;
  }

}
