/*
 * Contract for a TLS socket strategy: availability check, socket matching, protocol and hostname
 * setup, negotiated protocol readout.
 */
package com.bralevex.library.log.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
   boolean isSupported();

   boolean matchesSocket(SSLSocket sslSocket);

   String getSelectedProtocol(SSLSocket sslSocket);

   void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocol);
}
