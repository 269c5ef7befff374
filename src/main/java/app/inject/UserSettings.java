/*
 * Reads and writes the override brightness in the given SharedPreferences under the key
 * OVERRIDE_BRIGHTNESS; when the key is unset, the value is 192. BrightnessController divides it by
 * 255.
 */
package app.inject;

import android.content.SharedPreferences;

public final class UserSettings {

    public static final Companion Companion = new Companion();

    private final SharedPreferences sharedPreferences;

    public UserSettings(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final int getOverrideBrightness() {
        return this.sharedPreferences.getInt("OVERRIDE_BRIGHTNESS", 192);
    }

    public final void setOverrideBrightness(int brightness) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        this.sharedPreferences.edit().putInt("OVERRIDE_BRIGHTNESS", brightness).apply();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
