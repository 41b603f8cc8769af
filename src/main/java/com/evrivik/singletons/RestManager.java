/*
 * Sends the app's HTTP GET requests through this class, which is itself the shared OkHttp client.
 * Each method builds a URL from the BiosURL constants plus a query string, or takes it from a
 * SedeType, and then enqueues the call. The method therefore returns at once, and the response or
 * failure arrives later on the passed Callback, on an OkHttp worker thread rather than the
 * caller's. getRefertiPdfUrl alone uses a separate client with longer timeouts.
 */
package com.evrivik.singletons;

import android.text.TextUtils;

import com.evrivik.objects.SedeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RestManager extends OkHttpClient {

    private static RestManager instance;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Lazily created; synchronized so concurrent first calls share one instance and its connection
     * pool.
     */
    public static synchronized RestManager getInstance() {
        if (instance == null) {
            instance = new RestManager();
        }
        return instance;
    }

    private RestManager() {

    }

    public void getNewsFromServer(Callback callback) throws IOException {
        Request request = new Request.Builder()
                .url(BiosURL.baseUrl + BiosURL.newsUrl)
                .build();
        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getMagazinesFromServer(Callback callback) throws IOException {
        Request request = new Request.Builder()
                .url(BiosURL.baseUrl + BiosURL.magazinesUrl)
                .build();
        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getReferti(String code, String pin, String dal, String al, Boolean descending, Callback callback) throws IOException {
        String sortOrder;

        // descending must not be null, since unboxing a null Boolean throws; true sends D, false
        // sends E.
        if (descending) {
            sortOrder = "D";
        } else {
            sortOrder = "E";
        }

        String query = "cod_pers=" + code + "&pin=" + pin + "&ord_vista=" + sortOrder;

        // dal and al must be non-null; an empty string leaves that date bound out of the query.
        // Example: code c, pin p, descending false, dal d and an empty al give
        // cod_pers=c&pin=p&ord_vista=E&data_inizio=d.
        if (!dal.equals("")) {

            query+="&data_inizio=" + dal;

        }
        if (!al.equals("")) {
            query+="&data_fine=" + al;
        }


        Request request = new Request.Builder()
                .url(BiosURL.baseUrlUrania + BiosURL.getReferti + "?" + query)
                .build();

        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getRefertiPdfUrl(ArrayList<String> ids, String sstkn, Callback callback) throws IOException {
        // A new client is built on each call with 120-second read, connect and write timeouts, so
        // this request can run longer than the shared client's default timeouts allow.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        // The ids are joined with no separator, e.g. ["12", "34"] becomes 1234, and the request
        // goes to the same path as getReferti.
        String q = "sstkn=" + sstkn + "&arr_id_tplg=" + TextUtils.join("", ids);

        Request request = new Request.Builder()
                .url(BiosURL.baseUrlUrania + BiosURL.getReferti + "?" + q)
                .build();

        Call call = okClient.newCall(request);
        call.enqueue(callback);
    }

    public void checkUnsupportedExams(Callback callback) {
        Request request = new Request.Builder()
                .url(BiosURL.baseUrlUrania + BiosURL.getUnsupportedExams)
                .build();
        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getLogin(String codiceper, String pin, String device, Callback callback) throws IOException {
        // Same query as getLogout; only the endpoint differs, and tipo is always android.
        String q = "codiceper=" + codiceper + "&pin=" + pin + "&device=" + device + "&tipo=" + "android";

        Request request = new Request.Builder()
                .url(BiosURL.baseUrlUrania + BiosURL.getLogin + "?" + q)
                .build();

        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getLogout(String codiceper, String pin, String device, Callback callback) throws IOException {
        String q = "codiceper=" + codiceper + "&pin=" + pin + "&device=" + device + "&tipo=" + "android";

        Request request = new Request.Builder()
                .url(BiosURL.baseUrlUrania + BiosURL.getLogout + "?" + q)
                .build();

        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getGeneralLogin(String device, Callback callback) throws IOException {
        // Calls the login endpoint with only the device and platform, without a personal code or
        // pin.
        String q = "device=" + device + "&tipo=" + "android";

        Request request = new Request.Builder()
                .url(BiosURL.baseUrlUrania + BiosURL.getLogin + "?" + q)
                .build();

        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getInfos(SedeType sedeType, Callback callback) throws IOException {
        // The full URL comes from sedeType; a null sedeType throws before any request is built.
        Request request = new Request.Builder()
                .url(sedeType.getInfosUrls())
                .build();
        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getReserveInfos(SedeType sedeType, Callback callback) throws IOException {
        Request request = new Request.Builder()
                .url(sedeType.getSedeInfosUrl())
                .build();
        Call call = newCall(request);
        call.enqueue(callback);
    }

    public void getServicesInfos(SedeType sedeType, Callback callback) throws IOException {
        Request request = new Request.Builder()
                .url(sedeType.getServicesInfoUrl())
                .build();
        Call call = newCall(request);
        call.enqueue(callback);
    }
}
