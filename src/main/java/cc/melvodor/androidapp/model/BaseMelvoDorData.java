/*
 * Base class for each server reply type; callers check getRetCode() against 0 before reading the
 * subclass fields, and show getMessage() otherwise.
 */
package cc.melvodor.androidapp.model;

/**
 * The fields every server reply carries: retCode (0 = success) and message (why, when not 0).
 */
public class BaseMelvoDorData {

    private int retCode;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

}
