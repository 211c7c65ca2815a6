/*
 * Shows one image at a time from a list chosen by the from extra: 0 loads the sm and jpg folders
 * under the app's external files assets, and 1 loads the saved folders stored in preferences.
 * onCreate reads the extras, builds the views and the banner, then shows the image at position.
 * onResume rebuilds the list, clamps position and finishes the screen when the list is empty. The
 * buttons step position, save or delete the current pair of files, share it, set it as wallpaper
 * in a background task, or open the preview screen.
 */
package com.Welrivia.Islam.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Welrivia.Islam.R;
import com.Welrivia.Islam.util.GetList;
import com.Welrivia.Islam.util.L;
import com.Welrivia.Islam.util.Tools;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.io.File;
import java.io.IOException;

public class ListActivity extends BaseActivity implements View.OnClickListener {

	private AdView adview;
	private TextView title;
	private ImageView imgView;
	private BitmapUtils bitmapUtils;
	private BitmapDisplayConfig bigPicDisplayConfig;
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before initView, which reads from to pick the save or delete button face;
		// changeImg needs the title and bitmapUtils that initView sets.
		getData();
		initView();
		initAD();
		this.changeImg();
	}

	private void getData() {
		// Missing extras default to 0, which means the assets list and the first image.
		from = getIntent().getIntExtra("from", 0);
		position = getIntent().getIntExtra("position", 0);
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
	}

	@Override
	protected void initView() {
		setContentView(R.layout.list);
		
		//图片设置监听
		imgView = (ImageView) this.findViewById(R.id.list_img);
		imgView.setOnClickListener(this);
		
		bitmapUtils = new BitmapUtils(this);
		bigPicDisplayConfig = new BitmapDisplayConfig();
				
		// 设置大图片显示配置
		Drawable drawable = getResources().getDrawable(R.drawable.loading);
		bigPicDisplayConfig.setLoadingDrawable(drawable);
		// RGB_565 and a screen-sized cap keep the decoded full picture small in memory.
		bigPicDisplayConfig.setBitmapConfig(Bitmap.Config.RGB_565);
		bigPicDisplayConfig.setBitmapMaxSize(BitmapCommonUtils
				.getScreenSize(this));
		
		//标题栏设置
		title = (TextView) this.findViewById(R.id.list_title);
		
		//前 后按钮监听
		this.findViewById(R.id.list_change_pre).setOnClickListener(this);
		this.findViewById(R.id.list_change_next).setOnClickListener(this);
		
		//菜单键图标设置
		ImageView save_iv=(ImageView) this.findViewById(R.id.list_save_iv);
		TextView save_tv=(TextView) this.findViewById(R.id.list_save_tv);
		// In the collected list the same button deletes instead of saving.
		if (from==1) {
			save_iv.setImageResource(R.drawable.ic_menu_delete);
			save_tv.setText(this.getString(R.string.del_ok));
		}
		
		//按钮监听设置 保存 设置 分享
		this.findViewById(R.id.list_save).setOnClickListener(this);
		this.findViewById(R.id.list_set).setOnClickListener(this);
		this.findViewById(R.id.list_share).setOnClickListener(this);

	}

	@Override
	protected void initAD() {
		// The null check keeps repeated calls from adding a second banner; the unit id comes from
		// preferences under ADMOB_KEY.
		if (null == adview) {
			L.l("ListActivity    initAD()");
			String adkey = shared.getString("ADMOB_KEY", null);
			// 创建一个广告视图
			adview = new AdView(this);
			// 设置广告的属性
			adview.setAdUnitId(adkey);
			adview.setAdSize(AdSize.BANNER);
			// 将该广告视图添加到页面的容器中。
			LinearLayout layout = (LinearLayout) findViewById(R.id.list_ad);
			layout.addView(adview);
			// 发起一个广告请求。
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
		}
	}

	private void changeImg() {
		//更改ActionBarTitle中图片位置
		int index=position+1;
		// The title shows a 1-based counter, e.g. position 0 of 12 images reads ( 1 / 12 ).
		title.setText(getString(R.string.app_name)+" ( "+index +" / "+ imgList.size()+" ) ");
		
		//更改图片延时半秒钟 加载并更改
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The index is read when the delayed task runs, not when it is posted, so a later
				// change to position within the half second decides which image loads; a list
				// that is empty by then belongs to a closing screen, and nothing loads.
				if (position < imgList.size()) {
					bitmapUtils.display(imgView, imgList.get(position).getDetailPic(), bigPicDisplayConfig);
				}
			}
		}, 500);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.list_save:
			//保存按钮 判断后判断 进行喜爱 删除操作
			switch (from) {
			case 0:
				//获取要保存的图片链接
				String url_CompletePic=imgList.get(position).getCompletePic();
				String url_DetailPic=imgList.get(position).getDetailPic();

				//判断文件夹是否存在 创建文件夹
				File file_saved_completePic=new File(shared.getString("PATH_SAVED_completePic", null));
				File file_saved_detailPic=new File(shared.getString("PATH_SAVED_detailPic", null));
				if (!file_saved_completePic.exists()) {
					file_saved_completePic.mkdirs();
				}
				if (!file_saved_detailPic.exists()) {
					file_saved_detailPic.mkdirs();
				}
				
				//拷贝两张图片进行保存
				Tools.copyFile(imgList.get(position).getCompletePic(), shared.getString("PATH_SAVED_completePic", null)+url_CompletePic.substring(url_CompletePic.lastIndexOf("/")+1)+".jpg");
				Tools.copyFile(imgList.get(position).getDetailPic(), shared.getString("PATH_SAVED_detailPic", null)+url_DetailPic.substring(url_DetailPic.lastIndexOf("/")+1)+".jpg");
				
				//提示保存成功
				Toast.makeText(this, this.getString(R.string.save_s), 500).show();
				break;
			case 1:
				//删除图片操作
				Tools.delete(new File(imgList.get(position).getCompletePic()));
				Tools.delete(new File(imgList.get(position).getDetailPic()));

				//再次加载
				imgList.clear();
				imgList.addAll(new GetList().getCollectedImgList(shared.getString("PATH_SAVED_completePic", null), shared.getString("PATH_SAVED_detailPic", null)));
				if (imgList.size()==0) {
					
					//全删完 关闭页面
					ListActivity.this.finish();
				}else {
					
					// Deleting from the middle keeps position, which now points at the next image;
					// deleting the last one moves back, e.g. position 2 of 3 becomes position 1 of
					// 2.
					if (position<imgList.size()-1) {
						
						//中间 前一位置刷新
						changeImg();
					}else {
						
						//最后一个  下一位置刷新
						position=imgList.size()-1;
						changeImg();
					}
				}
				//删除成功提示
				Toast.makeText(this, this.getString(R.string.del_s), Toast.LENGTH_SHORT).show();
				break;
			}
			
			break;
		case R.id.list_set:
			
			//张贴为壁纸操作
			new SetWallTask().execute("");
			
			break;
		case R.id.list_share:
			
			//分享
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			File imgFile = new File(imgList.get(position).getDetailPic());
			// The share text ends with the PLAY_APP and PLAY_KEY preference values joined
			// together; the image goes as a file Uri for the detail picture.
			shareIntent.putExtra(Intent.EXTRA_TEXT,this.getResources().getString(R.string.sharedtext1)+this.getResources().getString(R.string.sharedtext2)+shared.getString("PLAY_APP", null)+shared.getString("PLAY_KEY", null));
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));
			shareIntent.setType("image/jpeg");
			startActivity(Intent.createChooser(shareIntent, null));
			
			break;
		case R.id.list_change_pre:
			
			//前一张图片
			if (position > 0) {
				position--;
				changeImg();
			} else {
				Toast.makeText(ListActivity.this, this.getString(R.string.img_first),Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.list_change_next:
			
			//下一张图片
			if (position < imgList.size() - 1) {
				position++;
				changeImg();
			} else {
				Toast.makeText(ListActivity.this, this.getString(R.string.img_last),Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.list_img:
			
			//预览图片
			Intent intent2preview = new Intent(this, PreviewActivity.class);
			// The preview gets from plus both paths: the complete picture under sm and the detail
			// picture under jpg.
			intent2preview.putExtra("from", from);
			intent2preview.putExtra("sm", imgList.get(position).getCompletePic());
			intent2preview.putExtra("jpg", imgList.get(position).getDetailPic());
			startActivity(intent2preview);
			break;
		}
	}

	/**
	 * One dialog is created and reused; the user cannot cancel it, so only SetWallTask's
	 * onPostExecute hides it.
	 */
	private void showDialog() {
		if (null == pd) {
			pd = new ProgressDialog(this);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setMessage(this.getString(R.string.waiting));
			pd.setCancelable(false);
		}
		pd.show();
	}

	/**
	 * Sets the current detail picture as wallpaper off the main thread; the dialog shows from
	 * onPreExecute until onPostExecute reports the Boolean result in a toast.
	 */
	class SetWallTask extends AsyncTask<String, String, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			boolean b;
			try {
				// A failure to write the wallpaper arrives as IOException and gives false.
				Bitmap bm = BitmapFactory.decodeFile(imgList.get(position)
						.getDetailPic());
				setWallpaper(bm);
				b = true;
			} catch (IOException e) {
				e.printStackTrace();
				b = false;
			}
			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				Toast.makeText(ListActivity.this,
						getResources().getString(R.string.set_s),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ListActivity.this,
						getResources().getString(R.string.set_f),
						Toast.LENGTH_SHORT).show();
			}
			pd.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		//集合重新加载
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
		
		//防止空提交
		if (imgList.isEmpty()||imgList.size()==0) {
			ListActivity.this.finish();
		}else {
			// A position past the end is clamped to the last image, e.g. position 4 with 3 images
			// becomes 2.
			if (position>imgList.size()-1) {
				position=imgList.size()-1;
				changeImg();
			}else {
				changeImg();
			}
		}
	}
}
