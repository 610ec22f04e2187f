/*
 * Sets the application protocols (ALPN) on a socket through SSLParameters and reads back the
 * protocol that was negotiated. A static block decides once, at class load, whether the runtime is
 * expected to support this API. It uses the Java specification version, or checks for the method
 * when the version does not parse.
 */
package briravia;

import collections.CollectionUtils2;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import protocols.Protocol;

public final class Jdk9Platform extends Platform {
    /**
     * Set once in the static block below and never changed.
     */
    public static final boolean isAlpnSupported;

    static {
        Integer n;
        String property = System.getProperty("java.specification.version");
        boolean z = true;
        if (property != null) {
            n = StringUtils.toIntOrNull(property);
        } else {
            n = null;
        }
        // For example, "11" gives true and "8" gives false. "1.8" does not parse as an integer, so
        // it goes to the method check.
        if (n != null) {
            if (n.intValue() < 9) {
                z = false;
            }
        } else {
            // Without a parsable version, ALPN support is detected reflectively.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
            } catch (NoSuchMethodException unused) {
                z = false;
            }
        }
        isAlpnSupported = z;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        Iterable<Protocol> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // HTTP_1_0 is dropped, and the remaining protocols keep the order they were given in.
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).protocol);
        }
        // The parameters are read, changed and written back, because getSSLParameters returns a
        // copy and changing that copy alone does not affect the socket.
        sSLParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        sSLSocket.setSSLParameters(sSLParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        String str;
        try {
            str = sSLSocket.getApplicationProtocol();
            if (str != null) {
                // An empty result is turned into null. So callers get null when nothing was
                // selected, when the call is unsupported, or when the socket returns null.
                str = str.equals("") ? null : str;
            }
        } catch (UnsupportedOperationException unused) {
            str = null;
        }
        return str;
    }
}
