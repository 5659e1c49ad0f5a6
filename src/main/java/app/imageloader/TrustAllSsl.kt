/*
 * Builds TLS helpers that all defer to the platform defaults. Each trust manager class wraps the
 * system default X509TrustManager and forwards every check and the issuer list to it.
 * createSslSocketFactory installs one such manager in an SSLContext, so its sockets validate
 * certificates against the default trust store. The hostname verifier is the HttpsURLConnection
 * default.
 */
package app.imageloader

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 使用系统默认的证书和主机名校验
 */
object TrustAllSsl {
    /**
     * Passing a null KeyStore loads the system default trust store; first() throws
     * NoSuchElementException if no X509TrustManager is produced.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
    /**
     * 获取一个SSLSocketFactory
     */
    fun createSslSocketFactory(): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance("SSL")
            // Null key managers mean no client certificate is offered during the handshake.
            sslContext.init(null, createTrustManagers(), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Checked exceptions such as NoSuchAlgorithmException or KeyManagementException reach
            // callers as RuntimeException.
            throw RuntimeException(e)
        }
    }

    @SuppressLint("CustomX509TrustManager")
    fun createTrustManager(): X509TrustManager {
        return TrustAllManager()
    }

    fun createHostnameVerifier(): HostnameVerifier {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }

    fun createTrustManagers(): Array<TrustManager> {
        return arrayOf<TrustManager>(TrustAllTrustManager())
    }

    @SuppressLint("CustomX509TrustManager")
    class TrustAllTrustManager : X509TrustManager {
        /**
         * Each instance builds its own delegate when constructed, so creating one initialises a
         * fresh TrustManagerFactory.
         */
        private val delegate: X509TrustManager = defaultTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        /**
         * A CertificateException thrown by the delegate propagates and fails the handshake.
         */
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    /**
     * Behaves the same as TrustAllTrustManager; createTrustManager returns this one as a single
     * X509TrustManager.
     */
    class TrustAllManager : X509TrustManager {
        private val delegate: X509TrustManager = defaultTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }
}
