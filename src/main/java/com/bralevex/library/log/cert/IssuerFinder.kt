package com.bralevex.library.log.cert

import java.security.cert.X509Certificate

/**
 * Looks up the CA certificate that issued a certificate (implemented by IssuerIndex).
 */
interface IssuerFinder {
    /**
     * Null when no known CA issued the certificate.
     */
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
