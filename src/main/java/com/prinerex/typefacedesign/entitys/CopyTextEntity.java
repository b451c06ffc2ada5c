package com.prinerex.typefacedesign.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * One copy text (a poem). Rows read from the assets have isRecord false; a copy the user has
 * practised in a font is stored again with its creatTime, typeFace, filePath and isRecord true.
 */
@Entity
public class CopyTextEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long _id;
    // "song", "tang" or "yuan"
    private String type;
    private String title;
    private String authorName;
    private String content;
    private String dynasty;
    private long creatTime;
    // font file name, e.g. "DejaVuSans.ttf"
    private String typeFace;
    private String typeFacePath;
    // folder name of the practice images, not a path
    private String filePath;
    private boolean isRecord;

    @Generated(hash = 1573306482)
    public CopyTextEntity(Long _id, String type, String title, String authorName,
            String content, String dynasty, long creatTime, String typeFace,
            String typeFacePath, String filePath, boolean isRecord) {
        this._id = _id;
        this.type = type;
        this.title = title;
        this.authorName = authorName;
        this.content = content;
        this.dynasty = dynasty;
        this.creatTime = creatTime;
        this.typeFace = typeFace;
        this.typeFacePath = typeFacePath;
        this.filePath = filePath;
        this.isRecord = isRecord;
    }

    @Generated(hash = 1409707185)
    public CopyTextEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDynasty() {
        return this.dynasty;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public long getCreatTime() {
        return this.creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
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

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean getIsRecord() {
        return this.isRecord;
    }

    public void setIsRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }
}
