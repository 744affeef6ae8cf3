/*
 * Defines an immutable-style message whose twelve optional scalar and nested-message fields each
 * have a presence bit in the int mask zzu, alongside a repeated list zzz of format enum numbers
 * that has no presence bit. Readers decode stored ints back into enums and fall back to a fixed
 * value for unknown numbers, while setters and clearers update the value and its bit together. The
 * public static helpers forward to the private mutators so other code can change a message. One
 * default instance is built and registered with zzhbo when the class loads. The operation
 * dispatcher and the static parse methods all work from that instance.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzbdv$zzaf$zza extends zzhbo<zzbdv$zzaf$zza, zzbdv$zzaf$zza$zza> implements zzbdv$zzaf$zzb {
    /**
     * The single default instance, created in the static block; zzp, zzq, zzn, zzD, the parse
     * methods and the dispatcher all start from it.
     */
    private static final zzbdv$zzaf$zza zzo;
    public static final int zza_3 = 1;
    public static final int zzj = 10;
    public static final int zzk = 11;
    public static final int zzl = 12;
    public static final int zzm = 13;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd_3 = 4;
    public static final int zze = 5;
    public static final int zzf = 6;
    public static final int zzg = 7;
    public static final int zzh = 8;
    public static final int zzi = 9;
    // Maps stored numbers to enum values, falling back to the unspecified value.
    private static final zzhbx<Integer, zzbdv$zzd$zza> zzn = new zzhbx<Integer, zzbdv$zzd$zza>() {
        @Override
        public zzbdv$zzd$zza zzb(Integer num) {
            zzbdv$zzd$zza forNumber = zzbdv$zzd$zza.zzb(num);
            return forNumber == null ? zzbdv$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : forNumber;
        }
    };
    /**
     * Volatile so that the double-checked locking in zzde publishes a fully built parser to other
     * threads.
     */
    private static volatile zzhdm<zzbdv$zzaf$zza> zzp;
    /**
     * Presence mask, one bit per field: zzv=1, zzw=2, zzx=4, zzy=8, zzA=16, zzB=32, zzC=64,
     * zzD=128, zzE=256, zzF=512, zzG=1024, zzH=2048.
     */
    private int zzu;
    private int zzw;
    private int zzB;
    private int zzC;
    private int zzD;
    private int zzF;
    private zzbdv$zzab zzA;
    private int zzG;
    /**
     * Stores raw enum numbers rather than enum objects, and starts as whatever zzbG() returns;
     * zzaK swaps in a mutable copy before any write.
     */
    private zzhbw zzz = zzbG();
    private long zzv;
    private long zzx;
    private long zzy;
    private long zzH;
    private int zzE;

    static {
        zzbdv$zzaf$zza defaultInstance = new zzbdv$zzaf$zza();
        zzo = defaultInstance;
        zzhbo.zzca(zzbdv$zzaf$zza.class, defaultInstance);
    }

    private zzbdv$zzaf$zza() {
    }

    @Override
    public zzbdv$zzaf$zzd zzR() {
        // The event type is kept as its number; a number with no matching constant reads as
        // UNSPECIFIED instead of null.
        zzbdv$zzaf$zzd forNumber = zzbdv$zzaf$zzd.zzb(this.zzG);
        return forNumber == null ? zzbdv$zzaf$zzd.UNSPECIFIED : forNumber;
    }

    @Override
    public boolean zzW() {
        // Reports whether the event type was set, which the stored value alone cannot show after a
        // clear resets zzG to 0.
        return (this.zzu & 1024) != 0;
    }

    @Override
    public List<zzbdv$zzd$zza> zzS() {
        return new zzhby(this.zzz, zzn);
    }

    @Override
    public int zza() {
        return this.zzz.size();
    }

    @Override
    public zzbdv$zzd$zza zzg(int i) {
        // The index goes straight to the int list, and the stored number is then decoded with the
        // same fallback that zzn uses.
        zzbdv$zzd$zza forNumber = zzbdv$zzd$zza.zzb(this.zzz.zzd(i));
        return forNumber == null ? zzbdv$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : forNumber;
    }

    @Override
    public boolean zzX() {
        return (this.zzu & 16) != 0;
    }

    @Override
    public zzbdv$zzab zzm() {
        zzbdv$zzab adExtras = this.zzA;
        // A missing nested message reads as zzbdv$zzab's default instance, so callers never get
        // null; zzX tells set from unset.
        return adExtras == null ? zzbdv$zzab.zzi() : adExtras;
    }

    @Override
    public zzbdv$zzq zzk() {
        // Each of the five zzbdv$zzq fields (zzw, zzB, zzC, zzD, zzF) decodes this way, and an
        // unrecognised number reads as ENUM_FALSE.
        zzbdv$zzq forNumber = zzbdv$zzq.zzb(this.zzw);
        return forNumber == null ? zzbdv$zzq.ENUM_FALSE : forNumber;
    }

    @Override
    public boolean zzab() {
        return (this.zzu & 2) != 0;
    }

    @Override
    public zzbdv$zzq zzl() {
        zzbdv$zzq forNumber = zzbdv$zzq.zzb(this.zzB);
        return forNumber == null ? zzbdv$zzq.ENUM_FALSE : forNumber;
    }

    @Override
    public boolean zzae() {
        return (this.zzu & 32) != 0;
    }

    @Override
    public zzbdv$zzq zzh() {
        zzbdv$zzq forNumber = zzbdv$zzq.zzb(this.zzC);
        return forNumber == null ? zzbdv$zzq.ENUM_FALSE : forNumber;
    }

    @Override
    public boolean zzT() {
        return (this.zzu & 64) != 0;
    }

    @Override
    public zzbdv$zzq zzi() {
        zzbdv$zzq forNumber = zzbdv$zzq.zzb(this.zzD);
        return forNumber == null ? zzbdv$zzq.ENUM_FALSE : forNumber;
    }

    @Override
    public boolean zzU() {
        return (this.zzu & 128) != 0;
    }

    @Override
    public int zzb() {
        // A plain int field, returned as stored; it is 0 both when never set and after zzaA clears
        // it, so zzV is the presence check.
        return this.zzE;
    }

    @Override
    public boolean zzV() {
        return (this.zzu & 256) != 0;
    }

    @Override
    public zzbdv$zzq zzj() {
        zzbdv$zzq forNumber = zzbdv$zzq.zzb(this.zzF);
        return forNumber == null ? zzbdv$zzq.ENUM_FALSE : forNumber;
    }

    @Override
    public boolean zzY() {
        return (this.zzu & 512) != 0;
    }

    @Override
    public long zzc() {
        // The long getters return 0 when unset, and the matching has-method reads the bit for each
        // one.
        return this.zzy;
    }

    @Override
    public boolean zzZ() {
        return (this.zzu & 8) != 0;
    }

    @Override
    public long zzd() {
        return this.zzx;
    }

    @Override
    public boolean zzaa() {
        return (this.zzu & 4) != 0;
    }

    @Override
    public long zze() {
        return this.zzv;
    }

    @Override
    public boolean zzac() {
        return (this.zzu & 1) != 0;
    }

    @Override
    public long zzf() {
        return this.zzH;
    }

    @Override
    public boolean zzad() {
        return (this.zzu & 2048) != 0;
    }

    public static zzbdv$zzaf$zza zzp() {
        // zzp and zzq both hand back the shared default instance, which must not be modified.
        return zzo;
    }

    public static zzbdv$zzaf$zza zzq() {
        return zzo;
    }

    public static zzhdm<zzbdv$zzaf$zza> zzD() {
        return zzo.zzbM();
    }

    /**
     * Each public static helper forwards to one private mutator, so every change still goes
     * through the code that keeps the value and its zzu bit in step.
     */
    public static void zzE(zzbdv$zzaf$zza message, long j) {
        message.zzcr(j);
    }

    public static void zzF(zzbdv$zzaf$zza message) {
        message.zzaH();
    }

    public static void zzG(zzbdv$zzaf$zza message, zzbdv$zzq boolState) {
        message.zzcq(boolState);
    }

    public static void zzH(zzbdv$zzaf$zza message) {
        message.zzaG();
    }

    public static void zzI(zzbdv$zzaf$zza message, long j) {
        message.zzcp(j);
    }

    public static void zzJ(zzbdv$zzaf$zza message) {
        message.zzaF();
    }

    public static void zzK(zzbdv$zzaf$zza message, long j) {
        message.zzco(j);
    }

    public static void zzL(zzbdv$zzaf$zza message) {
        message.zzaE();
    }

    public static void zzM(zzbdv$zzaf$zza message, int i, zzbdv$zzd$zza formatType) {
        message.zzcj(i, formatType);
    }

    public static void zzN(zzbdv$zzaf$zza message, zzbdv$zzd$zza formatType) {
        message.zzaw(formatType);
    }

    /**
     * Appends every element of the iterable in order after any existing entries, without replacing
     * the list.
     */
    public static void zzO(zzbdv$zzaf$zza message, Iterable iterable) {
        message.zzav(iterable);
    }

    public static void zzP(zzbdv$zzaf$zza message) {
        message.zzaz();
    }

    public static void zzQ(zzbdv$zzaf$zza message, zzbdv$zzab adExtras) {
        message.zzcm(adExtras);
    }

    public static void zzaf(zzbdv$zzaf$zza message, zzbdv$zzab adExtras) {
        message.zzcg(adExtras);
    }

    public static void zzag(zzbdv$zzaf$zza message) {
        message.zzaC();
    }

    public static void zzah(zzbdv$zzaf$zza message, zzbdv$zzq boolState) {
        message.zzct(boolState);
    }

    public static void zzai(zzbdv$zzaf$zza message) {
        message.zzaJ();
    }

    public static void zzaj(zzbdv$zzaf$zza message, zzbdv$zzq boolState) {
        message.zzch(boolState);
    }

    public static void zzak(zzbdv$zzaf$zza message) {
        message.zzax();
    }

    public static void zzal(zzbdv$zzaf$zza message, zzbdv$zzq boolState) {
        message.zzci(boolState);
    }

    public static void zzam(zzbdv$zzaf$zza message) {
        message.zzay();
    }

    public static void zzan(zzbdv$zzaf$zza message, int i) {
        message.zzck(i);
    }

    public static void zzao(zzbdv$zzaf$zza message) {
        message.zzaA();
    }

    public static void zzap(zzbdv$zzaf$zza message, zzbdv$zzq boolState) {
        message.zzcn(boolState);
    }

    public static void zzaq(zzbdv$zzaf$zza message) {
        message.zzaD();
    }

    public static void zzar(zzbdv$zzaf$zza message, zzbdv$zzaf$zzd eventType) {
        message.zzcl(eventType);
    }

    public static void zzas(zzbdv$zzaf$zza message) {
        message.zzaB();
    }

    public static void zzat(zzbdv$zzaf$zza message, long j) {
        message.zzcs(j);
    }

    public static void zzau(zzbdv$zzaf$zza message) {
        message.zzaI();
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object zzde(zzhbn method, Object obj, Object obj2) {
        // The switch is on the operation's ordinal, so the case numbers must line up with the
        // declaration order of zzhbn's constants.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // The enum helpers sit at fixed positions among the entries, and this layout has
                // to match the field order and types described by the info string passed next.
                Object[] objects = {"", "", "", zzbdv$zzq.zze(), "", "", "", zzbdv$zzd$zza.zze(),
                        "", "", zzbdv$zzq.zze(), "", zzbdv$zzq.zze(), "", zzbdv$zzq.zze(), "", "",
                        zzbdv$zzq.zze(), "", zzbdv$zzaf$zzd.zze(), ""};
                return zzhbo.zzbR(zzo, "", objects);
            }
            case 3:
                // Cases 3 to 5 supply, in turn, a new empty message, a new builder and the shared
                // default instance.
                return new zzbdv$zzaf$zza();
            case 4:
                return new zzbdv$zzaf$zza$zza();
            case 5:
                return zzo;
            case 6:
                // Double-checked locking: the first read skips the lock once a parser exists, and
                // the second read under the lock stops two threads from each creating one.
                zzhdm parser = zzp;
                if (parser == null) {
                    synchronized (zzbdv$zzaf$zza.class) {
                        parser = zzp;
                        if (parser == null) {
                            parser = new zzhbj(zzo);
                            zzp = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal other than 0 to 6 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static zzbdv$zzaf$zza$zza zzn() {
        // zzn returns a builder from the default instance, and zzo returns one from an existing
        // message, through zzba.
        return (zzbdv$zzaf$zza$zza) zzo.zzaZ();
    }

    public static zzbdv$zzaf$zza$zza zzo(zzbdv$zzaf$zza message) {
        return (zzbdv$zzaf$zza$zza) zzo.zzba(message);
    }

    public static zzbdv$zzaf$zza zzr(InputStream inputStream) throws IOException {
        // Every parse method hands the default instance plus its input, and a registry when given,
        // to the matching zzhbo routine.
        return zzhbo.zzbk(zzo, inputStream);
    }

    public static zzbdv$zzaf$zza zzs(InputStream inputStream, zzhay registry) throws IOException {
        return zzhbo.zzbl(zzo, inputStream, registry);
    }

    public static zzbdv$zzaf$zza zzt(zzhac data) throws zzhcd {
        return zzhbo.zzbm(zzo, data);
    }

    public static zzbdv$zzaf$zza zzu(zzham input) throws IOException {
        return zzhbo.zzbn(zzo, input);
    }

    public static zzbdv$zzaf$zza zzv(InputStream inputStream) throws IOException {
        return zzhbo.zzbo(zzo, inputStream);
    }

    public static zzbdv$zzaf$zza zzw(ByteBuffer byteBuffer) throws zzhcd {
        return zzhbo.zzbp(zzo, byteBuffer);
    }

    public static zzbdv$zzaf$zza zzx(byte[] bytes) throws zzhcd {
        return zzhbo.zzbq(zzo, bytes);
    }

    public static zzbdv$zzaf$zza zzy(zzhac data, zzhay registry) throws zzhcd {
        return zzhbo.zzbr(zzo, data, registry);
    }

    public static zzbdv$zzaf$zza zzz(zzham input, zzhay registry) throws IOException {
        return zzhbo.zzbs(zzo, input, registry);
    }

    public static zzbdv$zzaf$zza zzA(InputStream inputStream, zzhay registry) throws IOException {
        return zzhbo.zzbu(zzo, inputStream, registry);
    }

    public static zzbdv$zzaf$zza zzB(ByteBuffer byteBuffer, zzhay registry) throws zzhcd {
        return zzhbo.zzbv(zzo, byteBuffer, registry);
    }

    public static zzbdv$zzaf$zza zzC(byte[] bytes, zzhay registry) throws zzhcd {
        return zzhbo.zzbx(zzo, bytes, registry);
    }

    private void zzcl(zzbdv$zzaf$zzd eventType) {
        // The enum's number is stored, not the enum itself, and bit 1024 is set so zzW reports
        // presence.
        this.zzG = eventType.zza();
        this.zzu |= 1024;
    }

    private void zzaB() {
        // ANDing with -1025, which is ~1024, clears only that bit; for example zzu=1040 (1024|16)
        // becomes 16, so the ad extras stay marked as set.
        this.zzu &= -1025;
        this.zzG = 0;
    }

    private void zzcj(int i, zzbdv$zzd$zza formatType) {
        // getClass() throws NullPointerException on a null argument before the list is touched, so
        // a null never reaches it.
        formatType.getClass();
        zzaK();
        this.zzz.zze(i, formatType.zza());
    }

    private void zzaw(zzbdv$zzd$zza formatType) {
        formatType.getClass();
        zzaK();
        this.zzz.zzi(formatType.zza());
    }

    private void zzav(Iterable<? extends zzbdv$zzd$zza> iterable) {
        zzaK();
        // No null check is made per element, so a null element throws at formatType.zza() after
        // the elements before it have already been appended.
        for (zzbdv$zzd$zza formatType : iterable) {
            this.zzz.zzi(formatType.zza());
        }
    }

    private void zzaz() {
        // Clearing swaps in a fresh list from zzbG() rather than emptying the current one, which
        // leaves untouched any list that was shared before zzaK ran.
        this.zzz = zzbG();
    }

    // Replaces the list with a mutable copy when it is not already mutable.
    private void zzaK() {
        zzhbw list = this.zzz;
        // zzcj, zzaw and zzav each call this before writing, so the first write after creation or
        // a clear always lands in a private mutable list.
        if (!list.zzc()) {
            this.zzz = zzhbo.zzbH(list);
        }
    }

    private void zzcm(zzbdv$zzab adExtras) {
        adExtras.getClass();
        // Replaces any earlier nested message outright, unlike zzcg, which merges.
        this.zzA = adExtras;
        this.zzu |= 16;
    }

    private void zzcg(zzbdv$zzab adExtras) {
        adExtras.getClass();
        zzbdv$zzab current = this.zzA;
        // Merging only happens when a real value is already stored: a builder is seeded from the
        // current message, zzbj applies the new one, and zzbs produces the result. When nothing is
        // stored, or only the default instance, the argument is stored as given.
        if (current != null && current != zzbdv$zzab.zzi()) {
            zzhbi builder = zzbdv$zzab.zzc(current);
            builder.zzbj(adExtras);
            adExtras = (zzbdv$zzab) builder.zzbs();
        }
        this.zzA = adExtras;
        this.zzu |= 16;
    }

    private void zzaC() {
        // Nulling the field makes zzm fall back to the default instance, and -17 clears only bit
        // 16.
        this.zzA = null;
        this.zzu &= -17;
    }

    private void zzcq(zzbdv$zzq boolState) {
        // The same pattern holds for zzct, zzch, zzci and zzcn: store the number, then set the bit
        // (2, 32, 64, 128, 512).
        this.zzw = boolState.zza();
        this.zzu |= 2;
    }

    private void zzaG() {
        // Each clearer masks off its own bit with its complement (-3 = ~2) and resets the value to
        // 0, so a later has-check returns false.
        this.zzu &= -3;
        this.zzw = 0;
    }

    private void zzct(zzbdv$zzq boolState) {
        this.zzB = boolState.zza();
        this.zzu |= 32;
    }

    private void zzaJ() {
        this.zzu &= -33;
        this.zzB = 0;
    }

    private void zzch(zzbdv$zzq boolState) {
        this.zzC = boolState.zza();
        this.zzu |= 64;
    }

    private void zzax() {
        this.zzu &= -65;
        this.zzC = 0;
    }

    private void zzci(zzbdv$zzq boolState) {
        this.zzD = boolState.zza();
        this.zzu |= 128;
    }

    private void zzay() {
        this.zzu &= -129;
        this.zzD = 0;
    }

    private void zzck(int i) {
        // The int and long setters set the bit before the value; both happen in one call, so the
        // order is not visible from a single thread.
        this.zzu |= 256;
        this.zzE = i;
    }

    private void zzaA() {
        this.zzu &= -257;
        this.zzE = 0;
    }

    private void zzcn(zzbdv$zzq boolState) {
        this.zzF = boolState.zza();
        this.zzu |= 512;
    }

    private void zzaD() {
        this.zzu &= -513;
        this.zzF = 0;
    }

    private void zzco(long j) {
        this.zzu |= 8;
        this.zzy = j;
    }

    private void zzaE() {
        this.zzu &= -9;
        this.zzy = 0;
    }

    private void zzcp(long j) {
        this.zzu |= 4;
        this.zzx = j;
    }

    private void zzaF() {
        this.zzu &= -5;
        this.zzx = 0;
    }

    private void zzcr(long j) {
        this.zzu |= 1;
        this.zzv = j;
    }

    private void zzaH() {
        this.zzu &= -2;
        this.zzv = 0;
    }

    private void zzcs(long j) {
        // Bit 2048 is the highest one used, and it is cleared by zzaI with -2049.
        this.zzu |= 2048;
        this.zzH = j;
    }

    private void zzaI() {
        this.zzu &= -2049;
        this.zzH = 0;
    }
}
