package com.ay.hotupdate;

import java.util.List;

import org.json.JSONArray;

/**
 * Progress or result of a download run. manifestFiles holds the entries that failed.
 */
public class DownloadMsg {
    public JSONArray failUrls;
    public int failNum;
    public int percent;
    public long totalSize;
    public List<ManifestFile> manifestFiles;
    public boolean containBadZip;

    @Override
    public String toString() {
        return "DownloadMsg{percent=" + percent
                + ", totalSize=" + totalSize
                + ", failNum=" + failNum
                + ", failUrls=" + failUrls
                + ", failFiles=" + (manifestFiles == null ? 0 : manifestFiles.size())
                + ", containBadZip=" + containBadZip + "}";
    }
}
