/*
 * Works on one side column (left or right) of a barcode's codeword grid, stored in the GridSlot
 * array from getCodewords. extractLayout updates each slot's index, votes on layout values from
 * the slots, builds a BarcodeLayout, and nulls slots that disagree with it. getColumnCounts chains
 * extractLayout, removeOutOfRange and a per-index tally. removeInvalid checks slots against a
 * given layout and against the order of their indexes between the side's top and bottom corners.
 * Every pass works by setting array entries to null.
 */
package unnamed;

public final class SideScanner extends CodewordColumn {

  /**
   * Selects the left or right corners of the bounding box and shifts the mod-3 grouping by 0 or by
   * 2.
   */
  public final boolean left;

  public SideScanner(BarcodeBounds matrix, boolean left) {
    super(matrix);
    this.left = left;
  }

  public void removeInvalid(BarcodeLayout layout) {
    GridSlot[] slots = getCodewords();
    normalizeCodewords();
    removeMismatched(slots, layout);
    BarcodeBounds matrix = getBoundingBox();
    ScanPoint topPattern = left ? matrix.getTopLeft() : matrix.getTopRight();
    ScanPoint bottomPattern = left ?  matrix.getBottomLeft() : matrix.getBottomRight();
    // Start and end are the slot indexes of the top and bottom corner y values. The loops below
    // are half-open, so the end slot is never checked.
    int start = getCodewordIndex((int) topPattern.getY());
    int end = getCodewordIndex((int) bottomPattern.getY());

    // Starting at -1 means a first slot with index 0 gives a delta of 1 and is accepted as the
    // next in order.
    int lastCodewordIndex = -1;
    int matchedCount = 0;
    int missMatchRatio = 1;
    for (int slotIndex = start; slotIndex < end; slotIndex++) {
      if (slots[slotIndex] != null) {
        GridSlot slot = slots[slotIndex];
        // This is the difference from the last accepted index. A delta of 0 extends the current
        // run, and a delta of 1 closes the run and records its length as the largest seen.
        int codewordIndex = slot.getIndex() - lastCodewordIndex;
        if (codewordIndex == 0) {
          matchedCount++;
        } else if (codewordIndex == 1) {
          missMatchRatio = Math.max(missMatchRatio, matchedCount);
          matchedCount = 1;
          lastCodewordIndex = slot.getIndex();
        } else if (codewordIndex < 0 ||
            slot.getIndex() >= layout.getRowCount() ||
            codewordIndex > slotIndex) {
          // A backward jump, an index at or past the row count, or a jump larger than the slot
          // position drops the slot.
          slots[slotIndex] = null;
        } else {
          if (missMatchRatio > 2) {
            // For example, with runs of up to 4 slots per index, a delta of 3 becomes 3 × (4 − 2)
            // = 6.
            codewordIndex *= missMatchRatio - 2; // multiply the delta with miss match ratio
          }
          boolean hasTooManyUndecodedCodewords = codewordIndex >= slotIndex;
          // The jump is only accepted if the preceding delta slots are all empty. For example, at
          // slot 10 with delta 2, slots 9 and 8 must be null, or slot 10 is dropped.
          for (int i = 1; i <= codewordIndex && !hasTooManyUndecodedCodewords; i++) {
            hasTooManyUndecodedCodewords = slots[slotIndex - i] != null;
          }
          if (hasTooManyUndecodedCodewords) {
            slots[slotIndex] = null;
          } else {
            matchedCount = 1;
            lastCodewordIndex = slot.getIndex();
          }
        }
      }
    }
  }

  /**
   * Updates the row index of each codeword and drops those whose row lies past the layout's row count.
   */
  public final void removeOutOfRange(BarcodeLayout layout) {
    BarcodeBounds matrix = getBoundingBox();
    ScanPoint topPattern = left ? matrix.getTopLeft() : matrix.getTopRight();
    ScanPoint bottomPattern = left ?  matrix.getBottomLeft() : matrix.getBottomRight();
    int start = getCodewordIndex((int) topPattern.getY());
    int end = getCodewordIndex((int) bottomPattern.getY());

    GridSlot[] slots = getCodewords();
    int lastCodewordIndex = -1;
    int matchedCount = 0;
    int missMatchRatio = 1;
    for (int slotIndex = start; slotIndex < end; slotIndex++) {
      if (slots[slotIndex] != null) {
        GridSlot slot = slots[slotIndex];
        // Each slot's index is refreshed before it is compared.
        slot.updateIndex();
        int codewordIndex = slot.getIndex() - lastCodewordIndex;
        if (codewordIndex == 0) {
          matchedCount++;
        } else if (codewordIndex == 1) {
          missMatchRatio = Math.max(missMatchRatio, matchedCount);
          matchedCount = 1;
          lastCodewordIndex = slot.getIndex();
        } else if (slot.getIndex() >= layout.getRowCount()) {
          slots[slotIndex] = null;
        } else {
          matchedCount =1;
          lastCodewordIndex = slot.getIndex();
        }
      }
    }
  }

  /**
   * Returns null when the votes are empty or implausible. Otherwise it also strips the slots that
   * disagree with the layout it returns.
   */
  public BarcodeLayout extractLayout() {
    GridSlot[] slots = getCodewords();

    ValueCounter rowCount = new ValueCounter();
    ValueCounter colCount = new ValueCounter();
    ValueCounter rowHeight = new ValueCounter();
    ValueCounter preciseRowHeight = new ValueCounter();

    for (GridSlot slot : slots) {
      if (slot != null) {
        slot.updateIndex();
        // Each slot contributes a value from 0 to 29, taken from getY() modulo 30.
        int rowNumber =  slot.getY() % 30;
        int codewordIndex = slot.getIndex();
        // On the right side the index is shifted by 2. For example, index 1 becomes 3 and falls
        // into case 0.
        int baseWrtSide = left ? codewordIndex : codewordIndex + 2;

        switch (baseWrtSide % 3) {
          case 0:
            // For example, a value of 4 votes for 13.
            colCount.add(rowNumber * 3 + 1);
            break;
          case 1:
            // For example, a value of 7 votes for 2 here and for 1 in rowCount.
            rowHeight.add(rowNumber / 3);
            rowCount.add(rowNumber % 3);
            break;
          case 2:
            rowNumber += 1;
            preciseRowHeight.add(rowNumber);
            break;
        }
      }
    }

    // Uses the first entry of each counter's getTopValues. The sum of the colCount and rowCount
    // entries must lie between 3 and 90. For example, 13 + 1 = 14 passes.
    if (preciseRowHeight.getTopValues().length == 0 ||
        colCount.getTopValues().length == 0 ||
        rowCount.getTopValues().length == 0 ||
        rowHeight.getTopValues().length == 0 ||
        preciseRowHeight.getTopValues()[0] < 1 ||
        colCount.getTopValues()[0] + rowCount.getTopValues()[0] < 3 ||
        colCount.getTopValues()[0] + rowCount.getTopValues()[0] > 90) {
      return null;
    }

    BarcodeLayout layout =
        new BarcodeLayout(preciseRowHeight.getTopValues()[0], colCount.getTopValues()[0],
            rowCount.getTopValues()[0], rowHeight.getTopValues()[0]);
    removeMismatched(slots, layout);
    return layout;
  }

  /**
   * Returns null when no layout can be extracted. Otherwise the array has one entry per index
   * below the layout's row count, holding the number of remaining slots with that index.
   */
  public int[] getColumnCounts() {
    BarcodeLayout layout = extractLayout();
    if (layout == null) return null;
    removeOutOfRange(layout);
    int maxColCount = layout.getRowCount();
    int[] totalCodewords = new int[maxColCount];
    for (GridSlot slot : getCodewords()) {
      if (slot != null) {
        int codewordIndex = slot.getIndex();
        // Indexes at or past the array length are skipped rather than counted.
        if (codewordIndex < maxColCount) totalCodewords[codewordIndex]++;
      }
    }
    return totalCodewords;
  }

  public boolean isLeft() {
    return left;
  }

  public final void removeMismatched(GridSlot[] slots, BarcodeLayout layout) {
    for (int slotIndex = 0; slotIndex < slots.length; slotIndex++) {
      GridSlot slot = slots[slotIndex];
      if (slots[slotIndex] != null) {
        int rowNumber = slot.getY() % 30;
        int codewordIndex = slot.getIndex();
        // This drops only indexes greater than the row count, so an index equal to it is kept and
        // checked below.
        if (codewordIndex > layout.getRowCount()) {
          slots[slotIndex] = null;
          continue;
        }
        int baseWrtSide = left ? codewordIndex : codewordIndex + 2;
        switch (baseWrtSide % 3) {
          case 0:
            // Case 0 must match the same value × 3 + 1 rule that extractLayout voted with.
            if (rowNumber * 3 + 1 != layout.getUpperRowCount()) slots[slotIndex] = null;
            break;

          case 1:
            if (rowNumber / 3 != layout.getErrorLevel() || rowNumber % 3 != layout.getLowerRowCount()) {
              slots[slotIndex] = null;
            }
            break;

          case 2:
            rowNumber += 1;
            // Case 2 compares the value plus one with getColumnCount.
            if (rowNumber != layout.getColumnCount()) slots[slotIndex] = null;
            break;
        }
      }
    }
  }

  /**
   * Refreshes the index of every non-null slot in place.
   */
  public final void normalizeCodewords() {
    for (GridSlot slot : getCodewords()) {
      if (slot != null) slot.updateIndex();
    }
  }

  @Override
  public String toString() {
    // Prefixes the base description with the side flag.
    return "IsLeft: " + left + "\n" + super.toString();
  }
}
