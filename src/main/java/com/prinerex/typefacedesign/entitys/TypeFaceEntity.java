/*
 * Read-only font record: the three private fields have getters only, and nothing in this class
 * assigns them.
 */
package com.prinerex.typefacedesign.entitys;

import java.io.Serializable;

/**
 * One font of the font server's list: its file name, the name shown and where to download it.
 */
public class TypeFaceEntity implements Serializable {
    private String name;
    private String fontName;
    private String url;

    public String getName() {
        return name;
    }

    public String getFontName() {
        return fontName;
    }

    public String getUrl() {
        return url;
    }
}
