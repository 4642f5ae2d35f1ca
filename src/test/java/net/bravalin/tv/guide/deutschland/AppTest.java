/*
 * Runs under Robolectric to check two behaviours: the notification service, given title,
 * description and bigdescription extras, shows a toast of the title and posts a matching
 * notification; and the splash screen displays the launcher icon.
 */
package net.bravalin.tv.guide.deutschland;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.ImageView;
import net.bravalin.tv.guide.deutschland.services.NotifService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void notifServicePostsProgrammeNotification() {
        Robolectric.buildIntentService(NotifService.class, new Intent().putExtra("title", "T")
                .putExtra("description", "D").putExtra("bigdescription", "B")).create().handleIntent();
        assertEquals("T", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification is looked up under id 999, so the service must post with that exact id.
        Notification n = shadowOf(manager).getNotification(999);
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertEquals("T", n.extras.getString("android.title"));
        assertEquals("D", n.extras.getString("android.text"));
        assertEquals("B", n.extras.getString("android.bigText"));
        assertEquals(R.drawable.ic_onair_gt, n.getSmallIcon().getResId());
        // Tapping the notification must open SplashActivity; only the short class name is
        // compared.
        assertEquals(".SplashActivity", shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName());
    }

    @Test
    public void splashActivityShowsLauncherIcon() {
        // setup() drives the activity through its creation lifecycle, so onCreate has already set
        // the content view.
        ImageView icon = (ImageView) shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getContentView();
        assertEquals(R.mipmap.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
