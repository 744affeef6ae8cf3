/*
 * Defines a small record with a boolean flag and an int value, each paired with a presence bit in
 * bitField0_. Static setters and clearers forward to private methods that change the given
 * instance in place. A setter sets a bit and a clearer resets both the bit and the field to its
 * default. The getters zzf and zza return the stored fields whether or not their bits are set,
 * while zzg and zzh report the bits. Parsing, builders and the zzde dispatcher all go through the
 * shared DEFAULT_INSTANCE.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ToggleSettings extends zzhbo<ToggleSettings, ToggleSettingsBuilder> implements zzbdv$zzbm {
    /**
     * Built once in the static block and registered through zzhbo.zzca. It serves as the template
     * for builders and parse calls.
     */
    private static final ToggleSettings DEFAULT_INSTANCE;
    public static final int ENABLED_FIELD_NUMBER = 1;
    /**
     * Created lazily in zzde case 6. It is volatile so the unlocked check sees a complete object.
     */
    private static volatile zzhdm<ToggleSettings> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Bit value 1 marks that enabled has been set and bit value 2 marks that value has been set.
     * Setters and clearers keep each bit in step with its field.
     */
    private int bitField0_;
    private boolean enabled_;
    private int value_;

    static {
        ToggleSettings toggleSettings = new ToggleSettings();
        DEFAULT_INSTANCE = toggleSettings;
        zzhbo.zzca(ToggleSettings.class, toggleSettings);
    }

    private ToggleSettings() {
    }

    public static ToggleSettingsBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (ToggleSettingsBuilder) DEFAULT_INSTANCE.zzaZ();
    }

    public static ToggleSettingsBuilder newBuilder(ToggleSettings toggleSettings) {
        return (ToggleSettingsBuilder) DEFAULT_INSTANCE.zzba(toggleSettings);
    }

    public static ToggleSettings parseFrom(InputStream input) throws IOException {
        // Each overload passes DEFAULT_INSTANCE as the template and differs only in the input type
        // and the optional extension registry.
        return zzhbo.zzbk(DEFAULT_INSTANCE, input);
    }

    public static ToggleSettings parseFrom(InputStream input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbl(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToggleSettings parseFrom(zzhac data) throws zzhcd {
        return zzhbo.zzbm(DEFAULT_INSTANCE, data);
    }

    public static ToggleSettings parseFrom(zzham input) throws IOException {
        return zzhbo.zzbn(DEFAULT_INSTANCE, input);
    }

    public static ToggleSettings parseDelimitedFrom(InputStream input) throws IOException {
        return zzhbo.zzbo(DEFAULT_INSTANCE, input);
    }

    public static ToggleSettings parseFrom(ByteBuffer data) throws zzhcd {
        return zzhbo.zzbp(DEFAULT_INSTANCE, data);
    }

    public static ToggleSettings parseFrom(byte[] data) throws zzhcd {
        return zzhbo.zzbq(DEFAULT_INSTANCE, data);
    }

    public static ToggleSettings parseFrom(zzhac data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbr(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToggleSettings parseFrom(zzham input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbs(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToggleSettings parseDelimitedFrom(InputStream input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbu(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToggleSettings parseFrom(ByteBuffer data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbv(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToggleSettings parseFrom(byte[] data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbx(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static zzhdm<ToggleSettings> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    public static void setEnabled(ToggleSettings toggleSettings, boolean value) {
        // The static wrappers give access to the private mutators and act on the instance passed
        // in.
        toggleSettings.setEnabledField(value);
    }

    public static void clearEnabled(ToggleSettings toggleSettings) {
        toggleSettings.clearEnabledField();
    }

    public static void setValue(ToggleSettings toggleSettings, int value) {
        toggleSettings.setValueField(value);
    }

    public static void clearValue(ToggleSettings toggleSettings) {
        toggleSettings.clearValueField();
    }

    @Override // com.google.android.gms.internal.ads.zzhbo
    public final Object zzde(zzhbn method, Object arg0, Object arg1) {
        zzhbn initializedMethod = zzhbn.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatches on the position of the requested operation.
        switch (method.ordinal()) {
            case 0:
                // Returns the constant byte 1 without looking at either field.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return zzhbo.zzbR(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Cases 3 and 4 hand out a new instance or builder on each call.
                return new ToggleSettings();
            case 4:
                return new ToggleSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                zzhdm<ToggleSettings> parser = PARSER;
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // second read inside it keeps a single zzhbj.
                if (parser == null) {
                    synchronized (ToggleSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zzhbj(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private void clearEnabledField() {
        // -2 clears bit value 1 only. For example, a state of 3 becomes 2, so value stays marked
        // as present.
        this.bitField0_ &= -2;
        this.enabled_ = false;
    }

    private void clearValueField() {
        // -3 clears bit value 2 only, and zeroing value_ makes zza return 0 again.
        this.bitField0_ &= -3;
        this.value_ = 0;
    }

    private void setEnabledField(boolean value) {
        // Marks presence even for false, so zzg can tell an explicit false apart from an unset
        // flag.
        this.bitField0_ |= 1;
        this.enabled_ = value;
    }

    private void setValueField(int value) {
        // Marks presence even for 0, which zza alone could not tell apart from the unset default.
        this.bitField0_ |= 2;
        this.value_ = value;
    }

    public static ToggleSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ToggleSettings getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzbm
    public int zza() {
        // Returns the raw field, which is 0 when the value was never set or was cleared. Use zzh
        // to check presence.
        return this.value_;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzbm
    public boolean zzf() {
        // Returns false when the flag is unset. Use zzg to tell that case apart from an explicit
        // false.
        return this.enabled_;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzbm
    public boolean zzg() {
        // Tests bit value 1, which only setEnabled sets and only clearEnabled clears.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzbm
    public boolean zzh() {
        // Tests bit value 2, which only setValue sets and only clearValue clears.
        return (this.bitField0_ & 2) != 0;
    }
}
