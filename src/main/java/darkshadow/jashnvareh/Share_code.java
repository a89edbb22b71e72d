/*
 * Shows the text passed in the "txt" extra and closes on the button or on back.
 */
package darkshadow.jashnvareh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Share_code extends AppCompatActivity {

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_code);

        textView = (TextView)findViewById(R.id.txt);
        Intent intent = getIntent();
        // A missing extra yields null, which setText shows as empty text.
        textView.setText(intent.getStringExtra("txt"));

        findViewById(R.id.btt_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Calligraphy wraps the base context before inflation so the shown text uses its fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
