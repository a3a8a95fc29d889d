// Stand-in for the base app library's common interfaces, which can't be had here: only what this
// app calls.
package com.ia.baseapp.common;

import android.os.Process;

import kotlin.jvm.internal.Intrinsics;

public final class CommonInterfaces {
    public static final CommonInterfaces INSTANCE = new CommonInterfaces();

    private String privacyUrl;
    private String userUrl;

    private CommonInterfaces() {
    }

    /** Keeps the links of the privacy policy and the user agreement. */
    public final void init(String privacy, String user) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(user, "user");
        this.privacyUrl = privacy;
        this.userUrl = user;
    }

    /** Ends the game's process. System.exit is not used: it would end a test JVM too. */
    public final void exitGame() {
        Process.killProcess(Process.myPid());
    }
}
