package com.branebex.weig.ui;

import android.app.Activity;

/**
 * The activity that the app's screens build on.
 */
public class BaseActivity extends Activity {
}
