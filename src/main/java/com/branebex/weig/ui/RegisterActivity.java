package com.branebex.weig.ui;

import android.app.Activity;

/**
 * 注册页面; its screen is named by its label in the manifest.
 */
public class RegisterActivity extends Activity {
}
