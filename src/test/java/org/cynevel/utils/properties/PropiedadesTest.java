/*
 * Saves values to a properties file in a temporary folder, loads them into a new instance and
 * compares them. It also checks that loading a missing file throws FileNotFoundException.
 */
package org.cynevel.utils.properties;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropiedadesTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void guardaYCargaLosValores() throws Exception {
		String fichero = new File(carpeta.getRoot(), "app.properties").getPath();
		Propiedades escritas = new Propiedades();
		escritas.escribir("usuario", "ana");
		// Backslashes and a non-ASCII ñ check that escaping on save and unescaping on load give
		// back the same text.
		escritas.escribir("ruta", "C:\\datos\\año");
		escritas.save(fichero, "prueba");

		Propiedades leidas = new Propiedades();
		leidas.load(fichero);
		assertEquals("ana", leidas.leer("usuario"));
		assertEquals("C:\\datos\\año", leidas.leer("ruta"));
	}

	@Test(expected = FileNotFoundException.class)
	public void ficheroInexistenteFalla() throws Exception {
		// Nothing was written to this fresh folder, so the file cannot exist.
		new Propiedades().load(new File(carpeta.getRoot(), "no-existe.properties").getPath());
	}
}
