/*
 * Home screen with two tabs that share one content area: the assets tab shows a cover image with
 * the first asset name and a count, and the collected tab shows saved images in a grid. Switching
 * tabs sets from, resets position and reloads imgList. Tapping the cover or a grid cell opens
 * ListActivity with that from and position. The More button opens a store listing built from
 * preference values, and Back asks whether to rate the app or exit.
 */
package com.Welrivia.Islam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Welrivia.Islam.R;
import com.Welrivia.Islam.adapter.MyGridAdapter;
import com.Welrivia.Islam.util.GetList;
import com.Welrivia.Islam.util.L;
import com.Welrivia.Islam.util.Tools;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private LayoutInflater inflater;
	private AdView adview;
	private LinearLayout ll_rec, ll_col, ll_more;
	private RelativeLayout contentLayout;

	/* Assets view */
	private View view_rec;
	private ImageView rec_img;
	private TextView rec_text;

	/* Collected view */
	private View view_col;
	private MyGridAdapter mgAdapter;
	private GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initView must come first, as it sets the layout that initAD searches and the inflater
		// and content area that initCol, initRec and change2Rec use.
		initView();
		initAD();
		initCol();
		initRec();

		change2Rec();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.main);

		contentLayout = (RelativeLayout) findViewById(R.id.main_concent);
		inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		/* Assets */
		ll_rec = (LinearLayout) findViewById(R.id.main_rec);

		/* Collected */
		ll_col = (LinearLayout) findViewById(R.id.main_col);

		/* More */
		ll_more = (LinearLayout) findViewById(R.id.main_more);

		ll_rec.setOnClickListener(this);
		ll_col.setOnClickListener(this);
		ll_more.setOnClickListener(this);
	}

	private void initRec() {

		/*views*/
		String[] img_sm_rec = Tools.getImgsFromAssets(this, "sm");
		// Expects at least one entry in the sm assets folder; the label is the first name up to
		// its first dot plus the count, e.g. a.jpg among 12 files shows a ( 12 ).
		String str_temp = img_sm_rec[0];
		String name = str_temp.substring(0, str_temp.indexOf("."));

		// Inflated once and kept, so tab switches swap prebuilt views rather than inflating again.
		view_rec = inflater.inflate(R.layout.rec, null);
		rec_img = (ImageView) view_rec.findViewById(R.id.rec_img);
		rec_text = (TextView) view_rec.findViewById(R.id.rec_img_text);
		rec_text.setText(name + " ( " + img_sm_rec.length
				+ " ) ");
		rec_img.setOnClickListener(this);

	}

	private void initCol() {
		L.l("Main  initCol()");

		view_col = inflater.inflate(R.layout.col, null);
		grid = (GridView) view_col.findViewById(R.id.col_grid);
		// The adapter is given imgList, which change2Col refills before calling
		// notifyDataSetChanged.
		mgAdapter = new MyGridAdapter(MainActivity.this, imgList);
		grid.setAdapter(mgAdapter);
		grid.setOnItemClickListener(this);

	}

	private void change2Rec() {
		// 透明度 图片获取 更换布局添加

		from = 0;
		position = 0;

		imgList.clear();
		imgList.addAll(new GetList().getCollectedImgList(this.getExternalFilesDir(null).getPath()+"/assets/sm/", this.getExternalFilesDir(null).getPath() +"/assets/jpg/"));
		
		ll_rec.setBackgroundResource(R.drawable.main_bg_btn_press);
		ll_col.setBackgroundResource(R.drawable.main_bg_btn_press_tr);

		// Clearing the content area first leaves only the chosen tab's view in it.
		contentLayout.removeAllViews();
		contentLayout.addView(view_rec);
	}

	private void change2Col() {
		// 透明度 图片获取 更换布局添加

		from = 1;
		position = 0;
		
		ll_rec.setBackgroundResource(R.drawable.main_bg_btn_press_tr);
		ll_col.setBackgroundResource(R.drawable.main_bg_btn_press);

		imgList.clear();
		imgList.addAll(new GetList().getCollectedImgList(
												shared.getString("PATH_SAVED_completePic", null), 
												shared.getString("PATH_SAVED_detailPic", null)));
		// The grid is refreshed after the list is refilled from the saved folders stored in
		// preferences.
		mgAdapter.notifyDataSetChanged();
		
		contentLayout.removeAllViews();
		contentLayout.addView(view_col);
	}

	@Override
	protected void initAD() {
		if (null == adview) {
			L.l("MainActivity    initAD()");
			String adkey = shared.getString("ADMOB_KEY", null);
			// 创建一个广告视图
			adview = new AdView(this);
			// 设置广告的属性
			adview.setAdUnitId(adkey);
			adview.setAdSize(AdSize.BANNER);
			// 将该广告视图添加到页面的容器中。
			LinearLayout layout = (LinearLayout) findViewById(R.id.main_ad);
			layout.addView(adview);
			// 发起一个广告请求。
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_rec:
			change2Rec();
			break;
		case R.id.main_col:
			change2Col();
			break;
		case R.id.main_more:
			// 判断是否存在G+app  启动googleplayapp
			Intent playIntent = new Intent(Intent.ACTION_VIEW);
			playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The store Uri is PLAY_APP followed by PLAY_KEY; if no app can handle it, the same
			// key is tried after PLAY_WEB instead.
			playIntent.setData(Uri.parse(shared.getString("PLAY_APP", "")+shared.getString("PLAY_KEY", "")));
			try {
				startActivity(playIntent);
			} catch (ActivityNotFoundException e) {
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setData(Uri.parse(shared.getString("PLAY_WEB", "")+shared.getString("PLAY_KEY", "")));
				startActivity(intent2);
			}
			break;
		case R.id.rec_img:
			// The field position is sent, not a clicked index; it holds 0 after change2Rec.
			change2list(position);
			break;
		}
	}

	private void change2list(int position) {
		Intent intent2list = new Intent(this, ListActivity.class);
		intent2list.putExtra("from", from);
		intent2list.putExtra("position", position);
		startActivity(intent2list);
	}

	@Override
	public void onBackPressed() {
		// Back does not leave at once; a dialog offers rating the app or exiting.
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.hello_user);
		alertDialog.setMessage(R.string.say_to_user);
		alertDialog.setIcon(R.drawable.icon);
		alertDialog.setNegativeButton(R.string.appraise,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent appraiseIntent = new Intent(Intent.ACTION_VIEW);
						// The store page is opened by package name; if no app can handle it, the
						// web page is offered through a chooser.
						appraiseIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
						try {
							startActivity(appraiseIntent);
						} catch (ActivityNotFoundException e) {
							appraiseIntent
									.setData(Uri
											.parse("https://play.google.com/store/apps/details?id="
													+ getPackageName()));
							startActivity(Intent.createChooser(appraiseIntent,
									getTitle()));
						}
					}
				});
		alertDialog.setPositiveButton(R.string.exit,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						MainActivity.this.finish();
					}
				});
		alertDialog.create().show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Only the collected tab is reloaded on return, since ListActivity can delete saved files
		// while it is on top.
		if (from==1) {

			imgList.clear();
			switch (from) {
			case 0:
				//预览集合数据添加
				imgList.addAll(new GetList().getCollectedImgList(this.getExternalFilesDir(null).getPath()+"/assets/sm/", this.getExternalFilesDir(null).getPath() +"/assets/jpg/"));
				break;
			case 1:
				//喜爱集合数据添加
				imgList.addAll(new GetList().getCollectedImgList(shared.getString("PATH_SAVED_completePic", null), shared.getString("PATH_SAVED_detailPic", null)));
				break;
			}
			mgAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid cell index is used as the list position, so the grid and imgList must stay in
		// the same order.
		change2list(position);
	}

}
