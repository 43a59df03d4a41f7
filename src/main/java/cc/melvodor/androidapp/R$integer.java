package cc.melvodor.androidapp;

/**
 * Id of an integer resource; read it with Resources.getInteger.
 */
public final class R$integer {
  public static final int abc_max_action_buttons = 0x7f090000;
}
