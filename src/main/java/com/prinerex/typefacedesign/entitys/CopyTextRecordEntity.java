package com.prinerex.typefacedesign.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * The saved practice image of one character of a copy text: one row per pair of texdId (the
 * CopyTextEntity _id) and position (the character index).
 */
@Entity
public class CopyTextRecordEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long _id;
    private Long texdId;
    private String text;
    private String type;
    private String title;
    private String authorName;
    private String typeFace;
    private String typeFacePath;
    private int position;
    private long fileCreatTime;
    private int corlor;
    private long creatTime;
    // full path of the saved image
    private String filePath;

    @Generated(hash = 1990713640)
    public CopyTextRecordEntity(Long _id, Long texdId, String text, String type,
            String title, String authorName, String typeFace, String typeFacePath,
            int position, long fileCreatTime, int corlor, long creatTime,
            String filePath) {
        this._id = _id;
        this.texdId = texdId;
        this.text = text;
        this.type = type;
        this.title = title;
        this.authorName = authorName;
        this.typeFace = typeFace;
        this.typeFacePath = typeFacePath;
        this.position = position;
        this.fileCreatTime = fileCreatTime;
        this.corlor = corlor;
        this.creatTime = creatTime;
        this.filePath = filePath;
    }

    @Generated(hash = 1120578498)
    public CopyTextRecordEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getTexdId() {
        return this.texdId;
    }

    public void setTexdId(Long texdId) {
        this.texdId = texdId;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getTypeFace() {
        return this.typeFace;
    }

    public void setTypeFace(String typeFace) {
        this.typeFace = typeFace;
    }

    public String getTypeFacePath() {
        return this.typeFacePath;
    }

    public void setTypeFacePath(String typeFacePath) {
        this.typeFacePath = typeFacePath;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getFileCreatTime() {
        return this.fileCreatTime;
    }

    public void setFileCreatTime(long fileCreatTime) {
        this.fileCreatTime = fileCreatTime;
    }

    public int getCorlor() {
        return this.corlor;
    }

    public void setCorlor(int corlor) {
        this.corlor = corlor;
    }

    public long getCreatTime() {
        return this.creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
