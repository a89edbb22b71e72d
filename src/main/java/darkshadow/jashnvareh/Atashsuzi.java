/*
 * Builds a fire-insurance request screen: it shows the atashsuzi layout fullscreen in portrait,
 * looks up five input fields, fills a spinner with insurance-type labels and lets the back image
 * close the screen. The fields exist only as locals inside onCreate.
 */
package darkshadow.jashnvareh;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Atashsuzi extends AppCompatActivity {
    EditText edt1,edt2,edt3,edt4,edt5,edt6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atashsuzi);
        // Passing FLAG_FULLSCREEN as both value and mask hides the status bar for this window
        // only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        EditText edit_nam = (EditText)findViewById(R.id.atnam) ;
        EditText edit_mobile = (EditText)findViewById(R.id.atmobiles) ;
        EditText edit_code = (EditText)findViewById(R.id.atmored) ;
        EditText edit_address = (EditText)findViewById(R.id.atadres) ;
        EditText edit_moaref = (EditText)findViewById(R.id.atmoarefs) ;

        Spinner sp = (Spinner)findViewById(R.id.spinner2);
        // Position 0 is the prompt label, so real types start at position 1 and the last entry
        // covers any other kind.
        String[] types = { "انتخاب نوع بیمه آتشسوزی","آتشسوزی صنعتی","آتشسوزی غیر صنعتی","آتشسوزی مسکونی","آتشسوزی تجاری","دیگر نوع" };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,types);

        // The closed spinner uses the one-line layout given to the constructor, and the open list
        // uses the spinner dropdown item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);


        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        Button btns = (Button)findViewById(R.id.button816) ;
        btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });


        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to whichever activity started this one.
                finish();
            }
        });
    }

    /**
     * Wrapping here, before onCreate inflates the layout, lets Calligraphy apply its fonts to the
     * inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
