/*
 * Sends form-encoded POSTs to the game server for account registration and orders. register stores
 * the uid, and every later createOrder carries it, so an order placed before register carries an
 * empty uid. The base URL is read once from the manifest meta-data in the constructor. Every
 * request is queued on one background thread, so requests go out one at a time in call order, and
 * a failure is only logged.
 */
package com.garrino.game.libextensions.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reports players and paid orders to the game's server. The server's address is the manifest's
 * meta-data game_server_url. Calls go out in order on one background thread; a failure is logged.
 */
public class GameService {
    private static final String TAG = "GameService";
    /**
     * A single worker keeps requests in submission order, so a register sent before an order
     * reaches the server first.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String market;
    private final String packageName;
    private String baseUrl;
    /**
     * Empty until register runs; createOrder sends whatever value is here when it is called.
     */
    private String uid = "";

    public GameService(Context context, String market) {
        this.market = market;
        this.packageName = context.getPackageName();
        try {
            baseUrl = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .metaData.getString("game_server_url");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no game_server_url", e);
        }
    }

    public void register(String uid, String userName, int type) {
        this.uid = uid;
        post("/register", "uid", uid, "name", userName, "type", String.valueOf(type),
                "market", market, "package", packageName);
    }

    public void createOrder(String productId, String name, String price) {
        post("/order", "uid", uid, "productId", productId, "name", name, "price", price,
                "market", market);
    }

    private void post(final String path, final String... pairs) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    // pairs alternates name and value. Null values are sent as empty, and only
                    // values are URL-encoded, not names. For example, uid u1 and name "a b" give
                    // uid=u1&name=a+b.
                    for (int i = 0; i < pairs.length; i += 2) {
                        body.append(i > 0 ? "&" : "").append(pairs[i]).append('=')
                                .append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    // Asking for the response code waits for the server's answer; the code is
                    // logged, not checked.
                    Log.d(TAG, path + " -> " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, path + " failed", e);
                }
            }
        });
    }
}
