/*
 * Both overloads build an InterstitialAd for the context and pass the same action as both of
 * show's callbacks, so the action runs whichever path show takes. The context must be an Activity,
 * because it is cast to one.
 */
package app.gate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.InterstitialAd;

import callbacks.ActionListener;
import commands.Listener;
import hosts.ActivityContainer;

/** Runs a user action behind an interstitial ad: once the ad closes, or at once when there is none to show. */
public final class ActionGate {
    public void run(Context context, Listener action) {
        new InterstitialAd(new ActivityContainer(context)).show((Activity) context, action::run, action::run);
    }

    public void run(Context context, ActionListener action) {
        new InterstitialAd(new ActivityContainer(context)).show((Activity) context, action::onAction, action::onAction);
    }
}
