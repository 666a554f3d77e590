/*
 * Names four plant parts, each paired with a fixed string code returned by getValue.
 */
package com.welnovel.drtania.control;

public enum PlantPart {
    DAUN("0"), BATANG("1"), BUAH("2"), AKAR("3");
    
    private final String value;
    
    PlantPart(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
