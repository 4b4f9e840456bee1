/*
 * Groups unrelated small helpers. resolve turns a MessageDetail into its style type, or 0 for
 * null, and localNameToOrdinal maps an attribute's local name to its SvgParser.Attr ordinal.
 * concatFour appends four strings, and apply, as an RxJava Function, turns a web3j Request into
 * its Flowable.
 */
package com.walletconnect;

import com.pridadex.message.MessageDetailFragment;
import com.pridadex.message.domains.MessageDetail;

import io.reactivex.functions.Function;

import org.web3j.protocol.core.Request;
import org.xml.sax.Attributes;

public final class RequestFlowableMapper implements ItemTypeResolver, Function {
    @Override
    public int resolve(Object o) {
        MessageDetail messageDetail = (MessageDetail) o;
        int i = MessageDetailFragment.DEFAULT_POSITION;
        return messageDetail != null ? messageDetail.getStyleType() : 0;
    }

    public static int localNameToOrdinal(Attributes attributes, int index) {
        return SvgParser.Attr.fromString(attributes.getLocalName(index)).ordinal();
    }

    public static String concatFour(StringBuilder stringBuilder, String a, String b, String c, String d) {
        stringBuilder.append(a);
        stringBuilder.append(b);
        stringBuilder.append(c);
        stringBuilder.append(d);
        // Returns the builder's whole content, including any text it held before the call.
        return stringBuilder.toString();
    }

    @Override
    public Object apply(Object t) {
        return ((Request<?, ?>) t).flowable();
    }
}
