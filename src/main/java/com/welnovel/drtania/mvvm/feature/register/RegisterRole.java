/*
 * Lists the registration roles a user can pick. Each role has a string key, an Indonesian display
 * label and a drawable icon. A static lookup map keyed by those strings is filled in declaration
 * order once all constants exist. Through it, Companion.getRoleById turns a stored key back into
 * its role.
 */
package com.welnovel.drtania.mvvm.feature.register;

import com.welnovel.drtania.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public enum RegisterRole {
    farmer("farmer") {
        @Override
        public String getLabel() {
            return "Petani";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_farmer;
        }
    },
    landowner("landowner") {
        @Override
        public String getLabel() {
            return "Pemilik Lahan";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_land_owner;
        }
    },
    extension_agent("extension_agent") {
        @Override
        public String getLabel() {
            return "Penyuluh";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_instructor;
        }
    },
    distributor("distributor") {
        @Override
        public String getLabel() {
            return "Distributor";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_distributor;
        }
    },
    microentrepreneur("microentrepreneur") {
        @Override
        public String getLabel() {
            return "Pemilik Toko Tani";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_farming_store_owner;
        }
    },
    industry("industry") {
        @Override
        public String getLabel() {
            return "Industri";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_manufacturer;
        }
    },
    research_institution_university("research_institution_university") {
        @Override
        public String getLabel() {
            return "Universitas/Litbang";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_educator;
        }
    },
    field_sales("field_sales") {
        @Override
        public String getLabel() {
            return "Sales";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_sales;
        }
    },
    other("other") {
        @Override
        public String getLabel() {
            return "Lainnya";
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_role_etc;
        }
    };
    
    /**
     * Companion instance that gives callers getRoleById.
     */
    public static final RoleCompanion Companion = new RoleCompanion((DefaultConstructorMarker) null);
    private static final Map<String, RegisterRole> rolesById;
    /**
     * Identifier string passed to each constant's constructor. Every current key equals its
     * constant's name, and all nine keys are distinct, so no map entry is overwritten.
     */
    private final String key;

    public abstract int getIconRes();

    public abstract String getLabel();

    static {
        RegisterRole[] roles = values();
        // LinkedHashMap keeps declaration order when iterated. The capacity is sized from the role
        // count and raised to at least 16. With nine roles the computed size is below 16, so 16 is
        // used.
        Map<String, RegisterRole> linkedHashMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(roles.length), 16));
        for (RegisterRole role : roles) {
            // A repeated key would silently replace the earlier role in the map, so any new
            // constant needs a unique key.
            linkedHashMap.put(role.getKey(), role);
        }
        rolesById = linkedHashMap;
    }

    RegisterRole(String key2) {
        this.key = key2;
    }

    /**
     * Returns the single map built in the static block, not a copy.
     */
    public static final Map<String, RegisterRole> getRolesById() {
        return rolesById;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class RoleCompanion {
        private RoleCompanion() {
        }

        public RoleCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns null for an id that matches no key. Matching is exact and case-sensitive, so
         * "Farmer" returns null. A null id throws before the lookup runs.
         */
        public final RegisterRole getRoleById(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return RegisterRole.getRolesById().get(id);
        }
    }
}
