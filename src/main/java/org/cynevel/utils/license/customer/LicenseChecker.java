package org.cynevel.utils.license.customer;

import java.io.IOException;
import java.util.Properties;

import org.cynevel.utils.license.base.LicenseBase;
import org.cynevel.utils.properties.Propiedades;

public class LicenseChecker  extends LicenseBase {
	
	/**
	 * Compares this machine's data with the licence field by field, trimming both sides, and
	 * returns false at the first mismatch. Every compared key must be present as a String in both
	 * sets, or trim() throws NullPointerException.
	 */
	public boolean checklicense() throws IOException, InterruptedException {
		//obtenememos los datos del equipo donde se esta ejecutando la aplicacion
		Properties propertiesLieceEquipment = getEquipmentInfo();
		
		//comprobamos la licencia del cliente
		Properties propertiesLicenseClient = getCurrentLicense();
		
		//Comprobacion 1: Comprobamos IdentifyingNumber y Nombre del software
		if (!((String) propertiesLieceEquipment.get("IdentifyingNumber")).trim()
				.equals(((String) propertiesLicenseClient.get("IdentifyingNumber")).trim())) {
			return false;
		}	
		
		if (!((String) propertiesLieceEquipment.get("Name")).trim()
				.equals(((String) propertiesLicenseClient.get("Name")).trim())) {
			return false;
		}
		
		if (!((String) propertiesLieceEquipment.get("Vendor")).trim()
				.equals(((String) propertiesLicenseClient.get("Vendor")).trim())) {
			return false;
		}

		if (!((String) propertiesLieceEquipment.get("Caption")).trim()
				.equals(((String) propertiesLicenseClient.get("Caption")).trim())) {
			return false;
		}
				
		if (!((String) propertiesLieceEquipment.get("Manufacturer")).trim()
				.equals(((String) propertiesLicenseClient.get("Manufacturer")).trim())) {
			return false;
		}
		
		//Equipos					
		if (!((String) propertiesLieceEquipment.get("SerialNumber")).trim()
				.equals(((String) propertiesLicenseClient.get("SerialNumber")).trim())) {
			return false;
		}
		
		//Software
		if (!((String) propertiesLieceEquipment.get("Version")).trim()
				.equals(((String) propertiesLicenseClient.get("Version")).trim())) {
			return false;
		}
				
		return true;
	}
	

	
	/**
	 * Returns a new Properties object on every call, so later changes to it do not affect the next
	 * check. The licence is read from license.properties in the working directory.
	 * @throws java.io.FileNotFoundException Si no existe el fichero de licencia.
	 */
	public Properties getCurrentLicense() throws IOException{
		Propiedades p = new Propiedades();
		
		p.load("license.properties");
		
		return p;
	}			
	
}
