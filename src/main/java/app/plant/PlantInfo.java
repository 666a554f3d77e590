/*
 * Maps a plant key string to a localized display name and a drawable resource id, resolving both
 * once in the constructor from a fixed table of exact-match cases. Callers build one instance per
 * key with a Context, then read the stored key, name and image id through the getters. Nothing is
 * recomputed afterwards, and any key not in the table gets a shared fallback name and icon.
 */
package app.plant;

import android.content.Context;

import com.welnovel.drtania.R;

/**
 * Fields are set only in the constructor and no setters exist, so a built instance does not change
 * and can be cached or shared by callers.
 */
public class PlantInfo {

    /**
     * Holds an Android drawable resource id taken from an R.drawable constant, not a loaded image;
     * something like ImageView.setImageResource turns it into a picture. Every switch branch,
     * including default, assigns it.
     */
    private int imageRes;
    /**
     * name holds text already resolved against the Context's resources at construction time, so it
     * reflects the locale active then and does not follow a later language change; key is the
     * constructor argument kept unchanged.
     */
    private String name, key;

    /**
     * The Context is used only for getString and is never stored in a field, so the instance keeps
     * no reference to an Activity. key must not be null, because a switch on a null String throws
     * NullPointerException before any case is tried.
     */
    public PlantInfo(String key, Context context) {
        // Assigned before the switch, so the raw key is kept on every path, including the default
        // branch.
        this.key = key;

        // A String switch matches by exact, case-sensitive equality, so a key that differs in
        // letter case or has surrounding whitespace falls through to default. Case order has no
        // meaning, and Java rejects duplicate labels at compile time, so each key maps to one
        // entry. Example: "5a97d249f742833ef0b33b59" yields R.string.name_seledri and
        // R.drawable.plant_celery.
        switch (key) {
            // Each case sets both name and imageRes and then breaks; dropping a break would let
            // the next case overwrite both values with another entry's name and image.
            case "5a97d30ff742833ef0b33b87":
                name = context.getString(R.string.name_mentimun);
                imageRes = R.drawable.plant_cucumber;
                break;

            case "5a97d238f742833ef0b33b55":
                name = context.getString(R.string.name_singkong);
                // No dedicated plant_ drawable is used here. This entry shares the generic
                // R.drawable.ic_leaf, as do the entries for name_sorghum, name_endive, name_thyme,
                // name_kelapa_sawit and name_lada_hitam.
                imageRes = R.drawable.ic_leaf;
                break;

            case "5a97d526f742833ef0b33bf7":
                name = context.getString(R.string.name_pepper_bell);
                imageRes = R.drawable.plant_pepperbell;
                break;

            case "5a97d328f742833ef0b33b8d":
                name = context.getString(R.string.name_terung);
                imageRes = R.drawable.plant_eggplant;
                break;

            case "5a97d69bf742833ef0b33c41":
                name = context.getString(R.string.name_semangka);
                imageRes = R.drawable.plant_watermelon;
                break;

            case "5a97d1dbf742833ef0b33b3f":
                name = context.getString(R.string.name_blueberry);
                imageRes = R.drawable.plant_blueberry;
                break;

            case "5a97d5fff742833ef0b33c29":
                name = context.getString(R.string.name_tebu);
                imageRes = R.drawable.plant_sugarcane;
                break;

            case "5a97d249f742833ef0b33b59":
                name = context.getString(R.string.name_seledri);
                imageRes = R.drawable.plant_celery;
                break;

            case "5a97d3c3f742833ef0b33ba7":
                name = context.getString(R.string.name_jambu_biji);
                imageRes = R.drawable.plant_guava;
                break;

            case "5a97d1f4f742833ef0b33b45":
                name = context.getString(R.string.name_brokoli);
                imageRes = R.drawable.plant_broccoli;
                break;

            case "5a97d156f742833ef0b33b21":
                name = context.getString(R.string.name_apel);
                imageRes = R.drawable.plant_apple;
                break;

            case "5a97d5d2f742833ef0b33c1f":
                name = context.getString(R.string.name_kacang_kedelai);
                imageRes = R.drawable.plant_soybean;
                break;

            case "5a97d5a3f742833ef0b33c13":
                name = context.getString(R.string.name_padi);
                imageRes = R.drawable.plant_rice;
                break;

            case "5a97d5e6f742833ef0b33c23":
                name = context.getString(R.string.name_labu);
                imageRes = R.drawable.plant_squash;
                break;

            case "5a97d5caf742833ef0b33c1d":
                name = context.getString(R.string.name_sorghum);
                // Another entry that shares ic_leaf, so its image looks identical to the other
                // leaf-icon entries and only the name tells them apart.
                imageRes = R.drawable.ic_leaf;
                break;

            case "5a97d455f742833ef0b33bc7":
                name = context.getString(R.string.name_mangga);
                imageRes = R.drawable.plant_mango;
                break;

            case "5a97d2b2f742833ef0b33b73":
                name = context.getString(R.string.name_kelapa);
                imageRes = R.drawable.plant_coconut;
                break;

            case "5a97d228f742833ef0b33b51":
                name = context.getString(R.string.name_wortel);
                imageRes = R.drawable.plant_carrot;
                break;

            case "5a97d135f742833ef0b33b19":
                name = context.getString(R.string.name_kacang_almond);
                imageRes = R.drawable.plant_almond;
                break;

            case "5a97d5f7f742833ef0b33c27":
                name = context.getString(R.string.name_stroberi);
                imageRes = R.drawable.plant_strawberry;
                break;

            case "5a97d318f742833ef0b33b89":
                name = context.getString(R.string.name_kurma);
                imageRes = R.drawable.plant_dates;
                break;

            case "5a97d3f9f742833ef0b33bb1":
                name = context.getString(R.string.name_kiwi);
                imageRes = R.drawable.plant_kiwi;
                break;

            case "5a97d330f742833ef0b33b8f":
                name = context.getString(R.string.name_endive);
                // Uses the shared ic_leaf drawable; giving it its own image means changing only
                // this assignment, and the other entries are unaffected.
                imageRes = R.drawable.ic_leaf;
                break;

            case "5a97d3abf742833ef0b33ba5":
                name = context.getString(R.string.name_jeruk_bali);
                imageRes = R.drawable.plant_grapefruit;
                break;

            case "5a97d582f742833ef0b33c0b":
                name = context.getString(R.string.name_lobak);
                imageRes = R.drawable.plant_radish;
                break;

            case "5a97d419f742833ef0b33bb9":
                name = context.getString(R.string.name_lemon);
                imageRes = R.drawable.plant_lemon;
                break;

            case "5a97d567f742833ef0b33c05":
                name = context.getString(R.string.name_kentang);
                imageRes = R.drawable.plant_potato;
                break;

            case "5a97d6adf742833ef0b33c65":
                name = context.getString(R.string.name_melon);
                imageRes = R.drawable.plant_melon;
                break;

            case "5a97d657f742833ef0b33c39":
                name = context.getString(R.string.name_tomat);
                imageRes = R.drawable.plant_tomato;
                break;

            case "5a97d593f742833ef0b33c0f":
                name = context.getString(R.string.name_rasberi);
                imageRes = R.drawable.plant_raspberry;
                break;

            case "5a97d640f742833ef0b33c37":
                name = context.getString(R.string.name_tembakau);
                imageRes = R.drawable.plant_tobacco;
                break;

            case "5a97d611f742833ef0b33c2d":
                name = context.getString(R.string.name_ubi_jalar);
                imageRes = R.drawable.plant_sweetpotato;
                break;

            case "5a97d2e2f742833ef0b33b7d":
                name = context.getString(R.string.name_jagung);
                imageRes = R.drawable.plant_corn;
                break;

            case "5a97d3cdf742833ef0b33ba9":
                name = context.getString(R.string.name_kacang_hazel);
                imageRes = R.drawable.plant_hazelnut;
                break;

            case "5a97d43af742833ef0b33bc1":
                name = context.getString(R.string.name_jeruk_nipis);
                imageRes = R.drawable.plant_lime;
                break;

            case "5a97d503f742833ef0b33bef":
                name = context.getString(R.string.name_kacang_tanah);
                imageRes = R.drawable.plant_peanut;
                break;

            case "5a97d20df742833ef0b33b4b":
                name = context.getString(R.string.name_kubis_kol);
                imageRes = R.drawable.plant_cabbage;
                break;

            case "5a97d241f742833ef0b33b57":
                name = context.getString(R.string.name_bunga_kol);
                imageRes = R.drawable.plant_cauliflower;
                break;

            case "5a97d179f742833ef0b33b29":
                name = context.getString(R.string.name_asparagus);
                imageRes = R.drawable.plant_asparagus;
                break;

            case "5a97d636f742833ef0b33c35":
                name = context.getString(R.string.name_thyme);
                // Shares ic_leaf with the other entries that have no plant_ drawable.
                imageRes = R.drawable.ic_leaf;
                break;

            case "5a97d6a5f742833ef0b33c43":
                name = context.getString(R.string.name_gandum);
                imageRes = R.drawable.plant_wheat;
                break;

            case "5a97d607f742833ef0b33c2b":
                name = context.getString(R.string.name_bunga_matahari);
                imageRes = R.drawable.plant_sunflower;
                break;

            case "5a97d1b9f742833ef0b33b37":
                name = context.getString(R.string.name_bit);
                imageRes = R.drawable.plant_beet;
                break;

            case "5a97d27cf742833ef0b33b65":
                name = context.getString(R.string.name_paprika);
                imageRes = R.drawable.plant_pepper;
                break;

            case "5a97d2a9f742833ef0b33b71":
                name = context.getString(R.string.name_buah_coklat);
                imageRes = R.drawable.plant_cocoa;
                break;

            case "5a97d464f742833ef0b33bcb":
                name = context.getString(R.string.name_mint);
                imageRes = R.drawable.plant_mint;
                break;

            case "5a97d50cf742833ef0b33bf1":
                name = context.getString(R.string.name_peach);
                imageRes = R.drawable.plant_peach;
                break;

            case "5a97d12bf742833ef0b33b17":
                name = context.getString(R.string.name_cabai);
                imageRes = R.drawable.plant_chili;
                break;

            case "5a97d4a4f742833ef0b33bdb":
                name = context.getString(R.string.name_kelapa_sawit);
                // Also falls back to the generic ic_leaf image rather than a plant-specific one.
                imageRes = R.drawable.ic_leaf;
                break;

            case "5a97d1aef742833ef0b33b35":
                name = context.getString(R.string.name_buncis);
                imageRes = R.drawable.plant_bean;
                break;

            case "5a97d385f742833ef0b33ba3":
                name = context.getString(R.string.name_anggur);
                imageRes = R.drawable.plant_grapes;
                break;

            case "5a97d292f742833ef0b33b6b":
                name = context.getString(R.string.name_kayu_manis);
                imageRes = R.drawable.plant_cinnamon;
                break;

            case "5a97d13cf742833ef0b33b1b":
                name = context.getString(R.string.name_lidah_buaya);
                imageRes = R.drawable.plant_aloevera;
                break;

            case "5a97d4b5f742833ef0b33bdf":
                name = context.getString(R.string.name_bawang);
                imageRes = R.drawable.plant_onion;
                break;

            case "5a97d3f1f742833ef0b33baf":
                name = context.getString(R.string.name_kale);
                imageRes = R.drawable.plant_kale;
                break;

            case "5a97d536f742833ef0b33bfb":
                name = context.getString(R.string.name_nanas);
                imageRes = R.drawable.plant_pineapple;
                break;

            case "5a97d367f742833ef0b33b9d":
                name = context.getString(R.string.name_jahe);
                imageRes = R.drawable.plant_ginger;
                break;

            case "5a97d181f742833ef0b33b2b":
                name = context.getString(R.string.name_alpukat);
                imageRes = R.drawable.plant_avocado;
                break;

            case "5a97d35ff742833ef0b33b9b":
                name = context.getString(R.string.name_bawang_putih);
                imageRes = R.drawable.plant_garlic;
                break;

            case "5a97d259f742833ef0b33b5d":
                name = context.getString(R.string.name_ceri);
                imageRes = R.drawable.plant_cherry;
                break;

            case "5a97d623f742833ef0b33c31":
                name = context.getString(R.string.name_teh);
                imageRes = R.drawable.plant_tea;
                break;

            case "5a97d4bef742833ef0b33be1":
                name = context.getString(R.string.name_jeruk);
                imageRes = R.drawable.plant_orange;
                break;

            case "5a97d5ddf742833ef0b33c21":
                name = context.getString(R.string.name_bayam);
                imageRes = R.drawable.plant_spinach;
                break;

            case "5a97d47bf742833ef0b33bd1":
                name = context.getString(R.string.name_jamur_tiram);
                imageRes = R.drawable.plant_mushroom;
                break;

            case "5a97d192f742833ef0b33b2f":
                name = context.getString(R.string.name_pisang);
                imageRes = R.drawable.plant_banana;
                break;

            case "5a97d1d2f742833ef0b33b3d":
                name = context.getString(R.string.name_lada_hitam);
                // The last of the entries that use ic_leaf; every remaining case has its own
                // plant_ drawable.
                imageRes = R.drawable.ic_leaf;
                break;

            case "5a97d494f742833ef0b33bd7":
                name = context.getString(R.string.name_pala);
                imageRes = R.drawable.plant_nutmeg;
                break;

            case "5a97d4cff742833ef0b33be5":
                name = context.getString(R.string.name_pepaya);
                imageRes = R.drawable.plant_papaya;
                break;

            case "5a97d5abf742833ef0b33c15":
                name = context.getString(R.string.name_rosemary);
                imageRes = R.drawable.plant_rosemary;
                break;

            case "5a97d2c2f742833ef0b33b77":
                name = context.getString(R.string.name_kopi);
                imageRes = R.drawable.plant_coffee;
                break;

            case "5a97d1caf742833ef0b33b3b":
                name = context.getString(R.string.name_blackberry);
                imageRes = R.drawable.plant_blackberry;
                break;

            // Any unrecognized key lands here. The name becomes R.string.other and the image
            // R.drawable.ic_plant, which no listed key uses, so this icon marks an unmatched key.
            // The key is still stored: for new PlantInfo("abc", ctx), getKey returns "abc" while
            // getName returns the generic label.
            default:
                name = context.getString(R.string.other);
                imageRes = R.drawable.ic_plant;
                break;
        }
    }

    /**
     * Returns the id chosen in the constructor. Because the default branch also assigns one,
     * callers need no missing-image check.
     */
    public int getImageRes() {
        return imageRes;
    }

    /**
     * Returns the key exactly as passed in, even when it matched no case, so callers can still
     * identify an entry that is shown under the generic label.
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns the localized text fetched once at construction. Several unrecognized keys all
     * report the same R.string.other text, so use getKey to tell them apart.
     */
    public String getName() {
        return name;
    }

}
