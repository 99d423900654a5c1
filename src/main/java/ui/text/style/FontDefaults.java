package ui.text.style;

import holders.SettingsHolder;

import registry.SchedulerRegistry;

import scheduling.Scheduler;

import settings.Settings;

/**
 * Holds the shared default settings, read from the holder once when the class is loaded.
 */
public abstract class FontDefaults {
    public static final Settings defaultFontSettings;


    static {
        // Reading the registry first makes sure it is initialized before the holder.
        Scheduler scheduler = SchedulerRegistry.scheduler;
        defaultFontSettings = SettingsHolder.instance;
    }
}
