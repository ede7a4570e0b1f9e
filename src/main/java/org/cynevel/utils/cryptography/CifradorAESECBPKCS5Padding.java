package org.cynevel.utils.cryptography;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.cynevel.utils.cryptography.base.Cifrador;

public class CifradorAESECBPKCS5Padding extends Cifrador{
	/**
	 * Creates a cipher with a key
	 * 
	 * @param passPhrase
	 *            Pass Phrase whose bytes must be a valid AES key length
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 */
	public CifradorAESECBPKCS5Padding(String passPhrase) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
	    // Create key and cipher
		SecretKeySpec secretKey = new SecretKeySpec(passPhrase.getBytes(), "AES");
		ecipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		ecipher.init(Cipher.ENCRYPT_MODE, secretKey);
		
		dcipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
		dcipher.init(Cipher.DECRYPT_MODE, secretKey);
	}
}
