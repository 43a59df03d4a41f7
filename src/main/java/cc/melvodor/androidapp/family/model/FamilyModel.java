/*
 * Holds one family relation row: its label, relation id string, member name and the joined and
 * created flags that FamilyItemHolder turns into text, colors and visibility.
 */
package cc.melvodor.androidapp.family.model;

public class FamilyModel {

    private String mUserName;
    
    

    private boolean mIsCreate;
    
    /**
     * Defaults to true, so a model whose join state is never set shows as joined, with no join
     * button.
     */
    private boolean mIsJoin = true;
    
    private int mUserImage;
    
    private String mUserChenHu;
    
    /**
     * Relation id as text, "0" to "5" from FamilyFragment, passed on to the QR code screen.
     */
    private String mRelation;

    public String getmRelation() {
        return mRelation;
    }

    public String getmUserChenHu() {
        return mUserChenHu;
    }

    public int getmUserImage() {
        return mUserImage;
    }

    public String getmUserName() {
        return mUserName;
    }

    public boolean ismIsCreate() {
        return mIsCreate;
    }

    public boolean ismIsJoin() {
        return mIsJoin;
    }

    public void setmIsCreate(boolean mIsCreate) {
        this.mIsCreate = mIsCreate;
    }

    public void setmIsJoin(boolean mIsJoin) {
        this.mIsJoin = mIsJoin;
    }

    public void setmRelation(String mRelation) {
        this.mRelation = mRelation;
    }

    public void setmUserChenHu(String mUserChenHu) {
        this.mUserChenHu = mUserChenHu;
    }

    public void setmUserImage(int mUserImage) {
        this.mUserImage = mUserImage;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }
}
