/*
 * Defines an immutable-by-convention record holding a format number and an optional nested
 * settings value, with a presence bit for each in bitField0_. Static mutators such as setFormat,
 * setSettings and mergeSettings change the instance they are given, each through a private method
 * that writes the field and then sets its bit. The getters zza and zzh never return null: they
 * fall back to AD_FORMAT_TYPE_UNSPECIFIED and to the zzf() settings instance. Every parse and
 * builder entry point hands the shared DEFAULT_INSTANCE to zzhbo helpers as the template, and zzde
 * answers the base class's requests, creating the parser lazily.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FormatConfig extends zzhbo<FormatConfig, FormatConfigBuilder> implements zzbdv$zze {
    /**
     * Shared template made once in the static block and registered through zzhbo.zzca. Builders,
     * parse calls and zzde case 5 all use it, and no code here changes its fields.
     */
    private static final FormatConfig DEFAULT_INSTANCE;
    public static final int FORMAT_FIELD_NUMBER = 1;
    /**
     * Filled in on first use by zzde case 6. It is volatile so that the unlocked first read in the
     * double-checked pattern sees a fully built parser.
     */
    private static volatile zzhdm<FormatConfig> PARSER = null;
    public static final int SETTINGS_FIELD_NUMBER = 2;
    /**
     * Bit value 1 marks that the format has been set and bit value 2 marks that the settings have
     * been set; zzj and zzi read them.
     */
    private int bitField0_;
    private int format_;
    private zzbdv$zzal settings_;

    static {
        FormatConfig formatConfig = new FormatConfig();
        DEFAULT_INSTANCE = formatConfig;
        zzhbo.zzca(FormatConfig.class, formatConfig);
    }

    private FormatConfig() {
    }

    public static void clearSettings(FormatConfig formatConfig) {
        formatConfig.clearSettingsField();
    }

    private void clearSettingsField() {
        this.settings_ = null;
        // -3 has every bit set except value 2, so only the settings bit clears. For example, a
        // state of 3 becomes 1, and the format bit stays on.
        this.bitField0_ &= -3;
    }

    private void clearFormatField() {
        // -2 clears only bit value 1. Resetting format_ to 0 means zza then reports whatever zzb
        // maps 0 to.
        this.bitField0_ &= -2;
        this.format_ = 0;
    }

    /**
     * Takes the new settings outright when none are stored yet or when the stored object is the
     * very zzf() instance, compared by identity. Otherwise it seeds a builder from the stored
     * settings, passes the new settings to zzbj, and stores the object returned by zzbs.
     */
    private void mergeSettingsField(zzbdv$zzal formatSettings) {
        // Throws NullPointerException for a null argument before any field is touched.
        formatSettings.getClass();
        zzbdv$zzal formatSettings2 = this.settings_;
        if (formatSettings2 == null || formatSettings2 == zzbdv$zzal.zzf()) {
            this.settings_ = formatSettings;
        } else {
            zzhbi builder = zzbdv$zzal.zzd(formatSettings2);
            builder.zzbj(formatSettings);
            this.settings_ = (zzbdv$zzal) builder.zzbs();
        }
        // The bit is set in both branches, so a merge always marks the settings as present.
        this.bitField0_ |= 2;
    }

    /**
     * Replaces any stored settings without combining them, unlike mergeSettingsField.
     */
    private void setSettingsField(zzbdv$zzal formatSettings) {
        formatSettings.getClass();
        this.settings_ = formatSettings;
        this.bitField0_ |= 2;
    }

    private void setFormatField(zzbdv$zzd$zza formatType) {
        // Stores the number from formatType.zza() rather than the enum itself. A null formatType
        // throws NullPointerException here, before the bit is set.
        this.format_ = formatType.zza();
        this.bitField0_ |= 1;
    }

    public static FormatConfigBuilder newBuilder() {
        // Builders start from the shared default instance, not from an empty object made here.
        return (FormatConfigBuilder) DEFAULT_INSTANCE.zzaZ();
    }

    public static FormatConfigBuilder newBuilder(FormatConfig formatConfig) {
        return (FormatConfigBuilder) DEFAULT_INSTANCE.zzba(formatConfig);
    }

    public static FormatConfig parseFrom(InputStream input) throws IOException {
        // Every parse overload passes DEFAULT_INSTANCE as the template. The overloads differ only
        // in the input type and in whether an extension registry is supplied.
        return zzhbo.zzbk(DEFAULT_INSTANCE, input);
    }

    public static FormatConfig parseFrom(InputStream input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbl(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FormatConfig parseFrom(zzhac data) throws zzhcd {
        return zzhbo.zzbm(DEFAULT_INSTANCE, data);
    }

    public static FormatConfig parseFrom(zzham input) throws IOException {
        return zzhbo.zzbn(DEFAULT_INSTANCE, input);
    }

    public static FormatConfig parseDelimitedFrom(InputStream input) throws IOException {
        return zzhbo.zzbo(DEFAULT_INSTANCE, input);
    }

    public static FormatConfig parseFrom(ByteBuffer data) throws zzhcd {
        return zzhbo.zzbp(DEFAULT_INSTANCE, data);
    }

    public static FormatConfig parseFrom(byte[] data) throws zzhcd {
        return zzhbo.zzbq(DEFAULT_INSTANCE, data);
    }

    public static FormatConfig parseFrom(zzhac data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbr(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FormatConfig parseFrom(zzham input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbs(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FormatConfig parseDelimitedFrom(InputStream input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbu(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FormatConfig parseFrom(ByteBuffer data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbv(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FormatConfig parseFrom(byte[] data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbx(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static zzhdm<FormatConfig> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    public static void setFormat(FormatConfig formatConfig, zzbdv$zzd$zza formatType) {
        // These static wrappers give outside code access to the private mutators and change the
        // given instance in place.
        formatConfig.setFormatField(formatType);
    }

    public static void clearFormat(FormatConfig formatConfig) {
        formatConfig.clearFormatField();
    }

    public static void setSettings(FormatConfig formatConfig, zzbdv$zzal formatSettings) {
        formatConfig.setSettingsField(formatSettings);
    }

    public static void mergeSettings(FormatConfig formatConfig, zzbdv$zzal formatSettings) {
        formatConfig.mergeSettingsField(formatSettings);
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zze
    public zzbdv$zzd$zza zza() {
        // zzb returns null for a number it does not recognise, which then reads back as
        // AD_FORMAT_TYPE_UNSPECIFIED instead of failing.
        zzbdv$zzd$zza format = zzbdv$zzd$zza.zzb(this.format_);
        return format == null ? zzbdv$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : format;
    }

    @Override // com.google.android.gms.internal.ads.zzhbo
    public final Object zzde(zzhbn method, Object arg0, Object arg1) {
        zzhbn initializedMethod = zzhbn.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatches on the position of the requested operation.
        switch (method.ordinal()) {
            case 0:
                // Returns the constant byte 1 without looking at any field.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", zzbdv$zzd$zza.zze(), ""};
                return zzhbo.zzbR(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Cases 3 and 4 give a fresh empty instance and a fresh builder on every call.
                return new FormatConfig();
            case 4:
                return new FormatConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                zzhdm<FormatConfig> parser = PARSER;
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the field is read again inside the lock so that only one zzhbj is ever stored.
                if (parser == null) {
                    synchronized (FormatConfig.class) {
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

    @Override // com.google.android.gms.internal.ads.zzbdv$zze
    public zzbdv$zzal zzh() {
        zzbdv$zzal formatSettings = this.settings_;
        // Falls back to the zzf() instance, so callers never get null even when no settings were
        // stored.
        return formatSettings == null ? zzbdv$zzal.zzf() : formatSettings;
    }

    public static FormatConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FormatConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zze
    public boolean zzi() {
        // Tests presence through the bit rather than by checking settings_ for null.
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zze
    public boolean zzj() {
        return (this.bitField0_ & 1) != 0;
    }
}
