/*
 * Shows an information page chosen by the "txt" extra: the extra becomes the title, picks a header
 * image and selects a string resource whose text is rendered with clickable hashtags, phones,
 * URLs, mentions, custom patterns and emails. Tapping a link hands it to another app: phone
 * numbers go to the dialer, mentions to Telegram, emails to a send chooser and URLs to a browser.
 * The back image finishes the activity.
 */
package darkshadow.jashnvareh;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Moarefi_form extends AppCompatActivity {

    AutoLinkTextView textView,txt_matn;
    ImageView imageView;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moarefi_form);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        textView = (AutoLinkTextView)findViewById(R.id.txt);
        txt_matn = (AutoLinkTextView)findViewById(R.id.txt_matn);
        imageView = (ImageView)findViewById(R.id.img);

        // Each mode enabled here gets a colour below; a mode left out would stay plain,
        // unclickable text.
        txt_matn.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG,AutoLinkMode.MODE_PHONE,AutoLinkMode.MODE_URL,AutoLinkMode.MODE_MENTION,AutoLinkMode.MODE_CUSTOM,AutoLinkMode.MODE_EMAIL);
        txt_matn.setHashtagModeColor(ContextCompat.getColor(this,R.color.g_back));
        txt_matn.setPhoneModeColor(ContextCompat.getColor(this,R.color.black));
        txt_matn.setCustomModeColor(ContextCompat.getColor(this,R.color.blue));
        txt_matn.setUrlModeColor(ContextCompat.getColor(this,R.color.violet));
        txt_matn.setMentionModeColor(ContextCompat.getColor(this,R.color.g_back));
        txt_matn.setEmailModeColor(ContextCompat.getColor(this,R.color.orange));

        Intent intent = getIntent();
        // The "txt" extra must be present, because every comparison below dereferences it.
        textView.setText(intent.getStringExtra("txt"));

        if (intent.getStringExtra("txt").equals("آتش سوزی")){
            imageView.setImageResource(R.drawable.burn_back);
            txt_matn.setAutoLinkText(getString(R.string.Burn));
        }else if (intent.getStringExtra("txt").equals("مسئولیت")){
            imageView.setImageResource(R.drawable.masoliat_back);
            txt_matn.setAutoLinkText(getString(R.string.masoliat));
        }else if (intent.getStringExtra("txt").equals("باربری")){
            imageView.setImageResource(R.drawable.barbari_back);
            txt_matn.setAutoLinkText(getString(R.string.barbari));
        }if (intent.getStringExtra("txt").equals("مسافرتی")){
            imageView.setImageResource(R.drawable.travel_back);
            txt_matn.setAutoLinkText(getString(R.string.tra));
        }if (intent.getStringExtra("txt").equals("حوادث")){
            imageView.setImageResource(R.drawable.havades_back);
            txt_matn.setAutoLinkText(getString(R.string.hav));
        }if (intent.getStringExtra("txt").equals("بدنه")){
            imageView.setImageResource(R.drawable.badaneh_back);
            txt_matn.setAutoLinkText(getString(R.string.badan));
        }if (intent.getStringExtra("txt").equals("درباره ما")){
            imageView.setImageResource(R.drawable.abt_back);
            txt_matn.setAutoLinkText(getString(R.string.about_us));
        }if (intent.getStringExtra("txt").equals("تماس با ما")){
            imageView.setImageResource(R.drawable.contact_back);
            txt_matn.setAutoLinkText(getString(R.string.contus));
        }if (intent.getStringExtra("txt").equals("مزایا")){
            imageView.setImageResource(R.drawable.mazaya_back);
            txt_matn.setAutoLinkText(getString(R.string.maz));
        }if (intent.getStringExtra("txt").equals("معرفی")){
            imageView.setImageResource(R.drawable.moarefi_back);
            txt_matn.setAutoLinkText(getString(R.string.moar));
        }


        // Modes are tested one after another, and because a match has exactly one mode, only one
        // branch runs per tap.
        txt_matn.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {

                if (autoLinkMode.equals(AutoLinkMode.MODE_PHONE)){
                    // ACTION_DIAL only fills the dialer with the number; the user still has to
                    // press call.
                    Intent intent=new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+matchedText));
                    startActivity( intent);
                }if (autoLinkMode.equals(AutoLinkMode.MODE_MENTION)){
                    // Drops the first two characters of the match, so a match shorter than two
                    // characters throws here, before the try block.
                    String s = matchedText.substring(2);
                    Log.e("matchedText",s);
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // setPackage limits the intent to the Telegram app, so without it
                        // installed startActivity throws and the catch shows a toast instead.
                        i.setData(Uri.parse("tg://resolve?domain=" + s));
                        i.setPackage("org.telegram.messenger");
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "متاسفانه پیام رسان تلگرام روی دستگاه شما نصب نیست", Toast.LENGTH_LONG).show();
                    }


                }if (autoLinkMode.equals(AutoLinkMode.MODE_EMAIL)){

                    Log.e("MODE_EMAIL",matchedText);
                    // EXTRA_EMAIL and EXTRA_CC take String arrays, so the single matched address
                    // is wrapped in one.
                    String[] TO = { matchedText };
                    String[] CC = { "" };
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    emailIntent.putExtra(Intent.EXTRA_CC, CC);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "موضوع خود را بنویسید");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "متن پیام خود را بنویسید");

                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "متاسفانه پیام رسان تلگرام روی دستگاه شما نصب نیست", Toast.LENGTH_LONG).show();
                    }

                }if (autoLinkMode.equals(AutoLinkMode.MODE_URL)){

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + matchedText)));

                }

            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this page and returns to the screen that opened it.
                finish();
            }
        });
    }

    /**
     * Wraps the context before the layout is inflated so that Calligraphy fonts apply to the link
     * text views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
