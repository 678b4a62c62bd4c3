// Stand-in for androidx.profileinstaller's initializer.
package androidx.profileinstaller;

/**
 * Empty here, unlike androidx, whose version implements the startup Initializer interface.
 */
public class ProfileInstallerInitializer {
}
