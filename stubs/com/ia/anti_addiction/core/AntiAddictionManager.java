// Stand-in for the anti-addiction SDK, which can't be had here. There is no real-name verification
// service, so every player is a guest, and a guest may play 60 minutes.
package com.ia.anti_addiction.core;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class AntiAddictionManager {
    private static final long GUEST_PLAY_MILLIS = 60 * 60 * 1000L;

    private AntiAddictionManager() {
    }

    public static void init(AntiAddictionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        new Handler(Looper.getMainLooper()).postDelayed(callback::onExitGame, GUEST_PLAY_MILLIS);
    }
}
