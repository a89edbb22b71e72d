/*
 * Opens the form and hand-off activities under Robolectric and checks what each does at start and
 * on its close control. Atashsuzi and Masuliat share one helper that checks their type spinner and
 * back image. Share_code must show its "txt" extra and finish when btt_reg is clicked. Run_teleg
 * must start a Telegram view intent from its "txt" extra alone and finish at once, without waiting
 * for the user.
 */
package darkshadow.jashnvareh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Each form's spinner must hold six items with the prompt text selected first, and img_back
     * must finish the activity. The spinner id is passed in because the two forms use different
     * ids.
     */
    private static void assertFormOpensAndCloses(Class<? extends Activity> form, int spinner, String prompt) {
        Activity activity = Robolectric.setupActivity(form);
        Spinner types = (Spinner) activity.findViewById(spinner);
        assertEquals(6, types.getCount());
        assertEquals(prompt, types.getSelectedItem());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fireInsuranceForm() {
        assertFormOpensAndCloses(Atashsuzi.class, R.id.spinner2, "انتخاب نوع بیمه آتشسوزی");
    }

    @Test
    public void liabilityForm() {
        assertFormOpensAndCloses(Masuliat.class, R.id.spinner1, "انتخاب نوع بیمه مسئولیت");
    }

    @Test
    public void shareCodeShowsCodeAndCloses() {
        Intent intent = new Intent().putExtra("txt", "JV-4711");
        Share_code activity = Robolectric.buildActivity(Share_code.class, intent).setup().get();
        assertEquals("JV-4711", ((TextView) activity.findViewById(R.id.txt)).getText().toString());
        activity.findViewById(R.id.btt_reg).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void telegramHandOffStartsTelegramAndCloses() {
        Intent intent = new Intent().putExtra("txt", "agency_support");
        Run_teleg activity = Robolectric.buildActivity(Run_teleg.class, intent).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tg://resolve?domain=agency_support", started.getDataString());
        assertEquals("org.telegram.messenger", started.getPackage());
        // Exactly FLAG_ACTIVITY_NEW_TASK and no other flag, because assertEquals compares the
        // whole flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertTrue(activity.isFinishing());
    }
}
