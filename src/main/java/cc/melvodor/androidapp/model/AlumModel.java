/*
 * Response data carrying a list of ImageBean photos on top of BaseMelvoDorData; the list stays
 * null until set.
 */
package cc.melvodor.androidapp.model;

import java.util.ArrayList;

public class AlumModel extends BaseMelvoDorData{

    private ArrayList<ImageBean> photos;

    public ArrayList<ImageBean> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<ImageBean> photos) {
        this.photos = photos;
    }
    
}
