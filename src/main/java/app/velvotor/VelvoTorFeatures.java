/*
 * Declares one Play services Feature named app_set_id and a one-element array holding it.
 */
package app.velvotor;

import com.google.android.gms.common.Feature;

public abstract class VelvoTorFeatures {
    public static final Feature velvoTorFeature = new Feature("app_set_id");
    public static final Feature[] velvoTorFeatures = {velvoTorFeature};

}
