package org.cynevel.utils.webService;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import org.cynevel.utils.logging.LoggerContainer;

/**
 * Clase que crea una publicacion programatica de webServices en modo HTTP y HTTPS.
 * <br/>
 * Los mensajes de esta clase se registran en el primer logger de la lista de la clase {@link LoggerContainer}.
 * @see LoggerContainer
 */
public class WebServicePublisher
{

  /*
   * Instancias privadas referentes al uso de HTTP y/o HTTPS
   */
  private HttpServer httpServer = null;
  private HttpsServer httpsServer = null;

  /**
   * Constructor que utiliza el protocolo HTTP.
   * @param hostname Url donde se desplegará la información.
   * @param port Puerto en el que recibira la información.
   * @param backlog Tamaño de cola en el servidor.
   * @param executors Número de hilos que atienden las peticiones.
   * @throws IOException
   * @throws NoSuchAlgorithmException
   * @throws KeyStoreException
   * @throws CertificateException
   * @throws UnrecoverableKeyException
   * @throws KeyManagementException
   */
  public WebServicePublisher(String hostname, int port, int backlog, int executors)
          throws IOException, NoSuchAlgorithmException, KeyStoreException,
          CertificateException, UnrecoverableKeyException, KeyManagementException
  {
    // Llenamos los valores del servidor
    this.httpServer = HttpServer.create(new InetSocketAddress(hostname, port), backlog);
    // Fixed pool of exactly executors threads, which must be positive or the pool cannot be
    // created.
    this.httpServer.setExecutor(Executors.newFixedThreadPool(executors));
    // The server listens from construction on, and contexts added later by publishWS become
    // reachable at once.
    this.httpServer.start();
  }

  /**
   * Constructor que utiliza el protocolo HTTPS.
   * @param JKSFileName Ruta del KeyStore Java asociado.
   * @param storePassword Clave de acceso al keystore.
   * @param keyPassword Clave de acceso a la llave privada.
   * @param hostname Url donde se desplegará la información.
   * @param port Puerto en el que recibira la información.
   * @param backlog Tamaño de cola en el servidor.
   * @param executors Número de hilos que atienden las peticiones.
   * @throws IOException
   * @throws NoSuchAlgorithmException
   * @throws KeyStoreException
   * @throws CertificateException
   * @throws UnrecoverableKeyException
   * @throws KeyManagementException
   */
  public WebServicePublisher(String JKSFileName, String storePassword, String keyPassword,
          String hostname, int port, int backlog, int executors)
          throws IOException, NoSuchAlgorithmException, KeyStoreException,
          CertificateException, UnrecoverableKeyException, KeyManagementException
  {
    // Llenamos los valores del servidor
    this.httpsServer = HttpsServer.create(new InetSocketAddress(hostname, port), backlog);

    // Inicializamos el contexto SSL
    SSLContext ssl = SSLContext.getInstance("TLS");

    // Cargamos llaves
    KeyStore keyStore = KeyStore.getInstance("JKS");
    // The file must be in JKS format; a wrong store password makes load fail.
    try (FileInputStream jksStream = new FileInputStream(JKSFileName))
    {
      keyStore.load(jksStream, storePassword.toCharArray());
    }

    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    // keyPassword unlocks the private key entries, while storePassword only opened the store; the
    // two may differ.
    keyManagerFactory.init(keyStore, keyPassword.toCharArray());

    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // Trust comes from the same keystore, so every certificate stored there is accepted from
    // peers.
    trustManagerFactory.init(keyStore);

    // Se inicia la instancia SSL
    ssl.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());

    // Se configura el servidor con la informacion SSL antes generada
    this.httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
    // The executor has to be set before start; setting it on a started server throws
    // IllegalStateException.
    this.httpsServer.setExecutor(Executors.newFixedThreadPool(executors));
    this.httpsServer.start();
  }

  /**
   * Publica el WebService en el servidor activo con el URI con el que quedará disponible.
   * @param URI URI donde quedará disponible el WebService, ejemplo: /endPointUrl
   * @param implementor Implementación del WebService.
   */
  public void publishWS(String URI, Object implementor)
  {
    HttpContext httpContext = null;

    // Each constructor sets only one of the two servers, so at most one branch applies and the
    // HTTP check coming first never hides an HTTPS server.
    if (this.httpServer != null)
    {
      // Publishing the same URI twice on one server is rejected by createContext.
      httpContext = httpServer.createContext(URI);
    }
    else if (this.httpsServer != null)
    {
      httpContext = httpsServer.createContext(URI);
    }
    else
    {
      LoggerContainer.getListLogger().get(0).log(Level.INFO, "Error: El Servidor es null");
    }

    Endpoint endPoint = Endpoint.create(implementor);
    // The endpoint is served at the context path, for example /endPointUrl, on the running server.
    endPoint.publish(httpContext);
  }
}
