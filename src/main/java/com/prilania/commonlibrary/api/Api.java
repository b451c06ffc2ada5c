/*
 * Builds one Retrofit service for ApiBaseService on first use and keeps it in a static field, so
 * every Api instance shares the same OkHttp client, Gson converter and RxJava 3 call adapter.
 * Subclasses get the service from getService and wrap each returned Observable with
 * applySchedulers before subscribing.
 */
package com.prilania.commonlibrary.api;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    /**
     * Static, so it outlives any single Api instance and is built at most once per process in
     * normal use.
     */
    private static ApiBaseService service;

    /**
     * The service is built on first use and shared. Every call passes its full URL, so the base
     * URL is only a placeholder.
     */
    protected ApiBaseService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiBaseService.class);
        }
        return service;
    }

    /**
     * Runs the request on the IO scheduler and delivers its results on the main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
