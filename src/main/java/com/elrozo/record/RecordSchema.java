/*
 * Remote EJB contract pairing a schema URI with a transform of a record document into text.
 */
package com.elrozo.record;

import javax.ejb.Remote;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

@Remote
public interface RecordSchema {
    String getURI();
    String transformSchema(Document recordContent) throws TransformerException;
}
