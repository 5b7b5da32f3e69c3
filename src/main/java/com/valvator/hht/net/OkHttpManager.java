/*
 * Wraps one shared OkHttpClient for the app's HTTP traffic: signed JSON POSTs, multipart uploads
 * and plain GETs. A POST first checks connectivity on the caller's thread, then a pool thread
 * builds the request (reading tokens and device values and signing the body) and enqueues it.
 * OkHttp's callback parses the JSON "status" field and sends success, error or failure to
 * ResultBack through a main-thread Handler; status 701 and 503 also open dialogs. The three dialog
 * methods share the lastActivity guard so one activity never stacks them. Device values are cached
 * lazily in fields and only gathered once the agree flag is set.
 */
package com.valvator.hht.net;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.dialog.CommonMaintenanceDialog;
import com.valvator.hht.model.UserData;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.ApkVersionUtil;
import com.valvator.hht.util.Constants;
import com.valvator.hht.util.ContextUtils;
import com.valvator.hht.util.InterfaceUrl;
import com.valvator.hht.util.MD5Util;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getInstance creates an instance, so the client, thread pool, handler, cached device values
 * and dialog guard are shared by every request in the process.
 */
public class OkHttpManager {
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance rather than
     * a half-initialised one.
     */
    private static volatile OkHttpManager mInstance;
    private OkHttpClient mOkHttpClient;

    /**
     * Bound to the main looper; every ResultBack call and every dialog goes through it, so callers
     * may touch views inside their callbacks.
     */
    private Handler okHttpHandler;
    /**
     * Starts empty, is filled by the constructor from the package info, and setRequestBody fills
     * it again whenever it is still empty.
     */
    private String appVersion = "";
    /**
     * androidId and macAddress stay null until a signed request runs with agree set; after that
     * the first non-empty value is kept and reused.
     */
    private String androidId;
    /**
     * Set to "0" by setRequestBody the first time it is empty and then kept.
     */
    private String registrationId = "";
    private String macAddress;
    /**
     * Read once from ApkVersionUtil.getAppMetaData and cached while non-empty.
     */
    private String channelNumber;
    /**
     * Put into the header as held; org.json drops a key whose value is null, so a null value
     * leaves aliDeviceId out of the signed header.
     */
    private String aliDeviceId;
    /**
     * Each show method builds a fresh dialog and stores it here so its button listeners can
     * dismiss the same instance.
     */
    private CommonHintDialog commonDialog;
    private CommonHintDialog errorDialog;
    /**
     * Activity that last showed a dialog from this class; all three show methods return early
     * while it equals the current activity, and the dialog buttons reset it to null.
     */
    private Activity lastActivity;

    /**
     * Ten threads only prepare requests (preference reads, JSON building, Base64 and signing) and
     * hand them to enqueue; the network I/O itself runs on OkHttp's own dispatcher threads.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(10);
    /**
     * Last maintenance dialog created by showWeiFu; isWeifu reads its showing state.
     */
    private CommonMaintenanceDialog maintenanceDialog;

    /**
     * Needs ContextUtils.getAppContext() to be ready, since the cache dir, package manager and
     * package name all come from it.
     */
    private OkHttpManager() {
        File sdCacheDir = ContextUtils.getAppContext().getExternalCacheDir();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting may take up to 10 s, writing up to 60 s and reading up to 90 s; NO_PROXY
        // makes OkHttp connect directly whatever the system proxy settings are, and
        // RequestHeadersInterceptor sees every request built by this client.
        builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new RequestHeadersInterceptor());
        // getExternalCacheDir returns null when external storage is unavailable, and the client is
        // then built without a cache.
        if (sdCacheDir != null) {
            // 15 * 1024 * 1024 = 15,728,640 bytes; OkHttp only stores GET responses, so this cache
            // can only serve the getAsyn calls.
            builder.cache(new Cache(sdCacheDir.getAbsoluteFile(), 15 * 1024 * 1024));
        }
        mOkHttpClient = builder.build();
        // Captured once so background callbacks can hand results back to the UI thread.
        okHttpHandler = new Handler(Looper.getMainLooper());
        PackageManager manager = ContextUtils.getAppContext().getPackageManager();
        try {
            // On NameNotFoundException appVersion stays empty and setRequestBody retries the
            // lookup later.
            PackageInfo info = manager.getPackageInfo(ContextUtils.getAppContext().getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two racing threads from each building a client.
     */
    public static OkHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 异步普通 post
     */
    public void postAsyn(final String url, final Map<String, Object> param, final ResultBack resultBack) {
        // A net type equal to "unkonw" counts as offline: the request is dropped and resultBack
        // never fires, and only the error dialog is posted to the main thread, since the caller
        // may not be on it.
        String currentNetType = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());
        if (currentNetType.equals("unkonw")) {
            okHttpHandler.post(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog("当前网络中断,请检查网络连接");
                }
            });
            return;
        }
        // Submitting keeps the preference reads and signing in postFormRequest off the caller's
        // thread.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The caller passes a path or key; InterfaceUrl.getUrl turns it into the full
                // address.
                String urls = InterfaceUrl.getUrl(url);
                final Request request = postFormRequest(urls, param);
                // enqueue calls back on an OkHttp thread, so every branch below posts to
                // okHttpHandler before calling resultBack or showing a dialog.
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Transport errors such as timeouts, refused connections or cancellation
                        // arrive here as the IOException and are passed through unchanged.
                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // isSuccessful covers every HTTP 2xx code; anything else goes to the later
                        // branch, which still reads the body as JSON.
                        if (response.isSuccessful()) {
                            try {
                                final String responseMessage = response.message();
                                // Only HTTP 200 has its body parsed; another 2xx code such as 204
                                // falls to the else branch and becomes a failure.
                                if (response.code() == 200) {
                                    // string() reads and closes the body, so it can be read only
                                    // once; respBody is reused by the error branches below.
                                    final String respBody = response.body().string();
                                    JSONObject jsonObject = new JSONObject(respBody);
                                    // optString returns the JSON text of a non-string value, so an
                                    // object under "data" reaches onResponse as a JSON string; a
                                    // missing "data" gives "".
                                    final String data = jsonObject.optString("data", "");
                                    final String message = jsonObject.optString("message", "");
                                    // A body with no "status" counts as 200, so {"data":"x"} is
                                    // delivered as success with data "x" and message "".
                                    int status = jsonObject.optInt("status", 200);
                                    if (status == 200) {//请求成功status为200
                                        if (resultBack != null) {
                                            // resultBack is checked before posting here, so a null
                                            // callback posts nothing at all.
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onResponse(data, message);
                                                }
                                            });
                                        }
                                    } else if (status == 701) {
                                        // Status 701 first gives the callback the whole body with
                                        // an empty message, then runs showLoginDialog with the
                                        // server's message, which may also log the user out.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onErrorMessage(respBody, "");
                                                }
                                                showLoginDialog(message);
                                            }
                                        });
                                    }else if (status == 503) {
                                        // Status 503 only opens the maintenance dialog; resultBack
                                        // gets no call, so a caller waiting on it is never told.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showWeiFu();
                                            }
                                        });
                                    } else {
                                        // Any other status, for example 400, hands the raw body
                                        // and the server "message" to onErrorMessage.
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onErrorMessage(respBody, message);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    //非200请求
                                    response.close();
                                    // The exception text joins code and reason phrase, e.g. HTTP
                                    // 204 with reason "No Content" gives "204 : No Content".
                                    final Exception e = new Exception(response.code() + " : " + responseMessage);
                                    if (resultBack != null) {
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onFailure(e);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (final Exception e) {
                                // Catches anything thrown while reading or parsing, including a
                                // JSONException from a 200 body that is not JSON, and reports it
                                // through onFailure.
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            //请求失败
                            try {
                                // A non-2xx response is still read as JSON for its status field;
                                // if the body is not JSON the caller gets it as a failure.
                                final String respBody = response.body().string();
                                JSONObject jsonObject = new JSONObject(respBody);
                                final String message = jsonObject.optString("message", "");
                                // Here a missing "status" also reads as 200, which matches neither
                                // special case, so e.g. HTTP 500 with {"message":"busy"} reaches
                                // onErrorMessage(body, "busy").
                                int status = jsonObject.optInt("status", 200);
                                // The 701 and 503 handling mirrors the 2xx branch, so the server's
                                // status field decides the outcome whatever the HTTP code.
                                if (status == 701) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, "");
                                            }
                                            showLoginDialog(message);
                                        }
                                    });
                                }else if (status == 503) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWeiFu();
                                        }
                                    });
                                } else {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, message);
                                            }
                                        }
                                    });
                                }
                            } catch (final JSONException e) {
                                // Only JSONException is caught here; the parse error is printed
                                // and passed to onFailure.
                                e.printStackTrace();
                                okHttpHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultBack != null) {
                                            resultBack.onFailure(e);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends files and plain fields as one multipart form, without the signed envelope the other
     * POST methods use.
     */
    public void upLoadFile(final String url, final Map<String, File> fileMap, final Map<String, Object> param,
                     final ResultBack resultBack) {
        // Same connectivity gate as postAsyn: offline means an error dialog and no callback.
        String currentNetType = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());
        if (currentNetType.equals("unkonw")) {
            okHttpHandler.post(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog("当前网络中断,请检查网络连接");
                }
            });
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                String urls = InterfaceUrl.getUrl(url);
                // Only the token is read from the stored login JSON; an empty or unparsable value
                // leaves Constants.DEFAULT_NOLOGIN_TOKEN. No randomKey is read and nothing is
                // signed.
                String loginTokenJson = PreferencesManager.getInstance().getLoginAndRandomkey();
                String token = Constants.DEFAULT_NOLOGIN_TOKEN;
                if (!TextUtils.isEmpty(loginTokenJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(loginTokenJson);
                        token = jsonObject.optString("token", Constants.DEFAULT_NOLOGIN_TOKEN);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                final Request.Builder builder = new Request.Builder();
                // The token is sent twice, as this Authorization header and as the "token" part
                // that postMultipartBody adds.
                builder.addHeader("contentType", "application/json")
                        .addHeader("Authorization", "Bearer " + token)
                        .url(urls)
                        .post(postMultipartBody(param, fileMap, token));
                final Request request = builder.build();
                // The response handling that follows matches postAsyn: HTTP 200 bodies are routed
                // by their "status" field and 701/503 open dialogs.
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // 2xx responses land here; non-2xx ones still have their body parsed in
                        // the branch further down.
                        if (response.isSuccessful()) {
                            try {
                                final String responseMessage = response.message();
                                // As in postAsyn, a 2xx code other than 200 is reported as an
                                // "<code> : <message>" failure without reading the body.
                                if (response.code() == 200) {
                                    final String respBody = response.body().string();
                                    JSONObject jsonObject = new JSONObject(respBody);
                                    final String data = jsonObject.optString("data", "");
                                    final String message = jsonObject.optString("message", "");
                                    // The default of 200 makes a reply with no "status" field a
                                    // success.
                                    int status = jsonObject.optInt("status", 200);
                                    if (status == 200) {//请求成功status为200
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onResponse(data, message);
                                                }
                                            });
                                        }
                                    } else if (status == 701) {
                                        // 701 gives the callback the body with an empty message
                                        // and then shows the login dialog.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onErrorMessage(respBody, "");
                                                }
                                                showLoginDialog(message);
                                            }
                                        });
                                    }else if (status == 503) {
                                        // 503 shows the maintenance dialog and gives no callback.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showWeiFu();
                                            }
                                        });
                                    } else {
                                        // Remaining statuses report the body and server message
                                        // through onErrorMessage.
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onErrorMessage(respBody, message);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    //非200请求
                                    response.close();
                                    // The body is closed unread before the failure is built from
                                    // code and reason phrase.
                                    final Exception e = new Exception(response.code() + " : " + responseMessage);
                                    if (resultBack != null) {
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onFailure(e);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (final Exception e) {
                                // Any exception from reading or parsing the 200 body ends in
                                // onFailure.
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            //请求失败
                            try {
                                // A non-2xx body goes through the same status check; only a
                                // JSONException is turned into onFailure.
                                final String respBody = response.body().string();
                                JSONObject jsonObject = new JSONObject(respBody);
                                final String message = jsonObject.optString("message", "");
                                int status = jsonObject.optInt("status", 200);
                                if (status == 701) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, "");
                                            }
                                            showLoginDialog(message);
                                        }
                                    });
                                }else if (status == 503) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWeiFu();
                                        }
                                    });
                                } else {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, message);
                                            }
                                        }
                                    });
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                                okHttpHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultBack != null) {
                                            resultBack.onFailure(e);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Variant of postAsyn for calls that should stay quiet: offline returns with no dialog and no
     * callback, and status 701 reaches the callback without the login dialog or logout. Status 503
     * still opens the maintenance dialog.
     */
    public void postPerform(final String url, final Map<String, Object> param, final ResultBack resultBack) {
        String currentNetType = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());
        // Returning here means resultBack never fires while the device is offline.
        if (currentNetType.equals("unkonw")) {
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                String urls = InterfaceUrl.getUrl(url);
                // Uses the same signed body and preference credentials as postAsyn.
                final Request request = postFormRequest(urls, param);
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        if (response.isSuccessful()) {
                            try {
                                final String responseMessage = response.message();
                                if (response.code() == 200) {
                                    // Body read once and then parsed; a missing "status" counts as
                                    // 200.
                                    final String respBody = response.body().string();
                                    JSONObject jsonObject = new JSONObject(respBody);
                                    final String data = jsonObject.optString("data", "");
                                    final String message = jsonObject.optString("message", "");
                                    int status = jsonObject.optInt("status", 200);
                                    // Success hands "data" and "message" to onResponse on the main
                                    // thread.
                                    if (status == 200) {//请求成功status为200
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onResponse(data, message);
                                                }
                                            });
                                        }
                                    } else if (status == 701) {
                                        // Unlike postAsyn, 701 only reaches onErrorMessage(body,
                                        // ""); showLoginDialog is not called, so no session is
                                        // cleared here.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onErrorMessage(respBody, "");
                                                }
                                            }
                                        });
                                    }else if (status == 503) {
                                        // 503 still opens the maintenance dialog and gives no
                                        // callback.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showWeiFu();
                                            }
                                        });
                                    } else {
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onErrorMessage(respBody, message);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    //非200请求
                                    response.close();
                                    // Non-200 success codes become failures carrying "<code> :
                                    // <reason>".
                                    final Exception e = new Exception(response.code() + " : " + responseMessage);
                                    if (resultBack != null) {
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onFailure(e);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (final Exception e) {
                                // Parse or read errors on the 200 path end in onFailure.
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            //请求失败
                            try {
                                // Non-2xx bodies are parsed for "status"; non-JSON text ends in
                                // onFailure through the JSONException catch.
                                final String respBody = response.body().string();
                                JSONObject jsonObject = new JSONObject(respBody);
                                final String message = jsonObject.optString("message", "");
                                int status = jsonObject.optInt("status", 200);
                                if (status == 701) {
                                    // As above, 701 on the error path only informs the callback
                                    // and shows no dialog.
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, "");
                                            }
                                        }
                                    });
                                }else if (status == 503) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWeiFu();
                                        }
                                    });
                                } else {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, message);
                                            }
                                        }
                                    });
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                                okHttpHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultBack != null) {
                                            resultBack.onFailure(e);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Description: Post请求的构造
     * @param param (无需关心,自动编码并签名)
     * */
    private Request postFormRequest(String url, Map<String, Object> param) {
        // Credentials come from the stored login JSON, so requests built here use whichever
        // session is saved at call time.
        Request.Builder builder = new Request.Builder();
        // Expected to hold a JSON object with "token" and "randomKey"; the token becomes the
        // bearer header and the randomKey the signing key.
        String loginTokenJson = PreferencesManager.getInstance().getLoginAndRandomkey();
        String token = Constants.DEFAULT_NOLOGIN_TOKEN;
        String randomKey = Constants.DEFAULT_RANDOMKEY;
        // An empty store, a missing key or unparsable JSON each leave the Constants defaults, so a
        // logged-out user still gets a complete, signed request.
        if (!TextUtils.isEmpty(loginTokenJson)) {
            try {
                JSONObject jsonObject = new JSONObject(loginTokenJson);
                token = jsonObject.optString("token", Constants.DEFAULT_NOLOGIN_TOKEN);
                randomKey = jsonObject.optString("randomKey", Constants.DEFAULT_RANDOMKEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The URL must already be complete; callers pass it through InterfaceUrl.getUrl first.
        builder.addHeader("contentType", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .url(url)
                .post(setRequestBody(param, randomKey));
        return builder.build();
    }

    /**
     * Builds a multipart/form-data body: the token part first, then one part per file, then one
     * text part per parameter.
     */
    private MultipartBody postMultipartBody(Map<String, Object> param, Map<String, File> fileMap, String token) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The token value carries the same "Bearer " prefix as the Authorization header.
        builder.addFormDataPart("token", "Bearer " + token);
        // A null fileMap, or a null file under a key, adds no file part.
        if (fileMap != null) {
            for (String key : fileMap.keySet()) {
                File file = fileMap.get(key);
                if (file != null) {
                    String name = file.getName();
                    RequestBody body = null;
                    if (!name.contains(".mp4") && !name.contains(".mp3") && !name.contains(".avi")) {
                        body = RequestBody.create(MediaType.parse("image/*"), file);
                    } else {
                        body = RequestBody.create(MediaType.parse("video/*"), file);
                    }
                    // The map key is the form field name and the file's own name is sent as the
                    // filename.
                    builder.addFormDataPart(key, file.getName(), body);
                }
            }
        }
        // Parameters become text parts via toString(); a null value is sent as an empty string.
        if (param != null) {
            for (String key : param.keySet()) {
                Object object = param.get(key);
                if (object == null) {
                    object = "";
                }
                builder.addFormDataPart(key, object.toString());
            }
        }
        return builder.build();
    }

    /**
     * Builds the signed envelope: header fields and params go into one JSON object, it is
     * Base64-encoded, and the text plus randomKey is signed, so the server gets {"object":
     * <base64>, "sign": <signature>}.
     */
    private RequestBody setRequestBody(Map<String, Object> param, String randomKey) {

        // Retries the package lookup when the constructor left appVersion empty; if the package is
        // still not found a fixed fallback version name is used.
        if (appVersion == null || TextUtils.isEmpty(appVersion)) {
            PackageManager manager = ContextUtils.getAppContext().getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(ContextUtils.getAppContext().getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                appVersion = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appVersion = "5.9.7";
            }
        }
        String networkType = "unkonw";
        // Without agree, androidId, macAddress and the network type are not read: networkType
        // stays "unkonw" and the two ids stay null, so those keys are left out of the header.
        if (agree) {
            if (androidId == null || TextUtils.isEmpty(androidId)) {
                androidId = SystemUtil.getAndroidId();
            }
            // getMac may throw; macAddress then stays null and is tried again on the next signed
            // request.
            if (macAddress == null || TextUtils.isEmpty(macAddress)) {
                try {
                    macAddress = SystemUtil.getMac(ContextUtils.getAppContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // networkType is read fresh on every call, unlike the cached ids.
            try {
                networkType = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Filled on first use and reused while it is non-empty.
        if (channelNumber == null || TextUtils.isEmpty(channelNumber)) {
            channelNumber = ApkVersionUtil.getAppMetaData();
        }
        // An empty registrationId becomes "0" and stays so for the life of the singleton.
        if (registrationId == null || TextUtils.isEmpty(registrationId)) {
            try {
                registrationId = "0";
            } catch (Exception e) {
                registrationId = "0";
                e.printStackTrace();
            }
        }

        // object holds "header" plus every param at the top level; params are put after the
        // header, so a param named "header" would replace it.
        JSONObject object = new JSONObject();
        JSONObject headerObject = new JSONObject();
        try {
            // userId comes from preferences here; the UserData overload below takes it as an
            // argument instead.
            headerObject.put("userId", PreferencesManager.getInstance().getUserId());
            // clientType is always the number 11 in signed bodies; addParams sends it as the
            // string "11" for GETs.
            headerObject.put("clientType", 11);
            headerObject.put("appVersion", appVersion);
            headerObject.put("IMEI", PreferencesManager.getInstance().getImei());

            headerObject.put("aliDeviceId", aliDeviceId);
            headerObject.put("macAddress", macAddress);
            headerObject.put("androidId", androidId);
            headerObject.put("channelNumber", channelNumber);
            headerObject.put("registrationId", registrationId);
            // Latitude and longitude are read from PreferencesManager on every request.
            headerObject.put("lat", PreferencesManager.getInstance().getLatitude());
            headerObject.put("lng", PreferencesManager.getInstance().getLongitude());
            headerObject.put("networkType", networkType);
            // Whole seconds by integer division, e.g. 12,345 ms since the epoch gives 12.
            headerObject.put("timeStamp", System.currentTimeMillis() / 1000);

            object.put("header", headerObject);
            if (param != null) {
                for (String key : param.keySet()) {
                    Object o = param.get(key);
                    // A null param value is sent as "" so the key stays in the JSON.
                    if (o == null) {
                        o = "";
                    }
                    object.put(key, o);
                }
            }
        } catch (JSONException e) {
            // A JSONException leaves the entries put so far, and that partial object is still
            // encoded and signed below.
            e.printStackTrace();
        }

        // NO_WRAP keeps the Base64 on one line. The string given to MD5Util.encrypt is the Base64
        // text with randomKey appended, so any change to the encoded JSON or the key changes the
        // sign.
        String base = Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP);
        String sign = MD5Util.encrypt(base + randomKey);

        // Only the envelope is sent as the JSON body; the plain header and params travel only
        // inside the Base64 text.
        MediaType mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            // "object" carries the Base64 text and "sign" the signature of that text plus
            // randomKey.
            jsonObject.put("object", base);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(mediaTypeJson, String.valueOf(jsonObject));
    }

    /**Description: 公共弹窗
     **/
    private void showLoginDialog(final String message) {
        // Reached after a 701 status; the userId read here decides both whether the dialog is
        // shown and whether the session is cleared.
        final String userId = PreferencesManager.getInstance().getUserId();
        // With no current activity nothing happens, not even the logout below.
        Activity activity = ContextUtils.getAppContext().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // If this activity already showed one of this class's dialogs the method returns before
        // the logout, so repeated 701 replies on one screen give one dialog and one logout.
        if (lastActivity != null && lastActivity == activity) {
            return;
        }
        commonDialog = new CommonHintDialog(activity);
        // The dialog is shown only when it is not already showing and a user is signed in (userId
        // non-empty and not "0").
        if (commonDialog == null || commonDialog.isShowing() || TextUtils.isEmpty(userId) || userId.equals("0")) {
        } else {
            commonDialog.setTitles("提示");
            commonDialog.setMessages(message);
            commonDialog.setOnClickListener(new CommonHintDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Confirm opens MinePhoneLoginActivity from the activity that showed the
                    // dialog; both buttons dismiss and clear lastActivity so a later 701 can show
                    // a dialog again.
                    MinePhoneLoginActivity.show(activity);
                    commonDialog.dismiss();
                    lastActivity = null;
                }

                @Override
                public void doCancel() {
                    commonDialog.dismiss();
                    lastActivity = null;
                }
            });
            commonDialog.show();
            // lastActivity is set only if the activity is not finishing, so a closing screen does
            // not block dialogs elsewhere.
            if (!activity.isFinishing()) {
                lastActivity = activity;
            }
        }

        // For a signed-in user MmtUtil.loginOut runs right after the dialog appears, not when a
        // button is pressed.
        if (TextUtils.isEmpty(userId) || userId.equals("0")) {
        } else {
            MmtUtil.loginOut();
        }
    }

    /**
     * Shows a one-button notice with the given message, subject to the same current-activity and
     * lastActivity checks as the login dialog.
     */
    private void showErrorDialog(final String message) {
        Activity activity = ContextUtils.getAppContext().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (lastActivity != null && lastActivity == activity) {
            return;
        }
        errorDialog = new CommonHintDialog(activity);
        if (errorDialog == null || errorDialog.isShowing()) {
        } else {
            errorDialog.setTitles("提示");
            errorDialog.setMessages(message);
            errorDialog.setOnClickListener(new CommonHintDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Dismiss is skipped when the activity is finishing or the dialog is already
                    // gone; lastActivity is cleared either way.
                    if (!activity.isFinishing() && errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                    lastActivity = null;
                }

                @Override
                public void doCancel() {
                    if (!activity.isFinishing() && errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                    lastActivity = null;
                }
            });
            // Hiding LEFT_BUTTON leaves a single button for this notice.
            errorDialog.hideView(CommonHintDialog.Type.LEFT_BUTTON);
            errorDialog.show();
            // The guard is set only for an activity that is not finishing.
            if (!activity.isFinishing()) {
                lastActivity = activity;
            }
        }
    }

    /**
     * Reached on status 503; opens CommonMaintenanceDialog over the current activity.
     */
    private void showWeiFu() {
        Activity activity = ContextUtils.getAppContext().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (lastActivity != null && lastActivity == activity) {
            return;
        }
        maintenanceDialog = new CommonMaintenanceDialog(activity);
        if (maintenanceDialog == null || maintenanceDialog.isShowing()) {
        } else {
            // The dialog is not shown on a finishing activity.
            if (!activity.isFinishing()) {
                maintenanceDialog.show();
            }
        }
        // Unlike the other two dialogs, the guard is set even when nothing was shown, and no
        // listener here clears it, so other dialogs stay blocked on this activity.
        lastActivity = activity;
    }

    /**
     * GET with query parameters; no connectivity check is made and the url is used as given rather
     * than passed through InterfaceUrl.getUrl.
     */
    public void getAsyn(final String url, final Map<String, String> param, final ResultBack resultBack) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // addParams writes into the caller's map, so param must be non-null and mutable;
                // an exception thrown here stays in the Future that submit returns, which is never
                // read, and resultBack is never called.
                addParams(param);

                // The query string is appended to url, so url should not already contain "?".
                final Request request = buildGetParamRequest(url, param);
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            final String respMessage = response.message();
                            // The body is read before the code check, and an exception while
                            // reading reaches onFailure through the catch.
                            final String respBody = response.body().string();
                            // Only HTTP 200 counts as success and the raw body is passed on
                            // unparsed: onResponse gets the body text and the reason phrase, not
                            // "data" and "message".
                            if (response.code() == 200) {
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            resultBack.onResponse(respBody, respMessage);
                                        }
                                    });
                                }
                            } else {
                                //非200请求
                                final Exception e = new Exception(response.code() + " : " + respMessage);
                                if (resultBack != null) {
                                    // Any code other than 200, including other 2xx codes, becomes
                                    // a failure "<code> : <reason>".
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (final Exception e) {
                            // A read error from string() is passed to onFailure on the main
                            // thread.
                            if (resultBack != null) {
                                okHttpHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultBack != null) {
                                            resultBack.onFailure(e);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Plain GET of an absolute URL with no added parameters, no signing and no connectivity check.
     */
    public void getAsyn(final String url, final ResultBack resultBack) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Request.Builder defaults to GET, and no Authorization header is set here.
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            final String respMessage = response.message();
                            final String respBody = response.body().string();
                            // As in the other getAsyn, the raw body and reason phrase go to
                            // onResponse for HTTP 200 only.
                            if (response.code() == 200) {
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            resultBack.onResponse(respBody, respMessage);
                                        }
                                    });
                                }
                            } else {
                                //非200请求
                                final Exception e = new Exception(response.code() + " : " + respMessage);
                                // Other codes are reported as an Exception whose message is
                                // "<code> : <reason>".
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (final Exception e) {
                            if (resultBack != null) {
                                okHttpHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultBack != null) {
                                            resultBack.onFailure(e);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds client fields to a GET parameter map in place; fixed keys overwrite any values the
     * caller put under the same names.
     */
    private void addParams(Map<String, String> params) {
        params.put("clientType", "11");
        params.put("appVersion", ApkVersionUtil.getVersionName(ContextUtils.getAppContext()));
        // The network value is read fresh for each request and is sent whatever the agree flag is.
        params.put("network", SystemUtil.getCurrentNetType(ContextUtils.getAppContext()));
        params.put("registrationId", "0");

        // The stored phone is used only when the caller gave no "phone"; a stored value that is
        // empty or "0" adds nothing.
        if (TextUtils.isEmpty(params.get("phone"))) {
            String userPhone = PreferencesManager.getInstance().getPhone();
            if (!TextUtils.isEmpty(userPhone) && !userPhone.equals("0")) {
                // Keeps the last 11 characters: a 13-character value gives substring(2, 13),
                // dropping the first two.
                if (userPhone.length() > 11) {
                    userPhone = userPhone.substring(userPhone.length() - 11, userPhone.length());
                }
                params.put("phone", userPhone);
            }
        }
        // The stored IMEI is sent under the key "lmei", and only when it is non-empty and not "0".
        String imei = PreferencesManager.getInstance().getImei();
        if (!TextUtils.isEmpty(imei) && !imei.equals("0")) {
            params.put("lmei", imei);
        }
    }

    /**
     * Concatenates url with the query string; the order of parameters follows the map's iteration
     * order.
     */
    private Request buildGetParamRequest(String url, Map<String, String> param) {
        Request.Builder builder = new Request.Builder();
        StringBuilder urls = new StringBuilder();
        urls.append(url);
        urls.append(setGetBody(param));
        builder.url(urls.toString());
        return builder.build();
    }

    /**
     * Builds "?k1=v1&k2=v2": "?" before the first key, "&" before each later one, keys left raw
     * and values URL-encoded as UTF-8.
     */
    private String setGetBody(Map<String, String> param) {
        StringBuffer buffer = new StringBuffer();
        // A null map gives "", leaving the URL unchanged.
        if (param == null) {
            return buffer.toString();
        }
        int index = 0;
        for (String key : param.keySet()) {
            if (index == 0) {
                buffer.append("?");
            } else {
                buffer.append("&");
            }
            try {
                // URLEncoder turns a space into "+", so {"a":"1","b":"x y"} gives "?a=1&b=x+y". A
                // null value throws inside the try, so that key is left out while its separator is
                // already written.
                buffer.append(key).append("=").append(URLEncoder.encode(param.get(key).toString(), "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }
        return buffer.toString();
    }

    /**
     * True only while the maintenance dialog from showWeiFu exists and is showing.
     */
    public boolean isWeifu() {
        if (maintenanceDialog != null && maintenanceDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Read from preferences when the singleton is built; setAgree can only switch it on, and the
     * next signed request then reads the device values.
     */
    private boolean agree = PreferencesManager.getInstance().getAgreementAgree();
    public void setAgree() {
        agree = true;
    }

    /**
     * 异步普通 post
     */
    public void postAsyn(final String url, final UserData userData, final Map<String, Object> param, final ResultBack resultBack) {
        // Same flow as the other postAsyn, but the token, randomKey and userId come from the given
        // UserData instead of stored preferences.
        String currentNetType = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());
        // Offline handling matches the other postAsyn: error dialog posted, request dropped, no
        // callback.
        if (currentNetType.equals("unkonw")) {
            okHttpHandler.post(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog("当前网络中断,请检查网络连接");
                }
            });
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                String urls = InterfaceUrl.getUrl(url);
                // userData must be non-null; postFormRequest reads it on the pool thread.
                final Request request = postFormRequest(urls, userData, param);
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // Routing below matches the first postAsyn, including the login dialog on
                        // 701 and the maintenance dialog on 503.
                        if (response.isSuccessful()) {
                            try {
                                final String responseMessage = response.message();
                                if (response.code() == 200) {
                                    // The body is read once; a missing "status" counts as 200.
                                    final String respBody = response.body().string();
                                    JSONObject jsonObject = new JSONObject(respBody);
                                    final String data = jsonObject.optString("data", "");
                                    final String message = jsonObject.optString("message", "");
                                    int status = jsonObject.optInt("status", 200);
                                    if (status == 200) {//请求成功status为200
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onResponse(data, message);
                                                }
                                            });
                                        }
                                    } else if (status == 701) {
                                        // 701 gives the body with an empty message, then the login
                                        // dialog, which checks the stored userId rather than
                                        // userData's.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onErrorMessage(respBody, "");
                                                }
                                                showLoginDialog(message);
                                            }
                                        });
                                    } else if (status == 503) {
                                        // 503 opens the maintenance dialog and skips the callback.
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showWeiFu();
                                            }
                                        });

                                    } else {
                                        if (resultBack != null) {
                                            okHttpHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    resultBack.onErrorMessage(respBody, message);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    //非200请求
                                    response.close();
                                    // Non-200 success codes become "<code> : <reason>" failures.
                                    final Exception e = new Exception(response.code() + " : " + responseMessage);
                                    if (resultBack != null) {
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onFailure(e);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (final Exception e) {
                                // Read or parse errors from the 200 path become onFailure.
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            //请求失败
                            try {
                                // Non-2xx bodies are parsed for "status"; a body that is not JSON
                                // becomes onFailure.
                                final String respBody = response.body().string();
                                JSONObject jsonObject = new JSONObject(respBody);
                                final String message = jsonObject.optString("message", "");
                                int status = jsonObject.optInt("status", 200);
                                if (status == 701) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, "");
                                            }
                                            showLoginDialog(message);
                                        }
                                    });
                                }else if (status == 503) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWeiFu();
                                        }
                                    });

                                } else {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resultBack != null) {
                                                resultBack.onErrorMessage(respBody, message);
                                            }
                                        }
                                    });
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                                okHttpHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (resultBack != null) {
                                            resultBack.onFailure(e);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Description: Post请求的构造
     * @param param (无需关心,自动编码并签名)
     * */
    private Request postFormRequest(String url, UserData userData, Map<String, Object> param) {
        // The bearer token and the signing key both come from userData, so this request does not
        // depend on the session saved in preferences.
        Request.Builder builder = new Request.Builder();
        String token = userData.getToken();
        String randomKey = userData.getRandomKey();
        // Same headers as the preference-based builder; only the credential source differs.
        builder.addHeader("contentType", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .url(url)
                .post(setRequestBody(param, userData.getUserId(), randomKey));
        return builder.build();
    }

    /**
     * Identical to the other setRequestBody except that the header's userId is the argument rather
     * than the stored one, so both overloads must be changed together to keep the signed format
     * the same.
     */
    private RequestBody setRequestBody(Map<String, Object> param, String userId, String randomKey) {

        if (appVersion == null || TextUtils.isEmpty(appVersion)) {
            PackageManager manager = ContextUtils.getAppContext().getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(ContextUtils.getAppContext().getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                appVersion = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appVersion = "5.9.7";
            }
        }
        String networkType = "unkonw";
        // The agree flag gates the device fields here as well, and the cached ids are shared with
        // the other overload.
        if (agree) {
            if (androidId == null || TextUtils.isEmpty(androidId)) {
                androidId = SystemUtil.getAndroidId();
            }
            if (macAddress == null || TextUtils.isEmpty(macAddress)) {
                try {
                    macAddress = SystemUtil.getMac(ContextUtils.getAppContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                networkType = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (channelNumber == null || TextUtils.isEmpty(channelNumber)) {
            channelNumber = ApkVersionUtil.getAppMetaData();
        }
        if (registrationId == null || TextUtils.isEmpty(registrationId)) {
            try {
                registrationId = "0";
            } catch (Exception e) {
                registrationId = "0";
                e.printStackTrace();
            }
        }

        JSONObject object = new JSONObject();
        JSONObject headerObject = new JSONObject();
        try {
            // A null userId would drop the key from the header, since org.json removes a key put
            // with null.
            headerObject.put("userId", userId);
            headerObject.put("clientType", 11);
            headerObject.put("appVersion", appVersion);
            headerObject.put("IMEI", PreferencesManager.getInstance().getImei());

            headerObject.put("aliDeviceId", aliDeviceId);
            headerObject.put("macAddress", macAddress);
            headerObject.put("androidId", androidId);
            headerObject.put("channelNumber", channelNumber);
            headerObject.put("registrationId", registrationId);
            headerObject.put("lat", PreferencesManager.getInstance().getLatitude());
            headerObject.put("lng", PreferencesManager.getInstance().getLongitude());
            headerObject.put("networkType", networkType);
            // Seconds since the epoch, truncated by integer division.
            headerObject.put("timeStamp", System.currentTimeMillis() / 1000);

            object.put("header", headerObject);
            if (param != null) {
                for (String key : param.keySet()) {
                    Object o = param.get(key);
                    if (o == null) {
                        o = "";
                    }
                    // Params sit beside "header" at the top level, with null values sent as "".
                    object.put(key, o);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Signed the same way as the other overload: Base64 of the JSON text, then MD5Util.encrypt
        // over that text with randomKey appended.
        String base = Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP);
        String sign = MD5Util.encrypt(base + randomKey);

        MediaType mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("object", base);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the {"object", "sign"} envelope sent as application/json; charset=utf-8.
        return RequestBody.create(mediaTypeJson, String.valueOf(jsonObject));
    }
}
