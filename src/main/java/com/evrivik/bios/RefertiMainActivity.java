/*
 * A screen that lists the reports of the current search, held in InteractionSingleton, each with a
 * checkbox, and opens one combined PDF of the checked ones. At creation, layoutUI builds a header
 * with the patient, today's date and the searched period, and a footer button that calls showPdf.
 * showPdf turns the checkbox states into a "1"/"0" mask and requests a PDF URL from RestManager.
 * The reply is checked against the search's session token before downloadPdf opens
 * DocumentPdfActivity on the main thread. loadingFrame covers the screen while the request runs
 * and is hidden on each result path.
 */
package com.evrivik.bios;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evrivik.CheckboxAdapter;
import com.evrivik.Modules.DocumentPdf.DocumentPdfActivity;
import com.evrivik.objects.RefertiSearch;
import com.evrivik.singletons.InteractionSingleton;
import com.evrivik.singletons.RestManager;
import com.evrivik.widgets.AttributedString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefertiMainActivity extends AppCompatActivity {
    /**
     * Built over search.selectedReferti; showPdf reads the checkbox state of each entry from its
     * results list.
     */
    CheckboxAdapter checkboxAdapter;
    /**
     * Shared search state from InteractionSingleton; it supplies the patient data, the date range
     * and the session token sent with the PDF request.
     */
    RefertiSearch search;
    /**
     * Overlay shown while the PDF URL request is running.
     */
    FrameLayout loadingFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referti_main);
        layoutUI();
    }

    private void layoutUI() {
        final Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("referti");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingFrame = findViewById(R.id.loading_frame);
        loadingFrame.setVisibility(View.GONE);
        // The singleton's search must already be set when this activity is created, since its
        // fields are read at once below.
        search = InteractionSingleton.getInstance().search;

        ListView listView = findViewById(R.id.listView);
        checkboxAdapter = new CheckboxAdapter(this, search.selectedReferti);

        // footer
        View ftView = View.inflate(this, R.layout.referti_list_footer_view, null);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addFooterView(ftView);

        // header
        View hdView = View.inflate(this, R.layout.referti_list_header_view, null);
        listView.addHeaderView(hdView);

        listView.setAdapter(checkboxAdapter);

        Typeface lightCaption = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        Typeface boldCaptionBold = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        // The whole block starts in the light font at size 18; the calls below pass the name, and
        // then the address with the city, to be styled with the regular font and with the light
        // font at size 15.
        AttributedString patientInfoStr = new AttributedString("Paziente: " + "\n" + search.fullName() + "\n" + search.address() +"\n"+ search.city(), lightCaption, getResources().getColor(R.color.colorPrimaryDark), 18);

        String[] strings = new String[] { search.fullName()};
        String[] strings2 = new String[] { search.address() +"\n"+ search.city()};

        patientInfoStr.changeTextAndColor(strings, getResources().getColor(R.color.colorPrimaryDark), boldCaptionBold);
        patientInfoStr.changeTextAndColor(strings2, getResources().getColor(R.color.colorPrimaryDark), lightCaption, 15);

        ((TextView) hdView.findViewById(R.id.headerTextViewFirstLine)).setText(patientInfoStr);
        // Today's date in day/month/year order, used both in the text and as the substring to
        // restyle.
        String dateString = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(new Date());

        AttributedString todayIsStr = new AttributedString("Data odierna: " + dateString, lightCaption, getResources().getColor(R.color.colorPrimaryDark), 18);
        strings = new String[] { dateString};
        todayIsStr.changeTextAndColor(strings, getResources().getColor(R.color.colorPrimaryDark), boldCaptionBold);
        ((TextView) hdView.findViewById(R.id.headerTextViewSecondLine)).setText(todayIsStr);

        // Exactly one of the four blocks below assigns this, because they cover every mix of empty
        // and non-empty start and end dates; for example, a start date with an empty end gives
        // "dal <start> ad oggi.".
        AttributedString readThisStr = null;
        ((Button) ftView.findViewById(R.id.referti_show)).setTypeface(lightCaption);
        ((Button) ftView.findViewById(R.id.referti_show)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPdf(v);
            }
        });

        // Both dates set: both are styled in the accent colour and the word "Referti" in the
        // regular font.
        if(!search.startDateString().equals("") && !search.endDateString().equals("")){
            readThisStr = new AttributedString("Referti \n" + "dal " + search.startDateString() +" al "+ search.endDateString()+"\n\n" + "Selezionare gli esami che si vogliono visualizzare tra quelli effettuati.", lightCaption, getResources().getColor(R.color.colorPrimaryDark), 18);
            String[] string3 = new String[] { search.endDateString(), search.startDateString()};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorAccent), lightCaption);
            string3 = new String[] { "Referti"};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorPrimaryDark), boldCaptionBold);
        }
        if(!search.startDateString().equals("") && search.endDateString().equals("")){
            readThisStr = new AttributedString("Referti \n" + "dal " + search.startDateString() +" ad oggi."+ "\n\n" + "Selezionare gli esami che si vogliono visualizzare tra quelli effettuati.", lightCaption, getResources().getColor(R.color.colorPrimaryDark), 18);
            String[] string3 = new String[] { search.startDateString()};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorAccent), lightCaption);
            string3 = new String[] { "Referti"};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorPrimaryDark), boldCaptionBold);
        }
        if(search.startDateString().equals("") && !search.endDateString().equals("")){
            readThisStr = new AttributedString("Referti \n" + "fino al " + search.endDateString() + "\n\n" + "Selezionare gli esami che si vogliono visualizzare tra quelli effettuati.", lightCaption, getResources().getColor(R.color.colorPrimaryDark), 18);
            String[] string3 = new String[] { search.endDateString()};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorAccent), lightCaption);
            string3 = new String[] { "Referti"};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorPrimaryDark), boldCaptionBold);
        }
        if(search.startDateString().equals("") && search.endDateString().equals("")){
            // Here endDateString is empty, so appending it adds nothing and the line reads "tutti
            // i referti ad oggi".
            readThisStr = new AttributedString("Referti \n" + "tutti i referti ad oggi" + search.endDateString()+"\n\n" + "Selezionare gli esami che si vogliono visualizzare tra quelli effettuati.", lightCaption, getResources().getColor(R.color.colorPrimaryDark), 18);
            String[] string3 = new String[] { "Referti"};
            readThisStr.changeTextAndColor(string3, getResources().getColor(R.color.colorPrimaryDark), boldCaptionBold);
        }
        ((TextView) hdView.findViewById(R.id.headerTextViewThirdLine)).setText(readThisStr);

    }

    /**
     * Builds one mask entry per report in adapter order, "1" for checked and "0" for unchecked;
     * with three reports and only the second checked, it sends ["0","1","0"].
     */
    void showPdf(View view){
        ArrayList<RefertiSearch.Referto> referti = checkboxAdapter.results;
        ArrayList<String> selections = new ArrayList<>();
        boolean oneSelected = false;
        for (int i = 0; i<referti.size();i++){
            RefertiSearch.Referto ref = referti.get(i);
            if(ref.selectedValue) {
                oneSelected = true;
                selections.add("1");
            }
            else {
                selections.add("0");
            }
        }
        // With nothing checked the user gets a warning and no request is sent.
        if(!oneSelected){
            showDialog(getString(R.string.atLeastOneCategoryHasToBeSelected));
            return;
        }

        // Called from a click on the main thread, so Activity.runOnUiThread runs this at once
        // rather than queuing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingFrame.setVisibility(View.VISIBLE);
            }
        });

        try {
            // The callback runs on an OkHttp worker thread, so every dialog and overlay change is
            // posted back.
            RestManager.getInstance().getRefertiPdfUrl( selections, search.getSsktoken(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(e.getLocalizedMessage());
                            loadingFrame.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx status closes the response and returns without reading the body.
                    if (!response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog("Internal server error");
                                loadingFrame.setVisibility(View.GONE);
                            }
                        });
                        response.close();
                        return;
                    }

                    String responseString = response.body().string();
                    Log.i("Response", responseString);
                    try {
                        JSONArray jsonArray = new JSONArray(responseString);
                        // The reply must be a JSON array whose first object holds "sstkn" and
                        // "url_pdf".
                        JSONObject jsonObject = ((JSONObject) jsonArray.get(0));
                        // The reply is accepted only when "sstkn" is present and equals the token
                        // that was sent; otherwise a login error is shown and no PDF is opened.
                        if (jsonObject.optString("sstkn").equals("") || !jsonObject.optString("sstkn").equals(search.getSsktoken())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showDialog("Login ARW error");
                                    loadingFrame.setVisibility(View.GONE);
                                }
                            });
                            return;
                        }
                        // getString throws JSONException if "url_pdf" is missing, which reaches
                        // the "Internal server error" dialog below.
                        String url_pdf = ((JSONObject) jsonArray.get(0)).getString("url_pdf");
                        // downloadPdf shows dialogs and starts an activity, so it runs on the main
                        // thread after the overlay is hidden.
                        runOnUiThread(() -> {
                            loadingFrame.setVisibility(View.GONE);
                            downloadPdf(url_pdf);
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog("Internal server error");
                                loadingFrame.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        } catch (IOException e) {
            // An IOException while starting the request only hides the overlay and shows no
            // dialog.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingFrame.setVisibility(View.GONE);
                }
            });        }
    }

    /**
     * Warning dialog whose OK button has no listener, so it only closes the dialog.
     */
    void showDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.warning));
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    /**
     * The file name is everything after the last '/'; for a URL ending in "/.pdf" it is just
     * ".pdf", which is taken as a failed PDF build, while one ending in "/r1.pdf" opens the
     * viewer. With no '/', lastIndexOf gives -1 and the whole URL is used.
     */
    void downloadPdf(String url) {
        String fileName = url.substring( url.lastIndexOf('/')+1, url.length() );
        if (fileName.equalsIgnoreCase(".pdf")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.warning));
            builder.setMessage("Il server ha riscontrato difficoltà nella creazione del pdf. Si prega di riprovare");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming this warning closes the whole screen, not just the dialog.
                    finish();
                }
            });
            builder.show();
        }else{
            Intent intent = new Intent(this, DocumentPdfActivity.class);
            Bundle bundle = new Bundle();
            // DocumentPdfActivity gets the URL under the "url" key.
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Computed once when the class loads: the external storage root plus "/pdf".
     */
    public static final String PDFPATH = Environment.getExternalStorageDirectory().getPath() + "/pdf";

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream. Any failure posts a
     * download error dialog and hides the overlay.
     */
    private void copyInputStreamToFile( InputStream in, File file ) {
        try {
            OutputStream out = new FileOutputStream(file);
            file.setReadable(true);
            byte[] buf = new byte[1024];
            int len;
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog("Si è verificato un errore durante il download del pdf");
                    loadingFrame.setVisibility(View.GONE);
                }
            });
        }
    }

    private File createPdfFile(){
         // Uses the pattern yyyyMMdd_HHmmss in the default locale, so two calls within the same
         // second give the same path.
         String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(PDFPATH, "PDF_"+timeStamp+".pdf");
        // Creates the pdf folder if needed; the file itself is not created here, only its path
        // returned.
        file.getParentFile().mkdirs();
        return file;
    }
}
