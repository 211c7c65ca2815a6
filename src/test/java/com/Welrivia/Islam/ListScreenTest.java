/*
 * Drives the picture screen opened from the main screen's cover. It covers paging with boundary
 * toasts, saving a picture's two files, and reopening collected pictures in delete mode. It also
 * covers deleting down to none, setting the wallpaper, sharing, and deleting from the preview.
 * While browsing, titles count the three bundled pictures; over collected ones they count the
 * saved pictures.
 */
package com.Welrivia.Islam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class ListScreenTest extends AppTestBase {

	/**
	 * Titles read APP followed by " ( index / total ) ", including the trailing space.
	 */
	private static final String APP = "Islam Wallpapers";

	private static String title(Activity list) {
		return ((TextView) list.findViewById(R.id.list_title)).getText().toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast().toString();
	}

	/**
	 * Resolves folder under the external files folder, where the app keeps its assets/ copies and
	 * saved/ folders.
	 */
	private static File dir(String folder) {
		return new File(app().getExternalFilesDir(null), folder);
	}

	/**
	 * Tapping the cover starts the list screen, and next builds it from the intent that was
	 * started.
	 */
	private static ActivityController<Activity> openFromCover(Activity main) throws Exception {
		click(main, R.id.rec_img);
		return next(main);
	}

	/** Collects the first two pictures and opens the second from the collected grid. */
	private static ActivityController<Activity> openSecondCollected(Activity main) throws Exception {
		Activity list = openFromCover(main).get();
		click(list, R.id.list_save);
		click(list, R.id.list_change_next);
		click(list, R.id.list_save);
		// main still exists behind the list screen, so its collected tab can be tapped directly.
		click(main, R.id.main_col);
		GridView grid = main.findViewById(R.id.col_grid);
		assertEquals(2, grid.getCount());
		// Clicks position 1 without a view, which makes main start the list screen over the
		// collected pictures.
		grid.performItemClick(null, 1, 1);
		return next(main);
	}

	@Test
	public void browseStepsThroughThePictures() throws Exception {
		Activity list = openFromCover(launch().get()).get();
		assertEquals(APP + " ( 1 / 3 ) ", title(list));
		// Advances the looper 500 ms so that any delayed display work runs before the pixel is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ImageView img = list.findViewById(R.id.list_img);
		// Wallpaper.1 is #2E7D32; the others have far less green
		assertEquals(0x7D, Color.green(((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0)), 3);

		// At the first picture, previous only toasts img_first and keeps the index; at the third,
		// next toasts img_last.
		click(list, R.id.list_change_pre);
		assertEquals(list.getString(R.string.img_first), toast());
		assertEquals(APP + " ( 1 / 3 ) ", title(list));
		click(list, R.id.list_change_next);
		click(list, R.id.list_change_next);
		assertEquals(APP + " ( 3 / 3 ) ", title(list));
		click(list, R.id.list_change_next);
		assertEquals(list.getString(R.string.img_last), toast());
		assertEquals(APP + " ( 3 / 3 ) ", title(list));
	}

	@Test
	public void saveCopiesBothFilesOfThePicture() throws Exception {
		Activity list = openFromCover(launch().get()).get();
		click(list, R.id.list_save);
		assertEquals(list.getString(R.string.save_s), toast());
		// Matching lengths show that whole files were copied; the single save is the only file in
		// each saved folder.
		assertEquals(dir("assets/sm/Wallpaper.1.jpg").length(), dir("saved/sm").listFiles()[0].length());
		assertEquals(dir("assets/jpg/Wallpaper.1.jpg").length(), dir("saved/jpg").listFiles()[0].length());
	}

	@Test
	public void collectedPictureOpensInDeleteMode() throws Exception {
		Activity list = openSecondCollected(launch().get()).get();
		// With two collected pictures and the second opened, the title counts collected ones and
		// save becomes delete, with its icon and label.
		assertEquals(APP + " ( 2 / 2 ) ", title(list));
		ImageView icon = list.findViewById(R.id.list_save_iv);
		assertEquals(R.drawable.ic_menu_delete, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(list.getString(R.string.del_ok), ((TextView) list.findViewById(R.id.list_save_tv)).getText());
	}

	@Test
	public void deleteShowsTheOneBeforeThenClosesWhenNoneIsLeft() throws Exception {
		ActivityController<Activity> main = launch();
		Activity list = openSecondCollected(main.get()).get();
		// Deleting the second picture steps back to the first, giving 1 / 1. The remaining saved
		// jpg is expected to be named as the asset plus .jpg.
		click(list, R.id.list_save);
		assertEquals(list.getString(R.string.del_s), toast());
		assertEquals(APP + " ( 1 / 1 ) ", title(list));
		assertEquals("[Wallpaper.1.jpg.jpg]", java.util.Arrays.toString(dir("saved/jpg").list()));

		// Deleting the last picture finishes the screen and empties saved/sm.
		click(list, R.id.list_save);
		assertTrue(list.isFinishing());
		assertEquals(0, dir("saved/sm").list().length);
		// Opening the list in collected mode with nothing saved finishes it at once.
		Activity empty = start(new Intent(app(), list.getClass()).putExtra("from", 1)).get();
		assertTrue(empty.isFinishing());
		// main is paused and resumed as if the user returned to it, and its collected grid must
		// then be empty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		main.pause().resume();
		assertEquals(0, ((GridView) main.get().findViewById(R.id.col_grid)).getCount());
	}

	@Test
	public void setWallpaperSetsTheShownPicture() throws Exception {
		// Runs AsyncTask work inline on the calling thread, so the wallpaper is set and the dialog
		// closed before the checks.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity list = openFromCover(launch().get()).get();
		click(list, R.id.list_set);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(list.getString(R.string.set_s), toast());
		assertEquals(480, shadowOf(WallpaperManager.getInstance(list)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}

	@Test
	public void shareSendsThePictureAndStoreAddress() throws Exception {
		Activity list = openFromCover(launch().get()).get();
		click(list, R.id.list_share);
		// Share starts a chooser whose EXTRA_INTENT holds the send intent. That intent carries the
		// full jpg as a file Uri and both share texts followed by the store app address.
		Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(dir("assets/jpg/Wallpaper.1.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(list.getString(R.string.sharedtext1) + list.getString(R.string.sharedtext2)
				+ "market://details?id=com.Welrivia.Islam", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void previewDeletesACollectedPicture() throws Exception {
		ActivityController<Activity> list = openSecondCollected(launch().get());
		// Tapping the image starts the preview, and the list is paused first. Resuming it
		// afterwards, as when the preview closes, should reread the saved folders and end at 1 /
		// 1.
		click(list.get(), R.id.list_img);
		list.pause();
		Activity preview = next(list.get()).get();
		click(preview, R.id.preview_del);
		assertTrue(preview.isFinishing());
		// The preview removed the second picture's sm and jpg files, leaving one pair.
		assertEquals(1, dir("saved/sm").list().length);
		assertEquals(1, dir("saved/jpg").list().length);
		list.resume();
		assertEquals(APP + " ( 1 / 1 ) ", title(list.get()));
	}
}
