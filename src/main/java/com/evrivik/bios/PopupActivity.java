/*
 * Shows the activity_popup layout as its own screen and adds no behaviour beyond that.
 */
package com.evrivik.bios;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PopupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }
}
