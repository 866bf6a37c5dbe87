/*
 * Decides whether a WebView's SSL certificate is trusted. It reads the X509Certificate out of
 * SslCertificate's private field by reflection, then rejects it if it is out of date or its names
 * do not match the URL's host. Next it builds a chain by following issuers through certificates
 * bundled in app assets, where same-named files in app-private storage take their place, and
 * appends an issuer found among the platform trust managers. The chain is accepted if any
 * X509TrustManager passes checkServerTrusted. initTrustManagerFactory must run before
 * verifyCertificate; otherwise the factory access fails inside verifyCertificate's catch and the
 * result is false.
 */
package in.dortarix.godel.util;

import android.content.Context;
import android.net.http.SslCertificate;
import android.webkit.WebView;

import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.AssetService;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import naming.InvalidNameException;

import org.apache.http.conn.util.InetAddressUtils;

import unnamed.DnParser;
import unnamed.Rdn;

public class DortarixTrustManager {

  private static final String LOG_TAG = "DortarixTrustManager";

  /**
   * Stays null until initTrustManagerFactory succeeds; it is read by verifyCertificate and
   * getTrustManagerList.
   */
  public TrustManagerFactory trustManagerFactory = null;

  /**
   * Returns the asset certificates in listing order, with internal-storage copies replacing
   * same-named entries and other stored files appended. It returns null only when no X.509
   * CertificateFactory is available.
   */
  private X509Certificate[] loadCertificates(WebView webView) {
    // Maps each asset file name to the position of its certificate in certs; the internal-storage
    // pass uses this to choose which entry to replace.
    final HashMap<String, Integer> indexCAMap = new HashMap<String, Integer>();
    Context context = webView.getContext();
    final String relativePath = "certificates_v1";
    final String[] caAssets = listAssets(webView.getContext(), "dortarix/" + relativePath);
    InputStream caInput;
    CertificateFactory cf = null;
    try {
      cf = CertificateFactory.getInstance("X.509");
    } catch (CertificateException e) {
      DortarixLogger.logException(LOG_TAG, "caught while initing keystore from assets", e);
      return null;
    }
    // An asset that fails to open or parse is logged and skipped, so the list can end up shorter
    // than caAssets.
    ArrayList<X509Certificate> certs = new ArrayList<X509Certificate>(caAssets.length);
    for (int i = 0; i < caAssets.length; i++) {
      String asset = caAssets[i];
      caInput = null;
      try {
        caInput = new BufferedInputStream(context.getAssets().open("dortarix/" + relativePath + "/" + asset));
        if (cf != null) {
          X509Certificate cert = (X509Certificate) cf.generateCertificate(caInput);
          certs.add(cert);
          indexCAMap.put(asset, certs.size() - 1);
        }
      } catch (Exception e) {
        DortarixLogger.logException(LOG_TAG, "caught while opening stream", e);
      } finally {
        if (caInput != null) {
          try {
            caInput.close();
          } catch (IOException e) {
            DortarixLogger.logException(LOG_TAG, "caught while closing ca input", e);
          }
        }
      }
    }

    File certsLocation = null;
    try {
      // Context.getDir creates the private "dortarix" directory if it does not exist; the
      // certificates subdirectory itself is only read, never created.
      certsLocation = new File(context.getDir("dortarix", Context.MODE_PRIVATE), relativePath);
    } catch (Exception e) {
      DortarixLogger.logException(LOG_TAG, "caught while trying to open internal storage for trustmanager", e);
    }

    if (certsLocation != null && certsLocation.exists() && certsLocation.isDirectory()) {
      DortarixLogger.logDebug(LOG_TAG, "reading certs from internal assets");
      String[] assets = certsLocation.list();
      for (String asset : assets) {
        try {
          String assetPath = relativePath + "/" + asset;
          // The stored file is read back as a String through AssetService and turned into bytes
          // again, so the factory parses that text form.
          String data = AssetService.getInstance().readFromFile(assetPath, context);
          CertificateFactory factory = CertificateFactory.getInstance("X.509");
          InputStream is = new ByteArrayInputStream(data.getBytes());
          try {
            X509Certificate ca = (X509Certificate) factory.generateCertificate(is);
            // A file named like a bundled asset overrides that asset's slot, while any other name
            // adds a new certificate after the bundled ones.
            if (indexCAMap.containsKey(asset)) {
              certs.set(indexCAMap.get(asset), ca);
            } else {
              certs.add(ca);
            }
          } finally {
            is.close();
          }
        } catch (Exception e) {
          DortarixLogger.logException(LOG_TAG, "caught while initing keystore from internal storage", e);
        }
      }
    }
    return certs.toArray(new X509Certificate[certs.size()]);
  }

  /**
   * Initialising with a null KeyStore makes the factory use the platform's default trust anchors.
   * Failures are only logged, which leaves verifyCertificate to fail into its catch and return
   * false.
   */
  public void initTrustManagerFactory(WebView webView) {
    try {
      trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      KeyStore keyStore = null;
      trustManagerFactory.init(keyStore);
    } catch (Exception e) {
      DortarixLogger.logException(LOG_TAG, "error while initializing trustmanager", e);
    }
  }

  /**
   * Copies the factory's trust managers into a modifiable list; an uninitialised factory throws
   * here.
   */
  private List<TrustManager> getTrustManagerList(){
    List<TrustManager> listTm = new ArrayList<TrustManager>(trustManagerFactory.getTrustManagers().length);
    Collections.addAll(listTm, trustManagerFactory.getTrustManagers());
    return listTm;
  }

  /**
   * Returns an empty array on IOException, so a missing asset folder makes loadCertificates load
   * nothing from assets.
   */
  private String[] listAssets(Context context, String path) {
    try {
      return context.getAssets().list(path);
    } catch (IOException e) {
      DortarixLogger.logException(LOG_TAG, "caught while trying to open assets for trustmanager", e);
      return new String[0];
    }
  }

  /**
   * Checks the accepted issuers of each X509TrustManager in turn and returns the first certificate
   * whose key verifies cert's signature, or null if none does.
   */
  private X509Certificate findIssuerFromManagers(TrustManager[] trustManagers, X509Certificate cert){
    X509Certificate finalMatch = null;
    for (TrustManager trustManager : trustManagers){
      if (trustManager instanceof X509TrustManager) {
        X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
        X509Certificate[] trustedCerts = x509TrustManager.getAcceptedIssuers();
        finalMatch = findIssuerInCertificates(trustedCerts, cert);
        if (finalMatch != null){
          break;
        }
      }
    }
    return finalMatch;
  }

  /**
   * An issuer is found by signature, not by name: the first certificate whose public key verifies
   * cert's signature wins. A null or empty array yields null. A self-signed cert present in the
   * array matches itself.
   */
  private X509Certificate findIssuerInCertificates(X509Certificate[] certs, X509Certificate cert){
    X509Certificate finalMatch = null;
    boolean match = false;
    if (certs != null && certs.length > 0) {
      for (X509Certificate certificate : certs) {
        match = true;
        try {
          cert.verify(certificate.getPublicKey());
        } catch (Exception e) {
          DortarixLogger.logDebug(LOG_TAG, "" + e.getLocalizedMessage());
          match = false;
          continue;
        }
        if (match) {
          finalMatch = certificate;
          break;
        }
      }
    }
    // match is false here both when the array was empty and when the last candidate failed, and a
    // failed candidate always leads to the "nothing found" log.
    if (!match){
      DortarixLogger.logDebug(LOG_TAG, "Nothing Found for " + cert.getSubjectDN());
    }
    return finalMatch;
  }

  /**
   * Returns true as soon as one X509TrustManager accepts the built chain. The date and host checks
   * run first, each recording a tracker event and returning false on failure.
   */
  public boolean verifyCertificate(WebView webView, SslCertificate sslCert, String currentUrl) {
    try {
      // Reads the private mX509Certificate field by reflection; if the field is missing or
      // inaccessible, the outer catch returns false.
      Field field = sslCert.getClass().getDeclaredField("mX509Certificate");
      field.setAccessible(true);
      X509Certificate x509Cert = (X509Certificate) field.get(sslCert);
      // certs may be null if no factory was available; findIssuerInCertificates then treats it as
      // empty.
      final X509Certificate[] certs = loadCertificates(webView);

      ArrayList<X509Certificate> allCerts = new ArrayList<X509Certificate>();
      //check certificate date
      try{
        x509Cert.checkValidity();
      }catch (Exception e){
        GodelTracker.getInstance().recordEvent("trust_manager_error", "invalid_date");
        DortarixLogger.logException(LOG_TAG,"certificate_date_not_valid ",e);
        return false;
      }
      //host verification
      try{
        verifyHostname(currentUrl, x509Cert);
      }catch (Exception e){
        GodelTracker.getInstance().recordEvent("trust_manager_error", "invalid_host");
        DortarixLogger.logException(LOG_TAG,"certificate_host_not_valid " + e, e);
        return false;
      }
      allCerts.add(x509Cert);
      X509Certificate issuer;
      do {
        //Find issuer
        issuer = findIssuerInCertificates(certs, allCerts.get(allCerts.size() - 1));
        //if issuer is not self signed, add it and look for the next higher issuing certificate
        if (issuer != null && !isSelfSigned(issuer)) allCerts.add(issuer);
      } while (issuer != null && !isSelfSigned(issuer));
      //Find issuer of the last certificate among the trust managers' accepted issuers
      issuer = findIssuerFromManagers(trustManagerFactory.getTrustManagers(),allCerts.get(allCerts.size() - 1));
      //if found, add the trusted issuing certificate to the chain
      if (issuer != null) allCerts.add(issuer);
      //Running all trust managers.
      boolean testResult = false;
      // Each manager gets the same chain with the auth type "generic". A manager that rejects it
      // throws, is caught and gets a debug log, and the next manager is tried.
      for (TrustManager trustManager : getTrustManagerList()) {
        if (trustManager instanceof X509TrustManager) {
          X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
          try {
            x509TrustManager.checkServerTrusted(allCerts.toArray(new X509Certificate[allCerts.size()]), "generic");
            try {
              DortarixLogger.logDebug(LOG_TAG, "found a match here!");
              return true;
            } catch (Exception e) {
            }
            testResult = true;
          } catch (Exception e) {}
          DortarixLogger.logDebug(LOG_TAG, allCerts.get(0).getSubjectDN() + " is not verified yet.");
        }
      }
      return testResult;
    } catch (Exception e) {
      DortarixLogger.logDebug(LOG_TAG, "Certificate casting error: " + e);
    }
    return false;
  }

  /**
   * A certificate counts as self-signed when its own public key verifies its signature; any
   * verification exception means it does not.
   */
  private boolean isSelfSigned(X509Certificate cert){
    try {
      cert.verify(cert.getPublicKey());
      DortarixLogger.logDebug(LOG_TAG, "Self Signed!" + cert.getSubjectDN());
      return true;
    }catch(Exception e){
      DortarixLogger.logDebug(LOG_TAG, "Exception while checking self sign" + e);
      return false;
    }
  }

  /**
   * An exact case-insensitive match wins outright. Otherwise both strings must have the same
   * number of dot-separated labels, and each label is matched as a regex with "*" turned into
   * ".*". For example, "*.example.com" matches "pay.example.com", but not "a.pay.example.com",
   * because 3 labels are not 4.
   */
  private boolean hostMatches(String host, String pattern){
    if (host.equalsIgnoreCase(pattern)) {
      return true;
    }
    String[] pattternSplits = pattern.split("\\.");
    String[] hostSplits = host.split("\\.");
    if (pattternSplits.length != hostSplits.length){
      return false;
    }
    for (int i = 0; i < pattternSplits.length; i++){
      Pattern match = Pattern.compile(pattternSplits[i].replace("*",".*"));
      if(! match.matcher(hostSplits[i]).matches()){
        return false;
      }
    }
    return true;
  }

  /**
   * Scans every RDN of the subject, so if several CN entries exist the last one is returned; a
   * name that cannot be parsed gives null.
   */
  public String getCommonName(X509Certificate cert) {
    try {
      DnParser parser = new DnParser(cert.getSubjectX500Principal().getName());
      List<Rdn> rdns = parser.getRdns();
      String commonName = null;
      for (Rdn rdn : rdns){
        if ("CN".equalsIgnoreCase(rdn.getType())){
          commonName = rdn.getValue().toString();
        }
      }
      return commonName;
    } catch (InvalidNameException e) {
      return null;
    }
  }

  /**
   * Rejects IPv4 or IPv6 hosts before any name check. It then tries each dNSName entry (type 2) of
   * the subject alternative names, falling back to an exact, case-insensitive, wildcard-free CN
   * comparison only when there is no dNSName at all. If nothing matches, it throws
   * SSLPeerUnverifiedException.
   */
  public void verifyHostname(String url, X509Certificate cert) throws URISyntaxException, CertificateParsingException, SSLPeerUnverifiedException {
    URI uri = new URI(url);
    String host = uri.getHost();
    boolean hostMatching = false;
    boolean dnsDefined = false;
    Collection<List<?>> alts = cert.getSubjectAlternativeNames();
    if(isIpAddress(host) || InetAddressUtils.isIPv6Address(host)) {
      throw new SSLPeerUnverifiedException("IP address are not allowed: Please check https://tools.ietf.org/html/rfc6066 " + url);
    }
    if (alts != null) {
      for (List alt : alts) {
        // Entries that are not two-element dNSName pairs, such as IP or email alternative names,
        // are ignored and do not count as DNS names being defined.
        if (alt.size() != 2 || ! ((Integer)alt.get(0)).equals(2)) {
          continue;
        }
        String altDnsName = (String) alt.get(1);
        dnsDefined = true;
        if (hostMatches(host, altDnsName)){
          hostMatching = true;
          break;
        }
      }
    }
    // Once any dNSName exists, the CN is never consulted, even if no dNSName matched.
    if (! dnsDefined){
      String cn = getCommonName(cert);
      if (cn != null && sameText(host, cn)){
        return;
      }
    }
    if (! hostMatching){
      throw new SSLPeerUnverifiedException("No host name in the certificate did not match the requested host name: " + url);
    }
  }

  private boolean isIpAddress(String host) {
    String[] splits = host.split("\\.");
    if (splits.length != 4){
      return false;
    }
    for (String split : splits){
      try{
        int value = Integer.parseInt(split);
        if (value >= 0 && value <= 255){
          continue;
        }
      }catch (NumberFormatException e){
      }
      return false;
    }
    return true;
  }

  private boolean sameText(String str1, String str2) {
    return str1.equalsIgnoreCase(str2);
  }
}
