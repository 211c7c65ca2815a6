package com.Welrivia.Islam.bean;

/**
 * One picture: completePic is the small picture's path, detailPic the full picture's path.
 */
public class ImgBean {
	/**
	 * Paths are kept as given; neither is checked for null or existence.
	 */
	private String completePic, detailPic;

	public ImgBean(String completePic, String detailPic) {
		this.completePic = completePic;
		this.detailPic = detailPic;
	}

	public String getCompletePic() {
		return completePic;
	}

	public String getDetailPic() {
		return detailPic;
	}
}
