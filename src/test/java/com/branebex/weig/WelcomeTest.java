/*
 * Drives WelcomeActivity through Robolectric to check several behaviours: its pager and radio
 * group follow each other, its login and register buttons lead to the right screens, a saved
 * password skips the welcome screen, and a double back press closes it. The last test checks which
 * MyApplication values land in the "sysini" preferences file and come back from it after onCreate.
 * Each test starts the activity anew with setup. Robolectric gives each test a fresh application,
 * so values set in one test do not reach the next.
 */
package com.branebex.weig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.branebex.weig.ui.LoginActivity;
import com.branebex.weig.ui.RegisterActivity;
import com.branebex.weig.ui.WelcomeActivity;
import com.branebex.weig.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

/** The welcome screen and what MyApplication keeps. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	/**
	 * The application Robolectric created from the manifest, cast so its own setters and getters
	 * can be called.
	 */
	private MyApplication app() {
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	private WelcomeActivity start() {
		return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
	}

	@Test
	public void radioButtonsFollowThePagerAndTurnIt() {
		WelcomeActivity welcome = start();
		ViewPager pager = welcome.findViewById(R.id.viewpager_img);
		RadioGroup radios = welcome.findViewById(R.id.rg_img);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, radios.getChildCount());
		// The radio buttons carry ids 0, 1 and 2, equal to their page index, so the checked id
		// names the selected page.
		assertEquals(0, radios.getCheckedRadioButtonId());

		// Changing the page updates the checked button, and checking a button below moves the
		// pager the other way.
		pager.setCurrentItem(2, true);
		assertEquals(2, radios.getCheckedRadioButtonId());

		((RadioButton) radios.getChildAt(1)).setChecked(true);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void loginOpensLoginAndClosesWelcome() {
		WelcomeActivity welcome = start();
		welcome.findViewById(R.id.welcome_btn_login).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void registerOpensRegisterAndWelcomeStays() {
		WelcomeActivity welcome = start();
		welcome.findViewById(R.id.welcome_btn_register).performClick();
		assertEquals(RegisterActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertFalse(welcome.isFinishing());
	}

	@Test
	public void savedPasswordGoesStraightToLoginOnlyBeforeTheFirstLogin() {
		// Set before start so the activity sees it while being created; with no login count set,
		// it forwards to login and finishes.
		app().setPswd("secret");
		WelcomeActivity welcome = start();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		// The password is still held by the application, so only the count of 1 changes the
		// outcome: nothing is started and the welcome screen stays open.
		app().setLoginnum(1);
		welcome = start();
		assertNull(shadowOf(welcome).getNextStartedActivity());
		assertFalse(welcome.isFinishing());
	}

	private void pressBack(WelcomeActivity welcome) {
		// Sends a complete press, down then up, as the window would dispatch it.
		welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
		WelcomeActivity welcome = start();
		pressBack(welcome);
		assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(welcome.isFinishing());

		// More than 2 s later (the activity reads the wall clock) the first press counts again.
		Thread.sleep(2100);
		pressBack(welcome);
		// A second toast shows that the press after the pause was treated as a first press again.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(welcome.isFinishing());

		// Pressed within 2 s of the previous one, this press finishes the activity without another
		// toast.
		pressBack(welcome);
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void onlyPhoneAndPasswordAreSavedAndSurviveARestart() {
		MyApplication app = app();
		app.setPhone("13800000000");
		app.setPswd("secret");
		app.setToken("token");
		app.setLoginnum(3);
		app.setIsUP(0);
		app.setTest("test");

		Set<String> saved = new TreeSet<>(app.getSharedPreferences("sysini", Context.MODE_PRIVATE)
				.getAll().keySet());
		// Only phone and pswd are written to the file; token, login count, isUP and test stay in
		// memory only.
		assertEquals(new TreeSet<>(Set.of("phone", "pswd")), saved);

		// A new run reads them back from "sysini".
		app.setSysInitSharedPreferences(null);
		// onCreate runs again with the held preferences cleared, standing in for a new run, and
		// the getters must then return the values read from the file.
		app.onCreate();
		assertEquals("13800000000", app.getPhone());
		assertEquals("secret", app.getPswd());
	}
}
