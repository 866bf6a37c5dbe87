/*
 * Seeks in an MPEG transport stream by binary search on byte position, using the PCR timestamps of
 * one packet id. The outer class only sets up the generic BinarySearchSeeker with a time range
 * based on the duration, the whole input as the byte range, and 188-byte packets. At each probe,
 * TsPacketReader peeks a window of bytes, scans its packets for PCRs and converts them through the
 * TimestampAdjuster. It then reports whether the target lies before, inside or after that window.
 */
package unnamed;

import java.io.IOException;

public final class TsSeeker extends BinarySearchSeeker {
    public TsSeeker(TimestampAdjuster timestampAdjuster, long durationUs, long inputLength, int pid) {
        super(new BinarySearchSeeker.DefaultSeekTimestampConverter(), new TsPacketReader(pid, timestampAdjuster), durationUs, 0L, durationUs + 1, 0L, inputLength, 188L, 940);
    }

    public static final class TsPacketReader implements BinarySearchSeeker.TimestampSeeker {
        public final int pid;
        public final TimestampAdjuster timestampAdjuster;
        public final ParsableByteArray packetBuffer = new ParsableByteArray();

        public TsPacketReader(int pid, TimestampAdjuster timestampAdjuster) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp, BinarySearchSeeker.OutputFrameHolder outputFrameHolder) throws IOException, InterruptedException {
            long position = input.getPosition();
            // 112800 bytes is 600 packets of 188 bytes. Near the end of the input, the window
            // shrinks to the bytes that are left.
            int length = (int) Math.min(112800L, input.getLength() - position);
            packetBuffer.reset(length);
            input.peekFully(packetBuffer.data, 0, length);
            return findTargetInPacket(packetBuffer, targetTimestamp, position);
        }

        @Override
        public void onSeekFinished() {
            // Drops the contents of the probe buffer once seeking ends.
            packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        public final BinarySearchSeeker.TimestampSearchResult findTargetInPacket(ParsableByteArray buffer, long targetTimestamp, long bufferStartOffset) {
            int limit = buffer.limit();
            long endOfLastPacketPosition = -1;
            long lastPcrPosition = -1;
            // -9223372036854775807L means no PCR has been seen yet. A packet that yields this
            // value is also treated as carrying no PCR.
            long lastPcrTime = -9223372036854775807L;

            // Walks the buffered 188-byte packets looking for PCR values around the target time
            while (buffer.bytesLeft() >= 188) {
                int startOfPacket = TsUtil.findSyncBytePosition(buffer.data, buffer.getPosition(), limit);
                int endOfPacket = startOfPacket + 188;
                // A partial packet at the end of the buffer is not parsed.
                if (endOfPacket > limit) {
                    break;
                }
                long pcr = TsUtil.readPcrFromPacket(buffer, startOfPacket, pid);
                if (pcr != -9223372036854775807L) {
                    long pcrTime = timestampAdjuster.adjustTsTimestamp(pcr);
                    if (pcrTime > targetTimestamp) {
                        // If the first PCR is already past the target, the target lies before this
                        // window. Otherwise the packet with the previous PCR is where playback
                        // should start.
                        return lastPcrTime == -9223372036854775807L ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(pcrTime, bufferStartOffset) : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + lastPcrPosition);
                    }
                    // A PCR within 100000 of the target counts as found. For example, with target
                    // 500000 and PCR time 450000, 450000 + 100000 = 550000 > 500000, so seeking
                    // starts at this packet.
                    if (100000 + pcrTime > targetTimestamp) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + startOfPacket);
                    }
                    lastPcrPosition = startOfPacket;
                    lastPcrTime = pcrTime;
                }
                buffer.setPosition(endOfPacket);
                endOfLastPacketPosition = endOfPacket;
            }
            // If every PCR was before the target, the search moves past the last whole packet
            // read. If there was no PCR at all, this window gives no answer.
            return lastPcrTime != -9223372036854775807L ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastPcrTime, bufferStartOffset + endOfLastPacketPosition) : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
