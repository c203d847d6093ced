/*
 * Exposes one React Native bridge method that logs the call and passes the application context to
 * AutoStartPermissionHelper's shared instance.
 */
package no.caltatec.module;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNAutoStarterModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public RNAutoStarterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this name, e.g. NativeModules.RNAutoStarter.
        return "RNAutoStarter";
    }

    /**
     * The annotation exposes this to JavaScript; it returns nothing, so callers get no result.
     */
    @ReactMethod
    public void openAutoStart() {
        Log.v("EXAMPLEAPP", "openAutoStart");
        AutoStartPermissionHelper.getInstance().getAutoStartPermission(getReactApplicationContext());
    }
}
