/*
 * Declares a check that takes a peer certificate chain and hostname and returns a chain or throws
 * SSLPeerUnverifiedException. The companion gets the current TlsPlatform's implementation for a
 * trust manager.
 */
package com.bralevex.library.log.cert

import com.bralevex.library.log.platform.TlsPlatform
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

abstract class CertificateChainVerifier{
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyChain(chain: List<Certificate>,hostname:String):List<Certificate>

    companion object {
        fun createFromTrustManager(trustManager:X509TrustManager):CertificateChainVerifier{
            return TlsPlatform.get().buildCertificateChainVerifier(trustManager)
        }
    }
}
