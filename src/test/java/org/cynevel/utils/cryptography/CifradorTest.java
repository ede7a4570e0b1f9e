/*
 * Round-trips text through the two AES cipher classes and checks their limits. CBC without padding
 * accepts only whole 16-byte blocks, ECB with PKCS5 padding accepts any length, and a key of the
 * wrong length fails in the constructor.
 */
package org.cynevel.utils.cryptography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.security.InvalidKeyException;

import javax.crypto.IllegalBlockSizeException;

import org.cynevel.utils.cryptography.base.Cifrador;
import org.junit.Test;

public class CifradorTest {

	/**
	 * Exactly 16 characters, the same key the example program uses.
	 */
	private static final String CLAVE = "clave de 16 byte";

	/**
	 * The ciphertext must differ from the input, and decrypting it with the same object must
	 * restore the input exactly.
	 */
	private static void idaYVuelta(Cifrador cifrador, String texto) throws Exception {
		String cifrado = cifrador.encriptar(texto);
		assertNotEquals(texto, cifrado);
		assertEquals(texto, cifrador.desencriptar(cifrado));
	}

	@Test
	public void aesCbcNoPaddingSoloAdmiteBloquesEnteros() throws Exception {
		Cifrador cifrador = new CifradorAESCBCNoPadding(CLAVE);
		idaYVuelta(cifrador, "Cuarenta y ocho bytes: tres bloques de dieciseis");
		// "17 bytes de texto" is 17 bytes, one past a block, and without padding doFinal rejects
		// it.
		assertThrows(IllegalBlockSizeException.class, () -> cifrador.encriptar("17 bytes de texto"));
	}

	@Test
	public void aesEcbPkcs5PaddingAdmiteCualquierLongitud() throws Exception {
		Cifrador cifrador = new CifradorAESECBPKCS5Padding(CLAVE);
		idaYVuelta(cifrador, "Texto de varios bloques con acentos: canción, ñandú y pingüino.");
		// PKCS5 pads even empty input to a full block, so the ciphertext is non-empty and differs
		// from "".
		idaYVuelta(cifrador, "");
	}

	@Test
	public void claveDeLongitudNoAesSeRechaza() {
		// "clave corta" is 11 characters, which is not a valid AES key length.
		assertThrows(InvalidKeyException.class, () -> new CifradorAESCBCNoPadding("clave corta"));
		assertThrows(InvalidKeyException.class, () -> new CifradorAESECBPKCS5Padding("clave corta"));
	}
}
