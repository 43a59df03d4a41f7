/*
 * Holds a list of ImageBean in a public field, storing the reference it was given.
 */
package cc.melvodor.androidapp.event;

import cc.melvodor.androidapp.model.ImageBean;

import java.util.List;

public class ImageListHolder {

	public List<ImageBean> images;

	public ImageListHolder(List<ImageBean> images) {
		this.images = images;
	}
}
