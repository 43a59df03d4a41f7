/*
 * Holds an image cache's settings (enabled flag, directory, limits) and a map of drawables by key.
 * finalize shuts the executor down if there is one.
 */
package cc.melvodor.androidapp.cache;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public class ImageCache {

    private int maxCount = 5;

    private boolean enabled = false;

    private int expireSeconds = 60 * 60 * 24;

    private String cacheDir = null;

    /**
     * Soft references let the garbage collector reclaim drawables when memory runs low, so a
     * lookup may find the value gone.
     */
    private HashMap<String, SoftReference<Drawable>> drawables = new HashMap<String, SoftReference<Drawable>>();

    private ExecutorService executor = null;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Override
    protected void finalize() {
        if (executor != null) {
            executor.shutdown();
        }
    }

}
