package org.cynevel.utils.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Descripción	:	Clase contenedora de los logger d ela aplicacion para ser utilizados en caulquier parte del codigo
 *
 */
public class LoggerContainer {
	private static List<Logger> listLogger;
	
	
	public static void setListLogger(List<Logger> listLogger) {
		LoggerContainer.listLogger = listLogger;
	}
	
	/**
	 * Creates the list on first use, so callers never get null. Setting null makes the next call
	 * create a new empty list.
	 */
	public static List<Logger> getListLogger() {
		if(listLogger==null){
			listLogger = new ArrayList<Logger>();
		}
		return listLogger;
	}	
}
