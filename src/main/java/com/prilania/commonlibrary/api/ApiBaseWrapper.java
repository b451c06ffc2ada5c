/*
 * Exposes the two typeface GET calls by taking them from the service returned by the inherited
 * getService() and passing each Observable through the inherited applySchedulers before returning
 * it.
 */
package com.prilania.commonlibrary.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class ApiBaseWrapper extends Api {

    public Observable<Object> getTypeFaceAll(String urlName) {
        return applySchedulers(getService().getTypeFaceAll(urlName));
    }

    public Observable<ResponseBody> getTypeFace(String urlName) {
        return applySchedulers(getService().getTypeFace(urlName));
    }
}
