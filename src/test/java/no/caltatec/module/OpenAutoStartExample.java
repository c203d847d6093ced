package no.caltatec.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The start: does React Native's part of NativeModules.RNAutoStarter.openAutoStart() on a phone
 * that Robolectric stands in for, made by -Dmaker= and holding the screens in -Dscreens=.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAutoStartExample {

    @Test
    public void openAutoStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        ShadowBuild.setManufacturer(System.getProperty("maker", ""));
        for (String screen : System.getProperty("screens", "").split(",")) {
            if (!screen.isEmpty()) {
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(ComponentName.unflattenFromString(screen));
            }
        }

        // The bridge finds the module by its name and calls its @ReactMethod by reflection.
        for (NativeModule module : new RNAutoStarterPackage().createNativeModules(new BridgeReactContext(app))) {
            if (module.getName().equals("RNAutoStarter")) {
                for (java.lang.reflect.Method method : module.getClass().getMethods()) {
                    if (method.getName().equals("openAutoStart") && method.isAnnotationPresent(ReactMethod.class)) {
                        method.invoke(module);
                    }
                }
            }
        }

        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("RNAutoStarter opened "
                + (started == null ? "nothing" : started.getComponent().flattenToString()));
    }
}
