/*
 * Inflates the home screen and turns its clicks into requests to the hosting activity through
 * HomeFragmentInteractionListener. The notification and reserve handlers ask for pages 4 and 2,
 * and the card handler asks the host to open its menu. onAttach takes the listener from the
 * context and onDetach clears it, so each handler checks it for null first.
 */
package com.evrivik.bios;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {

    /**
     * Set only in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    HomeFragmentInteractionListener mListener;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.fragment_home,
                container,
                false
        );

        return rootView;
    }


    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    public interface HomeFragmentInteractionListener {
        void onTabSelected(int tab);
        void homeOpenMenu();
    }

    public void onNotificationClicked(View view) {
        System.out.print("Notification Clicked");
        Log.v("DEBUG", "Notification Clicked");

        // Page 4 is the notifications fragment, given the order in which MainActivity adds pages
        // to its ViewPager; the reserve handler below asks for page 2.
        if (mListener != null) mListener.onTabSelected(4);
    }

    public void onReserveClicked(View view) {
        System.out.print("Reserve Clicked");
        Log.v("DEBUG", "Reserve Clicked");

        if (mListener != null) mListener.onTabSelected(2);
    }


    public void onCheckinClicked(View view) {

        Log.v("DEBUG", "Checkin Clicked");

    }

    public void onBiosCardClicked(View view) {
        Log.v("DEBUG", "BiosCard Clicked");
        if (mListener != null) mListener.homeOpenMenu();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attach fail with a RuntimeException,
        // so the handlers are never left waiting on a listener that cannot exist.
        if (context instanceof HomeFragmentInteractionListener) {
            mListener = (HomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


}
