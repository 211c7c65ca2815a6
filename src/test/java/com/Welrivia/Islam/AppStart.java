/*
 * Launches the app's launcher activity under Robolectric and lets the main looper run for 100 ms
 * of simulated time. It then prints the text of each shown TextView, walking the window's view
 * tree depth first. Finally it draws the decor view into a bitmap and saves it as a PNG.
 */
package com.Welrivia.Islam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;

/**
 * The start: mvn test -Dtest=AppStart opens the app from its launcher entry, prints the texts of
 * the main screen and writes its picture to target/main.png.
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		Activity main = launch().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View root = main.getWindow().getDecorView();
		print(root);
		// The native graphics mode set in the base class makes draw produce real pixels at the
		// laid-out size.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (OutputStream out = new FileOutputStream("target/main.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/main.png");
	}

	private static void print(View view) {
		// isShown also skips text whose parents are hidden.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
