/*
 * Checks through Robolectric which settings screen openAutoStart starts. phone() sets the reported
 * maker and installs screens, openAutoStart() gets the module the way React Native does, and each
 * test then reads the started activities in order. With activity checking on, starting a screen
 * that is not installed fails instead of being recorded.
 */
package no.caltatec.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RNAutoStarterModuleTest {

    /**
     * In the package/class form that ComponentName.unflattenFromString parses.
     */
    private static final String XIAOMI =
            "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Starting a screen the phone lacks throws, as it does on a phone.
        shadowOf(app).checkActivities(true);
    }

    /**
     * Screens are only added if absent, so screens from an earlier call in the same test stay
     * installed.
     */
    private void phone(String maker, String... screens) {
        ShadowBuild.setManufacturer(maker);
        for (String screen : screens) {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(ComponentName.unflattenFromString(screen));
        }
    }

    private void openAutoStart() {
        NativeModule module = new RNAutoStarterPackage().createNativeModules(new BridgeReactContext(app)).get(0);
        assertEquals("RNAutoStarter", module.getName());
        ((RNAutoStarterModule) module).openAutoStart();
    }

    @Test
    public void openAutoStartOpensTheMakersScreenInANewTask() {
        phone("Xiaomi", XIAOMI);

        openAutoStart();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ComponentName.unflattenFromString(XIAOMI), started.getComponent());
        // The mask ignores every other flag on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aMissingScreenFallsBackToTheNextAndAnUnknownMakerOpensNothing() {
        String protect = "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity";
        // Only the second Huawei screen is installed, so the first start fails and the fallback
        // must open.
        phone("HUAWEI", protect);
        openAutoStart();
        assertEquals(ComponentName.unflattenFromString(protect), shadowOf(app).getNextStartedActivity().getComponent());
        // Null shows that exactly one screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Even with the Xiaomi screen installed, an unlisted maker must open nothing.
        phone("Google", XIAOMI);
        openAutoStart();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
