/*
 * Checks Module11.digitoVerificador against known check digits, including the two special results
 * of the formula, and checks that a non-digit character is rejected.
 */
package org.cynevel.utils.checkDigit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Module11Test {

	@Test
	public void digitoVerificador() throws Exception {
		assertEquals(5, Module11.digitoVerificador("12345678"));
		assertEquals(9, Module11.digitoVerificador("261533"));
		// 11-(suma%11) da 10
		assertEquals(1, Module11.digitoVerificador("10000013"));
		// 11-(suma%11) da 11
		assertEquals(0, Module11.digitoVerificador("10000004"));
	}

	/**
	 * A letter among the digits makes the method throw instead of returning a digit.
	 */
	@Test(expected = NumberFormatException.class)
	public void textoConNoDigitoFalla() throws Exception {
		Module11.digitoVerificador("12a4");
	}
}
