package org.cynevel.utils.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fichero	:	Propiedades.java 
 * 
 * Descripción	:	Clase que carga y guarda las propiedades. Extiende de Properties.
 * 
 *          
 */
public class Propiedades extends java.util.Properties {
	
	/**
	 * Carga las propiedades.
	 * 
	 * @param nombreProp - Ruta de las propiedades.
	 * @throws FileNotFoundException Si no encuentra el fichero de propiedades.
	 * @throws IOException Si no  puede cargar el fichero de propiedades.
	 */
	public void load(String nombreProp) throws FileNotFoundException, IOException{
		File f = new File(nombreProp);
		
		try (FileInputStream fis = new FileInputStream(f)) {
			// Calls the inherited Properties.load(InputStream), not this String overload.
			this.load(fis);
		}
	}
	
	
	/**
	 * Metodo	:	save.
	 * Guarda las propiedades con el comentario indicado en el fichero dado.
	 * 
	 * @param nombreProp - Ruta de las propiedades.
	 * @param Comentario  - Comentario de las propiedades.
	 * @throws IOException  Si no puede guardar el fileOutputStream.
	 */
	public void save(String nombreProp,String Comentario) throws IOException{
		
		java.io.File file = new java.io.File(nombreProp);
		// FileOutputStream truncates an existing file, so the file ends up holding only the
		// current properties.
		try (java.io.FileOutputStream fileOutputStream = new java.io.FileOutputStream(file)) {
			this.store(fileOutputStream, Comentario);
		}
		file=null;
		System.gc();
	}
	
	/**
	 * Metodo	:	leer.
	 * Devolvemos el valor al buscar en un propiedad con su nombre.
	 * 
	 * @param sProp - Nombre de la propiedad a devolver
	 * @return Valor de la propiedad.
	 */
	public String leer(String sProp){
		// Returns null when the key is absent here and in any defaults.
		return this.getProperty(sProp);
	}
	
	/**
	 * Metodo	:	escribir.
	 * Establece el valor de la propiedad.
	 * 
	 * @param sProp - Nombre de la propiedad
	 * @param sValue  Valor de la propiedad
	 */
	public void escribir(String sProp, String sValue){
		// Hashtable rejects null keys and values with NullPointerException.
		this.setProperty(sProp, sValue);
	}
	
	
}
