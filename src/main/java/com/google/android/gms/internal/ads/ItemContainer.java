/*
 * Defines a record holding a name string, a status number and a list of FormatConfig entries. Name
 * and status each have a presence bit in bitField0_, and the list has none. Each list mutator
 * first calls ensureItemsIsMutable, which may swap items_ for the list returned by zzbL before any
 * change is made. Static wrappers forward to private mutators that change the given instance in
 * place. Parsing, builders and the zzde dispatcher all work through the shared DEFAULT_INSTANCE.
 * The getters fall back to ENUM_FALSE for an unrecognised status and return the stored list object
 * itself.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ItemContainer extends zzhbo<ItemContainer, ItemContainerBuilder> implements zzbdv$zzh {
    /**
     * Template instance made in the static block. The parse overloads, newBuilder and zzde case 5
     * all share it.
     */
    private static final ItemContainer DEFAULT_INSTANCE;
    public static final int ITEMS_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile zzhdm<ItemContainer> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Bit value 1 marks that the name has been set and bit value 2 marks that the status has been
     * set. The items list has no bit, and clearing it leaves this field alone.
     */
    private int bitField0_;
    private String name_ = "";
    /**
     * Starts as the list from zzbK(). Before any change, ensureItemsIsMutable may replace it, so a
     * reference taken earlier can stop matching the field.
     */
    private zzhca<FormatConfig> items_ = zzhbo.zzbK();
    /**
     * Holds the number from zzbdv$zzq.zza(), not the enum. zzq maps it back.
     */
    private int status_;

    static {
        ItemContainer itemContainer = new ItemContainer();
        DEFAULT_INSTANCE = itemContainer;
        zzhbo.zzca(ItemContainer.class, itemContainer);
    }

    private ItemContainer() {
    }

    public static void setName(ItemContainer itemContainer, String str) {
        itemContainer.setNameField(str);
    }

    public static void clearName(ItemContainer itemContainer) {
        itemContainer.clearNameField();
    }

    public static void setNameBytes(ItemContainer itemContainer, zzhac bytes) {
        itemContainer.setNameBytesField(bytes);
    }

    public static void setItems(ItemContainer itemContainer, int i, FormatConfig formatConfig) {
        itemContainer.setItemsField(i, formatConfig);
    }

    public static void addItems(ItemContainer itemContainer, FormatConfig formatConfig) {
        itemContainer.addItemsField(formatConfig);
    }

    public static void addItems(ItemContainer itemContainer, int i, FormatConfig formatConfig) {
        itemContainer.addItemsField(i, formatConfig);
    }

    public static void addAllItems(ItemContainer itemContainer, Iterable iterable) {
        itemContainer.addAllItemsField(iterable);
    }

    public static void clearItems(ItemContainer itemContainer) {
        itemContainer.clearItemsField();
    }

    public static void removeItems(ItemContainer itemContainer, int i) {
        itemContainer.removeItemsField(i);
    }

    public static void setStatus(ItemContainer itemContainer, zzbdv$zzq boolState) {
        itemContainer.setStatusField(boolState);
    }

    public static void clearStatus(ItemContainer itemContainer) {
        itemContainer.clearStatusField();
    }

    private void addAllItemsField(Iterable<? extends FormatConfig> iterable) {
        ensureItemsIsMutable();
        // The mutability check runs first, so zzgzi.zzaQ always appends into the list that items_
        // currently holds.
        zzgzi.zzaQ(iterable, this.items_);
    }

    private void addItemsField(FormatConfig formatConfig) {
        // The null check comes before ensureItemsIsMutable, so a null argument throws without
        // swapping the list.
        formatConfig.getClass();
        ensureItemsIsMutable();
        this.items_.add(formatConfig);
    }

    private void addItemsField(int i, FormatConfig formatConfig) {
        formatConfig.getClass();
        ensureItemsIsMutable();
        // Index rules are those of the list's add(int, E). For example, with 2 items, index 2
        // appends and index 3 is outside the list.
        this.items_.add(i, formatConfig);
    }

    private void clearNameField() {
        this.bitField0_ &= -2;
        // Resets the name to the default instance's value, which is the same value a new instance
        // starts with.
        this.name_ = getDefaultInstance().zzs();
    }

    private void clearItemsField() {
        // Puts back a fresh zzbK() list instead of emptying the current one, and leaves bitField0_
        // untouched.
        this.items_ = zzhbo.zzbK();
    }

    private void ensureItemsIsMutable() {
        zzhca<FormatConfig> items = this.items_;
        // When zzc() reports true, the current list is kept. Otherwise the list from zzbL(items)
        // replaces it, and later mutations act on that list.
        if (items.zzc()) {
            return;
        }
        this.items_ = zzhbo.zzbL(items);
    }

    private void removeItemsField(int i) {
        ensureItemsIsMutable();
        // Because i is an int, this calls remove by index, not remove by element. For example,
        // remove(0) drops the first entry.
        this.items_.remove(i);
    }

    private void setNameField(String str) {
        // Throws NullPointerException for null before the bit is set, so a failed call leaves the
        // name unchanged.
        str.getClass();
        this.bitField0_ |= 1;
        this.name_ = str;
    }

    private void setNameBytesField(zzhac bytes) {
        // Converts the bytes with zzy(). There is no explicit null check, but a null argument
        // throws here before the bit changes.
        this.name_ = bytes.zzy();
        this.bitField0_ |= 1;
    }

    private void setStatusField(zzbdv$zzq boolState) {
        // Stores only the number from zza(), and sets bit value 2 after the value is written.
        this.status_ = boolState.zza();
        this.bitField0_ |= 2;
    }

    private void setItemsField(int i, FormatConfig formatConfig) {
        formatConfig.getClass();
        ensureItemsIsMutable();
        // Replaces the entry at index i in place. The list size stays the same.
        this.items_.set(i, formatConfig);
    }

    public static ItemContainerBuilder newBuilder() {
        // Builders are made from the shared default instance.
        return (ItemContainerBuilder) DEFAULT_INSTANCE.zzaZ();
    }

    public static ItemContainerBuilder newBuilder(ItemContainer itemContainer) {
        return (ItemContainerBuilder) DEFAULT_INSTANCE.zzba(itemContainer);
    }

    public static ItemContainer parseFrom(InputStream inputStream) throws IOException {
        // The parse overloads differ only in the input source and the optional extension registry,
        // and each uses DEFAULT_INSTANCE as the template.
        return zzhbo.zzbk(DEFAULT_INSTANCE, inputStream);
    }

    public static ItemContainer parseFrom(InputStream inputStream, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbl(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ItemContainer parseFrom(zzhac data) throws zzhcd {
        return zzhbo.zzbm(DEFAULT_INSTANCE, data);
    }

    public static ItemContainer parseFrom(zzham input) throws IOException {
        return zzhbo.zzbn(DEFAULT_INSTANCE, input);
    }

    public static ItemContainer parseDelimitedFrom(InputStream inputStream) throws IOException {
        return zzhbo.zzbo(DEFAULT_INSTANCE, inputStream);
    }

    public static ItemContainer parseFrom(ByteBuffer byteBuffer) throws zzhcd {
        return zzhbo.zzbp(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ItemContainer parseFrom(byte[] data) throws zzhcd {
        return zzhbo.zzbq(DEFAULT_INSTANCE, data);
    }

    public static ItemContainer parseFrom(zzhac data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbr(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemContainer parseFrom(zzham input, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbs(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemContainer parseDelimitedFrom(InputStream inputStream, zzhay extensionRegistry) throws IOException {
        return zzhbo.zzbu(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ItemContainer parseFrom(ByteBuffer byteBuffer, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbv(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ItemContainer parseFrom(byte[] data, zzhay extensionRegistry) throws zzhcd {
        return zzhbo.zzbx(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static zzhdm<ItemContainer> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public int zza() {
        // Counts the entries in the stored list. The count is 0 for a new instance.
        return this.items_.size();
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public FormatConfig zzb(int i) {
        // Index lookup into the stored list, following that list's bounds rules.
        return this.items_.get(i);
    }

    public zzbdv$zze getItemsOrBuilder(int i) {
        // Returns the same element as zzb, typed as the zzbdv$zze interface that FormatConfig
        // implements.
        return this.items_.get(i);
    }

    @Override // com.google.android.gms.internal.ads.zzhbo
    public final Object zzde(zzhbn method, Object arg0, Object arg1) {
        zzhbn initializedMethod = zzhbn.GET_MEMOIZED_IS_INITIALIZED;
        // Dispatches on the position of the requested operation.
        switch (method.ordinal()) {
            case 0:
                // Returns the constant byte 1 whatever the list holds.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", FormatConfig.class, "", zzbdv$zzq.zze()};
                return zzhbo.zzbR(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Cases 3 and 4 create a new instance or builder on every call.
                return new ItemContainer();
            case 4:
                return new ItemContainerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                zzhdm<ItemContainer> parser = PARSER;
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // second read inside it stops two threads from each storing a parser.
                if (parser == null) {
                    synchronized (ItemContainer.class) {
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

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public zzbdv$zzq zzq() {
        zzbdv$zzq status = zzbdv$zzq.zzb(this.status_);
        // An unrecognised stored number makes zzb return null, which reads back as ENUM_FALSE. A
        // new instance stores 0, which goes through zzb as well.
        return status == null ? zzbdv$zzq.ENUM_FALSE : status;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public zzhac zzr() {
        // Wraps the current name string through zzhac.zzw on every call. Nothing is cached.
        return zzhac.zzw(this.name_);
    }

    private void clearStatusField() {
        // -3 clears only bit value 2, so the name's bit survives. For example, a state of 3
        // becomes 1.
        this.bitField0_ &= -3;
        this.status_ = 0;
    }

    public static ItemContainer getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static ItemContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<? extends zzbdv$zze> getItemsOrBuilderList() {
        // Returns the field's current list object rather than a new list.
        return this.items_;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public String zzs() {
        return this.name_;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public List<FormatConfig> zzt() {
        return this.items_;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public boolean zzu() {
        // Presence comes from the bit alone, so a name that was set explicitly counts as present
        // even when it equals the default.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbdv$zzh
    public boolean zzv() {
        // True only after setStatus, until clearStatus runs.
        return (this.bitField0_ & 2) != 0;
    }
}
