package cn.com.a1049.bentu.Utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Reports the device identifiers. No device identifier service exists here, so the identifier the
 * device does offer, ANDROID_ID, is reported in the oaid slot.
 */
public class OaidHelper {

    /**
     * This receives the ids once per getDeviceIds call.
     */
    private final AppIdsUpdater appIdsUpdater;

    public interface AppIdsUpdater {
        void OnIdsAvalid(String isSupport, String oaid, String vaid, String aaid);
    }

    public OaidHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // isSupport is the text "true" or "false". When ANDROID_ID is null it is "false" and oaid
        // is null. vaid and aaid are always empty.
        appIdsUpdater.OnIdsAvalid("" + (androidId != null), androidId, "", "");
    }
}
