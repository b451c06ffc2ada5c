/*
 * Wraps one colour resource id, as created by DataProvider.getListCorlor. The id is set once and
 * has no setter.
 */
package com.prinerex.typefacedesign.entitys;

import java.io.Serializable;

public class CorlorEntity implements Serializable {
    private int corlorId;

    public CorlorEntity(int corlorId) {
        this.corlorId = corlorId;
    }

    public int getCorlorId() {
        return corlorId;
    }
}
