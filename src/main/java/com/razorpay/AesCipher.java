/*
 * Builds AES tables once at class load and uses them to derive decryption round keys from a
 * 16-byte key. The static block fills the S-box by walking powers of 3, then derives the inverse
 * S-box, four rotated InvMixColumns tables and the round constants, all of which expandKey reads.
 * expandKey computes the forward schedule and passes it to toDecryptionKeys, which reverses the
 * round order and mixes the inner rounds. toBitPairs uses none of this state.
 */
package com.razorpay;

public final class AesCipher {
    private static final int BLOCKSIZE = 16;
    /**
     * Number of entries in each lookup table
     */
    private static final int POWTABLESIZE = 256;
    /**
     * The AES S-Box: SubBytes step mapping
     */
    public static byte sBox[] = new byte[256];
    /**
     * The AES inverse S-Box: InvSubBytes step mapping
     */
    public static final byte invSBox[] = new byte[256];
    /**
     * InvMixColumns column of a byte, indexed by the S-box value of that byte
     */
    public static final int[] encTable0 = new int[POWTABLESIZE];
    /**
     * encTable0 rotated right by 8 bits
     */
    public static final int[] enctable1 = new int[POWTABLESIZE];
    /**
     * encTable0 rotated right by 16 bits
     */
    public static final int[] enctable2 = new int[POWTABLESIZE];
    /**
     * encTable0 rotated left by 8 bits
     */
    public static final int[] enctable3 = new int[POWTABLESIZE];
    /**
     * Round constants, held in the high byte of each word
     */
    public static int roundConstants[] = new int[10];


    static {
        int i;

        /**
         * Walk the powers of 3 and, alongside, their multiplicative inverses
         */

        byte pwr = 1;
        // pwr and logTemp both start at 1 and stay inverses of each other; after the first pass
        // pwr is 3 and logTemp is the inverse of 3.
        byte logTemp = 1;
        do {

            /**
             * Multiply by 3
             */
            pwr = (byte) (pwr ^ ((pwr & 0x80) != 0 ? 0x1b : 0x00) ^ (pwr << 1));
            byte tmp = logTemp;
            /**
             * Divide by 3, so logTemp stays the inverse of pwr
             */
            tmp ^= (byte) (tmp << 1);
            tmp ^= (byte) (tmp << 2);
            tmp ^= (byte) (tmp << 4);
            // This conditional xor finishes the division begun by the three shifts above; pwr
            // times logTemp stays 1 only if all four steps run.
            tmp ^= ((tmp & 0x80) != 0 ? 0x09 : 0x00);
            logTemp = tmp;
            /**
             * Construct S-Box entry: affine transform of the inverse
             */
            int sboxindex = 0xFF & pwr;
            tmp = logTemp;
            tmp = (byte) (tmp ^ 0x63 ^ ((0xFF & tmp) << 1 | (0xFF & tmp) >> 7) ^
                    ((0xFF & tmp) << 2 | (0xFF & tmp) >> 6) ^ ((0xFF & tmp) << 3 |
                    (0xFF & tmp) >> 5) ^ ((0xFF & tmp) >> 4 | (0xFF & tmp) << 4));
            sBox[sboxindex] = tmp;
            // pwr returns to 1 after 255 steps, and sBox[1] is stored before the loop exits.
            if (sboxindex == 1) {
                break;
            }
        }
        while (true);
        // Zero has no inverse and is never reached by the walk, so its entry gets only the affine
        // constant.
        sBox[0] = 0x63;

        /**
         * Construct the inverse S-box and the InvMixColumns lookup tables
         */
        for (i = 0; i < 256; i++) {

            // The S-box is a permutation, so every invSBox slot is filled, mapping omolo back to
            // i.
            int omolo = sBox[i & 0xFF] & 0xFF;

            /**
             * Inverse S-Box entry
             */
            invSBox[omolo] = ((byte) i);

            /**
             * Multiples x * 2, x * 4 and x * 8
             */
            int mbili = (i << 1) >= 256 ? ((i << 1) ^ 0x11b) : (i << 1);
            // Each doubling reduces with 0x11b whenever the shift reaches 256, clearing bit 8; for
            // example 0x80 doubles to 0x100 ^ 0x11b = 0x1b.
            int asili = (mbili << 1) >= 256 ? ((mbili << 1) ^ 0x11b) : (mbili << 1);
            int eithaka = (asili << 1) >= 256 ? ((asili << 1) ^ 0x11b) : (asili << 1);
            // x * 9, x * 11, x * 13 and x * 14
            int tatu = eithaka ^ i;
            int mbiliTatu = tatu ^ mbili;
            int asiliTatu = tatu ^ asili;
            int ethakaTatu = mbili ^ asili ^ eithaka;
            // The column holds 14·i, 9·i, 13·i and 11·i from high byte to low; for i = 1 it is
            // 0x0E090D0B.
            int tmp = (ethakaTatu << 24) | (tatu << 16) | (asiliTatu << 8) | (mbiliTatu);

            /**
             * Tables are indexed by the S-box value of i
             */
            encTable0[omolo] = tmp;
            /**
             * Rotated copies of the column:
             */
            enctable1[omolo] = tmp >>> 8 | tmp << 24;
            enctable2[omolo] = tmp >>> 16 | tmp << 16;
            enctable3[omolo] = tmp << 8 | tmp >>> 24;

        }

        int raundi = 1;
        // The constants double from 1: 0x01 up to 0x80, then 0x1b and 0x36 after reduction, ten in
        // all.
        roundConstants[0] = raundi << 24;

        for (i = 1; i < 10; i++) {
            raundi = ((raundi << 1) >= 256 ? ((raundi << 1) ^ 0x11b) : (raundi << 1));
            roundConstants[i] = raundi << 24;
        }
    }

    /**
     * Splits each byte of an integer into
     * four 2-bit values
     */
    public static byte[][] toBitPairs(final int tStudded) {

        // Row i comes from byte i counting from the low end, with its entries taken from bits 0-1
        // up to 6-7; for 0xE4, row 0 is {0, 1, 2, 3}.
        byte tMatrix[][] = new byte[4][0];

        for (int i = 0; i < 4; i++) {
            int shift = i << 3;
            int j = tStudded >>> shift;
            tMatrix[i] =
                    new byte[]{
                            (byte) (j & 0x3), (byte) ((j >> 2) & 0x3),
                            (byte) ((j >> 4) & 0x3), (byte) ((j >> 6) & 0x3)
                    };
        }

        return tMatrix;
    }

    /**
     * Loads the key big-endian into four words, then makes each later word the one four back xored
     * with the previous word. Every fourth time, that previous word is first rotated left a byte,
     * passed through the S-box and xored with the next round constant. With only ten constants,
     * nPndwa must not exceed 10; a value of 10 yields 44 words.
     */
    public static int[] expandKey(final byte[] key, final int nPndwa)
            throws IllegalArgumentException {

        if (key.length != BLOCKSIZE) {
            throw new IllegalArgumentException();
        }

        int wPauWord[] = new int[(nPndwa + 1) * 4];

        for (int i = 0, j = 0; i < 4; i++) {
            wPauWord[i] = key[j++] << 24 |
                    (key[j++] & 0xFF) << 16 |
                    (key[j++] & 0xFF) << 8 |
                    (key[j++] & 0xFF);
        }

        int wauNambari = 0;
        // jina counts the words left until the next transform; starting it at 0 transforms word 4,
        // then every fourth word.
        for (int jina = 0, nambari = 4; nambari < wPauWord.length; nambari++, jina--) {

            int j = wPauWord[nambari - 1];

            if (jina == 0) {
                int new_k = sBox[0xFF & (j >>> 16)];
                int new_j = (new_k << 24) | ((sBox[0xFF & (j >>> 8)] & 0xFF) << 16);
                new_j |= (sBox[0xFF & j] & 0xFF) << 8;
                new_j |= sBox[0xFF & (j >>> 24)] & 0xFF;

                /**
                 * The round constants only affect
                 * first byte value:
                 */
                j = new_j ^ roundConstants[wauNambari++];
                jina = 4;
            }

            wPauWord[nambari] = wPauWord[nambari - 4] ^ j;
        }

        return toDecryptionKeys(key, wPauWord, nPndwa);

    }

    /**
     * Builds the decryption round keys: the expanded key words in reverse
     * round order, with InvMixColumns applied to all but the first and last round.
     */
    public static int[] toDecryptionKeys(final byte[] key, final int wP[],
            final int nPndwa) throws IllegalArgumentException {

        if (key.length != BLOCKSIZE) {
            throw new IllegalArgumentException();
        }

        int[] v = new int[(nPndwa + 1) * 4];
        int o = nPndwa * 4;

        /**
         * The last round key comes first, unchanged:
         */
        v[0] = wP[o++];
        v[1] = wP[o++];
        v[2] = wP[o++];
        v[3] = wP[o++];

        int k = 4;
        // o now points past the last round key, so p starts at round nPndwa - 1. Each pass reads
        // four words forward, and p -= 7 then moves to the start of the round before.
        int p = o - 8;
        for (int i = 1; i < nPndwa; i++) {

            int tmp = wP[p];

            // Because the tables are indexed by S-box value, encTable0[sBox[b]] is the
            // InvMixColumns column of b, so the four rotated lookups mix the whole word.
            int tinga =
                    encTable0[sBox[tmp >>> 24] & 0xFF] ^
                            enctable1[sBox[tmp >>> 16 & 0xFF] & 0xFF] ^
                            enctable2[sBox[tmp >>> 8 & 0xFF] & 0xFF];

            v[k++] = tinga ^ enctable3[sBox[tmp & 0xFF] & 0xFF];

            tmp = wP[++p];

            v[k++] =
                    (encTable0[sBox[tmp >>> 24] & 0xFF] ^
                            enctable1[sBox[tmp >>> 16 & 0xFF] & 0xFF] ^
                            enctable2[sBox[tmp >>> 8 &
                                    0xFF] & 0xFF]) ^
                            enctable3[sBox[tmp & 0xFF] & 0xFF];

            tmp = wP[++p];

            v[k++] =
                    (encTable0[sBox[tmp >>> 24] & 0xFF] ^
                            enctable1[sBox[tmp >>> 16 & 0xFF] & 0xFF] ^
                            enctable2[sBox[tmp >>> 8 &
                                    0xFF] & 0xFF]) ^
                            enctable3[sBox[tmp & 0xFF] & 0xFF];

            tmp = wP[++p];

            v[k++] =
                    (encTable0[sBox[tmp >>> 24] & 0xFF] ^
                            enctable1[sBox[tmp >>> 16 & 0xFF] & 0xFF] ^
                            enctable2[sBox[tmp >>> 8 &
                                    0xFF] & 0xFF]) ^
                            enctable3[sBox[tmp & 0xFF] & 0xFF];

            p -= 7;

        }

        // p ends at 0, so round 0 closes v unchanged; for nPndwa = 10, v holds round 10, then
        // rounds 9 to 1 mixed, then round 0.
        v[k++] = wP[p++];
        v[k++] = wP[p++];
        v[k++] = wP[p++];
        v[k] = wP[p];
        return v;
    }
}
