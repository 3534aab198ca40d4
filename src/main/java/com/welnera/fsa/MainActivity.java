package com.welnera.fsa;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started in the splash theme from the manifest; the app theme takes over here.
        setTheme(R.style.AppTheme);
        // setTheme has to come before super.onCreate, while the window and its views are not yet
        // built from the theme.
        super.onCreate(savedInstanceState);
    }
}
