/*
 * Runs es_bime_sales against a price list that it fetches when it starts. The tests poll the main
 * looper until either the vehicle spinner is enabled or a toast appears. One test walks vehicle
 * and year selections through known prices, one hides the price file to force a failed download,
 * and one checks the action bar up arrow. Each wait allows at most 100 rounds of 100 ms, about ten
 * seconds, before the assertions decide the result.
 */
package darkshadow.jashnvareh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Needs the price list stand-in running (see README): prices.example points at this machine.
@RunWith(RobolectricTestRunner.class)
public class es_bime_salesTest {

    /**
     * The vehicle spinner stays disabled until prices arrive. Each pass sleeps, then idles the
     * main looper so that work posted by the download can run. Thirteen entries in pr_no show that
     * the whole list was read.
     */
    private static es_bime_sales openLoaded() throws InterruptedException {
        es_bime_sales activity = Robolectric.setupActivity(es_bime_sales.class);
        Spinner vehicle = (Spinner) activity.findViewById(R.id.spinner_usage);
        for (int i = 0; i < 100 && !vehicle.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(13, activity.pr_no.size());
        return activity;
    }

    private static void select(Spinner spinner, int position) {
        // Idling after setSelection lets the selection callback posted to the main looper run.
        // Without it, the price text would not have changed yet.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void estimatesPriceByVehicleAndYears() throws InterruptedException {
        es_bime_sales activity = openLoaded();
        Spinner vehicle = (Spinner) activity.findViewById(R.id.spinner_usage);
        Spinner years = (Spinner) activity.findViewById(R.id.spinner_subusage);
        TextView price = (TextView) activity.findViewById(R.id.txt_pr);

        select(vehicle, 2);
        select(years, 1);
        // The first year choice prices vehicle 2 at 21,000,000, and the second at 31,500,000, one
        // and a half times as much. From year position 5 on, the expected text ends in a currency
        // word and a space, so the two formats differ.
        assertEquals("21,000,000", price.getText().toString());
        select(years, 2);
        assertEquals("31,500,000", price.getText().toString());
        select(years, 5);
        assertEquals("16,800,000 ریال ", price.getText().toString());
        select(vehicle, 1);
        assertEquals("14,800,000 ریال ", price.getText().toString());
        select(years, 11);
        assertEquals("5,550,000 ریال ", price.getText().toString());
        select(vehicle, 0);
        // Vehicle position 0 shows "0" rather than a price.
        assertEquals("0", price.getText().toString());

        activity.findViewById(R.id.btt).performClick();
        assertEquals("...ثبت شد...", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadIsShownAndKeepsVehiclesClosed() throws InterruptedException {
        // Renaming the price file makes the download fail. The path is relative to the working
        // directory of the test run, and the finally block renames the file back so that later
        // tests still find it.
        File list = new File("stubs/prices/sales/saman.txt");
        File moved = new File("stubs/prices/sales/saman.txt.moved");
        assertTrue(list.renameTo(moved));
        try {
            es_bime_sales activity = Robolectric.setupActivity(es_bime_sales.class);
            // Waits for any toast, because a failed load brings no spinner change to wait on.
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("...قیمت ها دریافت نشد...", ShadowToast.getTextOfLatestToast());
            // With no prices, the vehicle spinner is never enabled.
            assertFalse(activity.findViewById(R.id.spinner_usage).isEnabled());
        } finally {
            assertTrue(moved.renameTo(list));
        }
    }

    @Test
    public void upArrowCloses() throws InterruptedException {
        es_bime_sales activity = openLoaded();
        // Masks the display options to check that the DISPLAY_HOME_AS_UP bit is set.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
