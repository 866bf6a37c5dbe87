/*
 * Static tensor operations on flat row-major float arrays, with each shape passed in as separate
 * int sizes. No sizes are checked, so mismatched shapes end in an ArrayIndexOutOfBoundsException
 * or in part of an array being read silently. addBiasBroadcast, relu and softmax change their
 * input in place, while the other methods allocate a new array. linearWithBias builds on matMul.
 */
package unnamed;

public final class TensorMath {
    /**
     * Treats a as batchSize*maxSequenceLength rows of featureDimension values and adds the same
     * bias row b to every row, changing a itself and returning that same array.
     */
    public static float[] addBiasBroadcast(float[] a, float[] b, int batchSize, int maxSequenceLength, int featureDimension) {
        for (int i = 0; i < batchSize * maxSequenceLength; ++i) {
            for (int j = 0; j < featureDimension; j++) {
                a[i * featureDimension + j] += b[j];
            }
        }
        return a;
    }
    public static float[] concat(float[] a, float[] b) {
        float[] c = new float[a.length + b.length];

        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);

        return c;
    }
    /**
     * Input a is laid out [batch][seq][embedding] and weights b are [kernel][embedding][filter];
     * the output is [batch][outSeq][filter], with only full-window positions. For example, seq 10
     * with kernel 3 gives 8 outputs per filter.
     */
    public static float[] conv1d(float[] a, float[] b, int batchSize, int maxSequenceLength, int embeddingDimension, int kernel, int numFilters) {
        int outputSequenceLength = maxSequenceLength - kernel + 1;
        float[] c = new float[batchSize * outputSequenceLength * numFilters];
        for (int bi = 0; bi < batchSize; bi++) {
            for (int co = 0; co < numFilters; co++) {
                for (int i = 0; i < outputSequenceLength; i++){
                    float sum = 0.f;
                    for (int ki = 0; ki < kernel; ki++) {
                        for (int ci = 0; ci < embeddingDimension; ci++) {
                            sum += a[bi * maxSequenceLength * embeddingDimension + (i + ki) * embeddingDimension + ci] * b[ki*embeddingDimension*numFilters + ci * numFilters + co];
                        }
                    }
                    c[bi * numFilters * outputSequenceLength + i * numFilters + co] = sum;
                }
            }
        }
        return c;
    }
    /**
     * matMul treats x as batchSize rows of maxSequenceLength values, so the result has batchSize
     * rows of featureDimension, and b is then added to each row.
     */
    public static float[] linearWithBias(float[] x, float[] w, float[] b, int batchSize, int maxSequenceLength, int featureDimension) {
        float[] x1 = matMul(x, w, batchSize, maxSequenceLength, featureDimension);
        for (int i = 0; i < batchSize; ++i) {
            for (int j = 0; j < featureDimension; j++) {
                x1[i * featureDimension + j] += b[j];
            }
        }
        return x1;
    }
    /**
     * Each entry of ii picks a row of embeddingDimension values from table fi, giving a
     * [batch][seq][embedding] output; an index past the table's rows throws.
     */
    public static float[] gatherRows(int ii[], float[] fi, int batchSize, int maxSequenceLength, int embeddingDimension) {
        float[] out = new float[batchSize * maxSequenceLength * embeddingDimension];
        for (int bi = 0; bi < batchSize; bi += 1) {
            for (int i = 0; i < maxSequenceLength; i += 1) {
                final int index = ii[bi * maxSequenceLength + i];

                for (int ei = 0; ei < embeddingDimension; ei += 1) {
                    out[bi * embeddingDimension * maxSequenceLength + i * embeddingDimension + ei] = fi[index * embeddingDimension + ei];
                }
            }
        }
        return out;
    }
    /**
     * Takes the maximum over each window of kernel consecutive rows, separately per channel; for
     * example, seq 5 with kernel 2 gives 4 output rows.
     */
    public static float[] maxPool1d(float[] fi, int maxSequenceLength, int embeddingDimension, int kernel) {
        int outputSequenceLength = maxSequenceLength - kernel + 1;
        float[] out = new float[outputSequenceLength * embeddingDimension];

        for (int ci = 0; ci < embeddingDimension; ci++) {
            for (int l = 0; l < outputSequenceLength; l++) {
                out[l * embeddingDimension + ci] = Float.NEGATIVE_INFINITY;
                for (int k = l; k < l + kernel; ++k) {
                    out[l * embeddingDimension + ci] = Math.max(out[l * embeddingDimension + ci], fi[k * embeddingDimension + ci]);
                }
            }
        }
        return out;
    }
    /**
     * Multiplies a (dimension1 x dimension2) matrix by a (dimension2 x dimension3) matrix, both
     * row-major.
     */
    public static float[] matMul(float[] fi, float[] ti, int dimension1, int dimension2, int dimension3) {
        float[] out = new float[dimension1 * dimension3];
        for (int i = 0; i < dimension1; i++){
            for (int j = 0; j < dimension3; j++){
                out[i * dimension3 + j] = 0;
                for (int k = 0; k < dimension2; k++){
                    out[i * dimension3 + j] += fi[i * dimension2 + k] * ti[k*dimension3 + j];
                }
            }
        }
        return out;
    }
    /**
     * Clamps negatives to zero in place, over the first length elements only.
     */
    public static void relu(float[] fi, int length) {
        for (int i = 0; i < length; ++i) {
            fi[i] = (fi[i]) < 0 ? 0.0f : fi[i];
        }
    }
    /**
     * Rewrites the first dimension values in place as exponentials divided by their sum, so they
     * add to 1; for example, [1, 1] becomes [0.5, 0.5].
     */
    public static void softmax(float[] fi, int dimension) {
        float max = Float.NEGATIVE_INFINITY;

        for (int i = 0; i < dimension; ++i) {
            max = fi[i] > max ? fi[i] : max;
        }

        for (int i = 0; i < dimension; ++i) {
            fi[i] = (float) Math.exp(fi[i] - max);
        }

        float sum = 0;

        for (int i = 0; i < dimension; ++i) {
            sum += fi[i];
        }

        for (int i = 0; i < dimension; ++i) {
            fi[i] /= sum;
        }
    }
    /**
     * Input is length rows of batchSize columns, and the output swaps them. With length 2 and
     * batchSize 3, fi[1*3+2] lands at ret[2*2+1] = ret[5].
     */
    public static float[] transpose2d(float[] fi, int length, int batchSize) {
        float[] ret = new float[batchSize * length];

        for (int i = 0; i < length; i++) {
            for (int j = 0; j < batchSize; j++) {
                ret[j * length + i] = fi[i * batchSize + j];
            }
        }

        return ret;
    }
    /**
     * Reverses the axis order, from [dim1][dim2][dim3] to [dim3][dim2][dim1]; element (i, j, k)
     * moves to out[k][j][i].
     */
    public static float[] permute3d(float[] fi, int dim1, int dim2, int dim3) {
        float[] out = new float[dim1 * dim2 * dim3];
        for (int i = 0; i < dim1; i++) {
            for (int j = 0; j < dim2; j++) {
                for (int k = 0; k < dim3; k++) {
                    out[k * dim1 * dim2 + j * dim1 + i] = fi[i * dim2 * dim3 + j * dim3 + k];
                }
            }
        }
        return out;
    }
}
