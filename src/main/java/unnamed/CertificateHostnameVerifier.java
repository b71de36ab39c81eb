/*
 * Decides whether a TLS peer's first certificate covers the requested host. A host that fits
 * IP_ADDRESS_PATTERN is compared, ignoring case, with the certificate's iPAddress alternative
 * names. Any other host is lowercased and checked against the dNSName alternative names through
 * matchesDomain. Only when the certificate has no dNSName entries does it fall back to the first
 * cn attribute of the subject DN. That attribute is parsed inline by driving a
 * DistinguishedNameParser's cursor fields directly. matchesDomain accepts an exact name or a
 * single leading "*." wildcard.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {

  /**
   * The class keeps no per-instance state, and a new parser is built per call, so one shared
   * instance serves all callers.
   */
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  public static final Pattern IP_ADDRESS_PATTERN =
      Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

  @Override
  public final boolean verify(String host, SSLSession session) {
    try {
      // Only the leaf certificate at index 0 is checked. An unverified peer raises
      // SSLPeerUnverifiedException, a subclass of SSLException, which yields false.
      Certificate[] certificates = session.getPeerCertificates();
      return matchesCertificate(host, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  public final boolean matchesCertificate(String host, X509Certificate certificate) {
    return IP_ADDRESS_PATTERN.matcher(host).matches()
            ? matchesIp(host, certificate)  // Assume an IPv4 or IPv6 address.
            : matchesName(host, certificate);
  }

  private boolean matchesIp(String ipAddress, X509Certificate certificate) {
    // 7 selects the iPAddress entries.
    List<String> subjectAltNames = getSubjectAltNames(certificate, 7);

    int subjectAltNamesSize = subjectAltNames.size();
    for (int i = 0; i < subjectAltNamesSize; ++i) {
      String matcher = subjectAltNames.get(i);
      // The comparison is textual only, so two spellings of the same address, such as "::1" and
      // "0:0:0:0:0:0:0:1", do not match.
      if (ipAddress.equalsIgnoreCase(matcher)) {
        return true;
      }
    }

    return false;
  }

  private boolean matchesName(String domainName, X509Certificate certificate) {
    // Locale.US keeps lowercasing free of locale-specific rules, such as the Turkish dotless i.
    // matchesDomain relies on the domain already being lowercase.
    String canonicalDomainName = domainName.toLowerCase(Locale.US);

    // 2 selects the dNSName entries.
    List<String> subjectAltNames = getSubjectAltNames(certificate, 2);

    // Becomes true once any dNSName entry has been tried and failed. That is why the cn fallback
    // runs only for certificates with no dNSName entries at all.
    boolean hasSubjectAltNames = false;

    int subjectAltNamesSize = subjectAltNames.size();
    for (int i = 0; i < subjectAltNamesSize; ++i) {
      String canonicalSubjectAltName = subjectAltNames.get(i);
      if (matchesDomain(canonicalDomainName, canonicalSubjectAltName)) {
        return true;
      }

      hasSubjectAltNames = true;
    }

    if (!hasSubjectAltNames) {
      X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
      DistinguishedNameParser dnParser = new DistinguishedNameParser(subjectX500Principal);
      // The parser's cursors are reset and its working char array is loaded from dn before
      // nextAttributeType reads from it. Values are unescaped in place in that array.
      dnParser.pos = 0;
      dnParser.beg = 0;
      dnParser.end = 0;
      dnParser.cur = 0;
      dnParser.chars = dnParser.dn.toCharArray();
      String cnName = null;
      String attributeType = dnParser.nextAttributeType();
      // Walks the attributes in order and takes the value of the first "cn".
      if (attributeType != null) {
        // Each pass reads one value for the current attributeType, then either stops or moves past
        // a separator to the next type.
        while (dnParser.pos != dnParser.length) {
          String attributeValue;
          char first = dnParser.chars[dnParser.pos];
          // Quoted value: end trails pos while escapes are unescaped into the same array, and the
          // value is chars[beg, end).
          if (first == '"') {
            dnParser.pos++;
            dnParser.beg = dnParser.pos;
            dnParser.end = dnParser.pos;
            while (true) {
              if (dnParser.pos == dnParser.length) {
                throw new IllegalStateException(
                    StringBuilderFactory.create("Unexpected end of DN: ").append(dnParser.dn).toString());
              }
              if (dnParser.chars[dnParser.pos] == '"') {
                dnParser.pos++;
                // Spaces after the closing quote are skipped so that pos lands on the separator.
                while (dnParser.pos < dnParser.length && dnParser.chars[dnParser.pos] == ' ') {
                  dnParser.pos++;
                }
                attributeValue = new String(dnParser.chars, dnParser.beg, dnParser.end - dnParser.beg);
                break;
              }
              if (dnParser.chars[dnParser.pos] == '\\') {
                dnParser.chars[dnParser.end] = dnParser.getEscaped();
              } else {
                dnParser.chars[dnParser.end] = dnParser.chars[dnParser.pos];
              }
              dnParser.pos++;
              dnParser.end++;
            }
          } else if (first == '#') {
            // A hex value must have more than four characters left after '#'; otherwise the DN is
            // rejected.
            if (dnParser.pos + 4 >= dnParser.length) {
              throw new IllegalStateException(
                  StringBuilderFactory.create("Unexpected end of DN: ").append(dnParser.dn).toString());
            }
            dnParser.beg = dnParser.pos;
            dnParser.pos++;
            while (true) {
              if (dnParser.pos == dnParser.length
                  || dnParser.chars[dnParser.pos] == '+'
                  || dnParser.chars[dnParser.pos] == ','
                  || dnParser.chars[dnParser.pos] == ';') {
                dnParser.end = dnParser.pos;
                break;
              }
              if (dnParser.chars[dnParser.pos] == ' ') {
                dnParser.end = dnParser.pos;
                dnParser.pos++;
                while (dnParser.pos < dnParser.length && dnParser.chars[dnParser.pos] == ' ') {
                  dnParser.pos++;
                }
                break;
              }
              if (dnParser.chars[dnParser.pos] >= 'A' && dnParser.chars[dnParser.pos] <= 'F') {
                // Lowercases A–F in place (adding 32 is the ASCII case offset), so the stored hex
                // form is lowercase.
                dnParser.chars[dnParser.pos] += 32;
              }
              dnParser.pos++;
            }
            int hexLength = dnParser.end - dnParser.beg;
            // hexLength includes the '#', so it must be odd and at least 5. For example, "#0401"
            // has length 5, giving byteCount 2, read at beg+1 and beg+3.
            if (hexLength < 5 || (hexLength & 1) == 0) {
              throw new IllegalStateException(
                  StringBuilderFactory.create("Unexpected end of DN: ").append(dnParser.dn).toString());
            }
            int byteCount = hexLength / 2;
            byte[] bytes = new byte[byteCount];
            int hexIndex = dnParser.beg + 1;
            // The decoded bytes are not used further; the value keeps its hex form.
            for (int b = 0; b < byteCount; b++) {
              bytes[b] = (byte) dnParser.getByte(hexIndex);
              hexIndex += 2;
            }
            // The value keeps its leading '#' together with the lowercased hex digits.
            attributeValue = new String(dnParser.chars, dnParser.beg, hexLength);
          } else if (first != '+' && first != ',' && first != ';') {
            // Unquoted value: it runs until ',', '+', ';' or the end, and escapes are unescaped in
            // place.
            dnParser.beg = dnParser.pos;
            dnParser.end = dnParser.pos;
            while (true) {
              if (dnParser.pos >= dnParser.length) {
                attributeValue = new String(dnParser.chars, dnParser.beg, dnParser.end - dnParser.beg);
                break;
              }
              char ch = dnParser.chars[dnParser.pos];
              if (ch != ' ') {
                if (ch != ';') {
                  if (ch == '\\') {
                    dnParser.chars[dnParser.end++] = dnParser.getEscaped();
                    dnParser.pos++;
                    continue;
                  }
                  if (ch != '+' && ch != ',') {
                    dnParser.chars[dnParser.end++] = dnParser.chars[dnParser.pos];
                    dnParser.pos++;
                    continue;
                  }
                }
                attributeValue = new String(dnParser.chars, dnParser.beg, dnParser.end - dnParser.beg);
                break;
              }
              // Trailing spaces are dropped, inner ones are kept.
              dnParser.cur = dnParser.end;
              dnParser.pos++;
              dnParser.chars[dnParser.end++] = ' ';
              while (dnParser.pos < dnParser.length && dnParser.chars[dnParser.pos] == ' ') {
                dnParser.chars[dnParser.end++] = ' ';
                dnParser.pos++;
              }
              if (dnParser.pos == dnParser.length
                  || dnParser.chars[dnParser.pos] == ','
                  || dnParser.chars[dnParser.pos] == '+'
                  || dnParser.chars[dnParser.pos] == ';') {
                attributeValue = new String(dnParser.chars, dnParser.beg, dnParser.cur - dnParser.beg);
                break;
              }
            }
          } else {
            // The next character is already a separator, so the attribute has an empty value.
            attributeValue = "";
          }
          // The first cn wins; any later cn attributes are never read.
          if ("cn".equalsIgnoreCase(attributeType)) {
            cnName = attributeValue;
            break;
          }
          if (dnParser.pos >= dnParser.length) {
            break;
          }
          // A value not followed by a separator raises IllegalStateException. That is not an
          // SSLException, so it is not caught in verify.
          if (dnParser.chars[dnParser.pos] != ','
              && dnParser.chars[dnParser.pos] != ';'
              && dnParser.chars[dnParser.pos] != '+') {
            throw new IllegalStateException(
                StringBuilderFactory.create("Malformed DN: ").append(dnParser.dn).toString());
          }
          dnParser.pos++;
          attributeType = dnParser.nextAttributeType();
          if (attributeType == null) {
            throw new IllegalStateException(
                StringBuilderFactory.create("Malformed DN: ").append(dnParser.dn).toString());
          }
        }
      }
      // A subject without cn fails the match.
      return cnName != null && matchesDomain(canonicalDomainName, cnName);
    }

    // Reached only when dNSName entries existed and none of them matched; the cn is then never
    // consulted.
    return false;
  }

  /**
   * Both arguments are rejected when null, empty, starting with "." or ending with "..". A
   * trailing dot is then added, so "a.com" and "a.com." compare equal.
   */
  public final boolean matchesDomain(String domain, String pattern) {
    if (domain != null && domain.length() != 0 && !domain.startsWith(".") && !domain.endsWith("..")) {
      if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
        if (!domain.endsWith(".")) {
          domain = domain + ".";
        }

        if (!pattern.endsWith(".")) {
          pattern = pattern + ".";
        }

        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
          return domain.equals(pattern);
        } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1) {
          if (domain.length() < pattern.length()) {
            return false;
          } else if ("*.".equals(pattern)) {
            return false;
          } else {
            // The wildcard covers exactly one label. With pattern "*.example.com." the suffix is
            // ".example.com.". "a.example.com." has its suffix at 1 and no dot before it, so it
            // matches. "a.b.example.com." finds a dot at 1 before index 3, so it fails.
            String suffix = pattern.substring(1);
            if (!domain.endsWith(suffix)) {
              return false;
            } else {
              int suffixStartIndexInDomain = domain.length() - suffix.length();
              return suffixStartIndexInDomain <= 0
                  || domain.lastIndexOf('.', suffixStartIndexInDomain - 1) == -1;
            }
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * Each entry is a List holding an Integer type at index 0 and the value at index 1. Null lists,
   * short entries, null types and null values are skipped. A missing extension or a parse failure
   * gives an empty list.
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
    try {
      Collection<List<?>> altNames = certificate.getSubjectAlternativeNames();
      if (altNames == null) {
        return Collections.emptyList();
      }

      List<String> result = new ArrayList<>();
      for (List<?> altName : altNames) {
        if (altName == null || altName.size() < 2) {
          continue;
        }

        Integer altNameType = (Integer) altName.get(0);
        if (altNameType == null) {
          continue;
        }

        // altNameType is unboxed here, which is safe because null types were skipped above.
        if (altNameType == type) {
          String altNameValue = (String) altName.get(1);
          if (altNameValue != null) {
            result.add(altNameValue);
          }
        }
      }
      return result;
    } catch (CertificateParsingException ignored) {
      return Collections.emptyList();
    }
  }
}
