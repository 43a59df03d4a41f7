/*
 * Posted with a delay by LanchActivity; it opens MainActivity and then finishes the splash screen.
 */
package cc.melvodor.androidapp;

class OpenMainRunnable implements Runnable {
    final LanchActivity activity;

    OpenMainRunnable(LanchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.launch(activity);
        activity.finish();
    }
}
