/*
 * Static helpers that read and write the user's session and notebook state in PrefsUtils under
 * fixed string keys. Every writer here ends with PrefsUtils.commit after its puts, so related
 * values are committed together. Screens such as the baby info pages also read "user_babyname" and
 * "user_babybrithday" directly.
 */
package cc.melvodor.androidapp.util;

import cc.melvodor.androidapp.model.NoteRelation;
import cc.melvodor.androidapp.model.UserInfo;
import cc.melvodor.androidapp.note.model.NoteWithCode;

import java.util.List;

public class UserPrefs {

	public static String getSid(){
		Logger.log("cechi", "   dddd");
		return PrefsUtils.getString("user_sid");
	}
	
	
	public static void setLoginAndCreateNote(int loginAndCreateNote) {
		PrefsUtils.putValue("user_login_and_create_note", loginAndCreateNote);
		PrefsUtils.commit();
	}


	public static void saveUserInfo(UserInfo user) {
		PrefsUtils.putValue("user_sid", user.getSid());
		PrefsUtils.putValue("user_babyname", user.getBabyName());
		PrefsUtils.putValue("user_babybrithday", user.getBabyBirthday());
		PrefsUtils.putValue("user_noteid", user.getNotebookId());
		PrefsUtils.putValue("user_relationship", user.getRelationship());
		// Uses the same key as setLoginAndCreateNote, so the bind flag and that setter overwrite
		// each other.
		PrefsUtils.putValue("user_login_and_create_note",user.getIsBindNotebook());
		PrefsUtils.commit();
	}
	
	
	public static void saveNoteInfo(NoteWithCode note) {
		PrefsUtils.putValue("user_babyname", note.getBabyName());
		PrefsUtils.putValue("user_babybrithday", note.getBabyBirthday());
		PrefsUtils.putValue("user_noteid", note.getNotebookId());
		PrefsUtils.putValue("user_note_count", note.getNoteCount());
		PrefsUtils.putValue("user_parent_count", note.getParentCount());
		PrefsUtils.commit();
	}
	
	public static void setBabyName(String babyName) {
	
		PrefsUtils.putValue("user_babyname",babyName);
		PrefsUtils.commit();
	}


	public static void saveNoteRelations(List<NoteRelation> values) {
		// An empty list writes no keys but still commits.
		int size = values.size();
		
		for(int i=0;i<size;i++){
			NoteRelation noteR =  values.get(i);
			// Codes 0 to 5 each select one bind key and any other code is skipped; if a code
			// appears twice, the last entry's flag is the one kept.
			if(noteR.getRelationship()==0){
				// 穿过的是父亲
				PrefsUtils.putValue("user_bind_father", noteR.getIsBind());
			}else if(noteR.getRelationship()==1){
				// 穿过的是母亲
				PrefsUtils.putValue("user_bind_mother", noteR.getIsBind());
			}else if(noteR.getRelationship()==2){
				// 穿过的是爷爷
				PrefsUtils.putValue("user_bind_grandpa", noteR.getIsBind());
			}else if(noteR.getRelationship()==3){
				// 穿过的是奶奶
				PrefsUtils.putValue("user_bind_grangma", noteR.getIsBind());
			}else if(noteR.getRelationship()==4){
				// 穿过的是外公
				PrefsUtils.putValue("user_bind_grandfather", noteR.getIsBind());
			}else if(noteR.getRelationship()==5){
				// 穿过的是外婆
				PrefsUtils.putValue("user_bind_grandmother", noteR.getIsBind());
			}
		}
		PrefsUtils.commit();
	}
	
	/**
	 * 0 is passed as the fallback for when the key has no value.
	 */
	public static int  getLoginAndCreateNote(){
		return PrefsUtils.getInt("user_login_and_create_note",0);
	}

	public static void setNoteId(int selectNoteId) {
		PrefsUtils.putValue("user_noteid", selectNoteId);
		PrefsUtils.commit();
	}
	
	public static void setSid(String sid) {
		PrefsUtils.putValue("user_sid", sid);
		PrefsUtils.commit();
	}

	/**
	 * 0 is passed as the fallback for when no notebook id has been stored.
	 */
	public static int getNoteId() {
		return PrefsUtils.getInt("user_noteid", 0);
	}
}
