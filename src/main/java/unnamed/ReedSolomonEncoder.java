/*
 * Generator polynomials are cached by degree in a list that grows on demand; degree d is built by
 * multiplying degree d-1 by one more linear factor. encode works in place: the array holds data
 * symbols followed by ecBytes slots. Those slots are overwritten with the remainder of the shifted
 * data divided by the generator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Implements Reed-Solomon encoding, as the name implies.</p>
 */
public final class ReedSolomonEncoder {

  public final GaloisField field;
  public final List<GaloisPolynomial> generators;

  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    this.generators = new ArrayList<>();
    // Degree 0 is the constant 1, so the list is never empty and generator() can always extend
    // from its last entry.
    generators.add(new GaloisPolynomial(field, new int[] { 1 }));
  }

  public final GaloisPolynomial generator(int degree) {
    if (degree >= generators.size()) {
      GaloisPolynomial lastGenerator = generators.get(generators.size() - 1);
      for (int d = generators.size(); d <= degree; d++) {
        // Factor for degree d has coefficients 1 and field.exp(d - 1 + generatorBase). Example:
        // with base 0, degree 2 is the degree-1 result times [1, exp(1)], where degree 1 is [1]
        // times [1, exp(0)].
        GaloisPolynomial nextGenerator = lastGenerator.multiply(new GaloisPolynomial(field, new int[] { 1, field.exp(d - 1 + field.getGeneratorBase()) }));
        generators.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return generators.get(degree);
  }

  public void encode(int[] toEncode, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    // Example: length 10 with ecBytes 4 leaves 6 data symbols in slots 0 to 5 and error-correction
    // symbols in 6 to 9.
    int dataBytes = toEncode.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    GaloisPolynomial generator = generator(ecBytes);
    int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
    GaloisPolynomial info = new GaloisPolynomial(field, infoCoefficients);
    // Multiplying by the monomial of degree ecBytes shifts the data up, leaving room for the
    // remainder in the low terms.
    info = info.multiplyByMonomial(ecBytes, 1);
    // divide returns quotient and remainder; only the remainder, at index 1, is kept.
    GaloisPolynomial[] remainder = info.divide(generator);
    int[] coefficients = remainder[1].getCoefficients();
    // A remainder shorter than ecBytes is padded with leading zeros so it ends at the array's end.
    // Example: ecBytes 4 with three coefficients writes 0 at slot 6 and the coefficients at slots
    // 7 to 9.
    int numZeroCoefficients = ecBytes - coefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataBytes + i] = 0;
    }
    System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
  }

}
