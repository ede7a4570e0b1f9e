/*
 * Checks that LicenseChecker rejects a license.properties whose hardware fields don't match what
 * the machine reports. It also checks that the checker throws FileNotFoundException when that file
 * is missing.
 */
package org.cynevel.utils.license;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileNotFoundException;

import org.cynevel.utils.license.customer.LicenseChecker;
import org.cynevel.utils.properties.Propiedades;
import org.junit.After;
import org.junit.Test;

/**
 * Los datos del equipo vienen de stubs/cmd, que el pom pone primero en el PATH.
 */
public class LicenseCheckerTest {

	/**
	 * Relative path, resolved against the working directory, where the checker looks for its file.
	 */
	private final File licencia = new File("license.properties");

	@After
	public void borrarLicencia() {
		// Deleting after each test keeps a written license from affecting the next test.
		licencia.delete();
	}

	@Test
	public void licenciaDeOtroEquipoNoEsValida() throws Exception {
		Propiedades otroEquipo = new Propiedades();
		// The same text goes into each of the seven fields, so the saved data differs from what
		// the stub reports.
		for (String clave : new String[] { "IdentifyingNumber", "Name", "Vendor", "Caption", "Manufacturer",
				"SerialNumber", "Version" }) {
			otroEquipo.escribir(clave, "otro equipo");
		}
		otroEquipo.save(licencia.getPath(), "licencia de otro equipo");

		assertFalse(new LicenseChecker().checklicense());
	}

	@Test(expected = FileNotFoundException.class)
	public void sinFicheroDeLicenciaFalla() throws Exception {
		// Deleted here as well, in case a file already exists before this test runs.
		licencia.delete();
		new LicenseChecker().checklicense();
	}
}
