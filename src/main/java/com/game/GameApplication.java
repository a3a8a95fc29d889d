/*
 * Sets up the application: the two policy page addresses are registered with CommonInterfaces
 * while the base context is attached, before onCreate. In the main process only, onCreate starts
 * the anti-addiction manager with a callback that ends the game when it fires.
 */
package com.game;

import android.content.Context;

import com.ia.anti_addiction.core.AntiAddictionManager;
import com.ia.baseapp.common.BaseApplication;
import com.ia.baseapp.common.CommonInterfaces;
import com.ihs.app.framework.HSApplication;

public final class GameApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first so the base context is attached before CommonInterfaces is
        // initialised.
        super.attachBaseContext(base);

        String privacy = "https://links.example/apps/privacy.html";
        String user = "https://links.example/apps/terms-of-use.html";
        // The privacy address comes first and the user-agreement address second.
        CommonInterfaces.INSTANCE.init(privacy, user);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app skip this, so the manager is initialised once, in the main
        // process.
        if (HSApplication.isMainProcess()) {
            AntiAddictionManager.init(new AntiAddictionCallback());
        }
    }

    /** When the play time is up, the game ends as it does from DisagreeDialog's exit button. */
    static final class AntiAddictionCallback implements com.ia.anti_addiction.core.AntiAddictionCallback {

        @Override
        public void onExitGame() {
            CommonInterfaces.INSTANCE.exitGame();
        }
    }
}
