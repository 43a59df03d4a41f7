package cc.melvodor.androidapp;

/**
 * Ids of raw files, entries 0 through 3; open them with Resources.openRawResource.
 */
public final class R$raw {
  public static final int beep = 0x7f050000;
  public static final int outgoing = 0x7f050001;
  public static final int umeng_push_notification_default_sound = 0x7f050002;
  public static final int xinwenlianbo = 0x7f050003;
}
