package com.game;

import com.ia.anti_addiction.core.AntiAddictionCallback;
import com.ia.baseapp.common.CommonInterfaces;

/**
 * GameApplication's anti-addiction callback. It stands in a file of its own name, so that
 * GameApplication can create it as it does. When the play time is up, the game ends as it does
 * from DisagreeDialog's exit button.
 */
final class GameApplication$AntiAddictionCallback implements AntiAddictionCallback {

    @Override
    public void onExitGame() {
        CommonInterfaces.INSTANCE.exitGame();
    }
}
