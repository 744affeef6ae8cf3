/*
 * Picks a version delegate: the modern one for API 34 and above or an unknown level, the legacy
 * one below that.
 */
package version;

import delegate.LegacyVersionDelegate;
import delegate.VersionDelegate;
import factory.DelegateFactory;
import modern.ModernVersionDelegate;

public class VersionDelegateFactory extends DelegateFactory {
    @Override
    public final VersionDelegate createDelegate() {
        final var sdk = BuildVersion.SDK_INT;

        // For example, SDK 33 returns LegacyVersionDelegate, while 34 or null returns
        // ModernVersionDelegate.
        if ((sdk == null) || (sdk >= 34)) {
            // Default to the latest SDK version if unknown.
            return new ModernVersionDelegate();
        } else {
            return new LegacyVersionDelegate();
        }
    }
}
