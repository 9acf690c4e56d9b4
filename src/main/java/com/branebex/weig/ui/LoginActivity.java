package com.branebex.weig.ui;

import android.app.Activity;

/**
 * 登录页面; its screen is named by its label in the manifest.
 */
public class LoginActivity extends Activity {
}
