/*
 * Splits the raw codewords of a QR symbol into per-block arrays, using the version's
 * error-correction block table for the given level. split sizes one array per block and finds
 * where the blocks that are one codeword longer begin. It then copies the data codewords
 * round-robin across all blocks, then the extra data codeword into each longer block, and last the
 * error-correction codewords. Each result keeps its number of data codewords in count.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

public final class CodewordBlock {
    public final int count;
    public final byte[] data;

    public CodewordBlock(int count, byte[] data) {
        this.count = count;
        this.data = data;
    }

    /**
     * Worked case: blocks of 33, 33, 34 and 34 bytes with 18 EC bytes each give longerBlocksStart
     * 2 and codewordIndex 15. 60 bytes fill positions 0 to 14 of every block, 2 bytes fill
     * position 15 of blocks 2 and 3, and 72 EC bytes fill the rest, using all 134 input bytes.
     */
    public static CodewordBlock[] split(byte[] rawCodewords, Version blockTable, ErrorCorrectionLevel level) {
        int length = rawCodewords.length;
        // Input whose length differs from the version's total codeword count is rejected with
        // IllegalArgumentException.
        if (length == blockTable.getTotalCodewords()) {
            Version.ECBlocks spec = blockTable.getECBlocksForLevel(level);
            Version.ECB[] groups = spec.getECBlocks();
            int targetIndex = 0;
            int totalBlocks = 0;
            for (Version.ECB group : groups) {
                totalBlocks += group.getCount();
            }
            CodewordBlock[] blocks = new CodewordBlock[totalBlocks];
            int blockCount = 0;
            for (Version.ECB group : groups) {
                int groupIndex = 0;
                while (groupIndex < group.getCount()) {
                    int dataCodewords = group.getDataCodewords();
                    // Each array holds the block's data codewords followed by its EC codewords.
                    blocks[blockCount] = new CodewordBlock(dataCodewords, new byte[(spec.getECCodewordsPerBlock() + dataCodewords)]);
                    groupIndex++;
                    blockCount++;
                }
            }
            int shorterLength = blocks[0].data.length;
            // find the first block that is one codeword longer than the first one
            int longerBlocksStart = totalBlocks - 1;
            // Scans backwards until it reaches a block of the shorter length. If all blocks are
            // equal, it stops at once on the last block, and the increment below makes the start
            // totalBlocks, so no block counts as longer.
            while (true) {
                if (longerBlocksStart < 0) {
                    break;
                } else if (blocks[longerBlocksStart].data.length == shorterLength) {
                    break;
                } else {
                    longerBlocksStart--;
                }
            }
            longerBlocksStart++;
            // The data codeword count of a shorter block, which is also the position of the extra
            // data codeword in the longer blocks.
            int codewordIndex = shorterLength - spec.getECCodewordsPerBlock();
            int rawOffset = 0;
            for (int position = 0; position < codewordIndex; position++) {
                for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                    blocks[blockIndex].data[position] = rawCodewords[rawOffset];
                    rawOffset++;
                }
            }
            int longerIndex = longerBlocksStart;
            while (longerIndex < blockCount) {
                blocks[longerIndex].data[codewordIndex] = rawCodewords[rawOffset];
                longerIndex++;
                rawOffset++;
            }
            int blockLength = blocks[0].data.length;
            while (codewordIndex < blockLength) {
                for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                    // After their extra data codeword, the EC bytes of the longer blocks sit one
                    // position further along.
                    if (blockIndex < longerBlocksStart) {
                        targetIndex = codewordIndex;
                    } else {
                        targetIndex = codewordIndex + 1;
                    }
                    blocks[blockIndex].data[targetIndex] = rawCodewords[rawOffset];
                    rawOffset++;
                }
                codewordIndex++;
            }
            return blocks;
        }
        throw new IllegalArgumentException();
    }

    public byte[] getData() {
        return this.data;
    }

    public int getCount() {
        return this.count;
    }
}
