package com.syvetor.basis.utils.date;

/**
 * Date formats, each with its {@link java.text.SimpleDateFormat} pattern.
 */
public enum DateStyle {
    /**
     * HH gives hours from 0 to 23, with no AM or PM.
     */
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
