/*
 * Known agricultural product manufacturers, each with a display name, a drawable id for its logo
 * and a domestic flag. A static map, built once when the enum is initialised, indexes them by
 * display name. Companion.findByName looks up that map by exact display name and returns null when
 * nothing matches.
 */
package com.welnovel.drtania.mvvm.utils;

import com.welnovel.drtania.R;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public enum Manufacturer {
    /**
     * Most entries pass 0 as the logo id; Android never assigns 0 to a resource, so no drawable
     * can be found under it.
     */
    agricon("PT. Agricon Indonesia", 2131231472, true),
    corteva("Corteva", 0, true),
    capKapalTerbang("Cap Kapal Terbang", 0, true),
    dgw("DGW", 0, true),
    nufarm("Nufarm", 0, true),
    fmc("FMC", 0, true),
    dupont("DuPont", 2131231474, true),
    advansiaIndotania("PT. Advansia Indotani", 0, true),
    dowAgriscience("Dow Agriscience", 0, true),
    basf("BASF", 0, true),
    primasid("Primasid", 0, true),
    meroke("Meroke", 0, true),
    yara("Yara", 0, true),
    bisi("BISI", 0, true),
    chiaSeed("Chia Seed", 0, true),
    panahMerah("Panah Merah", 0, true),
    garudaSeed("Garuda Seed", 0, true),
    uniAgroChemica("Uni Agro Chemica", 0, true),
    mastalinMandari("PT. Mastalin Mandari", 0, true),
    tawon("Tawon", 0, true),
    songgolangitPersada("PT. Songgolangit Persada", 0, true),
    kalatham("PT. Kalatham", 0, true),
    deltAgro("DeltAgro", 0, true),
    growMore("Grow More", 0, true),
    saportanUtama("Saportan Utama", 0, true),
    santaniAgroMandiri("PT. Santani Agro Mandiri", 0, true),
    taniMajuJaya("Tani Maju Jaya", 0, true),
    petroKimiaGresik("PT. Petrokimia Gresik", 0, true),
    arsisthaKimiaCitraLestari("PT. Arsistha Kimia Citra Lestari", 0, true),
    amway("Amway", 0, true),
    monsanto("Monsanto", 0, true),
    benihInti("Benih Inti", 0, true),
    winonSeed("Winon Seed", 0, true),
    benihPertiwi("Benih Pertiwi", 0, true),
    taFung("Ta Fung", 0, true),
    bintangAsia("Bintang Asia", 0, true),
    taniaMurniIndonesia("PT. Tani Murni Indonesia", 0, true),
    bayer("Bayer", 2131231473, true),
    syngenta("Syngenta", 2131231476, true),
    /**
     * other is the only entry with domestic set to false.
     */
    other("Other", R.drawable.mfr_other, false);
    
    public static final Companion Companion;
    private static final Map<String, Manufacturer> nameMap;
    private final boolean domestic;
    /**
     * This is the display name, not Enum.name(): for capKapalTerbang, name() gives
     * "capKapalTerbang" while getDisplayName() gives "Cap Kapal Terbang".
     */
    private final String name;
    private final int logoResId;

    // Index all manufacturers by their display name.
    static {
        int i = 0;
        Companion = new Companion((DefaultConstructorMarker) null);
        // Enum constants are constructed before this static block runs, so values() is complete
        // here.
        Manufacturer[] values = values();
        // mapCapacity sizes the map for the 40 constants without rehashing: 40 / 0.75 + 1 gives
        // 54, already above the floor of 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        // LinkedHashMap keeps insertion order, so iterating getNameMap visits agricon first and
        // other last.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        while (i < values.length) {
            Manufacturer manufacturer = values[i];
            i++;
            // Display names are the keys, and a repeated name would replace the earlier constant,
            // so names must stay unique.
            linkedHashMap.put(manufacturer.getDisplayName(), manufacturer);
        }
        nameMap = linkedHashMap;
    }

    private Manufacturer(String str, int i, boolean z) {
        this.name = str;
        this.logoResId = i;
        this.domestic = z;
    }

    public static final Map<String, Manufacturer> getNameMap() {
        return nameMap;
    }

    public final int getLogoResId() {
        return this.logoResId;
    }

    public final String getDisplayName() {
        return this.name;
    }

    public final boolean isDomestic() {
        return this.domestic;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Manufacturer findByName(String str) {
            Intrinsics.checkNotNullParameter(str, "id");
            // The match is exact and case-sensitive: "Bayer" returns bayer and "bayer" returns
            // null. A null argument throws before the lookup.
            return (Manufacturer) Manufacturer.getNameMap().get(str);
        }
    }
}
