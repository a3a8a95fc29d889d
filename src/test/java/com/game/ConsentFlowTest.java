/*
 * Drives MainActivity under Robolectric through the consent flow: the launch dialog's title links
 * and the page they open, agreeing, declining into a second dialog and exiting from it, and the
 * sixty-minute guest limit. Each test starts from a freshly set-up activity, finds dialogs through
 * ShadowDialog, and clicks through a helper that idles the main looper before asserting.
 */
package com.game;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MINUTES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ia.baseapp.common.PrivacyPolicyActivity;
import com.link.coin.cn.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public final class ConsentFlowTest {
    private static final String TERMS = "《用户协议》";
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsAgreementLinkingEachTitleWhereverItStands() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        // Sorting the texts under all spans makes the check ignore span order; two of each title
        // means every place a title appears is linked.
        String[] titles = Arrays.stream(links(dialog)).map(link -> title(dialog, link)).sorted().toArray(String[]::new);
        assertEquals(Arrays.asList(TERMS, TERMS, "《隐私政策》", "《隐私政策》"), Arrays.asList(titles));
    }

    @Test
    public void titleLinkOpensItsPageInPolicyActivity() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Intent intent = null;
        // Each link is clicked in turn and checked; after the loop, intent holds the last link's
        // intent, which the page below is built from.
        for (ClickableSpan link : links(dialog)) {
            link.onClick(dialog.findViewById(R.id.text));
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
            // A link whose text is the terms title must carry the terms address in web_url, and
            // any other link the privacy address.
            assertEquals(title(dialog, link).equals(TERMS) ? "https://links.example/apps/terms-of-use.html"
                    : "https://links.example/apps/privacy.html", intent.getStringExtra("web_url"));
        }
        Activity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("web_url"), shadowOf((WebView) content(page)).getLastLoadedUrl());
    }

    @Test
    public void agreeClosesDialogAndEntersGame() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.agree_button);
        assertFalse(dialog.isShowing());
        assertGameShows();
    }

    @Test
    public void declineOffersSecondChanceWhoseAgreeEntersGame() {
        click(ShadowDialog.getLatestDialog(), R.id.disagree_button);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof DisagreeDialog && second.isShowing());
        // The second dialog must carry exactly two links.
        assertEquals(2, links(second).length);
        click(second, R.id.agree_button);
        assertGameShows();
    }

    @Test
    public void declineThenExitEndsProcess() {
        click(ShadowDialog.getLatestDialog(), R.id.disagree_button);
        click(ShadowDialog.getLatestDialog(), R.id.exit_button);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void guestPlaysSixtyMinutesInMainProcessOnly() {
        // The process must survive 59 idle minutes and be killed by the 60th.
        ShadowLooper.idleMainLooper(59, MINUTES);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ShadowLooper.idleMainLooper(1, MINUTES);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // With the kill record cleared, a second application under a non-main process name must
        // start no timer, so 61 idle minutes record no kill.
        ShadowProcess.clearKilledProcesses();
        ShadowApplication.setProcessName("com.link.coin.cn:remote");
        GameApplication other = new GameApplication();
        // Built by hand rather than by the framework, the application needs a base context before
        // onCreate.
        other.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        other.onCreate();
        ShadowLooper.idleMainLooper(61, MINUTES);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    private void assertGameShows() {
        assertEquals(activity.getString(R.string.game), ((TextView) content(activity)).getText().toString());
    }

    private static View content(Activity activity) {
        // The content frame's first child is the view given to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs what the click posted, such as a dismissal or the next dialog, before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static ClickableSpan[] links(Dialog dialog) {
        // The cast holds only while the dialog sets its text as spanned text.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.text)).getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    private static String title(Dialog dialog, ClickableSpan link) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.text)).getText();
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }
}
