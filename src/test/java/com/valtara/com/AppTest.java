package com.valtara.com;

import com.bumptech.glide.request.target.ViewTarget;
import android.os.Looper;

import com.valtara.com.app.AppConstants;
import com.valtara.com.utils.ActivityStack;
import com.valtara.com.utils.HttpManager;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each test is a fresh start of the app, so the process-wide state that a real
 * process would not keep across starts is cleared after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void clearProcessState() throws Exception {
        // A reply still on its way would be delivered into the next test's looper: let it land here.
        Field clientField = HttpManager.class.getDeclaredField("client");
        clientField.setAccessible(true);
        Dispatcher http = ((OkHttpClient) clientField.get(null)).dispatcher();
        // Waits up to 5 s in 20 ms steps, idling the main looper each time so that replies posted
        // to it run.
        for (int t = 0; t < 5000 && http.runningCallsCount() > 0; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Glide and EventBus keep this state in statics that outlive the test. It is reset to its
        // initial values so the next test starts as a new process would.
        clear(ViewTarget.class, "tagId", null);
        clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        clear(EventBus.class, "defaultInstance", null);
        // A ButterKnife click disables clicks until a posted runnable that dies with the test.
        clear(DebouncingOnClickListener.class, "enabled", true);
        // Otherwise this test's activities would stay on the stack into the next.
        ActivityStack.activities.clear();
        AppConstants.tabIndex = 0;
    }

    /**
     * Sets a static field, private or not, to the value.
     */
    private static void clear(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
