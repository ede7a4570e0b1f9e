package org.cynevel.utils.dataBase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class DataBaseConnectionWizard {	
	private Statement statement;
	private Connection connection=null;
	private String cadena=null,user=null,password=null;
	
	public DataBaseConnectionWizard(String Driver,Connection connection) throws ClassNotFoundException{
		Class.forName(Driver);
		this.connection = connection;
	}
	
	public DataBaseConnectionWizard(String Driver) throws ClassNotFoundException{		
		Class.forName(Driver);
	}
	
	public void conectar(String cadena,String user,String password) throws SQLException{
		this.cadena=cadena;
		this.user=user;
		this.password=password;
		connection = DriverManager.getConnection(cadena, user, password);
		statement = connection.createStatement();
	}
	
	public void conectar(String cadena) throws SQLException{
		connection = DriverManager.getConnection(cadena);
		statement = connection.createStatement();
	}
	
	public void desconectar() throws SQLException{
		statement.close();
		connection.close();
	}
	
	public boolean isClosed() throws SQLException{
		return connection.isClosed();
	}
	
	// para sentencias que no devuelven tablas
	public void sqlVoid(String consulta) throws SQLException{
		if(isClosed())
			conectar(cadena,user,password);
		statement.execute(consulta);	
	}
	/**
	 * Devuelve los datos de una consulta
	 * @param consulta
	 * @return ResultSet 
	 * @throws SQLException
	 */
	public ResultSet getResultSet(String consulta) throws SQLException{
		return statement.executeQuery(consulta);
	}
	public String[][] sqlArray(String consulta) throws SQLException{
		if(isClosed())
			conectar(cadena,user,password);
		return sqlArray(statement.executeQuery(consulta));
	}
	/**
	 * Convierte los datos de un ResultSet en una tabla de Strings,
	 * o null si no hay filas
	 * @param resultSet
	 * @return
	 * @throws SQLException
	 */
	public String[][] sqlArray(ResultSet resultSet) throws SQLException{
		String[][] resultado = null;
		Vector vec=null,tuplas=new Vector();
		while(resultSet.next()){
			vec=new Vector();
			for(int i=1;i<=resultSet.getMetaData().getColumnCount();i++){
				vec.add(resultSet.getString(i));					
			}
			tuplas.add(vec);
		}
		if(vec==null)return null;
		resultado= new String[tuplas.size()][vec.size()];
		Vector aux;
		for(int i=0;i<tuplas.size();i++){
			aux=(Vector)tuplas.elementAt(i);
			for(int j=0;j<aux.size();j++){
				resultado[i][j]=(String)aux.elementAt(j);
			}
		}
		return resultado;
	}
	/**
	 * El SQL enviado no puede tener punto y coma <br>
	 * Ejecuta el SQL y devuelve una tabla con resultado.
	 * @param consulta
	 * @param limit
	 * @param offset
	 * @return
	 * @throws SQLException
	 */
	public String[][] sqlArray(String consulta,int limit, int offset) throws SQLException{
		return this.sqlArray(consulta+" limit "+limit+" offset "+offset);
	}
	/**
	 * Devuelve la conexion
	 * @return
	 */
	public Connection getConnection() {
		return connection;
	}
	/**
	 * Devuelve el statement de conexion
	 * @return
	 */
	public Statement getStatement() {
		return statement;
	}
	/**
	 * crea o quita una transacion
	 * @param commit
	 * @throws SQLException
	 */
	public void setAutoCommit(boolean commit) throws SQLException{
		connection.setAutoCommit(commit);
	}	
}
