/*
 * Startup screen: it binds its two views, creates the billing connector and an interstitial ad
 * that holds this activity, and starts loading the consent form through a kind 0 SheetHelper
 * around itself. Tapping the start text shows the interstitial with two routes: a kind 9
 * SheetHelper around the ad's ActivityHolder and a kind 5 ActionCallback around its AdHolder.
 * openMainScreen hands over to Main2Activity.
 */
package worldclock.weatherwidget.app.free.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingConnector;
import app.clock.ui.ActionCallback;
import app.injection.SheetHelper;

import com.google.android.gms.internal.ads.InterstitialAd;

import holders.ActivityHolder;
import holders.AdHolder;
import hosts.ActivityContainer;
import support.ConsentManager;
import worldclock.weatherwidget.app.free.R;

public class SplashActivity extends FragmentActivity {
    public Binding binding;
    public BillingConnector billingConnector;
    public ConsentManager consentManager;
    public InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = new Binding(findViewById(R.id.start_text), findViewById(R.id.progress_bar));
        billingConnector = new BillingConnector(this);
        interstitial = new InterstitialAd(new ActivityContainer(this));
        // The lambda reads the interstitial field when the tap happens, so it uses whatever ad the
        // field holds at that moment.
        binding.startText.setOnClickListener(v -> interstitial.show(this,
                new SheetHelper(new ActivityHolder(interstitial), 9)::run,
                new ActionCallback(new AdHolder(interstitial), 5)::onAction));
        consentManager = new ConsentManager(this);
        ConsentManager.proceed(consentManager, new SheetHelper(this, 0));
    }

    public void openMainScreen() {
        startActivity(new Intent(this, Main2Activity.class));
        // finish removes the splash from the back stack, so pressing Back on the main screen does
        // not return here.
        finish();
    }

    /**
     * Holds the start text and progress bar, looked up once in onCreate so later code reads fields
     * instead of calling findViewById again.
     */
    public static final class Binding {
        public final View startText;
        public final View progressBar;

        public Binding(View startText, View progressBar) {
            this.startText = startText;
            this.progressBar = progressBar;
        }
    }
}
