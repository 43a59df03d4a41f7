/*
 * Parcelable photo record that can be passed between screens in an Intent or Bundle. CREATOR
 * rebuilds a bean from the fields that writeToParcel wrote, so the two must stay in step.
 */
package cc.melvodor.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album photo. createDate is its day (yyyy-MM-dd); headerId groups photos of one day and is
 * set by the album, not by the server.
 */
public class ImageBean implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them (url, createDate, headerId);
     * a new field must go at the same position in both places.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            ImageBean bean = new ImageBean();
            bean.url = in.readString();
            bean.createDate = in.readString();
            bean.headerId = in.readInt();
            return bean;
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    private String url;
    private String createDate;
    /**
     * Stays 0 until the album assigns a group.
     */
    private int headerId;

    public String getCreateDate() {
        return createDate;
    }

    public int getHeaderId() {
        return headerId;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no contents flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(createDate);
        dest.writeInt(headerId);
    }

}
