/*
 * Single-method contract that maps one X.509 certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate transformCertificate(X509Certificate cert);
}
