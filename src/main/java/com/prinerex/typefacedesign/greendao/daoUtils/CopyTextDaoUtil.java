/*
 * Wraps the CopyTextEntityDao: each instance takes the DAO from App's static session. Its methods
 * either build greenDAO queries on the copy text table or pass entities straight to insert and
 * delete. The lookups separate rows read from the assets from practice records through the
 * isRecord column.
 */
package com.prinerex.typefacedesign.greendao.daoUtils;

import android.content.Context;

import com.prinerex.typefacedesign.App;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.greendao.gen.CopyTextEntityDao;

import java.util.List;

/**
 * Queries and writes of the copy text table through the app's DaoSession.
 */
public class CopyTextDaoUtil {
    private CopyTextEntityDao dao;

    /**
     * App.onCreate must already have opened the session; before that, getDaoSession returns null.
     */
    public CopyTextDaoUtil(Context context) {
        this.dao = App.getDaoSession().getCopyTextEntityDao();
    }

    /**
     * The row with all five values equal, or null when there is none. More than one match
     * throws a DaoException.
     */
    public CopyTextEntity getCopyText(String type, String title, String authorName, String typeFace, long creatTime) {
        // creatTime is part of the match, so a practice record with the same text and font but a
        // different time is a different row.
        return dao.queryBuilder()
                .where(CopyTextEntityDao.Properties.Type.eq(type),
                        CopyTextEntityDao.Properties.Title.eq(title),
                        CopyTextEntityDao.Properties.AuthorName.eq(authorName),
                        CopyTextEntityDao.Properties.TypeFace.eq(typeFace),
                        CopyTextEntityDao.Properties.CreatTime.eq(creatTime))
                .unique();
    }

    public void insert(CopyTextEntity entity) {
        // insert writes the generated _id back into the entity when _id was null.
        dao.insert(entity);
    }

    public void insertAll(List<CopyTextEntity> list) {
        // insertInTx writes the whole list in one transaction, so a failure adds none of it.
        dao.insertInTx(list);
    }

    public void delete(CopyTextEntity entity) {
        dao.delete(entity);
    }

    /**
     * Rows of one type ("song", "tang" or "yuan") with the given isRecord, in insertion order.
     */
    public List<CopyTextEntity> getCopyTextAllInType(String type, boolean isRecord) {
        return dao.queryBuilder()
                .where(CopyTextEntityDao.Properties.Type.eq(type),
                        CopyTextEntityDao.Properties.IsRecord.eq(isRecord))
                .list();
    }

    /**
     * Rows with the given isRecord, newest creatTime first.
     */
    public List<CopyTextEntity> getCopyTextAllInRecord(boolean isRecord) {
        return dao.queryBuilder()
                .where(CopyTextEntityDao.Properties.IsRecord.eq(isRecord))
                .orderDesc(CopyTextEntityDao.Properties.CreatTime)
                .list();
    }
}
