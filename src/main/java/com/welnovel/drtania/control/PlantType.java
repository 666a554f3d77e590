/*
 * Lists plant entries plus one add entry, giving each constant a string key, a display label and
 * an Android drawable id. The key comes in through the shared constructor, while getLabel and
 * getIconRes are abstract, so every constant overrides both in its own class body. Once all
 * constants exist, the static block walks values() in declaration order, fills a LinkedHashMap
 * from key to constant, and creates the one PlantLookup that both lookup and Companion refer to.
 * The static findPlant and fromValue, and each PlantLookup method, all end in
 * PlantLookup.findPlant. That method rejects a null key and returns the mapped constant, or null
 * for a key that is absent.
 */
package com.welnovel.drtania.control;

import com.welnovel.drtania.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Enum yang merepresentasikan semua tanaman dan simbol "Add".
 */
public enum PlantType {

    /**
     * Declared first, so it has ordinal 0 and is the first entry when getPlantsByKey() is
     * iterated; moving any constant changes both its ordinal and the map's iteration order.
     */
    plant_others("000000000000000000000000") {
        @Override
        public String getLabel() {
            // Labels are display text only: every lookup in this enum goes through the key, so
            // editing a label never changes which constant findPlant returns.
            return "Lain-lain";
        }

        @Override
        public int getIconRes() {
            // getIconRes hands back a generated R.drawable id for the caller to resolve through
            // Android resources; it is a value separate from both the key and the label.
            return R.drawable.ic_leaf;
        }},
    /**
     * The string given here is the key stored in plantsByKey; findPlant compares it with String
     * equality, so a caller must pass it exactly, with the same case and no extra spaces.
     */
    plant_avocado("5a97d181f742833ef0b33b2b") {
        @Override
        public String getLabel() {
        return "Alpukat";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_avocado;
    }},

    plant_grapes("5a97d385f742833ef0b33ba3") {
        @Override
        public String getLabel() {
            return "Anggur";
        }

        @Override
        public int getIconRes() {
            return R.drawable.plant_grapes;
        }},

    /**
     * Lookup is by key, not by constant name: findPlant("plant_apple") returns null, while
     * findPlant with the string in these parentheses returns plant_apple.
     */
    plant_apple("5a97d156f742833ef0b33b21") {
    @Override
    public String getLabel() {
        return "Apel";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_apple;
    }},

    plant_asparagus("5a97d179f742833ef0b33b29") {
        @Override
        public String getLabel() {
        return "Asparagus";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_asparagus;
    }},

    plant_garlic("5a97d35ff742833ef0b33b9b") {
        @Override
        public String getLabel() {
        return "Bawang Putih";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_garlic;
    }},

    plant_spinach("5a97d5ddf742833ef0b33c21") {
        @Override
        public String getLabel() {
        return "Bayam";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_spinach;
    }},

    plant_beet("5a97d1b9f742833ef0b33b37") {
        @Override
        public String getLabel() {
        return "Bit";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_beet;
    }},

    plant_blackberry("5a97d1caf742833ef0b33b3b") {
        @Override
        public String getLabel() {
        return "Blackberry";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_blackberry;
    }},

    plant_blueberry("5a97d1dbf742833ef0b33b3f") {
        @Override
        public String getLabel() {
        return "Blueberry";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_blueberry;
    }},

    plant_broccoli("5a97d1f4f742833ef0b33b45") {
        @Override
        public String getLabel() {
        return "Brokoli";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_broccoli;
    }},

    plant_cocoa("5a97d2a9f742833ef0b33b71") {
        @Override
        public String getLabel() {
        return "Buah Coklat";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cocoa;
    }},
    plant_sunflower("5a97d607f742833ef0b33c2b") {
        @Override
        public String getLabel() {
        return "Bunga Matahari";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_sunflower;
    }},

    /**
     * This drawable is reused further down by plant_Cabai_Besar, so replacing this image changes
     * the icon of both entries.
     */
    plant_chili("5a97d12bf742833ef0b33b17") {
        @Override
        public String getLabel() {
            return "Cabai";
        }

        @Override
        public int getIconRes() {
            return R.drawable.plant_chili;
    }},

    plant_cherry("5a97d259f742833ef0b33b5d") {
        @Override
        public String getLabel() {
        return "Ceri";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cherry;
    }},

    /**
     * Uses the shared ic_leaf drawable, as do plant_others, plant_kelapa_sawit, plant_lada_hitam,
     * plant_singkong, plant_sorghum, plant_thyme and plant_Kangkung, so editing that one image
     * changes all of them.
     */
    plant_endive("5a97d330f742833ef0b33b8f") {
        @Override
        public String getLabel() {
        return "Endive";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_wheat("5a97d6a5f742833ef0b33c43") {
        @Override
        public String getLabel() {
        return "Gandum";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_wheat;
    }},
    plant_corn("5a97d2e2f742833ef0b33b7d") {
        @Override
        public String getLabel() {
        return "Jagung";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_corn;
    }},

    plant_ginger("5a97d367f742833ef0b33b9d") {
        @Override
        public String getLabel() {
        return "Jahe";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_ginger;
    }},

    plant_guava("5a97d3c3f742833ef0b33ba7") {
        @Override
        public String getLabel() {
        return "Jambu Biji";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_guava;
    }},

    plant_mushroom("5a97d47bf742833ef0b33bd1") {
        @Override
        public String getLabel() {
        return "Jamur Tiram";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_mushroom;
    }},

    plant_orange("5a97d4bef742833ef0b33be1") {
        @Override
        public String getLabel() {
        return "Jeruk";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_orange;
    }},

    plant_grapefruit("5a97d3abf742833ef0b33ba5") {
        @Override
        public String getLabel() {
        return "Jeruk Bali";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_grapefruit;
    }},

    plant_lime("5a97d43af742833ef0b33bc1") {
        @Override
        public String getLabel() {
        return "Jeruk Nipis";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_lime;
    }},
    plant_peanut("5a97d503f742833ef0b33bef") {
        @Override
        public String getLabel() {
        return "Kacang Tanah";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_peanut;
    }},
    plant_almond("5a97d135f742833ef0b33b19") {
        @Override
        public String getLabel() {
        return "Kacang Almond";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_almond;
    }},

    plant_bean("5a97d1aef742833ef0b33b35") {
        @Override
        public String getLabel() {
        return "Buncis";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_bean;
    }},

    plant_hazelnut("5a97d3cdf742833ef0b33ba9") {
        @Override
        public String getLabel() {
        return "Kacang Hazel (Hazelnut)";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_hazelnut;
    }},

    plant_soybean("5a97d5d2f742833ef0b33c1f") {
        @Override
        public String getLabel() {
        return "Kacang Kedelai";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_soybean;
    }},

    plant_kale("5a97d3f1f742833ef0b33baf") {
        @Override
        public String getLabel() {
        return "Kale";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_kale;
    }},

    plant_cinnamon("5a97d292f742833ef0b33b6b") {
        @Override
        public String getLabel() {
        return "Kayu Manis";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cinnamon;
    }},

    plant_coconut("5a97d2b2f742833ef0b33b73") {
        @Override
        public String getLabel() {
        return "Kelapa";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_coconut;
    }},
    /**
     * Because several entries return ic_leaf, the int from getIconRes cannot tell them apart;
     * compare constants or keys when the plant itself matters.
     */
    plant_kelapa_sawit("5a97d4a4f742833ef0b33bdb") {
        @Override
        public String getLabel() {
        return "Kelapa Sawit";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_cauliflower("5a97d241f742833ef0b33b57") {
        @Override
        public String getLabel() {
        return "Kembang Kol";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cauliflower;
    }},
    plant_potato("5a97d567f742833ef0b33c05") {
        @Override
        public String getLabel() {
        return "Kentang";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_potato;
    }},

    plant_kiwi("5a97d3f9f742833ef0b33bb1") {
        @Override
        public String getLabel() {
        return "Kiwi";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_kiwi;
    }},

    plant_coffee("5a97d2c2f742833ef0b33b77") {
        @Override
        public String getLabel() {
        return "Kopi";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_coffee;
    }},

    plant_cabbage("5a97d20df742833ef0b33b4b") {
        @Override
        public String getLabel() {
        return "Kubis. Kol";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cabbage;
    }},
    plant_dates("5a97d318f742833ef0b33b89") {
        @Override
        public String getLabel() {
        return "Kurma";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_dates;
    }},
    plant_squash("5a97d5e6f742833ef0b33c23") {
        @Override
        public String getLabel() {
        return "Labu";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_squash;
    }},
    plant_lada_hitam("5a97d6adf742833ef0b33c49") {
        @Override
        public String getLabel() {
        return "Lada Hitam";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_lemon("5a97d419f742833ef0b33bb9") {
        @Override
        public String getLabel() {
        return "Lemon";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_lemon;
    }},

    plant_aloevera("5a97d13cf742833ef0b33b1b") {
        @Override
        public String getLabel() {
        return "Lidah Buaya";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_aloevera;
    }},

    plant_radish("5a97d582f742833ef0b33c0b") {
        @Override
        public String getLabel() {
        return "Lobak";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_radish;
    }},

    plant_mango("5a97d455f742833ef0b33bc7") {
        @Override
        public String getLabel() {
        return "Mangga";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_mango;
    }},
    plant_cucumber("5a97d30ff742833ef0b33b87") {
        @Override
        public String getLabel() {
        return "Mentimun";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cucumber;
    }},

    plant_mint("5a97d464f742833ef0b33bcb") {
        @Override
        public String getLabel() {
        return "Mint";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_mint;
    }},

    plant_pineapple("5a97d536f742833ef0b33bfb") {
        @Override
        public String getLabel() {
        return "Nanas";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_pineapple;
    }},

    plant_rice("5a97d5a3f742833ef0b33c13") {
        @Override
        public String getLabel() {
        return "Padi";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_rice;
    }},

    plant_nutmeg("5a97d494f742833ef0b33bd7") {
        @Override
        public String getLabel() {
        return "Pala";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_nutmeg;
    }},
    plant_pepper("5a97d526f742833ef0b33bf7") {
        @Override
        public String getLabel() {
        return "Paprika";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_pepper;
    }},
    plant_peach("5a97d50cf742833ef0b33bf1") {
        @Override
        public String getLabel() {
        return "Peach";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_peach;
    }},
    plant_papaya("5a97d4cff742833ef0b33be5") {
        @Override
        public String getLabel() {
        return "Pepaya";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_papaya;
    }},
    plant_banana("5a97d192f742833ef0b33b2f") {
        @Override
        public String getLabel() {
        return "Pisang";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_banana;
    }},
    plant_raspberry("5a97d593f742833ef0b33c0f") {
        @Override
        public String getLabel() {
        return "Rasberi";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_raspberry;
    }},
    plant_rosemary("5a97d5abf742833ef0b33c15") {
        @Override
        public String getLabel() {
        return "Rosemary";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_rosemary;
    }},
    plant_celery("5a97d249f742833ef0b33b59") {
        @Override
        public String getLabel() {
        return "Seledri";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_celery;
    }},
    plant_watermelon("5a97d69bf742833ef0b33c41") {
        @Override
        public String getLabel() {
        return "Semangka";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_watermelon;
    }},
    /**
     * Another ic_leaf entry; its drawable id equals the one returned by plant_sorghum directly
     * below.
     */
    plant_singkong("5a97d238f742833ef0b33b55") {
        @Override
        public String getLabel() {
        return "Singkong";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_sorghum("5a97d5caf742833ef0b33c1d") {
        @Override
        public String getLabel() {
        return "Sorghum";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_strawberry("5a97d5f7f742833ef0b33c27") {
        @Override
        public String getLabel() {
        return "Stroberi";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_strawberry;
    }},
    plant_sugarcane("5a97d5fff742833ef0b33c29") {
        @Override
        public String getLabel() {
        return "Tebu";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_sugarcane;
    }},
    plant_tea("5a97d623f742833ef0b33c31") {
        @Override
        public String getLabel() {
        return "Teh";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_tea;
    }},
    plant_tobacco("5a97d640f742833ef0b33c37") {
        @Override
        public String getLabel() {
        return "Tembakau";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_tobacco;
    }},
    plant_eggplant("5a97d328f742833ef0b33b8d") {
        @Override
        public String getLabel() {
        return "Terung";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_eggplant;
    }},
    /**
     * Another ic_leaf user; see plant_endive for the full list of entries sharing that image.
     */
    plant_thyme("5a97d636f742833ef0b33c35") {
        @Override
        public String getLabel() {
        return "Thyme";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_tomato("5a97d657f742833ef0b33c39") {
        @Override
        public String getLabel() {
        return "Tomat";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_tomato;
    }},

    plant_sweetpotato("5a97d611f742833ef0b33c2d") {
        @Override
        public String getLabel() {
        return "Ubi Jalar";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_sweetpotato;
    }},

    /**
     * Android resource file names are lowercase, so the capital in the constant name does not
     * carry into the drawable name plant_carrot; the same holds for the capitalised constants
     * below.
     */
    plant_Carrot("5a97d228f742833ef0b33b51") {
        @Override
        public String getLabel() {
        return "Wortel";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_carrot;
    }},
    /**
     * Constants from here use a capitalised word after plant_; Java code must name them with that
     * exact case, e.g. PlantType.plant_Anthurium, since enum constant names are case-sensitive
     * identifiers.
     */
    plant_Anthurium("5a97d6adf742833ef0b33c47") {
        @Override
        public String getLabel() {
        return "Krisan";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_anthurium;
    }},
    /**
     * plant_decorative is shared with plant_SriRejekiAglonema, so these two entries show the same
     * icon while keeping distinct keys.
     */
    plant_Bougenville("5a97d6adf742833ef0b33c4b") {
        @Override
        public String getLabel() {
        return "Bougenville";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_decorative;
    }},
    /**
     * From here on the drawable name often differs from the constant name (plant_lettuce for
     * plant_Selada, plant_rose for plant_Mawar), so find an entry's icon through the reference in
     * getIconRes, not by searching for the constant's name.
     */
    plant_Selada("5a97d432f742833ef0b33bbf") {
        @Override
        public String getLabel() {
        return "Selada";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_lettuce;
    }},
    plant_LidahMertua("5a97d6adf742833ef0b33c4d") {
        @Override
        public String getLabel() {
        return "Lidah Mertua";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_sansevieria;
    }},
    plant_Mawar("5a97d6adf742833ef0b33c4f") {
        @Override
        public String getLabel() {
        return "Mawar";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_rose;
    }},
    plant_Monstera("5a97d6adf742833ef0b33c51") {
        @Override
        public String getLabel() {
        return "Monstera";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_monstera;
    }},
    /**
     * As in every entry, the constant name, key, label and drawable are independent values;
     * changing one never updates the others, and code that displays a plant should call getLabel
     * rather than name().
     */
    plant_Per("5a97d6adf742833ef0b33c53") {
        @Override
        public String getLabel() {
        return "Pir";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_pear;
    }},
    plant_Sawi("5a97d6adf742833ef0b33c55") {
        @Override
        public String getLabel() {
        return "Sawi";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_mustard_greens;
    }},
    plant_BawangMerah("5a97d6adf742833ef0b33c57") {
        @Override
        public String getLabel() {
        return "Bawang Merah";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_shallot;
    }},
    /**
     * The slash in this label is plain display text; no code in this enum splits, parses or
     * indexes labels.
     */
    plant_SriRejekiAglonema("5a97d6adf742833ef0b33c59") {
        @Override
        public String getLabel() {
        return "Sri Rejeki/Aglonema";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_decorative;
    }},
    plant_Sukulen("5a97d6adf742833ef0b33c5b") {
        @Override
        public String getLabel() {
        return "Sukulen";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_succulent;
    }},
    plant_Kangkung("5a97d6adf742833ef0b33c5d") {
        @Override
        public String getLabel() {
        return "Kangkung";
    }

        @Override
        public int getIconRes() {
            return R.drawable.ic_leaf;
    }},
    plant_Belimbing("5a97d6adf742833ef0b33c5f") {
        @Override
        public String getLabel() {
        return "Belimbing";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_starfruit;
    }},
    plant_Durian("5a97d6adf742833ef0b33c61") {
        @Override
        public String getLabel() {
        return "Durian";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_durian;
    }},
    /**
     * Keys are independent of position: the map is ordered by declaration, not by sorting keys, so
     * inserting a constant anywhere leaves every other key's lookup unchanged.
     */
    plant_Anggrek("5a97d6adf742833ef0b33c8b") {
        @Override
        public String getLabel() {
        return "Anggrek";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_orchid;
    }},
    /**
     * The label need not repeat the constant's word; no code here derives a label from a name, so
     * any display text may be returned.
     */
    plant_Horenso("5a97d6adf742833ef0b33c92") {
        @Override
        public String getLabel() {
        return "Bayam Jepang";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_horenso;
    }},
    plant_Blewah("5a97d6adf742833ef0b33c71") {
        @Override
        public String getLabel() {
        return "Blewah";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_cantaloupe;
    }},
    plant_Pitaya("5a97d6adf742833ef0b33c87") {
        @Override
        public String getLabel() {
        return "Buah Naga";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_pitaya;
    }},
    plant_Delima("5a97d6adf742833ef0b33c69") {
        @Override
        public String getLabel() {
        return "Delima";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_pomegranate;
    }},
    plant_Manggis("5a97d6adf742833ef0b33c6c") {
        @Override
        public String getLabel() {
        return "Manggis";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_mangosteen;
    }},
    plant_Nangka("5a97d6adf742833ef0b33c8c") {
        @Override
        public String getLabel() {
        return "Nangka";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_jackfruit;
    }},
    plant_Rambutan("5a97d6adf742833ef0b33c91") {
        @Override
        public String getLabel() {
        return "Rambutan";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_rambutan;
    }},
    plant_Turnip("5a97d6adf742833ef0b33c8a") {
        @Override
        public String getLabel() {
        return "Turnip";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_turnip;
    }},
    plant_Vanili("5a97d6adf742833ef0b33c6f") {
        @Override
        public String getLabel() {
        return "Vanili";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_vanilla;
    }},
    plant_Zaitun("5a97d6adf742833ef0b33c85") {
        @Override
        public String getLabel() {
        return "Zaitun";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_olives;
    }},
    plant_Melon("5a97d6adf742833ef0b33c65") {
        @Override
        public String getLabel() {
        return "Melon";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_melon;
    }},
    /**
     * Reuses plant_chili's drawable but has its own key, so the map holds it as a separate entry
     * and findPlant can return either one.
     */
    plant_Cabai_Besar("5a97d6adf742833ef0b33c79") {
        @Override
        public String getLabel() {
        return "Cabai Besar";
    }

        @Override
        public int getIconRes() {
            return R.drawable.plant_chili;
    }},

    /**
     * Not a plant: it stands for the add symbol, and it is the one entry whose key equals its
     * constant name, so findPlant("add_simbol") returns it. As the last constant it is also last
     * in values() and in getPlantsByKey() iteration, so code that wants only plants must leave it
     * out itself.
     */
    add_simbol("add_simbol") {
        @Override
        public String getLabel() {
            return "";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_add_black_34dp;
    }};

    /**
     * Set once per constant by the constructor and exposed by getKey; it is the only value the
     * static map is indexed by.
     */
    private final String key;

    /**
     * Runs for every constant before the static block below, while lookup and plantsByKey are
     * still null, so nothing called from here may use findPlant or getPlantsByKey.
     */
    PlantType(String key) {
        this.key = key;
    }

    /**
     * final, so constant bodies cannot override it, and the static block reads exactly the key
     * that was passed to the constructor.
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Abstract, so every constant must supply a body; adding a constant without both getLabel and
     * getIconRes bodies fails to compile.
     */
    public abstract String getLabel();

    /**
     * Abstract like getLabel; the value is an Android resource id, and equal ids across constants
     * mean equal images, not equal plants.
     */
    public abstract int getIconRes();

    /**
     * The one PlantLookup instance: its constructor is private, so only the static block below can
     * create it.
     */
    public static final PlantType.PlantLookup lookup;
    /** The lookup under the name Java callers reach it by. */
    public static final PlantType.PlantLookup Companion;
    /**
     * Maps each key to its constant in declaration order; filled once in the static block and read
     * by every lookup method.
     */
    private static final Map<String, PlantType> plantsByKey;

    static {
        // Enum constants are created before this block runs, so values() here already holds every
        // constant.
        lookup = new PlantType.PlantLookup();
        // Companion is assigned the same object, so lookup == Companion holds and either name
        // reaches the same map.
        Companion = lookup;
        // values() returns a new copy of the constant array on each call, so it is read once and
        // reused for both sizing and filling.
        var both = PlantType.values();
        // The capacity comes from Kotlin's mapCapacity for the constant count, then coerceAtLeast
        // raises anything below 16 to 16, so a result of, say, 3 still becomes 16; LinkedHashMap
        // keeps insertion order, which here is declaration order.
        Map<String, PlantType> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(both.length), 16));

        // Iterates in declaration order, so the map's entries follow the enum from plant_others
        // through to add_simbol.
        for (PlantType plant : both) {
            String key = plant.getKey();
            // put overwrites an existing key, so if two constants ever shared a key, only the
            // later one would be found by findPlant.
            map.put(key, plant);
        }

        // Assigned only after the loop, so plantsByKey is never seen partly filled once class
        // initialization has finished.
        plantsByKey = map;
    }

    /**
     * Returns the map instance itself, not a copy; PlantLookup.findPlant reads through this
     * method.
     */
    public static final Map<String, PlantType> getPlantsByKey() {
        return plantsByKey;
    }

    /**
     * Routes through lookup, so it shares the null check and the null-for-unknown result of
     * PlantLookup.findPlant.
     */
    public static PlantType findPlant(String idPlant) {
        return lookup.findPlant(idPlant);
    }

    /**
     * Unlike Enum.valueOf, this matches the key, not the constant name, and returns null rather
     * than throwing for an unknown string; fromValue("plant_tomato") returns null.
     */
    public static PlantType fromValue(String idPlant) {
        return lookup.findPlant(idPlant);
    }

    // Inner class khusus untuk findPlant
    public static final class PlantLookup {
        /**
         * Private, so the static block's instance is the only one; callers reach it via lookup or
         * Companion.
         */
        private PlantLookup() {
        }

        /**
         * Every other lookup method in this enum ends here, so a change to the matching rules
         * belongs in this one method.
         */
        public final PlantType findPlant(String idPlant) {
            // Kotlin's check throws for a null idPlant before the map is touched, so a null key is
            // an error here rather than a miss.
            Intrinsics.checkNotNullParameter(idPlant, "idPlant");
            // Map.get returns null for any key not in the map, including a differently cased or
            // padded string; callers must handle that null.
            return (PlantType) PlantType.getPlantsByKey().get(idPlant);
        }

        /**
         * Alias of findPlant with the same null check and null result; get and fromId below behave
         * identically.
         */
        public final PlantType find(String idPlant) {
            return findPlant(idPlant);
        }

        /**
         * Same result as findPlant for the same idPlant.
         */
        public final PlantType get(String idPlant) {
            return findPlant(idPlant);
        }

        /**
         * Same result as findPlant for the same idPlant.
         */
        public final PlantType fromId(String idPlant) {
            return findPlant(idPlant);
        }
    }
}
