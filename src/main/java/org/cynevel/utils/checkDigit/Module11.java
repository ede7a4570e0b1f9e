/*
 * Computes a modulo-11 check digit from a string of decimal digits.
 */
package org.cynevel.utils.checkDigit;

public abstract class Module11 {
	/*
	 * Calcula el digito verificador Modulo11
	 */
	public static int digitoVerificador(String cadena)throws Exception{
		int suma=0;
		int numeroBase = 2, aux;
		// Weights cycle 2 to 7 from the rightmost digit; for "12": 2*2+1*3=7, so aux=11-7=4.
		for(int i=cadena.length()-1; i>-1; i--){
			 suma=suma+Integer.parseInt(cadena.substring(i, i+1))*numeroBase;
			 if(numeroBase==7){
				 numeroBase = 2;
			 }else{
				 numeroBase++;
			 }
		}
		aux=11-(suma%11);
		// Since sum%11 is 0 to 10, aux is 1 to 11; 10 maps to 1 and 11 to 0.
		if(aux<10)return aux;
		else if(aux==10)return 1;
		else if(aux==11)return 0;
		else throw new Exception("Error al calcular el digito verificador");
	}
}
