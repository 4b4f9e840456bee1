/*
 * Abstract base that pairs several unrelated ready-made routines with many abstract hooks. Signed
 * point multiplication delegates to multiplyUnchecked and validates the result. String attribute
 * values are either wrapped by createDefault or hex-decoded into ASN.1. Barcode encoding turns
 * encodeBits output into a centred, scaled BitMatrix, and distinguished names are compared RDN by
 * RDN. JSON parsing funnels through parseJsonOrNull, and the download frame callbacks and several
 * lifecycle hooks default to doing nothing.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class BaseCodeWriter implements TableWriter, JsonDecoder, ByteSink, NameHolder {

    public BaseCodeWriter() {
    }

    /**
     * The int argument is not read; this builds the same empty state as the no-argument
     * constructor.
     */
    public BaseCodeWriter(int ignored) {
    }

    public abstract FieldElement getReader();

    public abstract ECPoint2 multiplyUnchecked(ECPoint2 p, BigInteger k);

    public abstract TablePoint getRowAt(int i);

    public abstract TablePoint getColumnAt(int i);

    public abstract int getStateCount();

    /**
     * Handles the sign so multiplyUnchecked only receives a positive scalar: for k = -3 it
     * multiplies by 3 and negates. When k = 0 or p is at infinity, it returns the curve's infinity
     * without calling multiplyUnchecked.
     */
    public ECPoint2 multiplyPoint(ECPoint2 p, BigInteger k) {
        int sign = k.signum();
        if (sign == 0 || p.isInfinity()) {
            return p.curve.getInfinity();
        }
        ECPoint2 multiply = multiplyUnchecked(p, k.abs());
        ECPoint2 result = sign > 0 ? multiply : multiply.negate();
        // Results of multiplyUnchecked are validated after the sign is applied, so an invalid
        // point from a subclass surfaces as IllegalArgumentException.
        if (!result.isValid()) {
            throw new IllegalArgumentException("Invalid point");
        }
        return result;
    }

    @Override
    public Object parseName(JSONObject jsonObject) {
        return parseJsonOrNull(jsonObject);
    }

    public abstract void copyMember(Annotated targetObj, Annotated member);

    public Asn1Encodable2 parseValue(String str, LayoutBuilder x509Name) {
        // Values not starting with '#', including the empty string, go to createDefault with a
        // single leading backslash removed first, so "\#x" becomes "#x".
        if (str.length() == 0 || str.charAt(0) != '#') {
            return createDefault(str.length() == 0 || str.charAt(0) != '\\' ? str : str.substring(1), x509Name);
        }
        try {
            // Hex digits follow the '#', and the byte count is floored: "#0401ff" yields the 3
            // bytes 04 01 ff, while in "#abc" the odd trailing digit is ignored.
            byte[] decodedBytes = new byte[(str.length() - 1) / 2];
            int index = 0;
            while (index != decodedBytes.length) {
                int charIndex = (index * 2) + 1;
                char hi = str.charAt(charIndex);
                char lo = str.charAt(charIndex + 1);
                int nibbleValue = (DialogUtils.hexValue(hi) << 4) | DialogUtils.hexValue(lo);
                decodedBytes[index] = (byte) nibbleValue;
                index++;
            }
            return Asn1Object.fromByteArray(decodedBytes);
        } catch (IOException e) {
            // A parse failure is rethrown unchecked, with x509Name.name in the message.
            throw new WrappedStateException("can't recode value for oid " + x509Name.name);
        }
    }

    public abstract void removeMember(Annotated annotated);

    /**
     * Public and non-final, so a subclass can supply a different encoding per attribute.
     */
    public Asn1Encodable2 createDefault(String str, LayoutBuilder x509Name) {
        return new LabelEncoder(str);
    }

    public abstract List findAll(String str, List list);

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {

        // Validation order is empty contents, then negative sizes; a zero width or height is
        // allowed and later grown to fit.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                "Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int sidesMargin = getDefaultMargin();
        // The MARGIN hint replaces getDefaultMargin() through toString and parseInt, so a
        // non-numeric value throws NumberFormatException. A null hints map fails at containsKey.
        if (hints.containsKey(EncodeHintType.MARGIN)) {
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeBits(contents);
        return renderResult(code, width, height, sidesMargin);
    }

    public abstract boolean supportsLength(int length);

    public abstract LayoutBuilder lookupLabel(String text);

    public abstract int getCount();

    public int getDefaultMargin() {
        return 10;
    }

    private static BitMatrix renderResult(boolean[] code,
            int width,
            int height,
            int sidesMargin) {
        // Scales the bars by the largest whole factor that fits and centres them. With 67 bits and
        // margin 10 at width 200, fullWidth is 77, multiple 2 and leftPadding (200 - 134) / 2 =
        // 33. At width 0 the output is 77 wide, with multiple 1 and padding 5.
        int inputWidth = code.length;

        int fullWidth = inputWidth + sidesMargin;
        int outputWidth = Math.max(width, fullWidth);
        // Height is forced to at least 1 row, and each true bit fills a column strip over the full
        // height.
        int outputHeight = Math.max(1, height);

        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

    public abstract boolean[] encodeBits(String str);

    /**
     * Writes alternating colour runs from startPosition and returns their total length: runs {2,
     * 1} starting true give true, true, false and return 3. The array must have room for all runs.
     */
    public static int fillRuns(boolean[] array, int startPosition, int[] runs, boolean startColor) {
        int arrayLength = 0;
        boolean cur = startColor;
        int index = startPosition;
        for (int curRun : runs) {
            for (int i = 0; i < curRun; i++, index++) {
                array[index] = cur;
            }
            arrayLength += curRun;
            cur = !cur;
        }
        return arrayLength;
    }

    /**
     * Shallow copy: keys and values are shared with the source table, and only the table itself is
     * new.
     */
    public static Hashtable copyHashtable(Hashtable table) {

        Hashtable newTable;
        Enumeration keys;
        Object key;

        newTable = new Hashtable();

        keys = table.keys();
        while (keys.hasMoreElements()) {
            key = keys.nextElement();
            newTable.put(key, table.get(key));
        }

        return newTable;
    }

    public abstract int getTypeCode();

    public abstract void register(QueuedTask queuedTask);

    public abstract Object parseJson(JSONObject json);

    public abstract void onText(String str);

    public void flush() {
    }

    public abstract UnwrappedType createResponse(RequestData requestData);

    public abstract void onError(Session session, Throwable error);

    /**
     * Null input returns null without calling the abstract parseJson; parseName routes through
     * here.
     */
    public Object parseJsonOrNull(JSONObject json) {
        if (json != null) {
            return parseJson(json);
        }
        return null;
    }

    public void reset() {
    }

    public abstract void clearBuffer();

    public abstract void release();

    public abstract void writeBytes(int fieldNumber, int count, byte[] bytes) throws com.google.crypto.tink.shaded.protobuf.h.b;

    public abstract int computeSize(com.google.android.gms.internal.recaptcha.u message);

    public abstract String encodeName(DistinguishedName name);

    public void onCleared() {
    }

    public void onAttached() {
    }

    /**
     * Order-sensitive: attributes must match at the same index, compared by equivalent type and
     * normalized value, and two null slots also match.
     */
    public static boolean equalRdns(Rdn rdn, Rdn rdn1) {
        if (rdn.values.elements.length != rdn1.values.elements.length) {
            return false;
        }
        TwoPartSequence[] vls = rdn.getAttributes();
        TwoPartSequence[] vls1 = rdn1.getAttributes();
        if (vls.length != vls1.length) {
            return false;
        }
        for (int i = 0; i != vls.length; i++) {
            if (!((vls[i] == vls1[i]) ||
                (vls[i] != null && vls1[i] != null &&
                    vls[i].first.isEquivalent(vls1[i].first) &&
                    DialogUtils.normalize(vls[i].second).equals(DialogUtils.normalize(vls1[i].second)))
            )
                ) {
                return false;
            }

        }
        return true;
    }

    public static boolean equalNames(DistinguishedName sn, DistinguishedName sn1) {
        Rdn[] rdns = sn.getRdns();
        Rdn[] rdns1 = sn1.getRdns();
        if (rdns.length != rdns1.length) {
            return false;
        }

        // If the first attribute types of the two first RDNs differ, the other name is treated as
        // reversed and searched from its end.
        boolean reverse = false;
        if (rdns[0].getFirst() != null && rdns1[0].getFirst() != null) {

            reverse = !rdns[0].getFirst().first.isEquivalent(rdns1[0].getFirst().first);
        }
        boolean found;
        // Each matched entry in rdns1 is nulled so one RDN cannot satisfy two. With equal counts,
        // finding a match for every RDN means a one-to-one pairing.
        for (int i = 0; i != rdns.length; i++) {
            found = false;
            Rdn trdn = rdns[i];
            if (reverse) {
                for (int qq = rdns1.length - 1; qq >= 0; qq--) {
                    if (rdns1[qq] != null && equalRdns(trdn, rdns1[qq])) {
                        found = true;
                        rdns1[qq] = null;
                        break;
                    }
                }
            } else {
                for (int qq = 0; qq != rdns1.length; qq++) {
                    if (rdns1[qq] != null && equalRdns(trdn, rdns1[qq])) {
                        found = true;
                        rdns1[qq] = null;
                        break;
                    }
                }
            }

            if (!found) {
                return false;
            }
        }

        return true;
    }

    public void onMessage(int i, CharSequence charSequence) {
    }

    public abstract void onSubscribed(Session session, String str);

    public abstract void onResult(Session session, ByteString2 byteString);

    public abstract void dispatchEvent(Event event, HttpResponse httpResponse);

    /**
     * Rejects a null member before handing it the collection as its overridden members.
     */
    public void addAllMembers(Annotated member, Collection collection) {
        Intrinsics.checkNotNullParameter(member, "member");
        member.setOverriddenMembers(collection);
    }

    public abstract void onConnect();

    public abstract void onDisconnect();

    public abstract void notifyAdded(Session session, int i, String name);

    public abstract void notifyRemoved(Session session, int i, String name);

    public abstract void collectKeys(KeyMaterial x509Name, Set foundKeys);

    /**
     * The download frame callbacks below are empty defaults that subclasses may override.
     */
    @Override
    public void onFrameStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
    }

    @Override
    public void onFrameUpdate(@NonNull DownloadTask task, @NonNull FrameInfo info) {
    }

    @Override
    public void onFrameEnd(@NonNull DownloadTask task, int blockIndex, long responseContentLength) {
    }

    @Override
    public void onFrameReady(@NonNull DownloadTask task, @NonNull FrameInfo info,
            @NonNull FrameState state) {
    }

    @Override
    public void onFrameRemoved(@NonNull DownloadTask task, int blockIndex,
            long responseContentLength) {
    }

    public abstract void onFailure(QueuedTask queuedTask, Throwable error);

    @Override
    public void onFrameDetails(@NonNull DownloadTask task, int blockIndex,
            @NonNull Map responseHeaders) {
    }

    @Override
    public void onFrameHeaders(@NonNull DownloadTask task, int blockIndex,
            @NonNull Map responseHeaders) {
    }

    @Override
    public void onFrameRange(@NonNull DownloadTask task, int blockIndex, int rangeStart,
            @NonNull Map responseHeaders) {
    }

    @Override
    public void onFrameMap(@NonNull DownloadTask task, @NonNull Map responseHeaders) {
    }
}
