/*
 * Trust store of CA certificates grouped by subject name. findIssuer takes the CAs whose subject
 * equals a certificate's issuer and returns the first one whose public key verifies that
 * certificate's signature, or null if none does. Equality and hash code come from the grouped map
 * and sets, so two stores holding the same certificates compare equal whatever order they were
 * added in.
 */
package com.walletconnect;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateTrustStore implements TrustStore {
    /**
     * Keys are CA subject principals. Each value is a LinkedHashSet that keeps insertion order and
     * drops a certificate equal to one already added.
     */
    public final LinkedHashMap certificatesByIssuer;

    public CertificateTrustStore(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate caCert = caCerts[i];
            i++;
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // An empty caCerts array leaves the map empty, so findIssuer then returns null for
            // every certificate.
            Object certificates = linkedHashMap.get(subjectX500Principal);
            if (certificates == null) {
                certificates = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, certificates);
            }
            ((Set) certificates).add(caCert);
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // With no CA under a matching subject the result is null. When there are several
        // candidates, they are tried in the order they were passed to the constructor.
        Iterable iterable = (Set) this.certificatesByIssuer.get(issuerX500Principal);
        Object issuer = null;
        if (iterable == null) {
            return null;
        }
        for (Object next : iterable) {
            X509Certificate candidate = (X509Certificate) next;
            boolean verified = false;
            try {
                // Any exception from verify, not only a bad signature, rejects this candidate and
                // moves on to the next.
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception ignored) {
            }
            if (verified) {
                issuer = next;
                break;
            }
        }
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateTrustStore) && Intrinsics.areEqual(((CertificateTrustStore) obj).certificatesByIssuer, this.certificatesByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
