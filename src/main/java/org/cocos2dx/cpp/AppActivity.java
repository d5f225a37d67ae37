package org.cocos2dx.cpp;

import android.os.Bundle;

import com.brivora.D25Main;
import com.brivora.social.D25Social;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: starts the bridge, acts on the extras that a tapped notification
 * puts on its intent, and lets the bridge dispatch its analytics when it closes.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the extras are handled, since both routes below call into the bridge's
        // classes.
        D25Main.initialize(this);

        String activityToBeOpened = getIntent().getStringExtra("activityToBeOpened");
        // Without the extra, or with any other value, the launch opens nothing else.
        if ("RateUs".equals(activityToBeOpened)) {
            D25Main.rateApp();
        } else if ("ClickBanner".equals(activityToBeOpened)) {
            // The store id comes from the "rediectto" extra; when it is absent, onRate receives
            // null.
            D25Social.onRate(getIntent().getStringExtra("rediectto"));
        }
    }

    @Override
    protected void onDestroy() {
        D25Main.destroy();
        super.onDestroy();
    }
}
