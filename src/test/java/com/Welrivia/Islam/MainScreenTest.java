/*
 * Checks the main screen: the cover label counts the bundled pictures, and the two tabs swap cover
 * and grid along with their button backgrounds. It also checks that More opens the store and that
 * Back asks before rating or exiting. Store links start the market address. Once Robolectric
 * checks activities and only a fake browser resolves, the web address is started instead.
 */
package com.Welrivia.Islam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTestBase {

	@Test
	public void startShowsTheBundledPicturesLabelAndCount() throws Exception {
		Activity main = launch().get();
		// The label reads name ( count ) with a trailing space, and 3 is the number of bundled
		// pictures.
		assertEquals("Wallpaper ( 3 ) ", ((TextView) main.findViewById(R.id.rec_img_text)).getText().toString());
	}

	@Test
	public void tabsSwitchBetweenCoverAndCollectedGrid() throws Exception {
		Activity main = launch().get();
		click(main, R.id.main_col);
		GridView grid = main.findViewById(R.id.col_grid);
		assertTrue(grid.isShown());
		// Nothing is collected yet, so the grid is empty; the active tab gets the pressed
		// background and the other gets its _tr variant.
		assertEquals(0, grid.getCount());
		assertEquals(R.drawable.main_bg_btn_press, shadowOf(main.findViewById(R.id.main_col).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.main_bg_btn_press_tr, shadowOf(main.findViewById(R.id.main_rec).getBackground()).getCreatedFromResId());

		click(main, R.id.main_rec);
		assertTrue(main.findViewById(R.id.rec_img).isShown());
		assertEquals(R.drawable.main_bg_btn_press, shadowOf(main.findViewById(R.id.main_rec).getBackground()).getCreatedFromResId());
	}

	@Test
	public void moreOpensTheStoreAppOrElseTheWebPage() throws Exception {
		Activity main = launch().get();
		click(main, R.id.main_more);
		// Without activity checks, the market intent is recorded as started even though nothing
		// resolves it.
		assertEquals(Uri.parse("market://details?id=com.Welrivia.Islam"), shadowOf(main).getNextStartedActivity().getData());

		shadowOf(app().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Welrivia.Islam")), browser());
		// With checks on, the market intent cannot start, so the screen opens the web address that
		// the fake browser resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(main, R.id.main_more);
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.Welrivia.Islam"), shadowOf(main).getNextStartedActivity().getData());
	}

	@Test
	public void backAsksThenRatesOrExits() throws Exception {
		Activity main = launch().get();
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(main.getString(R.string.say_to_user), shadowOf(dialog).getMessage().toString());
		assertEquals(main.getString(R.string.hello_user), shadowOf(dialog).getTitle().toString());

		// The negative button rates the app. It first starts the market address; once only a
		// chooser resolves, it starts a chooser wrapping the web address.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Uri.parse("market://details?id=com.Welrivia.Islam"), shadowOf(main).getNextStartedActivity().getData());

		shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), browser());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.Welrivia.Islam"),
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

		// The positive button exits by finishing main.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	/**
	 * A minimal resolve entry whose package and class names serve only as labels for Robolectric's
	 * resolver.
	 */
	private static ResolveInfo browser() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "browser";
		info.activityInfo.name = "browser.Main";
		return info;
	}
}
