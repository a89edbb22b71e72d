/*
 * Opens the Telegram chat named by the "txt" extra and then closes itself, whether or not the
 * launch succeeds.
 */
package darkshadow.jashnvareh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Run_teleg extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_teleg);
        Intent intent = getIntent();

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);

            i.setData(Uri.parse("tg://resolve?domain="+intent.getStringExtra("txt")));
            i.setPackage("org.telegram.messenger");
            // NEW_TASK lets Telegram start in its own task, apart from this short-lived activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();

        } catch (Exception e) {
            // Any launch failure, such as Telegram missing, just ends the activity silently.
            finish();
        }



    }
}
