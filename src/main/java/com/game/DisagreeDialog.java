/*
 * Shows the full-screen follow-up dialog after the user declines consent, with the two agreement
 * titles linked the same way as in AgreementDialog. Exit dismisses the dialog and ends the game
 * through CommonInterfaces. Agree dismisses it and runs the action stored by showWithCallback,
 * which AgreementDialog passes on from its own caller.
 */
package com.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ia.baseapp.common.CommonInterfaces;
import com.ia.baseapp.common.PrivacyPolicyActivity;
import com.link.coin.cn.databinding.PrivacyDisagreeDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DisagreeDialog extends AlertDialog {
    /**
     * Null until showWithCallback runs; the agree button checks for null before running it.
     */
    private Function0<Unit> onAgree;

    /**
     * The context is not stored; showWebPage reaches it through getContext.
     */
    public DisagreeDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyDisagreeDialogBinding binding = PrivacyDisagreeDialogBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, null, false)");
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Each title occurs once in this text, so each loop sets one pair of spans.
        SpannableString spannableString = new SpannableString("如果您不同意《用户协议》和《隐私政策》，我们将无法为您提供本产品的完整功能。");
        String term = "《用户协议》";
        String privacy = "《隐私政策》";
        String hl = "#0000FF";
        int start = 0;
        int index;
        int endIndex;

        // Turn every occurrence of the agreement titles into a highlighted link
        while ((index = StringsKt.indexOf(spannableString, term, start, true)) != -1) {
            endIndex = index + term.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hl)), index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    showWebPage("https://links.example/apps/terms-of-use.html");
                }
            }, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // This is the same value as endIndex + 1, so the next search skips one character past
            // the match.
            start = index + term.length() + 1;
        }

        // Reset so the privacy-title search also scans from the beginning of the text.
        start = 0;
        while ((index = StringsKt.indexOf(spannableString, privacy, start, true)) != -1) {
            endIndex = index + privacy.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hl)), index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    showWebPage("https://links.example/apps/privacy.html");
                }
            }, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            start = index + privacy.length() + 1;
        }

        // Setting the movement method before the text makes no difference; the spans only need it
        // to be in place when the user taps.
        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
        binding.text.setText(spannableString);
        binding.exitButton.setOnClickListener(v -> onExitClicked(this, v));
        binding.agreeButton.setOnClickListener(v -> onAgreeClicked(this, v));
    }

    /**
     * Dismisses first so the dialog is closed before exitGame runs.
     */
    private static final void onExitClicked(DisagreeDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        CommonInterfaces.INSTANCE.exitGame();
    }

    /**
     * Declining here and then agreeing still runs the action first given to AgreementDialog.
     */
    private static final void onAgreeClicked(DisagreeDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        Function0<Unit> callback = dialog.getOnAgree();
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * The action is stored after show, so it is only valid for button taps that come after this
     * call.
     */
    public final void showWithCallback(Function0<Unit> onAgree) {
        Intrinsics.checkNotNullParameter(onAgree, "onAgree");
        super.show();
        this.onAgree = onAgree;
    }

    public final Function0<Unit> getOnAgree() {
        return onAgree;
    }

    /**
     * Opens the same activity and extra key as AgreementDialog.showWebPage.
     */
    public final void showWebPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(this.getContext(), PrivacyPolicyActivity.class);
        intent.putExtra("web_url", url);
        this.getContext().startActivity(intent);
    }
}
