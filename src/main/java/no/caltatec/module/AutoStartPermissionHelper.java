package no.caltatec.module;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AutoStartPermissionHelper {

    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    // Each maker's auto-start settings screens, as package/class, keyed by the lower-case
    // Build.MANUFACTURER and tried in order, since a maker moves its screen between versions.
    private static final Map<String, String[]> SCREENS = new HashMap<>();

    static {
        String[] huawei = {
            "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
            "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity"
        };
        String[] oppo = {
            "com.coloros.safecenter/com.coloros.safecenter.permission.startup.StartupAppListActivity",
            "com.coloros.safecenter/com.coloros.safecenter.startupapp.StartupAppListActivity",
            "com.oppo.safe/com.oppo.safe.permission.startup.StartupAppListActivity"
        };
        SCREENS.put("xiaomi", new String[] {
            "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"
        });
        SCREENS.put("huawei", huawei);
        SCREENS.put("honor", huawei);
        SCREENS.put("oppo", oppo);
        SCREENS.put("realme", oppo);
        SCREENS.put("vivo", new String[] {
            "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
            "com.iqoo.secure/com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
        });
        SCREENS.put("oneplus", new String[] {
            "com.oneplus.security/com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
        });
        SCREENS.put("samsung", new String[] {
            "com.samsung.android.lool/com.samsung.android.sm.ui.battery.BatteryActivity"
        });
        SCREENS.put("asus", new String[] {
            "com.asus.mobilemanager/com.asus.mobilemanager.entry.FunctionActivity"
        });
        SCREENS.put("letv", new String[] {
            "com.letv.android.letvsafe/com.letv.android.letvsafe.AutobootManageActivity"
        });
    }

    private AutoStartPermissionHelper() {
    }

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the first of the phone maker's auto-start settings screens that the phone has.
     * On a phone whose maker is not listed, or that has none of its screens, nothing opens.
     */
    public void getAutoStartPermission(Context context) {
        String[] screens = SCREENS.get(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
        if (screens == null) {
            return;
        }
        for (String screen : screens) {
            // The context is the application's, not an activity, so the screen needs a task of its own.
            Intent intent = new Intent()
                    .setComponent(ComponentName.unflattenFromString(screen))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // This phone lacks that screen: try the next one.
            }
        }
    }
}
