/*
 * Runs the dataBase classes against H2 in-memory databases. Before each test, crearTabla opens a
 * wizard on the database "personas" and loads a three-row persona table, and after each test that
 * wizard is closed. The tests cover a connection configured from a properties file, reading
 * results as String tables, quoting values by column type, and reuse of freed slots in the static
 * connection manager.
 */
package org.cynevel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.cynevel.utils.dataBase.DataBaseBasicConnection;
import org.cynevel.utils.dataBase.DataBaseConnectionWizard;
import org.cynevel.utils.dataBase.DataBaseMultiStaticManager;
import org.cynevel.utils.dataBase.DataBasePrepareData;
import org.cynevel.utils.properties.Propiedades;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Pruebas del paquete dataBase sobre H2 en memoria, desde otro paquete como un programa que lo usa.
 */
public class DataBaseTest {

	/**
	 * JDBC driver class name passed to every wizard, both directly and through the properties
	 * file.
	 */
	private static final String DRIVER = "org.h2.Driver";

	/**
	 * JUnit creates a new folder before each test and deletes it afterwards, so the written
	 * properties file never outlives its test.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private DataBaseConnectionWizard wizard;

	/**
	 * Each distinct name gives a separate H2 in-memory database ("jdbc:h2:mem:" plus the name),
	 * opened as user sa with an empty password.
	 */
	private static DataBaseConnectionWizard conectar(String base) throws Exception {
		DataBaseConnectionWizard conexion = new DataBaseConnectionWizard(DRIVER);
		conexion.conectar("jdbc:h2:mem:" + base, "sa", "");
		return conexion;
	}

	@Before
	public void crearTabla() throws Exception {
		wizard = conectar("personas");
		wizard.sqlVoid("create table persona(id integer, nombre varchar(20))");
		wizard.sqlVoid("insert into persona values (1, 'Ana'), (2, 'Luis'), (3, 'Eva')");
	}

	/**
	 * With H2 defaults, closing the last connection drops the in-memory database, so the next
	 * crearTabla can create persona again without hitting an existing table.
	 */
	@After
	public void desconectar() throws Exception {
		wizard.desconectar();
	}

	@Test
	public void conexionBasicaDesdeFichero() throws Exception {
		// The four keys driver, cadena, usuario and clave are the ones DataBaseBasicConnection
		// reads from the file.
		Propiedades datos = new Propiedades();
		datos.escribir("driver", DRIVER);
		datos.escribir("cadena", "jdbc:h2:mem:basica");
		datos.escribir("usuario", "sa");
		datos.escribir("clave", "");
		String fichero = new File(carpeta.getRoot(), "conexion.properties").getPath();
		datos.save(fichero, "conexion");

		DataBaseBasicConnection basica = new DataBaseBasicConnection(fichero);
		assertTrue(basica.conectar());
		// "select 1 + 1" gives one row with one column, and the value comes back as text, so the
		// result is {{"2"}}.
		assertArrayEquals(new String[][] { { "2" } }, basica.getDataBaseConnectionWizard().sqlArray("select 1 + 1"));
		assertTrue(basica.desconetar());
		assertTrue(basica.getDataBaseConnectionWizard().isClosed());
	}

	@Test
	public void consultasComoTablaDeStrings() throws Exception {
		String consulta = "select id, nombre from persona order by id";
		// Each row becomes a String[] with its columns in select order, and integer ids are
		// returned as text.
		assertArrayEquals(new String[][] { { "1", "Ana" }, { "2", "Luis" }, { "3", "Eva" } }, wizard.sqlArray(consulta));
		// With the arguments 1, 1 only the second row of the ordered result comes back, so the
		// first row is skipped.
		assertArrayEquals(new String[][] { { "2", "Luis" } }, wizard.sqlArray(consulta, 1, 1));
		// A query with no rows returns null, not an empty array.
		assertNull(wizard.sqlArray("select id from persona where id > 3"));
	}

	@Test
	public void preparaLosDatosConLosDelimitadoresDeLaBase() throws Exception {
		// PrepareData takes one SQL type name per column. Integer values are left bare and
		// character varying values are wrapped in single quotes.
		DataBasePrepareData preparador = new DataBasePrepareData(wizard);
		String[][] datos = { { "4", "Rosa" } };
		assertArrayEquals(new String[][] { { "4", "'Rosa'" } },
				preparador.PrepareData(datos, new String[] { "integer", "character varying" }));
		// Una comilla dentro del dato queda dentro del literal
		String[] fila = preparador.PrepareData(new String[][] { { "5", "O'Higgins" } },
				new String[] { "integer", "character varying" })[0];
		// The prepared values go straight into the SQL text, so this insert only parses if the
		// inner quote was escaped, and the select checks that the name is stored unchanged.
		wizard.sqlVoid("insert into persona values (" + fila[0] + ", " + fila[1] + ")");
		assertArrayEquals(new String[][] { { "O'Higgins" } }, wizard.sqlArray("select nombre from persona where id = 5"));
		// A type name the database doesn't know makes PrepareData throw.
		assertThrows(Exception.class, () -> preparador.PrepareData(datos, new String[] { "integer", "no_existe" }));
		// Fewer type names than columns also makes it throw.
		assertThrows(Exception.class, () -> preparador.PrepareData(datos, new String[] { "integer" }));
	}

	@Test
	public void gestorReutilizaLosIndicesLibres() throws Exception {
		// The manager keeps static state across tests in the same JVM, so everything is closed
		// first to make the indices start at 0.
		DataBaseMultiStaticManager.closeAllConnectionWizard();
		assertEquals(0, DataBaseMultiStaticManager.setConnectionWizard(conectar("gestor0")));
		assertEquals(1, DataBaseMultiStaticManager.setConnectionWizard(conectar("gestor1")));

		DataBaseConnectionWizard primera = DataBaseMultiStaticManager.getConnectionWizard(0);
		// Closing by index returns true and also closes the wizard object itself, as the next line
		// checks.
		assertTrue(DataBaseMultiStaticManager.closeConnectionWizard(0));
		assertTrue(primera.isClosed());
		// The freed slot 0 is handed out again instead of a new index 2.
		assertEquals(0, DataBaseMultiStaticManager.setConnectionWizard(conectar("gestor2")));
		// An index that was never assigned returns false instead of throwing.
		assertFalse(DataBaseMultiStaticManager.closeConnectionWizard(5));

		// Closing everything empties the manager and leaves no open H2 databases for other tests.
		DataBaseMultiStaticManager.closeAllConnectionWizard();
		assertEquals(0, DataBaseMultiStaticManager.getSize());
	}
}
