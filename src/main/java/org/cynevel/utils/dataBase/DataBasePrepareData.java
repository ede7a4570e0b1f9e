package org.cynevel.utils.dataBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Esta clase se encarga de preparar los datos para ser ingresados como querys, un
 * ejemplo de los insert son varies tipos de dato soportados por las bases de datos, por 
 * ejemplo int y char(1), tomemos en cuanta si quiero ingresar una letra al char, debo rodear
 * la informacion por ', 'a', si puedo ingresar el int sin ningun problema, esta clase
 * rodea cada dato con los delimitadores que la base de datos indica para el tipo de su columna
 *
 */
public class DataBasePrepareData{
	private String[][] types;
	public DataBasePrepareData(DataBaseConnectionWizard con)throws SQLException{
		ResultSet typeInfo=con.getConnection().getMetaData().getTypeInfo();
		this.types=con.sqlArray(typeInfo);
		typeInfo.close();
		/*
		 * 0   TYPE_NAME String => Type name
		 * 1   DATA_TYPE int => SQL data type from java.sql.Types
		 * 2   PRECISION int => maximum precision
		 * 3   LITERAL_PREFIX String => prefix used to quote a literal (may be null)
		 * 4   LITERAL_SUFFIX String => suffix used to quote a literal (may be null)
		 * 5   CREATE_PARAMS String => parameters used in creating the type (may be null)
		 * 6   NULLABLE short => can you use NULL for this type.
		 *     * typeNoNulls - does not allow NULL values
		 *     * typeNullable - allows NULL values
		 *     * typeNullableUnknown - nullability unknown
		 * 7   CASE_SENSITIVE boolean=> is it case sensitive.
		 * 8   SEARCHABLE short => can you use "WHERE" based on this type:
		 *     * typePredNone - No support
		 *     * typePredChar - Only supported with WHERE .. LIKE
		 *     * typePredBasic - Supported except for WHERE .. LIKE
		 *     * typeSearchable - Supported for all WHERE ..
		 *
		 * 9   UNSIGNED_ATTRIBUTE boolean => is it unsigned.
		 * 10  FIXED_PREC_SCALE boolean => can it be a money value.
		 * 11  AUTO_INCREMENT boolean => can it be used for an auto-increment value.
		 * 12  LOCAL_TYPE_NAME String => localized version of type name (may be null)
		 * 13  MINIMUM_SCALE short => minimum scale supported
		 * 14  MAXIMUM_SCALE short => maximum scale supported
		 * 15  SQL_DATA_TYPE int => unused
		 * 16  SQL_DATETIME_SUB int => unused
		 * 17  NUM_PREC_RADIX int => usually 2 or 10
		 */
		for(int i=0;i<types.length;i++){
			types[i][0]=types[i][0].toUpperCase();
		}
	}
	/**
	 * Permite enviar los datos en tabla y enviar la descripcion de cada uno para poder ingresarlos en la base de datos, por ejemplo
	 * si una celda es alfabetica y se desea ingresar en la base de datos viene entrecomillada y el que la prepara la entrecomilla por nosotros
	 * @param data
	 * @param dataTypes
	 * @return
	 * @throws Exception
	 */
	public String[][] PrepareData(String[][] data,String[] dataTypes)throws Exception{
		if(data==null)throw new Exception("El parametro data es null");
		if(dataTypes==null)throw new Exception("El parametro dataTypes es null");
		if(data[0].length!=dataTypes.length)throw new Exception("El numero de columnas no coincide");
		String[][] delimitadores=new String[dataTypes.length][2];
		for(int i=0;i<dataTypes.length;i++){
			for(int j=0;j<types.length;j++){
				if(dataTypes[i].toUpperCase().equals(types[j][0])){
					if(types[j][3]==null){
						delimitadores[i][0]="";						
					}else{
						delimitadores[i][0]=types[j][3];
					}
					if(types[j][4]==null){
						delimitadores[i][1]="";						
					}else{
						delimitadores[i][1]=types[j][4];
					}
					j=types.length+2;
				}
				if(j==types.length-1){					
					throw new Exception("El tipo "+dataTypes[i]+" no esta soportado por la base de datos");
				}
			}
		}
		String[][] dataRes=new String[data.length][data[0].length];
		for(int i=0;i<data.length;i++){
			for(int j=0;j<data[0].length;j++){				
				// El delimitador dentro del dato se duplica para que quede dentro del literal
				String dato=data[i][j]==null?null:data[i][j].replace(delimitadores[j][1],delimitadores[j][1]+delimitadores[j][1]);
				dataRes[i][j]=delimitadores[j][0]+dato+delimitadores[j][1];
			}
		}
		return dataRes;
	}
	
}
