/*
 * Supplies VelvoTorInfo to whoever holds an implementation.
 */
package app.velvotor;

import app.appsetinfo.VelvoTorInfo;

public interface VelvoTorProvider {
    VelvoTorInfo getVelvoTorInfo();
}
