/*
 * Common base for the screens: on create it hides the title bar, opens a private preferences store
 * named after the app, and starts an empty image list. Subclasses fill and read that list by from
 * and position, and they supply initView and initAD.
 */
package com.Welrivia.Islam.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.Welrivia.Islam.R;
import com.Welrivia.Islam.bean.ImgBean;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity {
	/**
	 * LIST MODE AVAILABLE VALUES 0-assets 1-collected
	 */
	protected int from, position;
	protected List<ImgBean> imgList;
	protected SharedPreferences shared;
	protected HttpUtils httpUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 无标题栏设置
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 文件保存设置
		shared = this.getSharedPreferences(getString(R.string.app_name),
				Activity.MODE_PRIVATE);

		// 集合初始化
		imgList = new ArrayList<ImgBean>();
	}

	protected abstract void initView();

	protected abstract void initAD();

}
