/*
 * Shared helpers for the screen tests. start builds the activity class named in an intent and runs
 * it through setup, meaning create, start and resume. launch feeds start the launcher intent, and
 * next feeds it the last intent an activity started, so tests move between screens as a user
 * would. click taps a view and then drains the main looper so its effects are visible.
 */
package com.Welrivia.Islam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does: from the launcher entry, then each activity that one starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@SuppressWarnings("unchecked")
	protected static ActivityController<Activity> start(Intent intent) throws Exception {
		// The intent must name an explicit component, or getComponent returns null and this
		// throws.
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	protected static ActivityController<Activity> launch() throws Exception {
		return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** The activity that from started last. */
	protected static ActivityController<Activity> next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed only once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
