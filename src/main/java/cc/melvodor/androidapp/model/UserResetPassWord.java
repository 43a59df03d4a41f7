package cc.melvodor.androidapp.model;

/**
 * 重置密码
 */
public class UserResetPassWord extends BaseMelvoDorData {

}
