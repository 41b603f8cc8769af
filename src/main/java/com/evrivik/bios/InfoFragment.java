/*
 * Shows contact details for the site AppConfig currently holds and opens that site's related
 * pages. onCreateView writes a label plus the site's phone into the phone text view. The click
 * handlers, which MainActivity forwards from its layout, either place a call or open
 * BiosWebViewActivity with a "title" and a "url" extra taken from the site. A call needs
 * CALL_PHONE; when that permission is missing, the handler only asks for it, so the user has to
 * tap again once it is granted. The two parameters are read back from the arguments in onCreate.
 */
package com.evrivik.bios;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltemex.list.Modules.Base.BaseFragment;
import com.evrivik.objects.AppConfig;

public class InfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments that newInstance stores; they stay null when the
     * fragment is built with the plain constructor, as MainActivity does.
     */
    private String mParam1;
    private String mParam2;

    public static InfoFragment newInstance(String param1, String param2) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_info,
                container,
                false);

        TextView phonecall_label =  rootView.findViewById(R.id.cup_bios_tel_label);

        // The site is read when the view is built, so a change of site shows up on this label only
        // once the view is inflated again.
        String tel = getString(R.string.info_phonecall) + AppConfig.Companion.getCurrentSedeType().getPhone();
        phonecall_label.setText(tel);

        return rootView;
    }

    public void onCallPhoneClicked(View view) {

        Log.v("DEBUG", "CallPhone Clicked");

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // getPhoneNumber, not the getPhone value shown on the label, is parsed into the call's
        // data Uri.
        callIntent.setData(Uri.parse(AppConfig.Companion.getCurrentSedeType().getPhoneNumber()));

        if (ContextCompat.checkSelfPermission(this.getActivityContext(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // Request code 300 comes back in the activity's permission result; no call is placed
            // on this tap.
            ActivityCompat.requestPermissions((Activity)this.getActivityContext(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    300);
        } else {
            startActivity(callIntent);
        }


    }

    public void onOpeningTimeClicked(View view) {


        System.out.print("openingTime Clicked");
        Log.v("DEBUG", "openingTime Clicked");

        // requireContext throws if the fragment is detached, while the sibling handlers pass
        // getContext, which returns null in that state.
        Intent intent = new Intent(requireContext(), BiosWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "orari");
        bundle.putString("url", AppConfig.Companion.getCurrentSedeType().getTimesUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }
    public void onAgreementsClicked(View view) {

        Log.v("DEBUG", "Agreements Clicked");

        Intent intent = new Intent(getContext(), BiosWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "convenzioni");
        bundle.putString("url", AppConfig.Companion.getCurrentSedeType().getConvenzioniUrl());
        intent.putExtras(bundle);
        startActivity(intent);

    }
    public void onParkingClicked(View view) {

        // An empty parking URL means the site has no parking page, so an error dialog is shown
        // instead of opening the web view.
        if (AppConfig.Companion.getCurrentSedeType().getParkingUrl().length() == 0) {
            showErrorDialog("Siamo spiacenti, questo servizio non è disponibile per la sede selezionata", null );
        } else {
            Log.v("DEBUG", "Parking Clicked");
            Intent intent = new Intent(getContext(), BiosWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "parcheggio");
            bundle.putString("url", AppConfig.Companion.getCurrentSedeType().getParkingUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }
}
