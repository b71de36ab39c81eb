package unnamed;

/**
 * Options for an app update: the update type and whether asset packs may be deleted.
 */
public abstract class AppUpdateOptions
{
    /**
     * Creates a {@code AppUpdateOptions} that does not allow asset pack deletion.
     *
     * @param appUpdateType the type of app update to perform.
     */
    public static AppUpdateOptions create(int appUpdateType)
    {
        // Both required properties are always set here, so this check never fails.
        byte setProperties = (byte) ((byte) 1 | 2);
        if (setProperties != 3)
        {
            StringBuilder missing = new StringBuilder();
            // Bit 1 marks appUpdateType and bit 2 marks allowAssetPackDeletion. Each unset bit
            // adds its name, space-prefixed, to the exception message.
            if ((setProperties & 1) == 0)
            {
                missing.append(" appUpdateType");
            }
            if ((setProperties & 2) == 0)
            {
                missing.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // This factory always disables asset pack deletion. Only the update type comes from the
        // caller.
        return new AutoValue_AppUpdateOptions(appUpdateType, false);
    }

    /** The type of app update to perform. */
    public abstract int getAppUpdateType();

    /** Whether asset packs may be deleted on update. */
    public abstract boolean allowsAssetPackDeletion();
}
