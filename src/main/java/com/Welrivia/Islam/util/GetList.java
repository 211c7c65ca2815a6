package com.Welrivia.Islam.util;

import com.Welrivia.Islam.bean.ImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetList {

	/**
	 * The files of completeDir sorted by name, each paired with the file of the same name in
	 * detailDir; both folders end in '/'. A null or missing folder gives an empty list.
	 */
	public List<ImgBean> getCollectedImgList(String completeDir, String detailDir) {
		List<ImgBean> list = new ArrayList<ImgBean>();
		// File.list() gives null for a missing path or one that is not a folder.
		String[] names = completeDir == null ? null : new File(completeDir).list();
		if (names != null) {
			// Fixes the order, since File.list() promises none; grid positions follow it.
			Arrays.sort(names);
			for (String name : names) {
				// Paired by name only; the detail file is not checked to exist.
				list.add(new ImgBean(completeDir + name, detailDir + name));
			}
		}
		return list;
	}
}
