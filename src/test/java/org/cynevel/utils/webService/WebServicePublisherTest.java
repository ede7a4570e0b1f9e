/*
 * Publishes a small SOAP service with WebServicePublisher on a free local port, over HTTP and then
 * over HTTPS. It posts a hand-written sumar request for 20 and 22 and expects HTTP 200 with a
 * return of 42. The HTTPS test first creates a self-signed keystore with keytool, and the client
 * trusts only that keystore.
 */
package org.cynevel.utils.webService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebServicePublisherTest {

	/**
	 * By JAX-WS defaults the namespace comes from the package, reversed as in PETICION, and the
	 * parameters are named arg0 and arg1.
	 */
	@WebService
	public static class Calculadora {
		@WebMethod
		public int sumar(int a, int b) {
			return a + b;
		}
	}

	/**
	 * Uses the SOAP 1.1 envelope namespace, which matches the text/xml content type sent with it.
	 */
	private static final String PETICION = "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
			+ "<ns:sumar xmlns:ns=\"http://webService.utils.cynevel.org/\"><arg0>20</arg0><arg1>22</arg1></ns:sumar>"
			+ "</S:Body></S:Envelope>";

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Binding port 0 makes the operating system choose a free port. The socket is closed before
	 * the number is returned, so the publisher can bind that port.
	 */
	private static int puertoLibre() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private static void compruebaSuma(HttpURLConnection conexion) throws Exception {
		conexion.setDoOutput(true);
		conexion.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		// SOAP 1.1 requests carry a SOAPAction header, here with an empty quoted value.
		conexion.setRequestProperty("SOAPAction", "\"\"");
		// Closing the output stream finishes the request body before the response code is read.
		try (OutputStream salida = conexion.getOutputStream()) {
			salida.write(PETICION.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, conexion.getResponseCode());
		try (InputStream entrada = conexion.getInputStream()) {
			String respuesta = new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
			// The reply is checked as text for the default JAX-WS return element.
			assertTrue(respuesta, respuesta.contains("<return>42</return>"));
		}
	}

	@Test
	public void publicaPorHttp() throws Exception {
		int puerto = puertoLibre();
		new WebServicePublisher("127.0.0.1", puerto, 10, 2).publishWS("/calculadora", new Calculadora());

		compruebaSuma((HttpURLConnection) new URL("http://127.0.0.1:" + puerto + "/calculadora").openConnection());
	}

	@Test
	public void publicaPorHttps() throws Exception {
		File almacen = new File(carpeta.getRoot(), "servidor.jks");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keystore", almacen.getPath(), "-storetype", "JKS", "-storepass", "almacen", "-keypass", "llave-privada",
				"-alias", "servidor", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1")
				.inheritIO().start();
		// Exit code 0 means the keystore was written.
		assertEquals(0, keytool.waitFor());

		int puerto = puertoLibre();
		new WebServicePublisher(almacen.getPath(), "almacen", "llave-privada", "127.0.0.1", puerto, 10, 2)
				.publishWS("/calculadora", new Calculadora());

		// The server's own keystore is loaded as the trust store, so the client accepts its
		// self-signed certificate.
		KeyStore confianza = KeyStore.getInstance("JKS");
		try (FileInputStream entrada = new FileInputStream(almacen)) {
			confianza.load(entrada, "almacen".toCharArray());
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(confianza);
		SSLContext ssl = SSLContext.getInstance("TLS");
		// A null key manager array means the client sends no certificate of its own.
		ssl.init(null, tmf.getTrustManagers(), null);
		HttpsURLConnection conexion = (HttpsURLConnection) new URL("https://127.0.0.1:" + puerto + "/calculadora")
				.openConnection();
		// The socket factory is set on this connection only, so the JVM-wide default is left
		// unchanged.
		conexion.setSSLSocketFactory(ssl.getSocketFactory());
		compruebaSuma(conexion);
	}
}
