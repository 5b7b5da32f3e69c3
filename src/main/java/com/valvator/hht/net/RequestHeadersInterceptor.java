/*
 * Intercepts every outgoing OkHttp request, asks SystemUtil for the network type of the app
 * context, and rebuilds the request before passing it down the chain.
 */
package com.valvator.hht.net;

import com.valvator.hht.util.ContextUtils;
import com.valvator.hht.util.SystemUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String status = SystemUtil.getCurrentNetType(ContextUtils.getAppContext());

        Request.Builder builder = chain.request().newBuilder();

        // When the reported net type is "unkonw", FORCE_CACHE makes OkHttp answer only from its
        // cache; for any other value the request goes out unchanged.
        if(status.equals("unkonw")){
            builder.cacheControl(CacheControl.FORCE_CACHE);
        }

        return chain.proceed(builder.build());
    }
}
