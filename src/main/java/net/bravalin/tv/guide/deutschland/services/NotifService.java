/*
 * Turns each received intent into a programme notification: it shows the title as a short toast,
 * then posts a notification built from the "title", "description" and "bigdescription" extras
 * whose tap opens SplashActivity.
 */
package net.bravalin.tv.guide.deutschland.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import net.bravalin.tv.guide.deutschland.R;
import net.bravalin.tv.guide.deutschland.SplashActivity;

public class NotifService extends IntentService {

    public NotifService() {
        super("Notification Service");
    }

    @Override
    protected void onHandleIntent( Intent intent ) {

        Toast.makeText(this.getApplicationContext(), intent.getStringExtra("title"),
                Toast.LENGTH_SHORT).show();

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        // This channel id must match the one created below, or on API 26 and later the
        // notification is not shown.
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "programme_notification").
                setLargeIcon(bitmap).
                setSmallIcon(R.drawable.ic_onair_gt).
                setContentTitle(intent.getStringExtra("title")).
                setContentText(intent.getStringExtra("description")).
                setAutoCancel(true).
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).
                setStyle(new NotificationCompat.BigTextStyle().bigText(intent.getStringExtra("bigdescription")));

        // The cast binds before the mask, so the millisecond count is cut to an int and then to
        // its low 28 bits, keeping the request code non-negative.
        final Intent appIntent = new Intent(this, SplashActivity.class);
        // Request code derived from the current time so each notification gets its own PendingIntent
        final PendingIntent notifIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() & 0xfffffff, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(notifIntent);
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same id again adds no second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("programme_notification", "Programmes", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // With a fixed id, each new notification replaces the previous one instead of stacking.
        manager.notify(999, notification.build());
    }
}
