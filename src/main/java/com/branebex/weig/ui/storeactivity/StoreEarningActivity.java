package com.branebex.weig.ui.storeactivity;

import android.app.Activity;

/**
 * 我的收益页面; its screen is named by its label in the manifest.
 */
public class StoreEarningActivity extends Activity {
}
