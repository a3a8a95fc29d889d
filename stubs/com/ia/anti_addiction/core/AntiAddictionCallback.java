// Stand-in for the anti-addiction SDK's callback, which can't be had here.
package com.ia.anti_addiction.core;

public interface AntiAddictionCallback {
    void onExitGame();
}
