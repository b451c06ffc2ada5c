/*
 * Application start-up: it initialises ToastUtils with this context and opens the greenDAO session
 * on typeface.db. getDaoSession then hands that session to the DAO helpers.
 */
package com.prinerex.typefacedesign;

import android.app.Application;

import com.prinerex.typefacedesign.greendao.gen.DaoMaster;
import com.prinerex.typefacedesign.greendao.gen.DaoSession;
import com.prilania.commonlibrary.utils.ToastUtils;

public class App extends Application {

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "typeface.db").getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
