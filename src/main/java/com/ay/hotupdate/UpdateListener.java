package com.ay.hotupdate;

public interface UpdateListener {
    void showUpdateProgress(DownloadMsg downloadMsg);

    void updateComplete(String ext, DownloadMsg downloadMsg);

    void updateFailed(String errInfo, String ext);
}
