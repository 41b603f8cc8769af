/*
 * Hosts the app's five main pages in a ViewPager kept in step with a bottom navigation bar, plus a
 * left drawer holding a report archive search. onCreate loads the layout, then setupUI finds the
 * views and builds the pages, then setupListeners wires them. That order matters because the
 * listeners need the fields setupUI fills. Layout click handlers land here and are either handled
 * directly, by opening other activities, or forwarded to the home and info fragments kept in
 * fields. Startup also starts RegistrationIntentService and sends any stored device token to the
 * server.
 */
package com.evrivik.bios;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.seltemex.list.Modules.Base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evrivik.bios.HomeVisit.HomeVisitActivity;
import com.evrivik.bios.Reserve.ReserveFragment;
import com.evrivik.bios.Services.BiosServicesFragment;
import com.evrivik.bios.Selection.MainActivity_AddsKt;
import com.evrivik.gcm.RegistrationIntentService;
import com.evrivik.objects.AppConfig;
import com.evrivik.objects.RefertiSearch;
import com.evrivik.singletons.InteractionSingleton;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity
        extends
        BaseActivity
        implements
        BottomNavigationView.OnNavigationItemSelectedListener,
        HomeFragment.HomeFragmentInteractionListener
{

    //region objects
    private HomeFragment          homeFragment;
    /**
     * These fields hold the same instances that are given to the pager adapter, which is how the
     * forwarding click handlers reach them.
     */
    private InfoFragment          infoFragment;
    private ReserveFragment       reserveFragment;
    private BiosServicesFragment  servicesFragment;
    private NotificationFragment  notificationsFragment;

    ProgressDialog dialog;

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    BottomNavigationView mBottomNavigation;

    EditText startDateEditText;
    EditText endDateEditText;

    FloatingActionButton fab;

    CheckBox sortByDateCheckbox;
    CheckBox sortByMedicalReportCheckbox;


    /**
     * Each calendar is handed to the date picker of its own field, and it is read in
     * onSearchRefertiClicked only when the matching date field has text.
     */
    Calendar myCalendarStartingDate = Calendar.getInstance();
    Calendar myCalendarEndingDate = Calendar.getInstance();

    DatePickerHelper datePickerHelper;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        setupUI();
        setupListeners();
        // An IOException from registering is rethrown unchecked, so it propagates out of onCreate
        // as a RuntimeException.
        startService(new Intent(this, RegistrationIntentService.class));
        try {
            registerForNotifications();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * finishAffinity closes every activity of this task before the fresh MainActivity starts, so
     * the new instance runs onCreate again from scratch.
     */
    public void restartActivityInfo() {
        Intent mStartActivity = new Intent(this, MainActivity.class);
        finishAffinity();
        startActivity(mStartActivity);
    }


    //region Setup methods
    private void setupUI() {

        datePickerHelper = new DatePickerHelper(Locale.ITALIAN);

        toolbar = findViewById(R.id.toolbar);
        // Removes the toolbar's start and end content insets so its content reaches both edges.
        toolbar.setContentInsetsAbsolute(0,0);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MainActivity_AddsKt.setSedi(this);

        viewPager = findViewById(R.id.viewpager);
        // Must run before setupListeners and before any forwarded click, because it creates the
        // fragment fields those depend on.
        setupViewPager(viewPager);

        mBottomNavigation = findViewById(R.id.nav_view);


        startDateEditText = findViewById(R.id.menu_start_date_editText);
        endDateEditText = findViewById(R.id.menu_end_date_editText);

        fab = findViewById(R.id.fab);


        // Only sites whose code equals "SG" hide the archive button; any other code shows it.
        if (AppConfig.Companion.getCurrentSedeType().getCode().equals("SG")) {
            findViewById(R.id.archiveButton).setVisibility(View.GONE);
        } else {
            findViewById(R.id.archiveButton).setVisibility(View.VISIBLE);
        }


    }

    public void homeOpenLeftMenu(View view) {

        DrawerLayout navigationDrawer = findViewById(R.id.navigation_drawer);

        // Opens the drawer only when it is not already open, so a second tap leaves it as it is.
        if (!navigationDrawer.isDrawerOpen(findViewById(R.id.drawerLeft))) {
            navigationDrawer.openDrawer(findViewById(R.id.drawerLeft));
        }
    }
    //endregion

    //region Setup methods
    private void setupListeners() {

        mBottomNavigation.setOnNavigationItemSelectedListener(this);

        // Each date field opens the picker bound to its own calendar, which keeps the start and
        // end dates apart.
        startDateEditText.setOnClickListener(v -> {
            datePickerHelper.showDatePicker(this, startDateEditText, myCalendarStartingDate);
        });


        endDateEditText.setOnClickListener(v -> {
            datePickerHelper.showDatePicker(this, endDateEditText, myCalendarEndingDate);
        });

        // Page 2 is the reserve fragment, the same page the home screen's reserve button requests.
        fab.setOnClickListener(view -> viewPager.setCurrentItem(2));
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        homeFragment = new HomeFragment();
        infoFragment = new InfoFragment();
        reserveFragment = new ReserveFragment();
        servicesFragment = new BiosServicesFragment();
        notificationsFragment = new NotificationFragment();

        // The order of these calls sets the page indexes 0 to 4 (home, info, reserve, services,
        // notifications) that the navigation bar, the tab requests and the floating button all
        // rely on.
        adapter.addFragment(homeFragment, getString(R.string.tab_home));
        adapter.addFragment(infoFragment, getString(R.string.tab_info));
        adapter.addFragment(reserveFragment, getString(R.string.tab_reserve));
        adapter.addFragment(servicesFragment , getString(R.string.tab_services));
        adapter.addFragment(notificationsFragment, getString(R.string.tab_notifications));

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Assumes the bottom menu lists its items in the adapter's order; for example,
                // swiping to page 3 checks the fourth menu item.
                mBottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });

    }

    private void registerForNotifications() throws IOException {

        // The token is looked up under "devicetoken" in the default preferences, and an empty
        // result skips registration.
        String token = PreferenceManager.getDefaultSharedPreferences(this).getString("devicetoken", "");

        if (!token.isEmpty()) {
            // The callbacks run on an OkHttp background thread and only log; the response is
            // closed to release its connection.
            RestServiceHelper.registerForNotifications(token, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {

                    if (!response.isSuccessful()) {
                        Log.e("Notifications", "Registration failed");
                    }
                    response.close();
                }
            });
        }

    }
    //endregion

    @Override
    public void onBackPressed()   {

        DrawerLayout navigationDrawer = findViewById(R.id.navigation_drawer);

        // Back first closes an open drawer and only leaves the activity once the drawer is closed.
        if (navigationDrawer.isDrawerOpen(findViewById(R.id.drawerLeft))) {
            navigationDrawer.closeDrawer(findViewById(R.id.drawerLeft));
        } else {
           super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Maps each menu id to its pager index. Unknown ids leave the page unchanged but still
        // return true, which marks the item as selected.
        switch (item.getItemId()) {
            case R.id.homeFragment:
                viewPager.setCurrentItem(0);
                break;

            case R.id.infoFragment:
                viewPager.setCurrentItem(1);
                break;

            case R.id.reserveFrgment:
                viewPager.setCurrentItem(2);
                break;

            case R.id.servicesFragment:
                viewPager.setCurrentItem(3);
                break;

            case R.id.notificationFragment:
                viewPager.setCurrentItem(4);
                break;

        }
        return true;
    }


    /*
    TABS: HOME
     */

    public void onNewsClicked(View view) {

        Intent intent = new Intent(this, BiosWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The web view title is the news label string in lower case.
        bundle.putString("title", getString(R.string.home_news).toLowerCase());
        bundle.putString("url", "https://clinic.example/news/");
        intent.putExtras(bundle);
        startActivity(intent);

    }

    public void onMagazineClicked(View view) {

        Intent intent = new Intent(this, BiosWebViewActivity.class);
        Bundle bundle = new Bundle();
        // Uses the swab reservation label as the title and the URL from the current site's
        // getCovidUrl as the page.
        bundle.putString("title", getString(R.string.reserve_covid_swab));
        bundle.putString("url", AppConfig.Companion.getCurrentSedeType().getCovidUrl());
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onTabSelected(int tab) {
        // Called by HomeFragment through its listener; the index follows the page order set in
        // setupViewPager.
        viewPager.setCurrentItem(tab);
    }

    public void onNotificationClicked(View view) {

        homeFragment.onNotificationClicked(view);

    }

    public void onReserveClicked(View view) {

        homeFragment.onReserveClicked(view);

    }


    public void onCheckinClicked(View view) {

        // Both check-in entries are gated by the same availability flag and show the same dialog
        // when it is off.
        if (!AppConfig.Companion.isFastCheckAvailable()) {
            showErrorDialog(getString(R.string.service_not_available), null);
            return;
        }

        Intent intent = new Intent(this, FastCheckinActivity.class);
        startActivity(intent);

    }

    public void onCheckinHomeClicked(View view) {

        if (!AppConfig.Companion.isFastCheckAvailable()) {
            showErrorDialog(getString(R.string.service_not_available), null);
            return;
        }

        Intent intent = new Intent(this, HomeVisitActivity.class);
        startActivity(intent);

    }

    public void onBiosCardClicked(View view) {

        homeFragment.onBiosCardClicked(view);

    }



    /*
    TABS: INFO
     */
    public void onCallPhoneClicked(View view) {
        infoFragment.onCallPhoneClicked(view);
    }

    public void onOpeningTimeClicked(View view) {

        infoFragment.onOpeningTimeClicked(view);

    }

    public void onAgreementsClicked(View view) {

        infoFragment.onAgreementsClicked(view);

    }
    public void onParkingClicked(View view) {

        infoFragment.onParkingClicked(view);

    }

    /*
    DRAWER: REPORTS ARCHIVE
     */
    public void onSearchRefertiClicked(View view) {
        // Code and PIN come from the drawer fields. If either is empty, a warning is shown and no
        // request is sent.
        String code = ((EditText) findViewById(R.id.menu_personal_code_editText)).getText().toString();
        String pin = ((EditText) findViewById(R.id.menu_pin_editText)).getText().toString();
        if (code.isEmpty() || pin.isEmpty()) {
            DialogHelper.showDialog(this, getString(R.string.warningNoDataEntered));
            return;
        }
        // Dates go as the fields show them (dd/MM/yyyy), or empty when not picked.
        String start = startDateEditText.getText().toString();
        String end = endDateEditText.getText().toString();
        // Looked up again on each search; its checked state becomes the request's sort flag.
        sortByDateCheckbox = findViewById(R.id.menu_sort_by_date_checkBox);
        try {
            RestServiceHelper.requestReferti(code, pin, start, end, sortByDateCheckbox.isChecked(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back off the main thread, so dialogs are posted with
                    // runOnUiThread.
                    runOnUiThread(() -> DialogHelper.showDialog(MainActivity.this, getString(R.string.warningServer)));
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read here, on the background thread, because string() reads from
                    // the network and a response body can be consumed only once.
                    String body = response.body().string();
                    runOnUiThread(() -> {
                        try {
                            // Parsing happens before the status check, so a body that is not a
                            // JSON array shows the server warning whatever the status code.
                            JSONArray referti = new JSONArray(body);
                            if (!response.isSuccessful()) {
                                DialogHelper.showDialog(MainActivity.this, getString(R.string.warningServer));
                            } else if (body.contains("ERRORE")) {
                                DialogHelper.showDialog(MainActivity.this, referti.getJSONObject(0).optString("stato"));
                            } else {
                                // The search, with null for each date that was not picked, is
                                // stored on the shared InteractionSingleton before
                                // RefertiMainActivity is started.
                                InteractionSingleton.getInstance().search = new RefertiSearch(code, pin,
                                        start.isEmpty() ? null : myCalendarStartingDate.getTime(),
                                        end.isEmpty() ? null : myCalendarEndingDate.getTime(), referti);
                                startActivity(new Intent(MainActivity.this, RefertiMainActivity.class));
                            }
                        } catch (JSONException e) {
                            DialogHelper.showDialog(MainActivity.this, getString(R.string.warningServer));
                        }
                    });
                }
            });
        } catch (IOException e) {
            // An IOException thrown by requestReferti itself shows the same server warning as a
            // failed call.
            DialogHelper.showDialog(this, getString(R.string.warningServer));
        }
    }

    /*
    TABS: SERVICES
     */

    @Override
    public void homeOpenMenu() {
        // The listener form passes a null view, which the overload below never reads.
        this.homeOpenMenu(null);
    }

    public void homeOpenMenu(View view) {
        // Opens the reports page in BiosWebViewActivity under the title "Referti".
        Intent intent = new Intent(this, BiosWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "Referti");
        bundle.putString("url", "https://reports.example/URAWEB3Q/uraINTREF9.pgm/612683932848543?dessys=Clinic%20S.p.a.&xtr=1&lib=URA_CLINIC");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
