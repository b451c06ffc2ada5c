/*
 * Reads and writes practice records through the CopyTextRecordEntityDao taken from App's shared
 * DaoSession at construction. Records are keyed by copy text id and character index. getCopyText
 * fetches one record, getCopyTextList fetches all records of one text in index order, and
 * insertOrReplace and delete write records back.
 */
package com.prinerex.typefacedesign.greendao.daoUtils;

import android.content.Context;

import com.prinerex.typefacedesign.App;
import com.prinerex.typefacedesign.entitys.CopyTextRecordEntity;
import com.prinerex.typefacedesign.greendao.gen.CopyTextRecordEntityDao;

import java.util.List;

/**
 * Queries and writes of the practice record table through the app's DaoSession.
 */
public class CopyTextRecordDaoUtil {
    private CopyTextRecordEntityDao dao;

    public CopyTextRecordDaoUtil(Context context) {
        // The DAO comes from App.getDaoSession(), so that session must already exist when this
        // constructor runs.
        this.dao = App.getDaoSession().getCopyTextRecordEntityDao();
    }

    /**
     * The record of character index position of copy text texdId, or null. texdId must not be
     * null.
     */
    public CopyTextRecordEntity getCopyText(Long texdId, int position) {
        // unique() returns null when no row matches and throws when more than one matches, so each
        // texdId and position pair must stay single.
        return dao.queryBuilder()
                .where(CopyTextRecordEntityDao.Properties.TexdId.eq(texdId),
                        CopyTextRecordEntityDao.Properties.Position.eq(position))
                .unique();
    }

    /**
     * All records of copy text texdId, by character index.
     */
    public List<CopyTextRecordEntity> getCopyTextList(Long texdId) {
        return dao.queryBuilder()
                .where(CopyTextRecordEntityDao.Properties.TexdId.eq(texdId))
                .orderAsc(CopyTextRecordEntityDao.Properties.Position)
                .list();
    }

    /**
     * Inserts a record without _id, or replaces the row with the same _id.
     */
    public void insertOrReplace(CopyTextRecordEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void delete(List<CopyTextRecordEntity> list) {
        // Removes all given rows in one transaction, matched by their keys.
        dao.deleteInTx(list);
    }
}
