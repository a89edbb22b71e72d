/*
 * Checks under Robolectric that a push handled by FCMMessageReceiverService posts one
 * notification. That notification must carry the message body as its text and have a content
 * intent that opens MainActivity. A second push must replace the first rather than add another.
 * One service instance is built and created once, then fed two messages in turn, so the second
 * check relies on the first notification still being present.
 */
package darkshadow.jashnvareh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMMessageReceiverServiceTest {

    /**
     * Builds the message straight from a Bundle of gcm.n keys, the form in which RemoteMessage
     * carries a notification payload, so no Firebase connection is needed.
     */
    private static RemoteMessage message(String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushShowsNotificationThatOpensMenuAndNewerReplacesIt() {
        FCMMessageReceiverService service = Robolectric.buildService(FCMMessageReceiverService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("تخفیف ویژه بیمه بدنه"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("تخفیف ویژه بیمه بدنه", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        service.onMessageReceived(message("تمدید بیمه نامه"));
        // The count stays at one after the second push, so the newer message must replace the
        // older rather than be added beside it. Index 0 now holds the newer text.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("تمدید بیمه نامه", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
