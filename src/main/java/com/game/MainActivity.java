package com.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.link.coin.cn.R;

import kotlin.Unit;

/**
 * Launcher activity. It asks for consent first, and agreeing, in either dialog, enters the game.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AgreementDialog(this).showWithCallback(() -> {
            enterGame();
            return Unit.INSTANCE;
        });
    }

    // The game's engine is not part of this source: a placeholder view stands for it.
    private void enterGame() {
        TextView game = new TextView(this);
        game.setGravity(Gravity.CENTER);
        game.setTextSize(32);
        game.setText(R.string.game);
        setContentView(game);
    }
}
