package cc.melvodor.androidapp;

public enum MainActivity$MelvoDor{
	  /**
	   * Each value equals its ordinal and is used as a tab index.
	   */
	  TAG_NOTE(0),TAG_ALBUN(1),TAG_PUBLISH(2),TAG_FAMILY(3),TAG_SETTING(4);

      public int getValue(){
          return value;
      }

      private int value;

      MainActivity$MelvoDor(int value){
          this.value = value;
      }
}
