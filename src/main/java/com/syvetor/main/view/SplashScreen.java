package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.main.MainActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import unnamed.AppSettings;

/**
 * The launcher: asks for the privacy terms on the first start (agreed, they are kept), then goes on to the main
 * screen.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Already agreed: go straight on, with no dialog.
        if (AppSettings.getInstance().isPrivacyAgreed()) {
            goOn();
            return;
        }
        new PrivacyPolicyDialog(this).show(() -> {
            AppSettings.getInstance().setPrivacyAgreed();
            goOn();
        }, this::finish);
    }

    private void goOn() {
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that back from the main screen does not return here.
        finish();
    }
}
