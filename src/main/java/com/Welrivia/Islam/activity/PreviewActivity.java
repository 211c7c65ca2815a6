/*
 * Decodes the file named by the jpg extra into the full-screen image. When the from extra is 1, it
 * also shows a delete button. That button removes the sm and jpg files named in the extras, shows
 * a toast and closes the screen, so the opening list rereads its folders on resume.
 */
package com.Welrivia.Islam.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.Welrivia.Islam.R;
import com.Welrivia.Islam.util.Tools;

import java.io.File;

/**
 * Shows the jpg picture full screen; a collected picture (from 1) can be deleted here.
 */
public class PreviewActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);

		ImageView img = (ImageView) findViewById(R.id.preview_img);
		img.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("jpg")));

		// A missing from extra counts as 0, and any value other than 1 leaves the delete button as
		// the layout sets it.
		if (getIntent().getIntExtra("from", 0) == 1) {
			View del = findViewById(R.id.preview_del);
			del.setVisibility(View.VISIBLE);
			del.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Both extras must be present, since a File built from a null path throws.
		Tools.delete(new File(getIntent().getStringExtra("sm")));
		Tools.delete(new File(getIntent().getStringExtra("jpg")));
		Toast.makeText(this, getString(R.string.del_s), Toast.LENGTH_SHORT).show();
		finish();
	}
}
