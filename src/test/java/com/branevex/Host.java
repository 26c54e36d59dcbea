package com.branevex;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a run under Robolectric: what a device gives the app, waiting on the real
 * clock (the splash screen's two seconds, the downloads), and an image server on this machine.
 */
final class Host {
	private Host() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A device always gives the package's signatures, which Dashboard reads; Robolectric leaves them null. */
	static void giveSignatures() {
		PackageManager pm = app().getPackageManager();
		shadowOf(pm).getInternalMutablePackageInfo("com.branevex").signatures =
				new Signature[] { new Signature("0a0b0c") };
	}

	/** Idles the main looper on the real clock until the condition holds or the time is up. */
	static void await(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the activity finishes; gives what it started. */
	static Intent awaitFinished(Activity activity, long millis) throws InterruptedException {
		await(activity::isFinishing, millis);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The Dashboard as the splash screen opens it, on a device that gives signatures. */
	static Dashboard dashboard() {
		giveSignatures();
		return Robolectric.buildActivity(Dashboard.class).setup().get();
	}

	/** The next activity that this one started of the given class (any, if null), skipping others. */
	static Intent nextStarted(Activity activity, Class<? extends Activity> wanted) {
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			if (wanted == null || next.getComponent() != null
					&& next.getComponent().getClassName().equals(wanted.getName())) {
				return next;
			}
		}
		assertNotNull(wanted + " was not started", next);
		return next;
	}

	/**
	 * Serves every image path on this machine (its body is the path itself) and points each link
	 * in storyDB's image tables at it, so that no download leaves the machine. The first fetch of
	 * each path in cutOnce breaks off halfway, as a dropped network does.
	 */
	static HttpServer serveImages(String... cutOnce) throws IOException {
		final Set<String> cut = new HashSet<String>(Arrays.asList(cutOnce));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				byte[] body = path.getBytes("UTF-8");
				boolean cutNow = cut.remove(path);
				exchange.sendResponseHeaders(200, cutNow ? 0 : body.length);
				OutputStream out = exchange.getResponseBody();
				if (cutNow) {
					out.write(body, 0, body.length / 2);
					out.flush();
					throw new IOException("connection dropped");
				}
				out.write(body);
				out.close();
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		LinkDB linkdb = new LinkDB(app());
		storyDB db = new storyDB(app());
		db.open();
		for (int category = 0; category < 12; category++) {
			String folder = linkdb.getFolderName(category);
			List<String> names = new ArrayList<String>();
			Cursor links = db.fetch_All_Link(folder);
			for (boolean more = links.getCount() > 0; more; more = links.moveToNext()) {
				names.add(links.getString(0));
			}
			links.close();
			for (String name : names) {
				db.FillImages(folder, name, base + folder + "/" + name);
			}
		}
		db.close();
		return server;
	}

	/** Waits until the image count reaches the given number. */
	static void awaitImageStatus(float count, long millis) throws InterruptedException {
		await(() -> new ShareDB(app()).getImageStatus() >= count, millis);
	}
}
