/*
 * Drives Dashboard and ChangeLogActivity under Robolectric, with most tests building a fresh
 * Dashboard through Host.dashboard, which first gives the package the signatures that Dashboard
 * reads. Started activities are read back from the shadow's queue with Host.nextStarted, which
 * skips intents for other classes, so the change log that a first Dashboard opens does not get in
 * the way of later checks. The rate prompt, the back-button exit and the change-log page are
 * checked through shadow dialogs, toasts, WebView load data and a swapped security manager. The
 * change-log builder is also fed a two-release XML by reflection.
 */
package com.branevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Looper;
import android.util.Xml;
import android.webkit.WebView;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

/** The Dashboard and the change log. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void eachButtonOpensTheListOfItsCategory() {
		// The array order is the category order: the click on the button at index i must put i
		// under the category extra, so Fun gives 0 and Greek gives 11.
		int[] buttons = { R.id.Fun, R.id.love1, R.id.Moral, R.id.Vikram, R.id.Birbal, R.id.Thenali,
				R.id.Mythology, R.id.Mulla, R.id.Zen, R.id.Panch, R.id.Tales, R.id.Greek };
		Dashboard dashboard = Host.dashboard();
		// One Dashboard takes all twelve clicks. nextStarted drains the queue up to the next
		// MainActivity intent, so the change log started on create is skipped before the first
		// match.
		for (int category = 0; category < buttons.length; category++) {
			dashboard.findViewById(buttons[category]).performClick();
			assertEquals(category, Host.nextStarted(dashboard, MainActivity.class).getIntExtra("category", -1));
		}
	}

	@Test
	public void changeLogOpensOnceForThisVersion() {
		// The first Dashboard of a test starts the change log, and nextStarted fails if it does
		// not. A second Dashboard then starts nothing at all, so the first launch recorded that
		// this version's log was shown.
		Host.nextStarted(Host.dashboard(), ChangeLogActivity.class);
		assertNull(shadowOf(Host.dashboard()).getNextStartedActivity());
	}

	@Test
	public void ratePromptShowsFromTheFourthLaunchThreeDaysOnAndOpensTheStore() {
		// Launches one to three show no dialog, whatever the first-launch time.
		for (int launch = 1; launch <= 3; launch++) {
			Host.dashboard();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		// Back-dates the first launch to three days and one second ago, so the fourth launch meets
		// both conditions: 3 * 24 * 3600 * 1000 is 259,200,000 ms, and the extra 1000 keeps the
		// time past the boundary even if the check is strict.
		Host.app().getSharedPreferences("apprate_prefs", 0).edit()
				.putLong("first_launch", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 1000).commit();
		Dashboard dashboard = Host.dashboard();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());

		// Idling the main looper runs anything the click posted before the started intents are
		// read. A null class in nextStarted takes whatever was started next.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = Host.nextStarted(dashboard, null);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.branevex", store.getDataString());
		// Clearing the shadow's latest dialog makes the later null prove that the fifth launch
		// showed no prompt, so a positive answer stops further prompts.
		ShadowAlertDialog.reset();
		Host.dashboard();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratePromptWaitsThreeDaysEvenAfterFourLaunches() {
		// All five launches keep a first-launch time of now, so the launch count alone does not
		// bring the prompt before three days pass.
		for (int launch = 1; launch <= 5; launch++) {
			Host.dashboard();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void firstBackWarnsAndTheSecondLeaves() {
		Dashboard dashboard = Host.dashboard();
		// The first press only toasts and leaves the activity running.
		dashboard.onBackPressed();
		assertEquals("Press back button once again to close the application.", ShadowToast.getTextOfLatestToast());
		assertFalse(dashboard.isFinishing());

		// The second press is expected to call System.exit(0). A security manager whose checkExit
		// throws turns that exit into a catchable exception, and its empty checkPermission lets
		// setSecurityManager and every other check through. The old manager is put back in finally
		// so that later tests run normally.
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dashboard.onBackPressed();
			fail("the app did not exit");
		} catch (SecurityException exit) {
			// The number in the message is the status passed to System.exit.
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		// The home intent and the finish are expected to come before the exit call, because the
		// thrown exception stops whatever follows it.
		Intent home = Host.nextStarted(dashboard, null);
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(dashboard.isFinishing());
	}

	/**
	 * Builds ChangeLogActivity from the very intent the Dashboard started, so the activity gets
	 * the same extras as it would on a device.
	 */
	private static ChangeLogActivity openChangeLog() {
		Intent intent = Host.nextStarted(Host.dashboard(), ChangeLogActivity.class);
		return Robolectric.buildActivity(ChangeLogActivity.class, intent).setup().get();
	}

	@Test
	public void changeLogShowsTheReleasesAsHtmlAndOkClosesIt() {
		ChangeLogActivity changeLog = openChangeLog();
		// getLastLoadData gives the HTML passed to the WebView's loadData. The newest release of
		// the bundled change log is expected to open the body.
		String html = shadowOf(changeLog.webview).getLastLoadData().data;
		assertTrue(html.contains("<body><h1>Release: 5.1</h1><ul><li>Twelve story books"));
		assertTrue(html.endsWith("</li></ul></body></html>"));
		assertEquals("Change log v5.1", changeLog.getTitle().toString());
		// The light theme, ShareDB's default of 0, gives a white page.
		assertEquals(Color.WHITE, shadowOf(changeLog.webview).getBackgroundColor());

		changeLog.findViewById(R.id.button1).performClick();
		assertTrue(changeLog.isFinishing());
	}

	@Test
	public void darkThemeGivesTheChangeLogAGreyPage() {
		// Theme 1 is stored before the change log is built, so the activity reads it while it sets
		// up the page.
		new ShareDB(Host.app()).setTheme(1f);
		WebView page = openChangeLog().webview;
		assertEquals(Color.parseColor("#b0b0b0"), shadowOf(page).getBackgroundColor());
	}

	@Test
	public void changeLogHtmlHasASectionPerRelease() throws Exception {
		// A pull parser over a two-release XML feeds the parser the activity reads. The proxy
		// forwards each XmlResourceParser call, by name and parameter types, to the same method of
		// XmlPullParser and turns close into a no-op. A method that XmlPullParser lacks would
		// throw NoSuchMethodException through getMethod.
		final XmlPullParser xml = Xml.newPullParser();
		xml.setInput(new StringReader("<changelog><release version=\"2\"><change>B</change><change>C</change>"
				+ "</release><release version=\"1\"><change>A</change></release></changelog>"));
		final XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(
				XmlResourceParser.class.getClassLoader(), new Class<?>[] { XmlResourceParser.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
						return method.getName().equals("close") ? null
								: XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(xml, args);
					}
				});
		Resources app = Host.app().getResources();
		// A Resources over the app's assets, metrics and configuration whose getXml returns the
		// proxy for any id, so the method reads the two releases whatever id it is given.
		Resources twoReleases = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
			@Override
			public XmlResourceParser getXml(int id) {
				return parser;
			}
		};
		ChangeLogActivity changeLog = openChangeLog();
		// GetHTMLChangelog is private, hence the reflection. The expected ending shows one h1
		// heading and one list per release, in document order, with one li per change.
		Method toHtml = ChangeLogActivity.class.getDeclaredMethod("GetHTMLChangelog", int.class, Resources.class);
		toHtml.setAccessible(true);
		// The id 0 goes unused, since the overridden getXml ignores it.
		String html = (String) toHtml.invoke(changeLog, 0, twoReleases);
		assertTrue(html.endsWith("</head><body><h1>Release: 2</h1><ul><li>B</li><li>C</li></ul>"
				+ "<h1>Release: 1</h1><ul><li>A</li></ul></body></html>"));
	}

	@Test
	public void settingsChangeLogEntryOpensTheChangeLog() {
		// Settings is built directly, so no Dashboard, and no change log it would open, has run
		// first.
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.Changelog).performClick();
		// nextStarted fails the test through assertNotNull if no ChangeLogActivity intent was
		// queued.
		Host.nextStarted(settings, ChangeLogActivity.class);
	}
}
