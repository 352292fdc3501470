package app.injection;

import android.app.Application;

/** The application, handed to the consent form's providers. */
public class AppContext extends Application {
}
