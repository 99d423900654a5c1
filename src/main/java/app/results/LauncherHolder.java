package app.results;

import androidx.activity.compose.ActivityResultLauncherHolder;

/** activity-compose's ActivityResultLauncherHolder under the name the screens use. */
public final class LauncherHolder {
    public final ActivityResultLauncherHolder<Object> real = new ActivityResultLauncherHolder<>();
}
