/*
 * Static data for the app's screens: a shared font list that other code fills, a filter that keeps
 * only the fonts already downloaded, and a fixed palette of colour resources.
 */
package com.prinerex.typefacedesign.common;

import android.content.Context;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CorlorEntity;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.utils.VtbFileUtils;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {
    /**
     * The fonts that MainActivity loaded from the font server.
     */
    public static List<TypeFaceEntity> listTypeFace = new ArrayList<>();

    /**
     * The fonts of listTypeFace whose file is on disk, in the list's order.
     */
    public static List<TypeFaceEntity> getDownloadedTypeFace(Context context) {
        List<TypeFaceEntity> list = new ArrayList<>();
        for (TypeFaceEntity entity : listTypeFace) {
            // A font counts as downloaded when a file exists at the path built from its name. Each
            // check touches the file system, and an empty listTypeFace gives an empty result.
            if (VtbFileUtils.isFileExist(VtbFileUtils.getTypefacePath(context, entity.getName()))) {
                list.add(entity);
            }
        }
        return list;
    }

    public static List<CorlorEntity> getListCorlor() {
        // Builds a new list on every call, holding colour resource ids rather than colour values,
        // in this fixed order.
        List<CorlorEntity> list = new ArrayList<>();
        list.add(new CorlorEntity(R.color.black));
        list.add(new CorlorEntity(R.color.colorRed));
        list.add(new CorlorEntity(R.color.colorBlue));
        list.add(new CorlorEntity(R.color.colorGreen));
        list.add(new CorlorEntity(R.color.colorBrown9D2));
        list.add(new CorlorEntity(R.color.colorOrangeF97));
        return list;
    }
}
