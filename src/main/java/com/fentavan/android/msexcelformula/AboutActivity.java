/*
 * Fills the app name from the manifest label and the version line from the installed package's
 * versionName.
 */
package com.fentavan.android.msexcelformula;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        PackageManager pm = getPackageManager();
        ((TextView) findViewById(R.id.textViewAppName)).setText(getApplicationInfo().loadLabel(pm));
        // If the package lookup fails, the version view keeps its layout text and only a stack
        // trace is printed.
        try {
            ((TextView) findViewById(R.id.textViewVersion))
                    .setText("v" + pm.getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
