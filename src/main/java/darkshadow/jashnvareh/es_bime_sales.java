/*
 * Shows an insurance price for a chosen vehicle type and years-of-history choice, using price
 * lists fetched over HTTP. onCreate builds both spinners disabled, then readprices downloads the
 * list on a background thread. downloadSalesPrices splits value lines alternately into pr_base and
 * pr_no, and only then enables the vehicle spinner on the UI thread. Picking a vehicle stores its
 * position in spr_usage and its base price in basePrice, which the year listener reads. Year
 * positions 1 and 2 show a list price directly; later positions go through Calc, which takes a
 * percentage off basePrice.
 */
package darkshadow.jashnvareh;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class es_bime_sales extends AppCompatActivity {

    TextView textView;
    Spinner spinner_usage,spinner_subusage;
    /**
     * Filled in file order by downloadSalesPrices: pr_base gets the 1st, 3rd, 5th value lines and
     * pr_no the 2nd, 4th, 6th, so entry k of each belongs to vehicle position k+1 in car.
     */
    ArrayList<String> pr_base=new ArrayList<>();
    ArrayList<String> pr_no=new ArrayList<>();
    String[] car={"انتخاب","سواری شخصی، پراید یا پیکان","سواری شخصی، چهارسیلندر","سواری شخصی، شش و هشت سیلندر","سواری تاکسی، پراید یا پیکان","سواری تاکسی، پراید، پیکان، رنو و...","سواری تاکسی، چهارسیلندر","بارکش، تا یک تن","بارکش، تا سه تن","بارکش، تا پنج تن","بارکش تا ده تن","بارکش تا 20 تن","بارکش 21 تن و بالاتر","موتور، یک سیلندر"};
    String[] year={"انتخاب","صفر و خسارتی","فاقد بیمه","یک سال","دو سال","سه سال","چهار سال","پنج سال","شش سال","هفت سال","هشت سال","نه سال و بیشتر"};
    /**
     * Selected vehicle position, 0 while the placeholder is chosen; the year listener treats 0 as
     * no vehicle and shows 0.
     */
    int spr_usage = 0;
    int spr_subusage = 0;
    public String basePrice;
    public String price;
    int discountPrecentage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_es_bime_sales);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        textView = (TextView) findViewById(R.id.txt_pr);

        // init runs before readprices so the spinners exist and are disabled before the background
        // download can enable the vehicle spinner.
        init();
        readprices();

        findViewById(R.id.btt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only shows a confirmation toast; nothing is sent or stored here.
                Toast.makeText(getApplicationContext(), "...ثبت شد...", Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        spinner_usage = (Spinner) findViewById(R.id.spinner_usage);
        spinner_subusage=(Spinner) findViewById(R.id.spinner_subusage);
        // The vehicle spinner stays disabled until the price lists have loaded.
        spinner_usage.setEnabled(false);
        spinner_subusage.setEnabled(false);

        ArrayAdapter<String> adapter_spiner_car = new ArrayAdapter<>(getApplicationContext(), R.layout.spin_lay, car);

        adapter_spiner_car.setDropDownViewResource(R.layout.spin_lay);
        spinner_usage.setAdapter(adapter_spiner_car);
        spinner_usage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {

                    spr_usage=i;
                    //set base price
                    basePrice=pr_base.get(i - 1);

                    spinner_subusage.setEnabled(true);
                    // A year already chosen is priced again for this vehicle.
                    spinner_subusage.getOnItemSelectedListener().onItemSelected(spinner_subusage, null, spinner_subusage.getSelectedItemPosition(), 0);
                } else {
                    spinner_subusage.setEnabled(false);
                    spr_usage = 0;
                    textView.setText("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adapter_spiner_year=new ArrayAdapter<>(this,R.layout.spin_lay,year);
        adapter_spiner_year.setDropDownViewResource(R.layout.spin_lay);
        spinner_subusage.setAdapter(adapter_spiner_year);
        spinner_subusage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 1 shows the vehicle's pr_base value unchanged and position 2 its pr_no
                // value; neither sets spr_subusage or goes through Calc, and neither appends the
                // currency suffix that Calc adds.
                if(i==1 && spr_usage>0){


                    // The pattern groups digits in threes, so 1500000 becomes 1,500,000; parseInt
                    // throws on any non-digit text left in the stored value.
                    NumberFormat formatter = new DecimalFormat("###,###,###");
                    price=formatter.format(Integer.parseInt(pr_base.get(spr_usage-1)));
                    //found in txt file
                    textView.setText(price);

                }else if(i==2 && spr_usage>0){
                    NumberFormat formatter = new DecimalFormat("###,###,###");
                    price=formatter.format(Integer.parseInt(pr_no.get(spr_usage-1)));
                    //found in txt file
                    textView.setText(price);
                }else if(i>2 && spr_usage>0){


                    // Calc reads spr_subusage instead of taking a parameter, so it must be set
                    // before the call.
                    spr_subusage=i;
                    Calc();

                }else{
                    textView.setText("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void readprices() {
        // Network reads run on AsyncTask's background executor, since Android rejects network
        // access on the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                // A random 0–999 query parameter is appended to the fixed address, so the
                // requested URL varies between calls.
                int rnd = rand.nextInt(1000);
                String get = "http://prices.example/sales/saman.txt?"+rnd;
                downloadSalesPrices(get);
            }
        });


    }

    private void downloadSalesPrices(String String_URL) {
        URL url;
        BufferedReader in=null;

        try{
            url=new URL(String_URL);
            in=new BufferedReader(new InputStreamReader(url.openStream()));
            String str;
            int lineNumber=1;
            // lineNumber advances only for lines without "**", so such lines can sit anywhere
            // without shifting the base/no-insurance alternation.
            while ((str = in.readLine()) != null) {
                if(!str.contains("**")) {
                    // lines must contain a {...} part before the value
                    str.substring(str.indexOf("{"), str.indexOf("}"));
                    // The value is everything after the first "}": for "{a}1500000" this gives
                    // "}1500000", and dropping the first character leaves "1500000".
                    String value = str.substring(str.indexOf("}"));
                    value = value.substring(1, value.length());

                    if (lineNumber % 2 == 1)
                        pr_base.add(value);
                    else
                        pr_no.add(value);
                    lineNumber++;
                }
            }
            Log.e("pr_base", String.valueOf(pr_base));
            Log.e("pr_no",String.valueOf(pr_no));

            // The lists were filled on this background thread; the vehicle spinner is enabled only
            // afterwards, on the UI thread, so no selection can read them before the download
            // finishes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinner_usage.setEnabled(true);
                }
            });

        }catch (MalformedURLException e){
        }catch (IOException e) {
            // On a read failure the vehicle spinner stays disabled, and readprices is only called
            // from onCreate, so no price can be chosen until the activity is created again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "...قیمت ها دریافت نشد...", Toast.LENGTH_LONG).show();
                }
            });
        }finally {
            if (in!=null) try { in.close(); } catch (IOException e) { }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The action-bar home button closes the activity, the same as img_back.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void Calc(){

        // 1 marks "no discount".
        discountPrecentage=1;

        // Year positions 3–11 map to 10–70 percent off basePrice; nine years and more keep 70.
        switch (spr_subusage){
            case 3:
                discountPrecentage=10;
                break;
            case 4:
                discountPrecentage=15;
                break;
            case 5:
                discountPrecentage=20;
                break;
            case 6:
                discountPrecentage=30;
                break;
            case 7:
                discountPrecentage=40;
                break;
            case 8:
                discountPrecentage=50;
                break;
            case 9:
                discountPrecentage=60;
                break;
            case 10:
            case 11:
                discountPrecentage=70;
                break;
        }

        // The year listener only calls Calc for positions 3–11, all of which set a percentage
        // above 1, so this branch runs on every such call.
        if(discountPrecentage>1){
            //بدون حادثه و سال -------- نسبت به پریمیوم بنیادی دارای خسارت
            int discount = (int) (Integer.parseInt(basePrice) * (long) discountPrecentage / 100);

            int finalPrice = Integer.parseInt(basePrice) - discount;
            NumberFormat formatter = new DecimalFormat("###,###,###");
            price=formatter.format(finalPrice);
            textView.setText(price+" ریال ");
        }


        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured font to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
