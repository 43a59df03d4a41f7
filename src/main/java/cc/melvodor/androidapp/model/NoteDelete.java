package cc.melvodor.androidapp.model;

/**
 * 日志删除
 */
public class NoteDelete extends BaseMelvoDorData{

}
