// Replacement for xUtils 2's BitmapUtils (not served here): shows a picture file in an ImageView,
// decoded in the configured Bitmap.Config and scaled down to at most the configured size.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class BitmapUtils {

	public BitmapUtils(Context context) {
	}

	public void display(ImageView view, String path, BitmapDisplayConfig config) {
		view.setImageDrawable(config.getLoadingDrawable());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		Size max = config.getBitmapMaxSize();
		options.inSampleSize = 1;
		while (max != null && (options.outWidth / options.inSampleSize > max.getWidth()
				|| options.outHeight / options.inSampleSize > max.getHeight())) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = config.getBitmapConfig();
		// Decodes on the calling thread; xUtils loads in the background.
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
