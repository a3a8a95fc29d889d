/*
 * Shows a full-screen consent dialog whose text turns every occurrence of the two agreement titles
 * into a blue link that opens a web page. Callers open it with showWithCallback, which stores the
 * agree action; both buttons read that action when tapped. Agree dismisses the dialog and runs the
 * action. Disagree dismisses it and passes the same action to DisagreeDialog, so agreeing on the
 * second screen finishes the same flow.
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

import com.ia.baseapp.common.PrivacyPolicyActivity;
import com.link.coin.cn.databinding.PrivacyPolicyDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AgreementDialog extends AlertDialog {
    /**
     * Kept so DisagreeDialog can still be built from this context after this dialog is dismissed.
     */
    private final Context context;
    /**
     * Null until showWithCallback runs; both button handlers check for null before using it.
     */
    private Function0<Unit> agreeCallback;

    public AgreementDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the binding root becomes the whole content view.
        PrivacyPolicyDialogBinding binding = PrivacyPolicyDialogBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, null, false)");
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent background and MATCH_PARENT let the inflated layout fill the
            // window and draw its own backdrop.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Each title appears twice in this text, once in the opening sentence and once in the
        // closing one, so each loop below sets spans twice.
        SpannableString spannableString = new SpannableString("欢迎使用本产品，我们希望通过《隐私政策》和《用户协议》帮助您更好地了解我们如何收集、使用您的相关信息。点击同意按钮代表您已同意前述协议以及以下规定\n            \n1.我们可能会申请位置权限，用于向您推荐你可能感兴趣的广告内容，我们仅会通过ip确定城市\\区县等信息，不会收集到准确的位置信息。\n2.我们可能会申请相册（存储）权限，为了随时保存您的游戏进度，使您获得更好的游戏体验\n3.我们可能会申请获取设备信息，用于识别设备，进行安全风控和问题排查。\n            \n上述权限均不会默认或强制开启收集手机信息，您有权拒绝开启，拒绝授权不会影响游戏基本体验。我们将努力地保护您的个人信息，同时我们尊重您的选择权，您可以访问、梗概、删除您的个人信息并管理您的授权，我们也将为您提供注销、投诉等服务。\n\n如您已经阅读并同意《隐私政策》和《用户协议》，请点击“同意”，开始使用我们的产品及服务！");
        String term = "《用户协议》";
        String privacy = "《隐私政策》";
        // Parsed again by Color.parseColor on every match rather than once.
        String hl = "#0000FF";

        // Turn every occurrence of the agreement titles into a highlighted link
        int start = 0;
        int index;
        // The search ignores case and starts at start; each hit gets a colour span and a click
        // span over the same half-open range from index to endIndex.
        while ((index = StringsKt.indexOf(spannableString, term, start, true)) != -1) {
            int endIndex = index + term.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hl)), index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    showWebPage("https://links.example/apps/terms-of-use.html");
                }
            }, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // With a title of length 6 found at 14, endIndex is 20 and the next search begins at
            // 21.
            start = endIndex + 1;
        }

        // The second title is a different string, so its spans never overlap those set for the
        // first title.
        start = 0;
        while ((index = StringsKt.indexOf(spannableString, privacy, start, true)) != -1) {
            int endIndex = index + privacy.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hl)), index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    showWebPage("https://links.example/apps/privacy.html");
                }
            }, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = endIndex + 1;
        }

        binding.text.setText(spannableString);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpans.
        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
        binding.disagreeButton.setOnClickListener(v -> onDisagreeClicked(this, v));
        binding.agreeButton.setOnClickListener(v -> onAgreeClicked(this, v));
    }

    /**
     * With no stored action, the dialog just closes and no follow-up screen appears.
     */
    private static final void onDisagreeClicked(AgreementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        Function0<Unit> callback = dialog.getOnAgree();
        if (callback != null) {
            new DisagreeDialog(dialog.context).showWithCallback(callback);
        }
    }

    private static final void onAgreeClicked(AgreementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        Function0<Unit> callback = dialog.getOnAgree();
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * show runs onCreate on the first call, before the action is stored; this is harmless because
     * the action is only read when a button is tapped.
     */
    public final void showWithCallback(Function0<Unit> onAgree) {
        Intrinsics.checkNotNullParameter(onAgree, "onAgree");
        super.show();
        this.agreeCallback = onAgree;
    }

    public final Function0<Unit> getOnAgree() {
        return this.agreeCallback;
    }

    /**
     * Passes the page address to PrivacyPolicyActivity under the "web_url" extra.
     */
    public final void showWebPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(this.getContext(), PrivacyPolicyActivity.class);
        intent.putExtra("web_url", url);
        this.getContext().startActivity(intent);
    }
}
