/*
 * Builds XML around a DOM Document held in doc, whose elements are made by the node helpers, then
 * serializes it with a Transformer to a string or reparses that string into a new Document. The
 * helpers create nodes from doc, so doc must be set before any of them run; the builder made in
 * the constructor is kept for the reparse.
 */
package org.cynevel.utils.w3c.dom;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class DocumentWizard {
	
	protected Document doc = null;
	protected DocumentBuilder db = null;    
    
	/**
	 * Namespace awareness is set on the factory before the builder is created, since a builder
	 * takes the factory's settings when it is made.
	 */
	public DocumentWizard() throws ParserConfigurationException {
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    dbf.setNamespaceAware(true);
	    db = dbf.newDocumentBuilder();	
	}
      
	protected Element getNodo(String nodoNombre, String nodoValor){
		
		Element genericElemet = doc.createElement(nodoNombre);
		
		// A null value gives an empty element such as <name/>, while an empty string still adds an
		// empty text node.
		if(nodoValor!=null){
			Text genericValor = doc.createTextNode(nodoValor);
			genericElemet.appendChild(genericValor);
		}
		return genericElemet;
	}
	
	
	protected Element getNodo(String nodoNombre){
		return getNodo(nodoNombre, null);
	}	
	
	
	protected void appendNodeIfValueIsNotNull(String nombre, String value, Element elemet){

		// Null, empty and whitespace-only values such as "  " add nothing; any other value is
		// added untrimmed.
		if (value != null && !value.trim().equals("")) {
			elemet.appendChild(this.getNodo(nombre, value));
		}		
	}


	protected void insertBeforeNodeIfValueIsNotNull(String nombre, String value, Element parentElemet, Element refElemet){

		// Per DOM, a null refElemet makes insertBefore append the new node as the last child.
		if (value != null && !value.trim().equals("")) {
			parentElemet.insertBefore(this.getNodo(nombre, value),refElemet);
		}		
	}
	
	
	protected Document getGenerateDocument() throws TransformerConfigurationException, TransformerException, SAXException, IOException{
		// The defaults keep the XML declaration, indent the output with three spaces per level and
		// leave out the standalone attribute.
		return getGenerateDocument(null, "no","yes",3);
		
	}		
	
	protected Document getGenerateDocument(String STANDALONE, String OMIT_XML_DECLARATION, String INDENT, int indent_number) throws TransformerConfigurationException, TransformerException, SAXException, IOException{

		// The text is turned into UTF-8 bytes to match the encoding the transformer declares, then
		// parsed into a new Document separate from doc.
		ByteArrayInputStream bais = new ByteArrayInputStream(
				getGenerateDocumentAsString(STANDALONE, OMIT_XML_DECLARATION, INDENT, indent_number).getBytes("UTF-8"));

		return this.db.parse(bais);	 

	}	
	
	
	protected String getGenerateDocumentAsString(String STANDALONE, String OMIT_XML_DECLARATION, String INDENT, int indent_number) throws TransformerConfigurationException, TransformerException, SAXException, IOException{
	
		
		TransformerFactory transformerFactory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", null); 
		// indent-number sets how many spaces each nesting level gets when INDENT is yes.
		transformerFactory.setAttribute("indent-number", indent_number);
		
		Transformer transformer = transformerFactory.newTransformer();
		
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");		
		transformer.setOutputProperty(OutputKeys.INDENT, INDENT);		
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, OMIT_XML_DECLARATION);		
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

		if(STANDALONE!=null) transformer.setOutputProperty(OutputKeys.STANDALONE, STANDALONE);
		
	
        StringWriter stringWriter = new StringWriter();
        StreamResult streamResult = new StreamResult(stringWriter);         
        
		DOMSource domSource = new DOMSource(this.doc);
		
		transformer.transform(domSource, streamResult );
		
		return stringWriter.toString();	

	}		
}
