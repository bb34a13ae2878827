// Stand-in for the Mob SDK (com.mob, not served here): the Application base that sets up ShareSDK.
// Nothing needs setting up here, so it is a plain Application.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
