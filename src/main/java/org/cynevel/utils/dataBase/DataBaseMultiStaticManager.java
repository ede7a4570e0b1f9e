package org.cynevel.utils.dataBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class DataBaseMultiStaticManager{
	private static List<DataBaseConnectionWizard> dataBaseConnectionWizards=new ArrayList<DataBaseConnectionWizard>();
	private static List<Integer> freeDataBaseConnection=new ArrayList<Integer>();
	
	/**
	 * Recibe una conexion ya hecha y la deja disponible para el resto de clases que lo necesiten
	 * @param dataBaseConnectionWizard
	 * @return
	 */
	public synchronized static int setConnectionWizard(DataBaseConnectionWizard dataBaseConnectionWizard){
		if(freeDataBaseConnection.size()>0){
			int index=freeDataBaseConnection.remove(0);
			dataBaseConnectionWizards.set(index, dataBaseConnectionWizard);
			return index;
		}else{
			dataBaseConnectionWizards.add(dataBaseConnectionWizard);
			return dataBaseConnectionWizards.size()-1;
		}
	}
	/**
	 * Obtienes una conexion
	 * @param index
	 * @return
	 */
	public synchronized static DataBaseConnectionWizard getConnectionWizard(int index){
		return dataBaseConnectionWizards.get(index);
	}
	/**
	 * Cierra una conexion
	 * @param index
	 * @return
	 * @throws SQLException
	 */
	public synchronized static boolean closeConnectionWizard(int index)throws SQLException{
		if(index<dataBaseConnectionWizards.size() && index>=0 && dataBaseConnectionWizards.get(index)!=null){
			dataBaseConnectionWizards.get(index).desconectar();
			dataBaseConnectionWizards.set(index, null);
			freeDataBaseConnection.add(index);
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Cierra todas las conexiones
	 * @throws SQLException
	 */
	public synchronized static void closeAllConnectionWizard()throws SQLException{
		for(int i=0;i<dataBaseConnectionWizards.size();i++){
			closeConnectionWizard(i);
		}
		dataBaseConnectionWizards.clear();
		freeDataBaseConnection.clear();
	}
	/**
	 * Devuelve el numero de posiciones de conexion registradas
	 * @return
	 */
	public synchronized static int getSize(){
		return dataBaseConnectionWizards.size();
	}
}
