/*
 * Builds an invoice document through a DocumentWizard subclass and writes it out indented. It then
 * reads the document's child elements back to check which conditional nodes were added and in what
 * order.
 */
package org.cynevel.utils.w3c.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DocumentWizardTest {

	/** Un documento de factura como lo construiria un programa que usa la libreria. */
	static class Factura extends DocumentWizard {
		/**
		 * doc and db are inherited fields, and doc has to exist before getNodo creates elements.
		 */
		Factura() throws Exception {
			doc = db.newDocument();
			Element raiz = getNodo("factura");
			doc.appendChild(raiz);
			Element cliente = getNodo("cliente", "Ana");
			raiz.appendChild(cliente);
			appendNodeIfValueIsNotNull("total", "12.50", raiz);
			// As the checks below show, blank, null and empty values all leave no node, so nota,
			// descuento and serie never appear.
			appendNodeIfValueIsNotNull("nota", "   ", raiz);
			appendNodeIfValueIsNotNull("descuento", null, raiz);
			// numero goes in before cliente, giving the order numero, cliente, total.
			insertBeforeNodeIfValueIsNotNull("numero", "7", raiz, cliente);
			insertBeforeNodeIfValueIsNotNull("serie", "", raiz, cliente);
		}
	}

	@Test
	public void generaElDocumentoIndentadoYLoLeeDeNuevo() throws Exception {
		Factura factura = new Factura();

		// The last argument sets the indent, and the checks below expect two spaces before each
		// child element.
		String xml = factura.getGenerateDocumentAsString(null, "yes", "yes", 2);
		assertTrue(xml, xml.contains("\n  <numero>7</numero>"));
		assertTrue(xml, xml.contains("\n  <cliente>Ana</cliente>"));

		Document leido = factura.getGenerateDocument();
		Element raiz = leido.getDocumentElement();
		assertEquals("factura", raiz.getNodeName());
		// "*" matches every descendant element in document order. A count of 3 confirms the
		// skipped nodes are absent.
		NodeList hijos = raiz.getElementsByTagName("*");
		assertEquals(3, hijos.getLength());
		String[] nombres = { "numero", "cliente", "total" };
		String[] valores = { "7", "Ana", "12.50" };
		for (int i = 0; i < nombres.length; i++) {
			assertEquals(nombres[i], hijos.item(i).getNodeName());
			assertEquals(valores[i], hijos.item(i).getTextContent());
		}
	}
}
