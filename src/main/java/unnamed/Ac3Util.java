/*
 * Reads Dolby AC-3 and E-AC-3 sync frame headers, and a frame type recognized by a fixed byte
 * pattern at offset 4, to find where frames start and to derive frame size, sample count, channel
 * count, sample rate and MIME type. findSyncWordOffset locates a frame start in a ByteBuffer. The
 * parse and get methods then read header fields at fixed bit or byte offsets from that start, and
 * the create methods turn a few header bytes into a Format. The public int tables are indexed
 * directly by header codes, so their order must follow the codes. Every method of Ac3Util is
 * static and keeps no state between calls.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;

/**
 * Ac3Util 是一个 final 类，用于处理 Dolby Digital（AC-3）和 Dolby Digital Plus（E-AC-3）音频流的工具函数集合。
 */
public final class Ac3Util {

    // 音频块数量数组
    public static final int[] AUDIO_BLOCK_COUNTS = new int[]{1, 2, 3, 6};
    // 采样率数组
    public static final int[] SAMPLE_RATES = new int[]{48000, 44100, 32000};
    // 半采样率数组
    public static final int[] HALF_SAMPLE_RATES = new int[]{24000, 22050, 16000};
    // 通道数量数组
    public static final int[] CHANNEL_COUNTS = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
    // AC-3 码率数组
    public static final int[] BITRATES_AC3 = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    // 44100 采样率对应的帧大小数组
    public static final int[] FRAME_SIZES_44100 = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * SyncFrameInfo 是一个静态的 final 类，它包含了被解析的同步帧的信息。
     */
    public static final class SyncFrameInfo {
        /**
         * One of "audio/ac3", "audio/eac3" or "audio/eac3-joc"; null for an AC-3 frame whose fscod
         * is 3.
         */
        public final String mimeType;
        /**
         * Channels from the acmod table, plus one when the lfeon bit is set.
         */
        public final int channelCount;
        /**
         * Rate in Hz from SAMPLE_RATES or HALF_SAMPLE_RATES; -1 for an AC-3 frame with fscod 3.
         */
        public final int sampleRate;
        /**
         * Size in bytes; -1 when the AC-3 codes fall outside the tables.
         */
        public final int frameSize;
        /**
         * 256 samples per audio block, so 1536 for every AC-3 frame.
         */
        public final int sampleCount;
        /**
         * strmtyp 0 to 2 for E-AC-3; -1 for AC-3 frames and for strmtyp 3.
         */
        public final int streamType;

        /**
         * The argument order differs from the field order: streamType comes second, before
         * channelCount.
         */
        public SyncFrameInfo(String mimeType, int streamType, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            // 参数包括 MIME 类型、流类型、通道数量、采样率、帧大小和采样数量。
            this.mimeType = mimeType;
            this.streamType = streamType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }

    }

    /**
     * 用于从 ByteBuffer 中搜索同步字（sync word）的功能。
     * 同步字是指在数字信号中标识某种编码数据的开始位置的固定二进制模式。
     *
     * @return 返回 int 值，表示同步字相对于当前位置的偏移量；如果未找到同步字，则返回 -1。
     */
    public static int findSyncWordOffset(ByteBuffer buffer) {
        // Only absolute getInt reads are used, so the buffer's position and limit are left
        // unchanged.
        int startPos = buffer.position();
        // 预留 10 个字节的空间以防越界读取
        int endPos = buffer.limit() - 10;
        // The loop runs only when at least 10 bytes remain. Each step reads bytes i+4 to i+7 in
        // the buffer's byte order.
        for (int i = startPos; i <= endPos; i++) {
            // 比较偏移 4 处的 4 个字节，屏蔽其中一位以匹配两种同步字
            if ((buffer.getInt(i + 4) & 0xfeffffff) == -1167101192) {
                // The offset is relative to the starting position: a match at index 103 with
                // position 100 returns 3.
                return i - startPos;
            }
        }
        return -1;
    }

    /**
     * @param fscod      采样率代码。
     * @param frmsizecod 帧尺寸代码。
     * @return 同步帧大小；参数超出范围时返回 -1。
     */
    public static int getAc3SyncframeSize(int fscod, int frmsizecod) {
        // The index is frmsizecod / 2, so an odd code and the even code below it share a table
        // entry.
        int halfSampleRate = frmsizecod / 2;
        // Valid input is fscod 0 to 2 and frmsizecod 0 to 37, since both frame tables have 19
        // entries.
        if (fscod < 0 || fscod >= SAMPLE_RATES.length || frmsizecod < 0 || halfSampleRate >= FRAME_SIZES_44100.length) {
            return -1;
        }

        int sampleRate = SAMPLE_RATES[fscod];
        if (sampleRate == 44100) {
            // At 44.1 kHz an odd code adds one before doubling: frmsizecod 5 gives (104 + 1) * 2 =
            // 210.
            return (FRAME_SIZES_44100[halfSampleRate] + (frmsizecod % 2)) * 2;
        }

        // Other rates scale the bitrate entry: frmsizecod 8 gives 64, so 256 at 48 kHz and 384 at
        // 32 kHz.
        int bitrate = BITRATES_AC3[halfSampleRate];
        if (sampleRate == 32000) {
            return bitrate * 6;
        } else {
            // sampleRate == 48000
            return bitrate * 4;
        }
    }

    /**
     * 创建一个 Format 对象用于 AC-3 音频的流处理。这个方法需要输入一个 ByteSource2 对象来获取音频数据，以及一些其他参数
     *
     * @param data                      一个 ByteSource2 对象，用于获取音频数据。
     * @param trackId                   流的标识符。
     * @param language                  流的语言。
     * @param drmInitData，可以是null。
     */
    public static Format createAc3Format(
            ByteSource2 data, String trackId, String language, DrmInitData drmInitData) {
        // fscod:2 bits
        int fscod = (data.readUnsignedByte() & 0xC0) >> 6;

        int sampleRate = SAMPLE_RATES[fscod];

        // The second byte carries acmod in bits 3 to 5 and lfeon in bit 2.
        int nextByte = data.readUnsignedByte();
        // acmod: 3 bits
        int channelMode = (nextByte & 0x38) >> 3;
        // lfeon: 1 bit
        boolean lfeon = (nextByte & 0x04) != 0;
        // Byte 0x3C gives acmod 7 with lfeon set, so 5 + 1 = 6 channels.
        int channelCount = CHANNEL_COUNTS[channelMode] + (lfeon ? 1 : 0);

        // Only the channel count and sample rate come from the stream; the MIME type is fixed to
        // "audio/ac3".
        return Format.m(trackId, "audio/ac3", null, -1, -1,
                channelCount, sampleRate, null, drmInitData, 0, language);
    }

    /**
     * 作用是从一个 BitStreamReader 对象中解析出 AC-3 和 EAC-3 同步帧的信息，如采样率、帧大小、通道数等
     *
     */
    public static SyncFrameInfo parseAc3SyncframeInfo(BitStreamReader data) {
        // 获取当前位偏移量
        int initialPosition = data.bitPosition();

        // 跳过 40 位后读取 bsid（5 位），值为 16 表示 E-AC-3
        data.skipBits(40);
        // bsid lies at bit 40 in both header layouts. A value of 16 selects the E-AC-3 path and
        // any other value selects the AC-3 path.
        boolean isEac3 = data.readBits(5) == 16;

        // Rewinds so that each branch parses from the start of the syncword.
        data.seekToBit(initialPosition);

        int streamType = -1;
        int frameSize;
        int sampleRate;
        int acmod;
        int lfeon;
        int channelCount;
        int sampleCount;
        String mimeType = null;
        if (isEac3) {
            // syncword: 16 bits
            data.skipBits(16);

            // strmtyp: 2 bits
            switch (data.readBits(2)) {
                case 0:
                    streamType = 0;
                    break;
                case 1:
                    streamType = 1;
                    break;
                case 2:
                    streamType = 2;
                    break;
                // strmtyp 3 maps to -1, so none of the later checks for stream types 0, 1 or 2
                // apply.
                default:
                    streamType = -1;
                    break;
            }

            // substreamid:3 bits
            data.skipBits(3);
            // frmsiz:11 bits, frameSize is computed from frmsiz in 16-bit words
            frameSize = (data.readBits(11) + 1) * 2;

            // fscod:2 bits
            int fscod = data.readBits(2);
            int numblkscod;
            int audioBlocks;
            // fscod 3 means a reduced rate. fscod2 picks from HALF_SAMPLE_RATES and there is no
            // numblkscod field, so numblkscod is set to 3 and later checks treat the frame as six
            // blocks.
            if (fscod == 0x03) {
                int fscod2 = data.readBits(2);
                numblkscod = 3;
                audioBlocks = 6;
                sampleRate = HALF_SAMPLE_RATES[fscod2];
            } else {
                // Otherwise numblkscod picks the block count: fscod 1 with numblkscod 2 gives
                // 44100 Hz and 3 blocks, so 768 samples.
                numblkscod = data.readBits(2);
                audioBlocks = AUDIO_BLOCK_COUNTS[numblkscod];
                sampleRate = SAMPLE_RATES[fscod];
            }

            // 每个音频块提供 256 个采样
            sampleCount = audioBlocks * 256;

            // acmod:3 bits, lfeon:1 bit
            acmod = data.readBits(3);
            lfeon = data.readBit() ? 1 : 0;
            // acmod 2 with lfeon set gives 2 + 1 = 3 channels.
            channelCount = CHANNEL_COUNTS[acmod] + lfeon;

            // After 16 + 2 + 3 + 11 + 2 + 2 + 3 + 1 bits the reader is at bit 40. These 10 bits
            // are therefore the 5-bit bsid read earlier plus the next 5 bits.
            data.skipBits(10);

            // compre:1 bit
            if (data.readBit()) {
                // compr:8 bits
                data.skipBits(8);
            }

            // if acmod is 0 aka 1+1 mode...
            if (acmod == 0) {
                // In dual-mono mode the second channel repeats the 5-bit field and has its own
                // compression flag.
                data.skipBits(5);
                if (data.readBit()) {
                    // compr2:8 bits
                    data.skipBits(8);
                }
            }

            // The flag bit exists only for stream type 1; the && keeps it from being read for
            // other types.
            if (streamType == 1 && data.readBit()) {
                // chanmap:16 bits
                data.skipBits(16);
            }

            // mixmdate
            if (data.readBit()) {
                // Each skip here applies only to the acmod values its test admits: 3 to 7 first,
                // then the odd values 3, 5 and 7, then 4 to 7.
                if (acmod > 2) {
                    data.skipBits(2);
                }
                if ((acmod & 0x01) != 0 && acmod > 2) {
                    data.skipBits(6);
                }
                if ((acmod & 0x04) != 0) {
                    data.skipBits(6);
                }
                // The flag is read only when lfeon is set, because && stops at the first false
                // test.
                if (lfeon != 0 && data.readBit()) {
                    data.skipBits(5);
                }
                // These mixing fields exist only for stream type 0.
                if (streamType == 0) {
                    if (data.readBit()) {
                        data.skipBits(6);
                    }
                    // if 1+1 mode (dual mono, so some items need a second value)
                    if (acmod == 0 && data.readBit()) {
                        data.skipBits(6);
                    }
                    if (data.readBit()) {
                        data.skipBits(6);
                    }
                    // mixdef
                    int mixdef = data.readBits(2);
                    // mixdef 1 and 2 carry fixed 5- and 12-bit fields, 0 carries none, and 3
                    // carries a length-prefixed block.
                    if (mixdef == 0x01) {
                        data.skipBits(5);
                    } else if (mixdef == 0x02) {
                        data.skipBits(12);
                    } else if (mixdef == 0x03) {
                        int mixdeflen = data.readBits(5);
                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                            }
                        }

                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(7);
                                if (data.readBit()) {
                                    data.skipBits(8);
                                }
                            }
                        }
                        // The remaining mix data is mixdeflen + 2 bytes, so mixdeflen 3 skips 40
                        // bits. The reader then aligns to the next byte boundary.
                        data.skipBits((mixdeflen + 2) * 8);
                        data.alignToByte();
                    }

                    // These fields exist only for acmod 0 and 1, and the second 14-bit field
                    // exists only in dual mono (acmod 0).
                    if (acmod < 2) {
                        if (data.readBit()) {
                            data.skipBits(14);
                        }
                        // if 1+1 mode
                        if (acmod == 0 && data.readBit()) {
                            data.skipBits(14);
                        }
                    }

                    // With numblkscod 0 the single block has one 5-bit field. Otherwise each block
                    // has a flag and optional 5 bits, so fscod 3 frames loop six times.
                    if (data.readBit()) {
                        if (numblkscod == 0) {
                            data.skipBits(5);
                        } else {
                            for (int blockNumber = 0; blockNumber < audioBlocks; blockNumber++) {
                                if (data.readBit()) {
                                    data.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }

            // infomdate
            if (data.readBit()) {
                // bsmod
                data.skipBits(5);
                // acmod 2 adds 4 bits and acmod 6 and 7 add 2.
                if (acmod == 0x02) {
                    data.skipBits(4);
                }
                if (acmod >= 0x06) {
                    data.skipBits(2);
                }
                // Each 8-bit field is guarded by its own flag, and the second one is present only
                // in dual mono.
                if (data.readBit()) {
                    data.skipBits(8);
                }
                if (acmod == 0x00 && data.readBit()) {
                    data.skipBits(8);
                }
                // This single bit exists only when fscod is not the reduced-rate code 3.
                if (fscod < 0x03) {
                    data.skipBit();
                }
            }
            // One bit for stream type 0 unless the frame has six blocks.
            if (streamType == 0 && numblkscod != 0x03) {
                data.skipBit();
            }
            // When numblkscod is 3 the flag is absent and the 6 bits are always skipped; otherwise
            // the && reads the flag first.
            if (streamType == 2
                    && (numblkscod == 0x03 || data.readBit())) {
                data.skipBits(6);
            }
            // Each read runs only if the one before it matched, so a mismatch stops consuming
            // bits. JOC requires the flag, a 6-bit value of 1 and an 8-bit value of 1.
            if (data.readBit() && data.readBits(6) == 0x01 && data.readBits(8) == 0x01) {
                mimeType = "audio/eac3-joc";
            } else {
                mimeType = "audio/eac3";
            }
        } else /* isEac3 == false */ {
            // syncword:16 bits, crc1:16 bits
            data.skipBits(32);

            // fscod:2 bits
            int fscod = data.readBits(2);
            // fscod 为 3 时为保留采样率，没有 MIME 类型
            mimeType = fscod == 0x03 ? null : "audio/ac3";

            // frmsizecod:6 bits frameSize is computed from frmsizecod and fscod
            frameSize = getAc3SyncframeSize(fscod, data.readBits(6));
            // bsid:5 bits, bsmod:3 bits
            data.skipBits(8);
            // acmod
            acmod = data.readBits(3);

            // The test matches acmod 3, 5 and 7.
            if ((acmod & 0x01) != 0 && acmod != 0x01) {
                // cmixlev:2 bits if there are three front channels
                data.skipBits(2);
            }

            // The test matches acmod 4 to 7.
            if ((acmod & 0x04) != 0) {
                // surmixlev:2 bits if there is a surround channel
                data.skipBits(2);
            }

            if (acmod == 0x02) {
                // dsurmod:2 bits if in 2/0 mode(stereo)
                data.skipBits(2);
            }

            // get sample rate
            sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
            // lfeon follows the optional fields above, so those skips must match acmod exactly or
            // this bit is read from the wrong place.
            lfeon = data.readBit() ? 1 : 0;
            channelCount = CHANNEL_COUNTS[acmod] + lfeon;

            // AC-3 files always have 6 blocks per syncframe
            sampleCount = 1536;
        }

        // The reader is not rewound; it stays after the last field read.
        return new SyncFrameInfo(mimeType, streamType, channelCount, sampleRate, frameSize, sampleCount);
    }

    /**
     * 返回 AC3 同步帧的采样数量。
     */
    public static int parseAc3SyncframeAudioSampleCount() {
        /*  Each AC3 syncframe has 6 blocks that provide 256 new audio samples. */
        return 6 * 256;
    }

    /**
     * 该方法假定 data 从帧的开头开始
     *
     * @param data 帧数据
     * @return 同步帧大小；数据不足时返回 -1
     */
    public static int parseAc3SyncframeSize(byte[] data) {
        // Six bytes are needed because bsid sits in byte 5.
        if (data.length < 6) {
            return -1;
        }
        // The top 5 bits of byte 5 are bsid, the same bit 40 that parseAc3SyncframeInfo reads.
        boolean isEac3 = (data[5] & 0xFF) >> 3 == 16;
        if (isEac3) {
            // frmsiz is the low 3 bits of byte 2 followed by byte 3. For example, 0x05 and 0xFF
            // give 1535, so (1535 + 1) * 2 = 3072 bytes.
            int frmsiz = (data[2] & 0x07) << 8;
            frmsiz |= data[3] & 0xFF;
            return (frmsiz + 1) * 2;
        } else {
            // For AC-3, byte 4 holds fscod in its top 2 bits and frmsizecod in the low 6, which
            // getAc3SyncframeSize turns into bytes or -1.
            int fscod = (data[4] & 0xC0) >> 6;
            int frmsizecod = data[4] & 0x3F;
            return getAc3SyncframeSize(fscod, frmsizecod);
        }
    }

    /**
     * 这个函数解析通道数量、采样率和 MIME 类型，并创建 E-AC-3 的 Format。
     */
    public static Format createEac3Format(ByteSource2 data,
                                          String trackId, String language, DrmInitData drmInitData) {
        // After two skipped bytes, fscod is in the top two bits of the third byte.
        data.skipBytes(2);

        // fscod: 2 bits
        int fscod = (data.readUnsignedByte() & 0xC0) >> 6;
        int sampleRate = SAMPLE_RATES[fscod];

        // acmod: 3 bits -> lfeon: 1 bit
        int nextByte = data.readUnsignedByte();
        // Bits 1 to 3 select the channel table entry and bit 0 adds one channel, so 0x0F gives 5 +
        // 1 = 6.
        int channelConfig = (nextByte & 0x0E) >> 1;
        int channelCount = CHANNEL_COUNTS[channelConfig] + (nextByte & 0x01);

        // 后续字节中的标志位都置位时额外增加 2 个声道
        if ((data.readUnsignedByte() & 0x1E) >> 1 > 0 && (2 & data.readUnsignedByte()) != 0) {
            // The second byte is read only when bits 1 to 4 of the first are nonzero, so this step
            // consumes one or two bytes.
            channelCount += 2;
        }

        String mimeType = "audio/eac3";
        // The JOC check reads one more byte only when bytes remain; otherwise the plain type
        // stays.
        if (data.bytesLeft() > 0 && (data.readUnsignedByte() & 0x01) != 0) {
            mimeType = "audio/eac3-joc";
        }

        // Only channelCount, sampleRate and mimeType come from the stream.
        return Format.m(trackId, mimeType, null,
                -1, -1,
                channelCount, sampleRate, null,
                drmInitData, 0, language);
    }

    /**
     * 计算 E-AC-3 音频的样本数（即帧的长度）。
     */
    public static int getEac3SampleCount(ByteBuffer data) {
        // Absolute read of byte 4 from the current position; the position does not move.
        int nextByte = data.get(data.position() + 4);
        int blockCount;
        // fscod: 2 bits
        if ((nextByte & 0xC0) >> 6 == 0x03) {
            // fscod 3 has no numblkscod field and always means six blocks.
            blockCount = 6;
        } else {
            // numblkscod: 2 bits
            blockCount = AUDIO_BLOCK_COUNTS[(nextByte & 0x30) >> 4];
        }
        // Otherwise bits 4 and 5 give the block code: byte 0x20 gives code 2, three blocks, 768
        // samples.
        return 256 * blockCount;
    }

    /**
     * 根据同步字最后一个字节决定读取第 9 或第 8 个字节，并由其高位计算帧大小。
     */
    public static int getDolbySyncframeSize(ByteBuffer buffer, int position) {
        // Reads the byte 7 places after position + offset as unsigned; the position stays
        // unchanged.
        int contains = (buffer.get(buffer.position() + position + 7) & 0xFF);

        // When that byte is 187 the rate nibble is read from byte 9, otherwise from byte 8. Bits 4
        // to 6 form dataRate.
        int dataRate = (buffer.get(buffer.position()
                + position + ((contains == 187) ? 9 : 8)) >> 4) & 7;

        // 40 shifted by a dataRate of 0 to 7 gives 40 to 5120; dataRate 3 gives 320.
        int frameSize = 40 << dataRate;
        return frameSize;
    }

    /**
     * 检查偏移 4 处的同步字节，匹配时返回帧大小，否则返回 0。
     */
    public static int parseDolbyFrameSize(byte[] data) {
        // Bytes 4 to 7 must match the pattern, with the low bit of byte 7 ignored, and any
        // mismatch returns 0. A match reads data up to index 9.
        if (data[4] != (byte) 0xF8 || data[5] != (byte) 0x72
                || data[6] != (byte) 0x6F
                || (data[7] & 0xFE) != 0xBA) {
            return 0;
        }

        int mlpHeaderOffset = 4; // 0xf8726fba
        int contains = (data[mlpHeaderOffset + 3] & 0xFF);

        // Same rule as getDolbySyncframeSize: byte 7 equal to 187 selects byte 9, else byte 8, and
        // bits 4 to 6 give dataRate.
        int dataRate = data[mlpHeaderOffset + ((contains == 187) ? 5 : 4)] >> 4 & 7;
        int frameSize = 40 << dataRate;
        return frameSize;
    }

}
