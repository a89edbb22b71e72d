/*
 * Drives Moarefi_form through its "txt" extra. The contact topic must show its image and the
 * contus string with four clickable links, and each link must start its own intent. An unknown
 * label must leave both image and text empty, while the back image still closes the screen. Links
 * are found as ClickableSpans on the text view's Spanned text and clicked directly, without touch
 * events.
 */
package darkshadow.jashnvareh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Moarefi_formTest {

    /**
     * setup runs the activity through create, start and resume, so the views are filled before any
     * check.
     */
    private static Moarefi_form open(String label) {
        return Robolectric.buildActivity(Moarefi_form.class, new Intent().putExtra("txt", label)).setup().get();
    }

    @Test
    public void contactTopicShowsImageTextAndOpensEachLink() {
        Moarefi_form activity = open("تماس با ما");
        ImageView image = (ImageView) activity.findViewById(R.id.img);
        TextView body = (TextView) activity.findViewById(R.id.txt_matn);
        // getCreatedFromResId checks which resource the drawable came from, not its pixels.
        assertEquals(R.drawable.contact_back, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.contus), body.getText().toString());

        Spanned text = (Spanned) body.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Four links are expected from the contus text: an email address, an @mention, a web
        // address and a phone number.
        assertEquals(4, links.length);
        Map<String, Intent> started = new HashMap<>();
        for (ClickableSpan link : links) {
            link.onClick(body);
            // Each link's own text becomes the key for the intent it started. trim drops the
            // whitespace that a mention match keeps before its "@".
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim();
            started.put(linked, shadowOf(activity).getNextStartedActivity());
        }
        Intent email = started.get("contact@agency.example");
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"contact@agency.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("tg://resolve?domain=agency_support", started.get("@agency_support").getDataString());
        assertEquals("org.telegram.messenger", started.get("@agency_support").getPackage());
        assertEquals("http://www.agency.example", started.get("www.agency.example").getDataString());
        // A phone link must open the dialer rather than place a call, so it uses ACTION_DIAL with
        // a tel: URI of the digits as matched.
        assertEquals(Intent.ACTION_DIAL, started.get("02112345678").getAction());
        assertEquals("tel:02112345678", started.get("02112345678").getDataString());
    }

    @Test
    public void unknownLabelLeavesLayoutAndBackImageCloses() {
        Moarefi_form activity = open("نامعلوم");
        assertNull(((ImageView) activity.findViewById(R.id.img)).getDrawable());
        // An unmatched label sets no text, so no topic is picked as a fallback.
        assertEquals("", ((TextView) activity.findViewById(R.id.txt_matn)).getText().toString());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
