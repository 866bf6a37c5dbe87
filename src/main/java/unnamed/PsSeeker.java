package unnamed;

import java.io.IOException;

/**
 * A {@link BinarySeeker} for seeking in MPEG program streams.
 */
public final class PsSeeker extends BinarySeeker {

    /**
     * @param durationUs        The duration in microseconds.
     * @param streamEndPosition The end position of the stream in bytes.
     */
    public PsSeeker(TimestampAdjuster timestampAdjuster, long durationUs, long streamEndPosition) {
        // The time range runs from 0 to one past durationUs, and the byte range covers the whole
        // stream from offset 0 to streamEndPosition.
        super(new DefaultTimestampConverter(), new PsTimestampSearcher(timestampAdjuster), durationUs,
                /* floorTimePosition= */ 0, /* ceilingTimePosition= */ durationUs + 1,
                /* floorBytePosition= */ 0, /* ceilingBytePosition= */ streamEndPosition,
                /* approxBytesPerFrame= */ 188, /* minimumSearchRange= */ 1000);
    }

    public static final class PsTimestampSearcher implements TimestampSearcher {

        /**
         * At most this many bytes are peeked per search. Fewer are peeked near the end of the
         * input.
         */
        private static final int BUFFER_SIZE = 20_000;

        public final TimestampAdjuster dataSource;
        public final ByteSource2 buffer;

        public PsTimestampSearcher(TimestampAdjuster timestampAdjuster) {
            this.dataSource = timestampAdjuster;
            buffer = new ByteSource2();
        }

        @Override
        public SeekResult searchForTimestamp(
                ExtractorInput input, long targetTimestamp, OutputFrameHolder outputFrameHolder)
                throws IOException, InterruptedException {
            long mark = input.getPosition();
            // For example, a length of 25,000 and a mark of 10,000 give 15,000 bytes, while a mark
            // of 0 gives the full 20,000.
            int bytesToSearch = (int) Math.min(BUFFER_SIZE, input.getLength() - mark);
            buffer.reset(bytesToSearch);
            // Peeking leaves the read position at mark, so buffer index plus mark gives the
            // absolute file position.
            input.peekFully(buffer.data, 0, bytesToSearch);
            return searchPacketTimestamp(buffer, targetTimestamp, mark);
        }

        @Override
        public void resetBuffer() {
            // Drops the peeked bytes by pointing the buffer at an empty array.
            buffer.setData(MathUtils.EMPTY_BYTE_ARRAY);
        }

        /**
         * Searches {@code data} for pack headers and compares their timestamps with
         * {@code targetTimestamp}.
         *
         * @param data   Buffer to parse.
         * @param offset Absolute file position representing the first byte of {@code data}.
         * @return A {@link SeekResult} that indicates the result of this search.
         */
        public final SeekResult searchPacketTimestamp(ByteSource2 data, long targetTimestamp, long offset) {
            int searchEndIndex = -1;
            // Records the position and timestamp of the last pack found before the target.
            // -9223372036854775807L marks an unset timestamp.
            int searchStartIndex = -1;
            // This field holds the adjusted timestamp of the recorded pack.
            long durationUsFirstPesPacket = -9223372036854775807L;

            // Four bytes are needed to read a start code. Up to three trailing bytes are never
            // examined.
            while (data.bytesLeft() >= 4) {
                // 0x000001BA is the MPEG pack start code.
                if (readInt(data.data, data.getPosition()) != 0x000001BA) {
                    // We're in search of a pack header, skip.
                    data.skipBytes(1);
                    continue;
                }
                // Look for the pts time.
                data.skipBytes(4);
                // Only a result other than the unset sentinel is compared and recorded. A pack
                // without one is skipped.
                long pts = PesHeaderParser.parsePts(data);
                if (pts != -9223372036854775807L) {
                    long ptsUs = dataSource.adjustTsTimestamp(pts);
                    // This pack is past the target: report an overestimate if no earlier pack was
                    // recorded, else return the position of the recorded pack.
                    if (ptsUs > targetTimestamp) {
                        if (durationUsFirstPesPacket == -9223372036854775807L) {
                            // The first timed pack in the buffer is already past the target, so
                            // the seek reports the buffer start together with that pack's
                            // timestamp.
                            return SeekResult.overestimatedResult(/* timestampUs= */ ptsUs, offset);
                        }
                        // searchStartIndex is relative to the buffer. Adding offset turns it into
                        // a file position.
                        return SeekResult.underestimatedResult(searchStartIndex + offset);
                    }

                    // For example, a target of 5,050,000 and a ptsUs of 5,000,000 give 5,100,000,
                    // which is above the target, so this position is returned.
                    if (100000 + ptsUs > targetTimestamp) {
                        // This packet is within 100ms of the target, so return its position.
                        return SeekResult.underestimatedResult(data.getPosition() + offset);
                    }

                    // Record its pts, position and continue searching.
                    searchStartIndex = data.getPosition();
                    durationUsFirstPesPacket = ptsUs;
                }
                // Moves to the next pack start code, an end code, or the buffer limit. Any of
                // these ends the current pack.
                skipPesPacket(data);
                searchEndIndex = data.getPosition();
            }

            // The returned position is the end of the last pack scanned, not the start of the
            // recorded pack.
            if (durationUsFirstPesPacket != -9223372036854775807L) {
                // The pack found doesn't exceed the target timestamp, so use it.
                return SeekResult.targetFoundResult(
                        /* timestampUs= */ durationUsFirstPesPacket,
                        /* position= */ offset + searchEndIndex);
            }
            // No timestamped pack was found. This also covers a buffer shorter than four bytes.
            return SeekResult.NO_TIMESTAMP_FOUND;
        }

        /**
         * Skips the rest of a pack: fixed header bytes, stuffing, an optional system header, then
         * PES packets. On any truncation the position is set to the limit, so the caller's loop
         * ends.
         */
        public static void skipPesPacket(ByteSource2 data) {
            int endOfBuffer = data.getLimit();

            // The pack header must be available up to the stuffing length byte.
            if (data.bytesLeft() < 10) {
                data.setPosition(endOfBuffer);
                return;
            }
            data.skipBytes(9);
            // The low three bits give the stuffing length, from 0 to 7.
            int mp4aHeaderLength = data.readUnsignedByte() & 0x07;
            // Skip the stuffing bytes.
            if (data.bytesLeft() < mp4aHeaderLength) {
                data.setPosition(endOfBuffer);
                return;
            }
            data.skipBytes(mp4aHeaderLength);

            if (data.bytesLeft() < 4) {
                data.setPosition(endOfBuffer);
                return;
            }
            // 0x000001BB is the system header start code.
            if (readInt(data.data, data.getPosition()) == 0x000001BB) {
                // Skip system header
                data.skipBytes(4);
                // This is an unsigned 16-bit length, from 0 to 65535, counting the bytes after the
                // length field.
                int systemHeaderLength = data.readUnsignedShort();
                if (data.bytesLeft() < systemHeaderLength) {
                    data.setPosition(endOfBuffer);
                    return;
                }
                data.skipBytes(systemHeaderLength);
            }
            // Skip PES packets up to the next pack header or end code.
            int nextHeader;
            while (data.bytesLeft() >= 4) {
                nextHeader = readInt(data.data, data.getPosition());
                if (nextHeader == 0x000001BA) {
                    break;
                }
                if (nextHeader == 0x000001B9) {
                    break;
                }
                // A word that does not begin with 00 00 01 is not a start code, so the run of PES
                // packets ends here.
                if (!((nextHeader >>> 8) == 0x000001)) {
                    break;
                }
                data.skipBytes(4);
                if (data.bytesLeft() < 2) {
                    data.setPosition(endOfBuffer);
                    return;
                }
                int pesPacketLength = data.readUnsignedShort();
                // The skip is clamped to the limit, so a length running past the buffer stops at
                // its end.
                data.setPosition(Math.min(data.getLimit(), data.getPosition() + pesPacketLength));
            }
        }
    }

    /**
     * Reads a big-endian int from {@code bytes} starting at {@code offset}.
     */
    public static int readInt(byte[] bytes, int offset) {
        // The caller must leave four readable bytes from offset. Every caller here first checks
        // bytesLeft() >= 4.
        return readBigEndianInt(bytes, offset);
    }

    public static int readBigEndianInt(byte[] bytes, int offset) {
        // For example, the bytes 00 00 01 BA give 0x000001BA. A first byte of 0x80 or more gives a
        // negative int.
        return (bytes[offset] & 0xFF) << 24
                | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8)
                | (bytes[offset + 3] & 0xFF);
    }
}
