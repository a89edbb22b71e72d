/*
 * Clicks each of MainActivity's 13 menu rows in turn and checks which activity each row starts and
 * with what "txt" extra. The topics and forms here repeat MainActivity's arrays, so a change in
 * either must be made in both.
 */
package darkshadow.jashnvareh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuOpensEachScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list);
        String[] topics = {"آتش سوزی", "مسئولیت", "باربری", "مسافرتی", "حوادث", "بدنه", "درباره ما", "تماس با ما", "مزایا", "معرفی"};
        Class<?>[] forms = {Atashsuzi.class, Masuliat.class, es_bime_sales.class};
        assertEquals(13, list.getCount());
        for (int i = 0; i < 13; i++) {
            // With a null view the click still reaches the listener with position i.
            // getNextStartedActivity then takes that one intent off the queue, so each pass of the
            // loop sees only its own start.
            list.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals((i < 10 ? Moarefi_form.class : forms[i - 10]).getName(), started.getComponent().getClassName());
            // Rows 10 to 12 must carry no "txt" extra, so getStringExtra gives null for them.
            assertEquals(i < 10 ? topics[i] : null, started.getStringExtra("txt"));
        }
    }
}
