package app.results;

/**
 * The launcher the screens hand on (activity-compose's ManagedActivityResultLauncher): it launches
 * through the holder, whose registration LauncherRegistration keeps current.
 */
public final class ManagedLauncher {
    public final LauncherHolder holder;

    public ManagedLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    public void launch(Object input) {
        holder.real.launch(input, null);
    }
}
