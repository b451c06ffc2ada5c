/*
 * Holds an immutable key-name pair: both fields are set only in the constructor and have no
 * setters. Either may be null, because the constructor does not check them.
 */
package com.prilania.commonlibrary.entitys;

/**
 * One choice in a single-selection list: a key that identifies it and a name that is shown.
 */
public class SingleSelectedEntity {

    private String key;
    private String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
