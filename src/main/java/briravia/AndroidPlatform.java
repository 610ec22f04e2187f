/*
 * Provides the Android-specific TLS behavior of the platform layer. The constructor keeps the
 * socket adapters that report themselves supported. TLS setup and the negotiated-protocol lookup
 * each use the first adapter in that list whose matchesSocket accepts the socket. Certificate
 * chain cleaning prefers the platform's X509TrustManagerExtensions and falls back to a trust-root
 * index. Cleartext permission is decided by the platform network security policy.
 */
package briravia;

import socketadapters.AndroidSocketAdapter;
import socketadapters.CertificateCleanerAdapter;
import socketadapters.ConscryptAdapter;
import socketadapters.Jdk9Adapter;
import socketadapters.OpenJsseAdapter;
import socketadapters.SocketAdapter;
import socketadapters.SocketAdapterContract;

import collections.CollectionUtils;

import certificates.BasicCertificateChainCleaner;
import certificates.CertificateChainCleaner;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at SDK 29 or higher. It is evaluated once, when the class loads.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Holds the supported adapters in the order they are built below. When more than one adapter
     * matches a socket, the first one in this list wins.
     */
    public final ArrayList protocolProviders;

    public AndroidPlatform() {
        ArrayList arrayList = new ArrayList();
        SocketAdapterContract[] socketAdapterContractArr = new SocketAdapterContract[4];
        // The Android adapter is created only under the same SDK 29 check. Otherwise its slot is
        // null and listOfNotNull drops it.
        socketAdapterContractArr[0] = (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) ? new AndroidSocketAdapter() : null;
        socketAdapterContractArr[1] = new SocketAdapter(ConscryptAdapter.factory);
        socketAdapterContractArr[2] = new SocketAdapter(OpenJsseAdapter.factory);
        socketAdapterContractArr[3] = new SocketAdapter(Jdk9Adapter.factory);
        for (Object obj : CollectionUtils.listOfNotNull(socketAdapterContractArr)) {
            // Adapters whose isSupported is false are left out, so the list can be empty. In that
            // case configureTlsExtensions does nothing and getSelectedProtocol returns null.
            if (((SocketAdapterContract) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.protocolProviders = arrayList;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateCleanerAdapter certificateCleanerAdapter;
        X509TrustManagerExtensions x509TrustManagerExtensions;
        // An IllegalArgumentException from the platform extensions constructor is treated as
        // unsupported, which leads to BasicCertificateChainCleaner below.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions != null) {
            certificateCleanerAdapter = new CertificateCleanerAdapter(trustManager, x509TrustManagerExtensions);
        } else {
            certificateCleanerAdapter = null;
        }
        if (certificateCleanerAdapter == null) {
            return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
        }
        return certificateCleanerAdapter;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Object obj;
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketAdapterContract) obj).matchesSocket(sSLSocket)) {
                    break;
                }
            }
        }
        SocketAdapterContract socketAdapterContract = (SocketAdapterContract) obj;
        if (socketAdapterContract != null) {
            socketAdapterContract.configureTlsExtensions(sSLSocket, str, list);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        Object obj;
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapterContract) obj).matchesSocket(sSLSocket)) {
                break;
            }
        }
        SocketAdapterContract socketAdapterContract = (SocketAdapterContract) obj;
        if (socketAdapterContract != null) {
            return socketAdapterContract.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String str) {
        Intrinsics.checkNotNullParameter(str, "hostname");
        // Answered per hostname by the platform's network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
