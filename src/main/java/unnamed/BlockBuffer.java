/*
 * Holds a fixed array of Block objects, one per block in a row, each sized from the scanline
 * length. A cursor selects the current block. buildByteMatrix stacks each block's scaled row,
 * repeated denominator times, in reverse order.
 */
package unnamed;

public final class BlockBuffer {
    public final Block[] blocks;
    public int currentIndex;
    public final int stride;
    public final int blocksPerRow;

    public BlockBuffer(int blocksPerRow, int scanlineLength) {
        blocks = new Block[blocksPerRow];
        for (int i = 0, len = blocks.length; i < len; i++) {
            blocks[i] = new Block((scanlineLength + 4) * 17 + 1);
        }
        stride = scanlineLength * 17;
        this.blocksPerRow = blocksPerRow;
        // The cursor starts at -1, so advanceBlock must run before the first getCurrentBlock.
        currentIndex = -1;
    }

    public Block getCurrentBlock() {
        return blocks[currentIndex];
    }

    public byte[][] buildByteMatrix(int scanlineIndex, int denominator) {
        byte[][] matrix = new byte[blocksPerRow * denominator][stride * scanlineIndex];
        for (int i = 0, n = blocksPerRow * denominator; i < n; i++) {
            // With blocksPerRow 2 and denominator 3, rows 5, 4 and 3 come from block 0, and rows
            // 2, 1 and 0 come from block 1.
            matrix[n - i - 1] = blocks[i / denominator].getScaledRow(scanlineIndex);
        }
        return matrix;
    }

    public void advanceBlock() {
        ++currentIndex;
    }
}
