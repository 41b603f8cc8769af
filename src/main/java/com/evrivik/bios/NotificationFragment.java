/*
 * A screen that switches push notifications on or off by logging this device's token in to or out
 * of the server with a personal code and a PIN. onCreateView reads the saved "isUserConnected"
 * flag from the default shared preferences, draws the matching layout and wires the button to
 * onLoginButtonPressed. That method sends a login or logout through RestManager, whose OkHttp
 * callback runs off the main thread. Each result is posted back through runOnUiThread, which then
 * updates the preferences, the isLoggedForNotifications field and the layout together. The field,
 * the "isUserConnected"/"userId"/"userPin" preferences and what layoutView shows are kept in step
 * after every successful reply.
 */
package com.evrivik.bios;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.evrivik.singletons.RestManager;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {
    /**
     * Shown while a login or logout request is pending and hidden again on every outcome path,
     * including parse and transport failures.
     */
    CircleProgressBar circleProgressBar;
    /**
     * In-memory copy of the "isUserConnected" preference; it picks the login or logout branch and
     * is only changed inside main-thread runnables.
     */
    private boolean isLoggedForNotifications;
    private TextView introText;
    private TextView titleText;
    private TextView subtitleText;
    private Button loginButton;
    private EditText personalCodeEditText;
    private EditText pinCodeEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_notification, container, false);
        introText = view.findViewById(R.id.notificationTextViewIntro);
        titleText = view.findViewById(R.id.notificationTitle);
        subtitleText = view.findViewById(R.id.notificationTextViewSubtext);
        loginButton = view.findViewById(R.id.notificationButtonLogin);
        personalCodeEditText = view.findViewById(R.id.notificationEditTextPersonalCode);
        pinCodeEditText = view.findViewById(R.id.notificationEditTextPin);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Defaults to false, so with no saved value the login form is shown.
        isLoggedForNotifications = sp.getBoolean("isUserConnected", false);
        // Must follow the findViewById calls above, because layoutView writes to all of those
        // views.
        layoutView(isLoggedForNotifications);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is MainActivity; any other host throws
                // ClassCastException on click.
                final MainActivity activity = (MainActivity) getContext();
                try {
                    onLoginButtonPressed(view);
                } catch (IOException e) {
                    e.printStackTrace();
                    DialogHelper.showDialog(getContext(),activity.getString(R.string.warningServer));
                    circleProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // Assigned after the listener is set, which works because a click can only happen once the
        // view has been returned and shown.
        circleProgressBar = view.findViewById(R.id.circularProgressBar);
        circleProgressBar.setColorSchemeResources(R.color.colorAccent);
        circleProgressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Sends a login when not connected and a logout when connected; the reply, not this method,
     * changes the stored state. An empty "devicetoken" preference stops it before any request.
     */
    public void onLoginButtonPressed(View view) throws IOException {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String deviceToken = sharedPreferences.getString("devicetoken", "");
        final MainActivity activity = (MainActivity) getContext();
        if (deviceToken.isEmpty()) {
            String warningMessage = activity.getString(R.string.warningNoToken);
            DialogHelper.showDialog(getContext(),warningMessage);
            return;
        }

        if (!isLoggedForNotifications) {
            // Both fields must be non-empty; whitespace-only input counts as filled and is sent as
            // is.
            if (!personalCodeEditText.getText().toString().isEmpty() && !pinCodeEditText.getText().toString().isEmpty()) {
                circleProgressBar.setVisibility(View.VISIBLE);
                // The callback methods run on an OkHttp worker thread, so every view or dialog
                // change goes through runOnUiThread.
                RestManager.getInstance().getLogin(personalCodeEditText.getText().toString(), pinCodeEditText.getText().toString(), deviceToken, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogHelper.showDialog(getContext(),activity.getString(R.string.warningServer));
                                circleProgressBar.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // A non-2xx status posts the warning and hides the spinner, then closes
                        // the response and throws, which ends this callback.
                        if (!response.isSuccessful()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogHelper.showDialog(getContext(),activity.getString(R.string.warningServer));
                                    circleProgressBar.setVisibility(View.GONE);
                                }
                            });
                            response.close();
                            throw new IOException("Unexpected code " + response);
                        }

                        try {
                            // The body must be a JSON array whose first object carries a "stato"
                            // message; anything else becomes a JSONException.
                            final JSONArray responseJson = new JSONArray(response.body().string());
                            Log.i("response", responseJson.toString());
                            // Matches "ERRORE" anywhere in the serialized array and shows the
                            // server's own "stato" text. There is no return, so the runnable below
                            // is still posted; for such a reply it normally finds no success text
                            // and just hides the spinner again.
                            if(responseJson.toString().contains("ERRORE")){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        JSONObject rec = responseJson.optJSONObject(0);
                                        DialogHelper.showDialog(getContext(),rec.optString("stato"));
                                        circleProgressBar.setVisibility(View.GONE);
                                    }
                                });
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject rec = responseJson.optJSONObject(0);
                                    // A "stato" containing "OK", or the already-logged-in message,
                                    // both count as connected, so a repeated login still ends in
                                    // the connected layout.
                                    if (rec.optString("stato").contains("OK") || rec.optString("stato").contains("LOGIN GIA' EFFETTUATO")) {
                                        sharedPreferences.edit().putBoolean("isUserConnected", true).apply();
                                        // The code and PIN are read from the fields when this
                                        // runnable runs and saved for the later logout request.
                                        sharedPreferences.edit().putString("userId", personalCodeEditText.getText().toString()).apply();
                                        sharedPreferences.edit().putString("userPin", pinCodeEditText.getText().toString()).apply();

                                        // Updating the field before layoutView keeps the next
                                        // click on the logout branch.
                                        isLoggedForNotifications = true;
                                        layoutView(isLoggedForNotifications);
                                    }
                                    // Runs whether or not the state changed, so an unrecognised
                                    // "stato" just ends the wait.
                                    circleProgressBar.setVisibility(View.GONE);
                                }
                            });
                        } catch (JSONException e) {
                            // A malformed body is passed to onFailure so the user gets the same
                            // server warning as a transport error.
                            onFailure(call, new IOException(e));
                        }
                    }
                });
            } else {
                String warningMessage = activity.getString(R.string.warningNoDataEntered);
                DialogHelper.showDialog(getContext(),warningMessage);
            }

        } else {
            // The logout uses the credentials saved at login, not the text fields, which
            // layoutView hides while connected.
            circleProgressBar.setVisibility(View.VISIBLE);
            // Both fall back to "" if never saved; the request is still sent with those values.
            String password = sharedPreferences.getString("userPin","");
            String user = sharedPreferences.getString("userId", "");
            RestManager.getInstance().getLogout(user, password, deviceToken, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.showDialog(getContext(),activity.getString(R.string.warningServer));
                            circleProgressBar.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogHelper.showDialog(getContext(),activity.getString(R.string.warningServer));
                                circleProgressBar.setVisibility(View.GONE);
                            }
                        });
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }

                    try {
                        final JSONArray responseJson = new JSONArray(response.body().string());
                        Log.i("response", responseJson.toString());
                        if(responseJson.toString().contains("ERRORE")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject rec = responseJson.optJSONObject(0);
                                    DialogHelper.showDialog(getContext(),rec.optString("stato"));
                                    circleProgressBar.setVisibility(View.GONE);
                                }
                            });
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject rec = responseJson.optJSONObject(0);
                                // Besides "OK", the server message for a login that is no longer
                                // active also resets the local state, so a login that exists only
                                // on this device can still be cleared.
                                if (rec.optString("stato").contains("OK") || rec.optString("stato").contains("ERRORE - codice e dispositvo con login non attivo")) {
                                    // Clears the saved code and PIN along with the flag, so a
                                    // later login must enter them again.
                                    sharedPreferences.edit().putBoolean("isUserConnected", false).apply();
                                    sharedPreferences.edit().putString("userId", "").apply();
                                    sharedPreferences.edit().putString("userPin", "").apply();
                                    isLoggedForNotifications = false;
                                    layoutView(isLoggedForNotifications);
                                }
                                // Hidden on every parsed reply, matched or not.
                                circleProgressBar.setVisibility(View.GONE);
                            }
                        });

                    } catch (JSONException e) {
                        // As in the login branch, bad JSON is shown as a server warning.
                        onFailure(call, new IOException(e));
                    }
                }
            });
        }
    }

    /** Runs the update on the main thread while the fragment is attached; a reply that comes after the user left is dropped. */
    private void runOnUiThread(Runnable update) {
        Activity activity = getActivity();
        // The activity is checked before posting and isAdded is checked again on the main thread,
        // because the fragment can detach between those two moments.
        if (activity != null) activity.runOnUiThread(() -> { if (isAdded()) update.run(); });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Draws the screen from one flag: when true, the "off" title, intro and button texts show and
     * the subtitle and both inputs are hidden; when false, the "on" texts show and the inputs are
     * visible and cleared.
     */
    public void layoutView(boolean isLogged) {
        String titleStr =  getString(isLogged ? R.string.notifications_text_title_off : R.string.notifications_text_title_on);
        String introStr = getString(isLogged ? R.string.notifications_text_intro_off : R.string.notifications_text_intro_on);
        String buttonText = getString(isLogged ? R.string.notifications_button_switch_off : R.string.notifications_button_switch_on);
        titleText.setText(titleStr);
        introText.setText(introStr);
        loginButton.setText(buttonText);
        // The typeface is set again on each call, not once at creation.
        personalCodeEditText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.lato_regular));
        pinCodeEditText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.lato_regular));

        subtitleText.setVisibility(isLogged ? View.GONE : View.VISIBLE);
        pinCodeEditText.setVisibility(isLogged? View.GONE : View.VISIBLE);
        personalCodeEditText.setVisibility(isLogged ? View.GONE : View.VISIBLE);
        // Clearing only when disconnected leaves blank fields after a logout rather than the
        // previous code and PIN.
        if (!isLogged) {
            personalCodeEditText.setText("");
            pinCodeEditText.setText("");
        }
    }
}
