package cc.melvodor.androidapp.model;

/**
 * Has no fields of its own; everything comes from BaseMelvoDorData.
 */
public class UpToken extends BaseMelvoDorData {

}
