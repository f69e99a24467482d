package com.fentavan.android.msexcelformula;

import android.app.Application;

import io.realm.n;
import io.realm.q;

public class ApplicationCore extends Application {
    public static n realm;

    @Override
    public void onCreate() {
        super.onCreate();
        n.a(this);
        q config = new q.a_2()
                .a()
                .a(11L)
                .b();

        n.b(config);

        // Opened after the configuration is installed. This shared instance stays open until
        // onTerminate closes it.
        realm = n.l();
    }

    @Override
    public void onTerminate() {
        realm.close();
        super.onTerminate();
    }
}
