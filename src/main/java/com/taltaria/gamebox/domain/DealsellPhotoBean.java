package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 交易出售界面图片实体类
 */
public class DealsellPhotoBean {
    /**
     * The constructor and setFlag accept any int, not only FLAG_NEW or FLAG_NORMAL.
     */
    public static final int FLAG_NEW = 1;//图片是否用来做添加按钮
    public static final int FLAG_NORMAL = 2;//图片是否用来做显示展示用
    private String mPath;
    private int mFlag;
    /**
     * The server path of the photo once its upload succeeds; null until then.
     */
    private String name;

    /**
     * Keeps serverPath on the first photo at localPath that has none yet. False when no such photo
     * is left, as when it was deleted while uploading.
     */
    public static boolean setUploaded(List<DealsellPhotoBean> photos, String localPath, String serverPath) {
        for (DealsellPhotoBean photo : photos) {
            if (photo.name == null && photo.mPath.equals(localPath)) {
                photo.name = serverPath;
                return true;
            }
        }
        return false;
    }

    public DealsellPhotoBean(int flag , String path) {
        mFlag = flag;
        mPath = path;
    }
    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int state) {
        this.mFlag = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
