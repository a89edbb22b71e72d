/*
 * Turns each incoming Firebase message into a system notification whose text is the message's
 * notification body and whose tap opens MainActivity.
 */
package darkshadow.jashnvareh;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMMessageReceiverService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The body is read from the notification payload, so this relies on the message carrying
        // one.
        sendNotification(remoteMessage.getNotification().getBody());

    }

    private void sendNotification(String messageBody) {
        // Auto-cancel removes the notification from the tray once the user taps it.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo_customer)
                .setContentText(messageBody)
                .setAutoCancel(true);

        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 before making
        // this one.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pi);
        NotificationManager mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id of 0 makes each new message replace the one already shown rather than
        // stacking.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
