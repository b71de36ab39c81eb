/*
 * Indexes a group of CA certificates by subject name, then finds the CA that signed a given
 * certificate. It looks among the CAs whose subject equals that certificate's issuer and returns
 * the first whose public key verifies its signature. The constructor builds the index once, and
 * transformCertificate only reads it. equals and hashCode go by that index alone, so two cleaners
 * built from the same certificates in a different order are equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateChainCleaner implements CertificateMapper {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of the CA certificates with that subject;
     * insertion order fixes the order in which candidates are tried.
     */
    public final LinkedHashMap certificatesBySubject;

    public CaCertificateChainCleaner(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Two certificates with the same subject but different keys share one set, so both are
            // tried later; a certificate passed twice is stored once.
            Object linkedHashSet = linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            ((Set) linkedHashSet).add(x509Certificate);
        }
        this.certificatesBySubject = linkedHashMap;
    }

    // Returns the CA certificate whose subject is the issuer and whose key verifies the signature.
    @Override // unnamed.CertificateMapper
    public final X509Certificate transformCertificate(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Set candidates = (Set) this.certificatesBySubject.get(issuerX500Principal);
        // With no CA whose subject matches the issuer, the result is null at once and no signature
        // check runs.
        if (candidates == null) {
            return null;
        }
        for (Object candidate : candidates) {
            X509Certificate caCert = (X509Certificate) candidate;
            boolean verified = false;
            // verify throws on a wrong key or a bad signature, and any exception just marks this
            // candidate as failed. For candidates A then B where only B's key signed the
            // certificate, B is returned; if none verifies, the result is null.
            try {
                certificate.verify(caCert.getPublicKey());
                verified = true;
            } catch (Exception e) {}
            if (verified) {
                return caCert;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CaCertificateChainCleaner) && Intrinsics.areEqual(((CaCertificateChainCleaner) obj).certificatesBySubject, this.certificatesBySubject));
    }

    @Override
    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
