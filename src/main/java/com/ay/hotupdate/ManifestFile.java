package com.ay.hotupdate;

/**
 * One entry of m.json: a path relative to the resource folder with its byte size and md5.
 */
public class ManifestFile {
    public String name;
    public int size;
    public String md5;

    public ManifestFile(String name, int size, String md5) {
        this.name = name;
        this.size = size;
        this.md5 = md5;
    }
}
