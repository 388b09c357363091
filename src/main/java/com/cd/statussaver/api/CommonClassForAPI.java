/*
 * Holds one Retrofit client that fetches JSON by URL and posts a Twitter lookup, and delivers each
 * result on the main thread to an observer the caller owns. Every request passes through an
 * interceptor. When BASE_PROPERTY holds a parseable URL, the interceptor swaps the request's
 * scheme, host and port for that URL's and keeps its path and query.
 */
package com.cd.statussaver.api;

import android.app.Activity;

import com.cd.statussaver.model.TwitterResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Fetches the Instagram post JSON and the Twitter media list. When the system property
 * "statussaver.api.base" is set, every request goes to that scheme, host and port instead.
 */
public class CommonClassForAPI {

    public static final String BASE_PROPERTY = "statussaver.api.base";

    /**
     * Created on the first getInstance call and shared after that; the method is synchronized so
     * that two threads cannot build two clients.
     */
    private static CommonClassForAPI instance;
    private final Api api;

    public interface Api {
        @GET
        Observable<JsonObject> getJson(@Url String url);

        @FormUrlEncoded
        @POST
        Observable<TwitterResponse> getTwitter(@Url String url, @Field("id") String id);
    }

    private CommonClassForAPI() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Read on every request, so setting or clearing the property takes effect without
            // rebuilding the client. A value HttpUrl cannot parse leaves the request unchanged.
            String base = System.getProperty(BASE_PROPERTY);
            HttpUrl target = base == null ? null : HttpUrl.parse(base);
            if (target != null) {
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
            }
            return chain.proceed(request);
        }).build();
        api = new Retrofit.Builder()
                .baseUrl("https://www.instagram.com/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized CommonClassForAPI getInstance(Activity activity) {
        if (instance == null) {
            instance = new CommonClassForAPI();
        }
        return instance;
    }

    public void callResult(DisposableObserver<JsonObject> observer, String url) {
        deliver(api.getJson(url), observer);
    }

    public void callTwitterApi(DisposableObserver<TwitterResponse> observer, String url, String id) {
        deliver(api.getTwitter(url, id), observer);
    }

    /**
     * A screen hands the same observer to every call, and an observer may be subscribed only once,
     * so each call forwards to it until the screen disposes it.
     */
    private static <T> void deliver(Observable<T> call, DisposableObserver<T> observer) {
        // Network work runs on the io scheduler, and values, errors and completion reach the
        // observer on the main thread. takeWhile ends the chain at the first value that arrives
        // after the observer is disposed.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(value -> !observer.isDisposed())
                .subscribe(observer::onNext, error -> {
                    if (!observer.isDisposed()) observer.onError(error);
                }, () -> {
                    if (!observer.isDisposed()) observer.onComplete();
                });
    }
}
