/*
 * SAX exception carrying a message and, with the second constructor, a wrapped cause.
 */
package com.walletconnect;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {

    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(String message, Exception exc) {
        super(message, exc);
    }

}
