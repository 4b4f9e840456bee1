package com.walletconnect;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {

    public XmlParseException(String str) {
        super(str);
    }

    /**
     * Keeps the underlying exception as the wrapped exception of the SAXException.
     */
    public XmlParseException(String str, Exception exc) {
        super(str, exc);
    }

}
