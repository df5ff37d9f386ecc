/*
 * Runs after a list tap's animation delay and opens FullShayariPageActivity for the tapped
 * position, sometimes showing the stored interstitial first. When the shared ad flag reads "true",
 * run() sets it to "false" and asks the owning EnglishShayariActivity to schedule the 25-second
 * reset. If an interstitial is stored, it is given the activity and an AdDismissCallback built
 * from this task, which later reads handler and position to start the page itself. Otherwise, and
 * whenever the flag is not "true", the page starts here with the whole text array under
 * "shayari_array" and the index under "position".
 */
package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class DelayedShowTask implements Runnable {

    public final ItemClickHandler handler;
    /**
     * The tapped adapter position, sent alongside the whole text array, which keeps the order
     * populateAdapter used.
     */
    public final int position;

    public DelayedShowTask( final ItemClickHandler handler,  final int position){
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void run() {
        if ( handler.activity.globals.getAdFlag().equals("true")) {

            handler.activity.globals.setAdFlag("false");
            handler.activity.scheduleAdReset();

            if (handler.activity.globals.interstitialAd != null) {
                handler.activity.globals.interstitialAd.d( handler.activity );

                handler.activity.globals.interstitialAd.b(new AdDismissCallback(DelayedShowTask.this));
            } else {
                Bundle bundle = new Bundle();

                bundle.putStringArray( "shayari_array", handler.activity.globals.getShayariArray() );

                handler.activity.nextIntent = new Intent( handler.activity, FullShayariPageActivity.class);
                handler.activity.nextIntent.putExtras(bundle);
                handler.activity.nextIntent.putExtra( "position", position);
                handler.activity.nextIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                handler.activity.startActivity( handler.activity.nextIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArray( "shayari_array", handler.activity.globals.getShayariArray());

            handler.activity.nextIntent = new Intent( handler.activity, FullShayariPageActivity.class);
            handler.activity.nextIntent.putExtras(bundle);
            handler.activity.nextIntent.putExtra( "position", position);
            handler.activity.nextIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            handler.activity.startActivity( handler.activity.nextIntent);
        }
    }
}
