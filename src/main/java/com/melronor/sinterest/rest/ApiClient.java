package com.melronor.sinterest.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. BASE_URL is the one setting that names the
 * backend; it points at this machine, where the backend stand-in of stubs/ listens.
 * Callbacks run on the main thread, as the screens touch their views in them. An answer with an
 * error status has no body, which every onResponse reads, so it reaches onFailure instead.
 */
public class ApiClient {
    public static String BASE_URL = "http://localhost:8080/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callbackExecutor(mainThread::post)
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                        okhttp3.Response answer = chain.proceed(chain.request());
                        if (!answer.isSuccessful()) {
                            answer.close();
                            throw new IOException("HTTP " + answer.code());
                        }
                        return answer;
                    }).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
