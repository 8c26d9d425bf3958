/*
 * Holds one shared face-painting setting: an open flag and two lists of image items, set together
 * by setFacePaintingInfo and reset by clearFacePaintingInfo. Each item fixes its image, jump and
 * level data when built, and only its showed flag can change afterwards.
 */
package com.welnemex.sdk.core.data.info;

import com.ixbevia.tools.log.BlackLog;

import java.io.File;
import java.util.ArrayList;

public class FacePaintingInfo {

    /**
     * Created on the first getInstance call. Every later call returns the same object, so all
     * callers share one state.
     */
    private static FacePaintingInfo instance;

    private boolean isOpen;
    private ArrayList<FacePaintingItem> mPicList;
    private ArrayList<FacePaintingItem> mLevelPicList;

    /**
     * Fields start as false and null, so until setFacePaintingInfo runs, isOpen returns false and
     * both list getters return null.
     */
    private FacePaintingInfo() {
    }

    public static FacePaintingInfo getInstance() {
        if (null == instance) {
            instance = new FacePaintingInfo();
        }

        return instance;
    }

    /**
     * The list references are stored as given, with no copy. Later changes to the caller's lists
     * show through getPicList and getLevelPicList, and null arguments are accepted as they are.
     */
    public void setFacePaintingInfo(boolean isOpen, ArrayList<FacePaintingItem> picList, ArrayList<FacePaintingItem> levelPicList) {
        this.isOpen = isOpen;
        this.mPicList = picList;
        this.mLevelPicList = levelPicList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public ArrayList<FacePaintingItem> getPicList() {
        return mPicList;
    }

    public ArrayList<FacePaintingItem> getLevelPicList() {
        return mLevelPicList;
    }

    /**
     * Puts the object back into the same state as a fresh instance. After this call the getters
     * return null again, so callers reading the lists must handle null.
     */
    public void clearFacePaintingInfo() {
        isOpen = false;
        mPicList = null;
        mLevelPicList = null;

        BlackLog.showLogI("clearFacePaintingInfo success!");
    }

    /**
     * An item holds the same list reference that the getters hand out. Calling setShowed on an
     * item taken from getPicList therefore changes the item seen by every other reader of that
     * list.
     */
    public static class FacePaintingItem {

        private final String imageId;
        private final File imageFile;
        private final String imageTitle;
        private final String imageUrl;
        private final String jumpLink;
        private final String jumpImageUrl;
        private final File jumpFile;
        private final String jumpType;
        private final String levelType;
        private final int startLevel;
        private final int endLevel;
        /**
         * The only field that is not final. It starts false and changes only through setShowed.
         */
        private boolean showed;

        /**
         * startLevel and endLevel are stored without any check on their order or range, so a start
         * above the end is kept unchanged.
         */
        public FacePaintingItem(final String imageId, final File imageFile, final String imageTitle, final String imageUrl, final String jumpLink, final String jumpImageUrl, final File jumpFile, final String jumpType, final String levelType, final int startLevel, final int endLevel) {
            this.imageId = imageId;
            this.imageFile = imageFile;
            this.imageTitle = imageTitle;
            this.imageUrl = imageUrl;
            this.jumpLink = jumpLink;
            this.jumpImageUrl = jumpImageUrl;
            this.jumpFile = jumpFile;
            this.jumpType = jumpType;
            this.levelType = levelType;
            this.startLevel = startLevel;
            this.endLevel = endLevel;
        }

        public String getImageId() {
            return imageId;
        }

        public File getImageFile() {
            return imageFile;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getJumpImageUrl() {
            return jumpImageUrl;
        }

        public File getJumpFile() {
            return jumpFile;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getLevelType() {
            return levelType;
        }

        public int getStartLevel() {
            return startLevel;
        }

        public int getEndLevel() {
            return endLevel;
        }

        public boolean isShowed() {
            return showed;
        }

        public void setShowed(final boolean showed) {
            this.showed = showed;
        }
    }
}
