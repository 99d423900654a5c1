package app.registry;

/** ActivityResultRegistryOwner under the name the screens use (the activity is one). */
public interface RegistryOwner extends androidx.activity.result.ActivityResultRegistryOwner {
}
