/*
 * Sends form-encoded Volley requests over HTTPS connections whose trust is built from a
 * certificate bundled as a raw resource. sendRequest plugs a custom HurlStack into a new request
 * queue. For each connection, that stack installs a socket factory from createSocketFactory and a
 * verifier from createHostnameVerifier. createSocketFactory loads the certificate into an
 * in-memory key store, builds trust managers from it and wraps the first one with
 * wrapTrustManagers before initialising a TLS context. Responses and errors reach the caller
 * through ResponseCallback.
 */
package it.ellaren.quizpatente.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import it.ellaren.quizpatente.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureRequests {
    private static HostnameVerifier createHostnameVerifier() {
        return (hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify("localhost", session);
    }

    private static SSLSocketFactory createSocketFactory(Context context)
            throws CertificateException, KeyStoreException, IOException,
            NoSuchAlgorithmException, KeyManagementException {
        // The certificate is parsed from R.raw.my_cert on every call, which means once per opened
        // connection.
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = context.getResources().openRawResource(R.raw.my_cert);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();

        KeyStore trustStore = KeyStore.getInstance("BKS");
        // Loading with a null stream creates an empty key store, so the bundled certificate
        // becomes its only entry.
        trustStore.load(null, null);
        trustStore.setCertificateEntry("ca", ca);


        // Built from that single-entry store, the trust managers judge server chains against the
        // bundled certificate rather than the system roots.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);

        TrustManager[] wrappedTrustManagers = wrapTrustManagers(tmf.getTrustManagers());

        SSLContext sslContext = SSLContext.getInstance("TLS");
        try {
            sslContext.init(null, wrappedTrustManagers, null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext.getSocketFactory();
    }

    private static TrustManager[] wrapTrustManagers(TrustManager[] trustManagers) {
        // The first manager must be an X509TrustManager; the cast throws otherwise.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];

        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(
                            X509Certificate[] chain,
                            String authType) {
                        try {
                            if (chain != null && chain.length > 0) {
                                chain[0].checkValidity();
                            } else {
                                originalTrustManager.checkClientTrusted(chain, authType);
                            }
                        } catch (CertificateException e) {
                            Log.w("checkClientTrusted", e.toString());
                        }
                    }

                    @Override
                    public void checkServerTrusted(
                            X509Certificate[] chain,
                            String authType) throws CertificateException {
                        // Server checks are delegated unchanged, so a chain that the bundled
                        // certificate does not anchor throws here.
                        originalTrustManager.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }
                }
        };
    }

    /**
     * Each call builds a new request queue; token travels as a header and params as the form body.
     */
    protected static void sendRequest(Context context, int method, String url, final String token, final Map<String, String> params, ResponseCallback callback) {
        HurlStack hurlStack = new HurlStack() {
            /**
             * Create an {@link HttpURLConnection} for the specified {@code url}.
             */
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                // The cast requires an https URL; a plain http URL makes it throw
                // ClassCastException.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    httpsURLConnection.setSSLSocketFactory(createSocketFactory(context));
                    httpsURLConnection.setHostnameVerifier(createHostnameVerifier());
                } catch (Exception e) {
                    // If building the factory fails, the exception is printed and the connection
                    // keeps its default socket factory and verifier.
                    e.printStackTrace();
                }
                return httpsURLConnection;
            }

        };

        // Success and failure are forwarded to the callback's onResponse and onError.
        StringRequest request = new StringRequest(method,url, callback::onResponse,
                callback::onError) {
            @Override
            protected Map<String, String> getParams()
            {
                Log.e("Parametri", (new Gson()).toJson(params));
                // Volley encodes this map as the request body for methods that carry one, such as
                // POST.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerData = new HashMap<>();
                // The content type matches the URL-encoded body that Volley builds from getParams.
                headerData.put("Content-Type", "application/x-www-form-urlencoded");
                headerData.put("token", token);
                return headerData;
            }
        };

        Volley.newRequestQueue(context, hurlStack).add(request);
    }

    public interface ResponseCallback {
        void onResponse(String response);
        void onError(VolleyError volleyError);
    }
}
