package com.google.b.g.c;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Calculates the mask penalty scores of a QR code matrix and the mask bit of
 * each mask pattern.
 */
final class d {

  /**
   * Sums the run penalty over rows and over columns, scanning each direction separately.
   */
  static int a(ByteMatrix matrix) {
    return a(matrix, true) + a(matrix, false);
  }

  /**
   * Every 2x2 block of one color scores 3, and blocks overlap: a 3x3 area of one color holds 4
   * blocks, giving 12.
   */
  static int b(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int score = 0;
    for (int y = 0; y < height - 1; ++y) {
      for (int x = 0; x < width - 1; ++x) {
        // Counts 2x2 blocks of the same color.
        if (array[y][x] == array[y][x + 1] &&
            array[y][x] == array[y + 1][x] &&
            array[y][x] == array[y + 1][x + 1]) {
          score++;
        }
      }
    }
    return 3 * score;
  }

  /**
   * A match is 1011101 with four cells before or after it that hold no dark cell. Each match
   * scores 40.
   */
  static int c(ByteMatrix matrix) {
    // Finder pattern always has 1:1:3:1:1 ratio separated by 0s horizontally and
    // vertically right and left align, or top and bottom align.
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        if (x + 6 < width &&
            array[y][x] == 1 &&
            array[y][x + 1] == 0 &&
            array[y][x + 2] == 1 &&
            array[y][x + 3] == 1 &&
            array[y][x + 4] == 1 &&
            array[y][x + 5] == 0 &&
            array[y][x + 6] == 1 &&
            (a(array[y], x - 4, x) || a(array[y], x + 7, x + 11))) {
          penalty++;
        }
        if (y + 6 < height &&
            array[y][x] == 1 &&
            array[y + 1][x] == 0 &&
            array[y + 2][x] == 1 &&
            array[y + 3][x] == 1 &&
            array[y + 4][x] == 1 &&
            array[y + 5][x] == 0 &&
            array[y + 6][x] == 1 &&
            (a(array, x, y - 4, y) || a(array, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }
    return 40 * penalty; // N3 * number of finder pattern matches.
  }

  /**
   * True when no cell in [start, end) is dark. Indices outside the row are skipped, so a range
   * past the edge counts as light, and an empty range returns true.
   */
  private static boolean a(byte[] array, int start, int end) {
    for (int i = start; i < end; ++i) {
      if (i < 0 || i >= array.length) {
        continue;
      }
      if (array[i] == 1) {
        // a dark module in the range
        return false;
      }
    }
    return true;
  }

  /**
   * Same as the row check, but walks rows start..end-1 in one column.
   */
  private static boolean a(byte[][] array, int col, int start, int end) {
    for (int i = start; i < end; ++i) {
      if (i < 0 || i >= array.length) {
        continue;
      }
      if (array[i][col] == 1) {
        return false;
      }
    }
    return true;
  }

  // Estimates number of black pixels. The percentage determines the penalty.
  static int d(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int numDarks = 0;
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        if (array[y][x] == 1) {
          ++numDarks;
        }
      }
    }
    // Must be non-zero, or the division below throws.
    int numTotal = matrix.getHeight() * matrix.getWidth();
    // This is twice the distance of the dark count from half the cells, so the next line yields 10
    // per whole 5% step. Example: 441 cells with 300 dark gives 159, then 1590 / 441 = 3, so 30.
    int globalPenalty = (2 * numDarks) - numTotal;
    return Math.abs(globalPenalty) * 10 / numTotal * 10;
  }

  /**
   * Returns whether the mask pattern's formula is zero for the given cell.
   */
  static boolean a(int maskPattern, int i, int j) {
    boolean match = true;
    switch (maskPattern) {
      case 0:
        match = ((i + j) & 0x1) == 0;
        break;
      case 1:
        match = (j & 0x1) == 0;
        break;
        // Rule 2: i mod 3 == 0
      case 2:
        match = (i % 3) == 0;
        break;
        // Rule 3: (i + j) mod 3 == 0
      case 3:
        match = (i + j) % 3 == 0;
        break;
        // Rule 4: ((j / 2) + (i / 3)) mod 2 == 0
      case 4:
        // j >>> 1 equals j / 2 only for non-negative j.
        match = (((j >>> 1) + (i / 3)) & 0x1) == 0;
        break;
        // Rule 5: ((i * j) mod 2)  + ((i * j) mod 3) == 0
      case 5:
        match = (((i * j) & 0x1) + (i * j) % 3) == 0;
        break;
        // Rule 6: ((i * j) mod 2 + (i * j) mod 3) mod 2 == 0
      case 6:
        match = (((i * j) & 0x1) + (i * j) % 3) % 2 == 0;
        break;
        // Rule 7: ((i * j) mod 3 + (i + j) mod 2) mod 2 == 0
      case 7:
        match = (((i * j) % 3) + ((i + j) & 0x1)) % 2 == 0;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return match;
  }

  /**
   * A run of 5 or more cells of one color scores 3 plus 1 for each cell past 5: a run of 7 scores
   * 5.
   */
  private static int a(ByteMatrix matrix, boolean isHorizontalRun) {
    final int PENALTY = 3;
    final int MIN_RUN = 5;
    int firstDim = isHorizontalRun ? matrix.getHeight() : matrix.getWidth();
    int secondDim = isHorizontalRun ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    int result = 0;
    for (int i = 0; i < firstDim; ++i) {
      int numColorCells = 0;
      // -1 differs from the 0 and 1 cell values compared elsewhere, so the first cell of each line
      // starts a new run.
      byte colorOfCell = -1;
      for (int j = 0; j < secondDim; ++j) {
        byte color = isHorizontalRun ? array[i][j] : array[j][i];
        if (color == colorOfCell) {
          ++numColorCells;
        } else {
          if (numColorCells >= MIN_RUN) {
            result += PENALTY + (numColorCells - MIN_RUN);
          }
          // A new run starts with this cell.
          numColorCells = 1;
          colorOfCell = color;
        }
      }
      // The last run of a line has no color change to close it, so it is scored here.
      if (numColorCells >= MIN_RUN) {
        result += PENALTY + (numColorCells - MIN_RUN);
      }
    }
    return result;
  }
}
