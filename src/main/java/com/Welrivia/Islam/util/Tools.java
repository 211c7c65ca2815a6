/*
 * File helpers for listing and copying bundled assets, copying one file to another path, and
 * deleting a file. Both copy routes use one stream copier. An IOException is printed and then
 * ignored, so callers get no failure signal.
 */
package com.Welrivia.Islam.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tools {

	/** The names of the bundled assets in folder. */
	public static String[] getImgsFromAssets(Context context, String folder) {
		try {
			return context.getAssets().list(folder);
		} catch (IOException e) {
			e.printStackTrace();
			return new String[0];
		}
	}

	/** Copies each bundled asset of folder into toDir, which ends in '/'. */
	public static void copyAssets(Context context, String folder, String toDir) {
		// Makes any missing parent folders; if that fails, each open or write below throws and is
		// skipped.
		new File(toDir).mkdirs();
		for (String name : getImgsFromAssets(context, folder)) {
			try {
				copy(context.getAssets().open(folder + "/" + name), toDir + name);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void copyFile(String from, String to) {
		try {
			copy(new FileInputStream(from), to);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void copy(InputStream in, String to) throws IOException {
		// Try-with-resources closes the caller's input and the new output, whether the copy ends
		// or fails.
		try (InputStream is = in; OutputStream os = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = is.read(buffer)) > 0) {
				os.write(buffer, 0, n);
			}
		}
	}

	public static void delete(File file) {
		file.delete();
	}
}
