/*
 * Collects machine and operating-system details by running two wmic queries through cmd, then
 * parses their key=value output into one Properties object.
 */
package org.cynevel.utils.license.base;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * @implNote Se supone que se ejecuta en Windows
 */
public class LicenseBase {

    public Properties getEquipmentInfo()throws IOException, InterruptedException {
        Properties equipmentInfo = null;
        Process p = null;
        InputStream in = null;
        p = Runtime.getRuntime().exec("cmd /c wmic csproduct get IdentifyingNumber, Name," +
                "vendor /value");
        // Waits for the command to exit before its output is read.
        p.waitFor();

        in = p.getInputStream();
        // The buffer is sized by available(), so only the bytes already buffered at this point are
        // read.
        byte[] csProductResult = new byte[in.available()];
        in.read(csProductResult);

        p = Runtime.getRuntime().exec("cmd /c wmic os get Caption,SerialNumber,Manufacturer,Version" +
                " /value");
        p.waitFor();
        in = p.getInputStream();
        byte[] osResult = new byte[in.available()];
        in.read(osResult);

        // Trims both outputs and joins them with a newline so each line loads as one key=value
        // property.
        String result= new String(csProductResult).trim()+"\n"+new String(osResult).trim();

        ByteArrayInputStream bin=new ByteArrayInputStream(result.getBytes());
        equipmentInfo = new Properties();
        equipmentInfo.load(bin);

        return equipmentInfo;
    }

}
