/*
 * User profile reply on top of BaseMelvoDorData: baby name and birthday as text, a notebook
 * binding flag and id, a relationship and a sid, each stored and returned without checks.
 */
package cc.melvodor.androidapp.model;

/**
 * 获取用户信息
 */
public class UserInfo extends BaseMelvoDorData{

    /**
     * The birthday is a String; no date format is enforced here.
     */
    private String babyBirthday;
    private String babyName;
    /**
     * 是否绑定笔记本
     */
    private int isBindNotebook;
    private int notebookId;
    private int relationship;
    /**
     * sid is text while notebookId and relationship are ints; none of them are converted here.
     */
    private String sid;
    public String getBabyBirthday() {
        return babyBirthday;
    }
    public String getBabyName() {
        return babyName;
    }
    public int getIsBindNotebook() {
        return isBindNotebook;
    }
    public int getNotebookId() {
        return notebookId;
    }
    public int getRelationship() {
        return relationship;
    }
    public String getSid() {
        return sid;
    }
    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }
    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }
    public void setIsBindNotebook(int isBindNotebook) {
        this.isBindNotebook = isBindNotebook;
    }
    public void setNotebookId(int notebookId) {
        this.notebookId = notebookId;
    }
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    
    
}
