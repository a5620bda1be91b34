/*
 * A single generic form POST; through RetrofitClient the reply comes back as a String on the main
 * thread, and a null token, as TokenUtils gives before login, sends no token header.
 */
package org.pelsaria.chunhui.net.request.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    /** A form POST of params to url; the Call's body is the reply text. */
    @FormUrlEncoded
    @POST
    Call<String> post(@HeaderMap Map<String, String> headers, @Url String url, @FieldMap Map<String, String> params, @Header("token") String token);
}
