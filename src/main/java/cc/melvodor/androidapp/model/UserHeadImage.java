/*
 * Carries the head image URL from the reply; HeadImageCallback ignores it when null or empty.
 */
package cc.melvodor.androidapp.model;

/**
 * 获取用户头像结果
 */
public class UserHeadImage extends BaseMelvoDorData {

    private String headImageURL;

    public String getHeadImageURL() {
        return headImageURL;
    }

    public void setHeadImageURL(String headImageURL) {
        this.headImageURL = headImageURL;
    }
}
