/*
 * Pins the server certificate to one X.509 certificate bundled in the app's assets. The
 * constructor parses that file and keeps its subject name, issuer name and encoded public key.
 * checkServerTrusted first runs the platform's default trust managers. Then, only if the file
 * loaded, it compares the server's first certificate against those three stored values. If loading
 * fails, the exception is printed and isWork stays false, so only the default validation applies.
 */
package com.bralevex.library.baselibrary.http

import android.annotation.SuppressLint
import android.content.Context
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CertManager(context: Context, assetsFileName: String) : X509TrustManager {
    private lateinit var pubKey: ByteArray
    private lateinit var pubIssuer: String
    private lateinit var pubSub: String

    private lateinit var certificate: Certificate
    /**
     * Set to true only after every lateinit field above is assigned; it guards their reads in
     * checkServerTrusted.
     */
    private var isWork = false

    init {
        try {
            context.assets.open(assetsFileName).use { ins ->
                val certificateFactory = CertificateFactory.getInstance("X.509")
                certificate = certificateFactory.generateCertificate(ins)

                val subjectDN = (certificate as X509Certificate).subjectDN
                val issuerDN = (certificate as X509Certificate).issuerDN

                pubSub = subjectDN.name
                pubIssuer = issuerDN.name

                pubKey = certificate.publicKey.encoded

                isWork = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(x509Certificates: Array<out X509Certificate>?, s: String?) {
    }

    override fun checkServerTrusted(x509Certificates: Array<out X509Certificate>?, s: String?) {
        if (x509Certificates != null) {
            try {
                val defaultTrustManager = TrustManagerFactory.getInstance("X509")
                // Passing a null KeyStore makes the factory use the system's installed trusted
                // roots.
                defaultTrustManager.init(null as KeyStore?)
                for (trustManager in defaultTrustManager.trustManagers) {
                    (trustManager as X509TrustManager).checkServerTrusted(x509Certificates, s)
                }
            } catch (e: Exception) {
                // Any failure from the default checks is rethrown wrapped in a
                // CertificateException, so callers see one exception type.
                throw CertificateException(e)
            }

            // Without a loaded local certificate only the system validation applies
            if (!isWork) {
                return
            }

            // Only the first certificate of the chain is compared, by subject and issuer names
            // and by public key.
            var subDn = x509Certificates[0].subjectDN
            if (subDn.name != pubSub) {
                throw CertificateException("server's SubjectDN is not equals to client's SubjectDN")
            } else {
                subDn = x509Certificates[0].issuerDN
                if (subDn.name != pubIssuer) {
                    throw CertificateException("server's IssuerDN is not equals to client's IssuerDN")
                }
                // contentEquals compares the key bytes, whereas != on arrays would compare
                // references.
                if (!x509Certificates[0].publicKey.encoded.contentEquals(pubKey)) {
                    throw CertificateException("server's public key is not equals to client's public key")
                }
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
