/*
 * Shows the launcher icon as the whole screen, built in code as a single ImageView with no layout
 * resource.
 */
package net.bravalin.tv.guide.deutschland;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.ic_launcher);
        setContentView(icon);
    }
}
