package cc.melvodor.androidapp.model;

/**
 * 获取验证码
 */
public class UserGetVerifyCode extends BaseMelvoDorData {

    
}
