/*
 * Inflates the policy dialog's layout and keeps its root, message text and disagree and agree
 * buttons, each looked up once by id when built; instances come only from inflate.
 */
package com.link.coin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.link.coin.cn.R;

/** View binding of res/layout/privacy_policy_dialog.xml, shaped as Android's view binding makes it. */
public final class PrivacyPolicyDialogBinding {
    private final FrameLayout rootView;
    public final TextView text;
    public final Button disagreeButton;
    public final Button agreeButton;

    private PrivacyPolicyDialogBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.text = rootView.findViewById(R.id.text);
        this.disagreeButton = rootView.findViewById(R.id.disagree_button);
        this.agreeButton = rootView.findViewById(R.id.agree_button);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PrivacyPolicyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach forced false makes the inflater return the layout's own root, not
        // the parent; it is added by hand when asked, so parent must be non-null then.
        View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PrivacyPolicyDialogBinding(root);
    }
}
