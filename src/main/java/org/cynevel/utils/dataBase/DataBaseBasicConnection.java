package org.cynevel.utils.dataBase;

import java.io.IOException;
import java.sql.SQLException;

import org.cynevel.utils.properties.Propiedades;

/**
 * Clase pensada para las conexiones simples.
 *
 */
public class DataBaseBasicConnection {
	private String driver = null;
	private String cadena = null;
	private String usuario = null;
	private String clave = null;
	private DataBaseConnectionWizard dataBaseConnectionWizard = null;
	
	public DataBaseBasicConnection(String fileName) throws IOException {
		Propiedades propiedades = new Propiedades();
		propiedades.load(fileName);
		this.driver=propiedades.leer("driver");
		this.cadena=propiedades.leer("cadena");
		this.usuario=propiedades.leer("usuario");
		this.clave=propiedades.leer("clave");
	}
	/**
	 * Se le enviaran la informacion basica de una conexion
	 * @param driver
	 * @param cadena
	 * @param usuario
	 * @param clave
	 */
	public DataBaseBasicConnection(String driver, String cadena, String usuario, String clave) {
		this.driver=driver;
		this.cadena=cadena;
		this.usuario=usuario;
		this.clave=clave;
	}
	/**
	 * Devuelve la conexion para realizar consultas
	 * @return DataBaseConnectionWizard
	 */
	public DataBaseConnectionWizard getDataBaseConnectionWizard(){
		return this.dataBaseConnectionWizard;
	}
	public boolean conectar() throws ClassNotFoundException, SQLException{
		dataBaseConnectionWizard = new DataBaseConnectionWizard(this.driver);
		dataBaseConnectionWizard.conectar(this.cadena, this.usuario, this.clave);
		return true;
	}
	public boolean desconetar() throws SQLException{
		dataBaseConnectionWizard.desconectar();
		return true;
	}
}
