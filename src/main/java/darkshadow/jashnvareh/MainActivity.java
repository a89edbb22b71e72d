/*
 * Shows a thirteen-entry menu in a ListView and starts a screen for the tapped entry. The first
 * ten positions open Moarefi_form with the entry's own text as its "txt" extra, and the last three
 * open the activities in forms. The menu and forms arrays line up only by position, so forms[i -
 * 10] must be the screen for menu[i]. The base context is wrapped by Calligraphy before it is
 * attached, which is how Calligraphy applies its fonts to this activity's views.
 */
package darkshadow.jashnvareh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {

    // The first ten are the topics exactly as Moarefi_form compares its "txt" extra; the last
    // three open forms[i - 10].
    String[] menu={"آتش سوزی","مسئولیت","باربری","مسافرتی","حوادث","بدنه","درباره ما","تماس با ما","مزایا","معرفی","درخواست بیمه آتش سوزی","درخواست بیمه مسئولیت","برآورد بیمه شخص ثالث"};
    /**
     * Must stay in the same order as the last three menu entries. An entry added past 13 in menu
     * would index past this array and throw ArrayIndexOutOfBoundsException.
     */
    Class[] forms={Atashsuzi.class,Masuliat.class,es_bime_sales.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView listView = (ListView)findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this,R.layout.spin_lay,menu));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, position 3 sends menu[3] to Moarefi_form, while position 12 starts
                // forms[2], es_bime_sales, with no extra.
                if (i<10){
                    Intent intent=new Intent(MainActivity.this,Moarefi_form.class);
                    intent.putExtra("txt",menu[i]);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(MainActivity.this,forms[i-10]));
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap has to be done here, before super attaches the context, or Calligraphy would
        // not apply to the inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
