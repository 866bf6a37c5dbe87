/*
 * Decrypts bytes read from an upstream DataSource3 with AES in CBC mode, using the key and IV
 * given at construction. open() builds a decrypting cipher, wraps the upstream in a
 * DataSourceStream and then a CipherInputStream, and opens that stream. read() pulls decrypted
 * bytes through the cipher stream, and close() drops it and closes the upstream. The URI, headers
 * and transfer listeners pass straight through to the upstream. read() needs a prior successful
 * open().
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** A {@link DataSource3} that decrypts the data read from an upstream source. */
public class AesDataSource implements DataSource3 {

  public final byte[] secretKey;
  public final byte[] iv;
  public final DataSource3 upstream;

  /**
   * Set by open() and cleared by close(). read() asserts it is non-null, and close() only acts
   * while it is set.
   */
  public CipherInputStream cipherInputStream;

  /**
   * Creates an instance.
   *
   * @param upstream The upstream {@link DataSource3}.
   * @param secretKey The secret key.
   * @param iv The initialization vector.
   */
  public AesDataSource(DataSource3 upstream, byte[] secretKey, byte[] iv) {
    this.upstream = upstream;
    this.secretKey = secretKey;
    this.iv = iv;
  }

  @Override
  public final long open(DataSourceSpec dataSpec) throws IOException {
    try {
      // A new cipher is created and initialized with the key and IV on each open().
      Cipher cipher = createCipher();
      SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");
      AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(iv);
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, algorithmParameterSpec);
      DataSourceStream inputStream = new DataSourceStream(upstream, dataSpec);
      cipherInputStream = new CipherInputStream(inputStream, cipher);
      // The upstream is opened only after the cipher is initialized and both streams are built, so
      // a key or IV failure above is thrown before anything is opened.
      inputStream.open();
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
      throw new RuntimeException(e);
    }
    // Returns -1 rather than a length, because the decrypted size is not worked out here.
    return -1L;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws IOException {
    AssertionUtils.checkNotNull(cipherInputStream);
    int bytesRead = cipherInputStream.read(buffer, offset, readLength);
    // Any negative result from the cipher stream is reported as -1.
    return bytesRead < 0 ? -1 : bytesRead;
  }

  @Override
  public final Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public final Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public final void addTransferListener(PlaybackItemListener transferListener) {
    upstream.addTransferListener(transferListener);
  }

  @Override
  public void close() throws IOException {
    // Only the first close() after an open() closes the upstream. Later calls find the field null
    // and do nothing.
    if (cipherInputStream != null) {
      cipherInputStream = null;
      upstream.close();
    }
  }

  /**
   * Creates the cipher used to decrypt the upstream data.
   */
  public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
    // Not final, so a subclass can supply a different cipher. A failure here is rethrown from
    // open() as a RuntimeException.
    return Cipher.getInstance("AES/CBC/PKCS7Padding");
  }
}
