/*
 * Reply to registration: the base status plus the sid string returned by the server.
 */
package cc.melvodor.androidapp.model;

/**
 * 注册结果
 */
public class UserRegister extends BaseMelvoDorData {

    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
