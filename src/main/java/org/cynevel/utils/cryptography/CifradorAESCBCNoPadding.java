package org.cynevel.utils.cryptography;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.cynevel.utils.cryptography.base.Cifrador;

/**
 * Permite mandar un String a encriptar con AES/CBC usando la clave
 * passPhrase; con esta misma clave tambien es posible desencriptar 
 *
 */
public class CifradorAESCBCNoPadding extends Cifrador {
	/**
	 * Crea un cifrador que recibe una clave de 128, 192 o 256 bits
	 * @param passPhrase palabra clave para encriptar y desencriptar
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchProviderException
	 * @throws InvalidAlgorithmParameterException
	 */
	public CifradorAESCBCNoPadding(String passPhrase)throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, NoSuchProviderException, InvalidAlgorithmParameterException {
		String IV="AAAAAAAAAAAAAAAA";
		SecretKeySpec key = new SecretKeySpec(passPhrase.getBytes("UTF-8"), "AES");
		ecipher = Cipher.getInstance("AES/CBC/NoPadding", "SunJCE");
		ecipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes("UTF-8")));
		dcipher = Cipher.getInstance("AES/CBC/NoPadding", "SunJCE");
		dcipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes("UTF-8")));
	}
	
}
