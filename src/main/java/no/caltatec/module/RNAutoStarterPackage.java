/*
 * Registers RNAutoStarterModule with React Native: createNativeModules builds one module around
 * the given context, and createViewManagers returns an empty list because the package adds no
 * native views.
 */
package no.caltatec.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands RNAutoStarterModule to React Native; the app's MainApplication.getPackages() lists it.
 */
public class RNAutoStarterPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module, and the tests rely on it being the list's only entry.
        return Collections.<NativeModule>singletonList(new RNAutoStarterModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
