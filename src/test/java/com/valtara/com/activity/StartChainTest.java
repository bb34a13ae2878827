/*
 * Checks the start chain from the launcher: the splash screen, the one-time guide and the main
 * screen with its tabs. The first test finds the guide on a fresh start and leaves it through its
 * start button. The second shows that a later splash goes straight to the main screen. Both let
 * the splash timer run by idling 3.5 seconds, and then check the intent the splash started, if
 * any.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtara.com.AppTest;
import com.valtara.com.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartChainTest extends AppTest {

    @Test
    public void launcherShowsGuideOnFirstStartThenMainWithItsTabs() {
        // The launcher activity is resolved through the package manager as the platform would, not
        // assumed from the class name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        SplashActivity splash = open(SplashActivity.class);
        // Lets the splash countdown run out before the test checks whether the splash started
        // anything.
        idle(3500);
        // First start: the guide replaces the countdown instead of opening the main screen.
        assertNull(next(splash));
        assertTrue(splash.findViewById(R.id.parent_guide).isShown());
        ViewPager guide = (ViewPager) splash.findViewById(R.id.vp_guide);
        assertNotNull(((ImageView) guide.getChildAt(0)).getDrawable());
        // The start button on the guide is the only way forward on a first start.
        splash.findViewById(R.id.btn_start).performClick();
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = open(MainActivity.class, main);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_main);
        // The main screen has seven tab children; index 4 is expected to be the lawyer tab.
        assertEquals(7, tabs.getChildCount());
        ((RadioButton) tabs.getChildAt(4)).performClick();
        // Gives the lawyer list time to load from the server before its texts are read.
        idle(1500);
        // The lawyer tab lists the lawyers that the server holds.
        assertTrue(texts(activity).toString(), texts(activity).contains("李明"));
    }

    @Test
    public void laterStartsGoStraightToTheMainScreen() {
        // The first splash passes its guide, so the next start no longer counts as the first one.
        SplashActivity first = open(SplashActivity.class);
        idle(3500);
        first.findViewById(R.id.btn_start).performClick();
        // The second splash, after the same wait, starts the main screen with no guide in between.
        SplashActivity again = open(SplashActivity.class);
        idle(3500);
        Intent main = next(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
