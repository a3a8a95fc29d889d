// Stand-in for the HS application framework, which can't be had here: only what this app calls.
package com.ihs.app.framework;

import android.app.Application;

public class HSApplication extends Application {
    private static HSApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /** True in the process named after the app's package, false in the app's other processes. */
    public static boolean isMainProcess() {
        return application.getPackageName().equals(Application.getProcessName());
    }
}
