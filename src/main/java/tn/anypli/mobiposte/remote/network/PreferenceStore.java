/*
 * Adds an Authorization header to every request passing through the OkHttp chain. The value is
 * built anew for each request, not cached.
 */
package tn.anypli.mobiposte.remote.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.util.AppUtils;

/**
 * OkHttp interceptor that adds the app's Authorization header (AppUtils.DesTokenCipher) to every
 * request; a request goes out unchanged when no header value can be built.
 */
public class PreferenceStore implements Interceptor {

    private final ApiRepository apiRepository;

    private final Context context;

    public PreferenceStore(ApiRepository apiRepository, Context context) {
        this.apiRepository = apiRepository;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authorization = AppUtils.DesTokenCipher.buildAuthToken();
        // TextUtils.isEmpty treats null and "" alike, so either one sends the original request
        // untouched.
        if (!TextUtils.isEmpty(authorization)) {
            // header() replaces any Authorization header already on the request rather than adding
            // a second one.
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        return chain.proceed(request);
    }
}
