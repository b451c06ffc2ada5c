/*
 * Retrofit GET calls whose full URL is supplied by the caller through @Url; one yields a parsed
 * Object, the other the raw ResponseBody.
 */
package com.prilania.commonlibrary.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiBaseService {

    @GET
    Observable<Object> getTypeFaceAll(@Url String url);

    @GET
    Observable<ResponseBody> getTypeFace(@Url String url);
}
