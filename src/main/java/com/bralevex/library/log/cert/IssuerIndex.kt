package com.bralevex.library.log.cert

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

// Indexes CA certificates by subject so a certificate's issuer can be looked up directly
class IssuerIndex(vararg caCerts: X509Certificate) : IssuerFinder {

    /**
     * Certificates sharing a subject land in one set, so a renewed CA with a new key is kept
     * beside the old one.
     */
    private val certsByIssuer = caCerts.fold(mutableMapOf<X500Principal, MutableSet<X509Certificate>>()) { acc, cert ->
        val x500Principal = cert.subjectX500Principal
        acc.getOrPut(x500Principal) {
           mutableSetOf<X509Certificate>()
        }.add(cert)
        acc
    }

    // Returns the CA whose public key verifies the certificate's signature, or null
    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val x500Principal = cert.issuerX500Principal
        val certs = certsByIssuer[x500Principal] ?: return null
        // Subject match alone is not enough; any verify failure, including a wrong key or
        // algorithm, just moves on to the next candidate.
        return certs.find {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two indexes are equal when they hold the same subjects mapped to equal certificate sets,
        // regardless of argument order.
        return other === this || other is IssuerIndex && other.certsByIssuer == certsByIssuer
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
