package unnamed;

import java.util.Arrays;

public final class HighLevelEncoder {
    private static final int MODE_ASCII = 0;
    private static final int MODE_C40 = 1;
    private static final int MODE_BASE256 = 5;

    public static int countDigits(CharSequence msg, int startpos) {
        int len = msg.length();
        int idx = startpos;
        if (idx < len) {
            char ch = msg.charAt(idx);
            while (isDigit(ch) && idx < len) {
                idx++;
                if (idx < len) {
                    ch = msg.charAt(idx);
                }
            }
        }
        return idx - startpos;
    }

    public static String encodeHighLevel(String msg, SymbolShapeHint shape, Dimension minSize, Dimension maxSize) {
        ResultListener5[] encoders = {
                new DefaultEncoder(),
                new AsciiEncoder(),
                new C40Encoder(),
                new Base32Encoder(),
                new TextEncoder(),
                new X12Encoder()
        };
        EncoderContext context = new EncoderContext(msg);
        context.setShapeHint(shape);
        context.setSizeConstraints(minSize, maxSize);

        if (msg.startsWith("") && msg.endsWith("")) {
            context.appendChar('\u00ec');
            context.setSkipAtEnd(2);
            context.position += 7;
        } else if (msg.startsWith("") && msg.endsWith("")) {
            context.appendChar('\u00ed');
            context.setSkipAtEnd(2);
            context.position += 7;
        }

        int encodingMode = MODE_ASCII;
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].onResult(context);
            if (context.getNewEncoding() >= 0) {
                encodingMode = context.getNewEncoding();
                context.resetEncoding();
            }
        }

        int len = context.getCodewordCount();
        context.updateSymbolInfo();
        int capacity = context.getSymbolInfo().getDataCapacity();
        if (len < capacity && encodingMode != MODE_ASCII && encodingMode != MODE_BASE256 && encodingMode != 4) {
            context.appendChar('\u00fe');
        }

        StringBuilder codewords = context.getCodewords();
        if (codewords.length() < capacity) codewords.append('\u0081');
        while (codewords.length() < capacity) codewords.append(getPadChar('\u0081', codewords.length() + 1));

        return context.getCodewords().toString();
    }

    public static int findMinimumCost(float[] codewordsList, int[] codewordIndex, int maxValue, byte[] index) {
        Arrays.fill(index, (byte) 0);
        int minValue = maxValue;

        for (int i = 0; i < 6; i++) {
            codewordIndex[i] = (int) Math.ceil(codewordsList[i]);

            int c = codewordIndex[i];
            if (minValue > c) {
                minValue = c;
                Arrays.fill(index, (byte) 0);
            }

            if (minValue == c) {
                index[i]++;
            }
        }

        return minValue;
    }

    public static int sumCounts(byte[] intCharCounts) {
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            sum += intCharCounts[i];
        }

        return sum;
    }

    public static void throwIllegalChar(char x) {
        String hex = Integer.toHexString(x);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("" + x + "" + hex + "");
    }

    public static boolean isDigit(char a) {
        return a >= '0' && a <= '9';
    }

    public static boolean isExtendedAscii(char intChar) {
        return intChar >= 128 && intChar <= 255;
    }

    public static boolean isUpperAlnumSpace(char intChar) {
        return intChar == 32 || (intChar >= 48 && intChar <= 57) || (intChar >= 65 && intChar <= 90);
    }

    public static boolean isLowerAlnumSpace(char intChar) {
        return intChar == 32 || (intChar >= 48 && intChar <= 57) || (intChar >= 97 && intChar <= 122);
    }

    public static boolean isAlphanumeric(char intChar) {
        return isSpecialPunct(intChar) || intChar == 32 || (intChar >= 48 && intChar <= 57) || (intChar >= 65 && intChar <= 90);
    }

    public static boolean isSpecialPunct(char intChar) {
        return intChar == 13 || intChar == 42 || intChar == 62;
    }

    public static boolean isBasicSet(char intChar) {
        return intChar >= 32 && intChar <= 94;
    }

    public static boolean isUnsupported(char intChar) {
        return false;
    }

    // Accumulates an estimated cost per mode for the upcoming characters and picks the cheapest mode.
    public static int chooseEncodingMode(CharSequence msg, int startpos, int mode) {
        if (startpos >= msg.length()) {
            return mode;
        }

        float[] charCounts;
        if (mode == MODE_ASCII) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[mode] = 0;
        }

        int charsProcessed = 0;
        while (true) {
            if ((startpos + charsProcessed) == msg.length()) {
                byte[] charCount =new byte[6];
                int[] intCharCount = new int[6];
                int min = findMinimumCost(charCounts, intCharCount, Integer.MAX_VALUE, charCount);
                int minCount = sumCounts(charCount);

                if (intCharCount[0] == min) {
                    return MODE_ASCII;
                }

                if (minCount == 1 && charCount[5] > 0) {
                    return MODE_BASE256;
                }
                if (minCount == 1 && charCount[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && charCount[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && charCount[3] > 0) {
                    return 3;
                }
                return MODE_C40;
            }

            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            if (isDigit(c)) {
                charCounts[MODE_ASCII] += 0.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[MODE_ASCII] = (float) Math.ceil(charCounts[MODE_ASCII]);
                charCounts[MODE_ASCII] += 2.0f;
            } else {
                charCounts[MODE_ASCII] = (float) Math.ceil(charCounts[MODE_ASCII]);
                charCounts[MODE_ASCII]++;
            }
            if (isUpperAlnumSpace(c)) {
                charCounts[MODE_C40] += (float) 1.0 / 1.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[MODE_C40] += (float) 4.0 / 1.5f;
            } else {
                charCounts[MODE_C40] += (float) 2.0 / 1.5f;
            }
            if (isLowerAlnumSpace(c)) {
                charCounts[2] += (float) 1.0 / 1.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[2] += (float) 4.0 / 1.5f;
            } else {
                charCounts[2] += (float) 2.0 / 1.5f;
            }
            if (isAlphanumeric(c)) {
                charCounts[3] += (float) 1.0 / 1.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[3] += (float) 6.5f / 1.5f;
            } else {
                charCounts[3] += (float) 5.0 / 1.5f;
            }
            if (isBasicSet(c)) {
                charCounts[4] += (float) 3.0 / 4.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[4] += (float) 17.0 / 4.0f;
            } else {
                charCounts[4] += (float) 13.0 / 4.0f;
            }
            if (isUnsupported(c)) {
                charCounts[5] += 4.0f;
            } else {
                charCounts[5]++;
            }

            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                findMinimumCost(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = sumCounts(mins);

                if (intCharCounts[0] < intCharCounts[5] &&
                        intCharCounts[0] < intCharCounts[1] &&
                        intCharCounts[0] < intCharCounts[2] &&
                        intCharCounts[0] < intCharCounts[3] &&
                        intCharCounts[0] < intCharCounts[4]) {
                    return MODE_ASCII;
                }
                if (intCharCounts[5] < intCharCounts[0] || (mins[1] + mins[2] + mins[3] + mins[4]) == 0) {
                    return MODE_BASE256;
                }

                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }

                if (intCharCounts[1] + 1 < intCharCounts[0] &&
                        intCharCounts[1] + 1 < intCharCounts[5] &&
                        intCharCounts[1] + 1 < intCharCounts[4] &&
                        intCharCounts[1] + 1 < intCharCounts[2]) {
                    if (intCharCounts[1] < intCharCounts[3]) {
                        return MODE_C40;
                    }
                    if (intCharCounts[1] == intCharCounts[3]) {
                        for (int p = startpos + charsProcessed + 1; p < msg.length(); p++) {
                            char tc = msg.charAt(p);
                            if (isSpecialPunct(tc)) {
                                return 3;
                            }
                            if (!isAlphanumeric(tc)) {
                                return MODE_C40;
                            }
                        }
                        return MODE_C40;
                    }
                }
            }
        }
    }

    public static char getPadChar(char codeword, int codeWordPosition) {
        int pad = codeword + (((149 * codeWordPosition) % 253) + 1);
        if (pad > 254) pad -= 254;
        return (char) pad;
    }
}
