package cc.melvodor.androidapp.model;

/**
 * 修改密码
 */
public class UserModifyPassWord extends BaseMelvoDorData {

}
