package org.cynevel.utils.cryptography.base;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Base de los cifradores: las subclases inicializan ecipher y dcipher con su algoritmo y su clave.
 */
public abstract class Cifrador {
	protected Cipher ecipher;
	protected Cipher dcipher;

	/**
	 * Encripta el texto y lo devuelve en Base64
	 * @param texto texto a encriptar
	 * @return texto encriptado en Base64
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public String encriptar(String texto) throws IllegalBlockSizeException, BadPaddingException {
		return Base64.getEncoder().encodeToString(ecipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Desencripta un texto en Base64 encriptado con la misma clave
	 * @param texto texto encriptado en Base64
	 * @return texto desencriptado
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public String desencriptar(String texto) throws IllegalBlockSizeException, BadPaddingException {
		return new String(dcipher.doFinal(Base64.getDecoder().decode(texto)), StandardCharsets.UTF_8);
	}
}
