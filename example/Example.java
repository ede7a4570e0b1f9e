import org.cynevel.utils.checkDigit.Module11;
import org.cynevel.utils.cryptography.CifradorAESECBPKCS5Padding;

/**
 * Ejemplo de un programa que usa la libreria: cifra y descifra un texto y calcula un digito
 * verificador Modulo 11.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		CifradorAESECBPKCS5Padding cifrador = new CifradorAESECBPKCS5Padding("clave de 16 byte");
		String cifrado = cifrador.encriptar("Hola desde la libreria");
		System.out.println("Cifrado: " + cifrado);
		System.out.println("Descifrado: " + cifrador.desencriptar(cifrado));
		System.out.println("Digito verificador de 12345678: " + Module11.digitoVerificador("12345678"));
	}
}
