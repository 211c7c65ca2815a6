/*
 * Gives a grid one ImageView per ImgBean, showing the bitmap decoded from its small-picture path.
 * The adapter keeps the caller's list rather than a copy, so count, items and views always reflect
 * its current contents.
 */
package com.Welrivia.Islam.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Welrivia.Islam.bean.ImgBean;

import java.util.List;

/** The collected grid, over the list that its activity refills. */
public class MyGridAdapter extends BaseAdapter {
	private Context context;
	private List<ImgBean> list;

	public MyGridAdapter(Context context, List<ImgBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast back and only its bitmap is replaced, so every view this grid
		// receives must be one made here.
		ImageView img = convertView == null ? new ImageView(context) : (ImageView) convertView;
		img.setImageBitmap(BitmapFactory.decodeFile(list.get(position).getCompletePic()));
		return img;
	}
}
