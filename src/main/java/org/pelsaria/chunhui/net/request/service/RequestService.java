/*
 * Sends form posts for the app's services through one shared instance and reports each outcome to
 * a RequestCallback. postRequest calls onStart at once, builds the API from RetrofitClient and
 * enqueues the call, so the answer arrives later. A 2xx reply goes to onSuccess with its body, and
 * anything else goes to onFail as text.
 */
package org.pelsaria.chunhui.net.request.service;

import java.util.HashMap;

import org.pelsaria.chunhui.common.TokenUtils;
import org.pelsaria.chunhui.digital.callback.RequestCallback;
import org.pelsaria.chunhui.net.request.api.ApiService;
import org.pelsaria.chunhui.net.request.api.RetrofitClient;
import org.pelsaria.chunhui.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestService {

    /**
     * Made lazily by getInstance. It holds no state, so every caller shares the same object.
     */
    private static RequestService instance;

    /**
     * Synchronized so that two threads asking at the same moment cannot each build their own
     * instance.
     */
    public static synchronized RequestService getInstance() {
        if (instance == null) {
            instance = new RequestService();
        }
        return instance;
    }

    /**
     * Posts params as a form; the reply text goes to onSuccess, a failure's message to onFail,
     * on the main thread.
     */
    public void postRequest(String url, HashMap<String, String> params, final RequestCallback<String> callback) {
        // Runs before the request is even built, so a caller's loading state always begins first,
        // on the calling thread.
        callback.onStart();
        ApiService api = RetrofitClient.create(ApiService.class);
        // The headers copy the params' "sid" if there is one, and the token travels as a separate
        // argument. enqueue returns at once.
        api.post(CommonUtils.buildHeader(null, params), url, params, TokenUtils.getToken()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // A non-2xx reply also counts as a failure and its body is not read. For
                    // example, code 404 with message "Not Found" gives "404 Not Found".
                    callback.onFail(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion errors land here. getMessage may be null, and it is
                // passed on unchanged.
                callback.onFail(t.getMessage());
            }
        });
    }
}
